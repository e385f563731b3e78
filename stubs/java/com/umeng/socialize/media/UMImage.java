// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by any registry): UMImage.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, given by its URL.
 */
public class UMImage {

    /**
     * URL is dropped.
     */
    public UMImage(Context context, String url) {
    }
}
