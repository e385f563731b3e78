/*
 * Wraps Glide loads into ImageViews behind one shared instance, each request built from the target
 * view's own context. Variants add a colour placeholder, a fixed decode size or a circular crop.
 * decodeResource instead decodes a resource directly through BitmapFactory.
 */
package com.valrira.pmhallsubstudy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载，基于 Glide. Each load uses the context of the ImageView it fills.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Shows placeholderColor while the image loads; -1 means no placeholder.
     */
    public void load(String url, ImageView imageView, int placeholderColor) {
        // -1 is also opaque white (0xFFFFFFFF), so that colour cannot serve as a placeholder.
        if (placeholderColor == -1) {
            load(url, imageView);
        } else {
            Glide.with(imageView.getContext()).load(url)
                    .placeholder(new ColorDrawable(placeholderColor)).into(imageView);
        }
    }

    /**
     * Loads the image cut to a circle.
     */
    public void loadAvatar(String url, final ImageView imageView) {
        // asBitmap makes the target receive a Bitmap, and centerCrop fills the view's bounds
        // before the bitmap is made circular.
        Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    // Overriding setResource swaps the plain bitmap for a circular drawable made
                    // from it.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }

    public void loadResImage(int resId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * Loads the image decoded at width x height pixels.
     */
    public void loadResizedImage(String url, ImageView imageView, int width, int height) {
        // override fixes the decode size in pixels regardless of the view's own size.
        Glide.with(imageView.getContext()).load(url).override(width, height).into(imageView);
    }

    public Bitmap decodeResource(Context context, int resId) {
        // Decodes synchronously on the calling thread, outside Glide and its caches.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
