package com.valrira.pmhallsubstudy.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：把一个网页链接分享到微信、QQ 或微博。
 * type is the kind of content the caller shares; the app only shares web pages (5).
 */
public class ShareUtils {

    /**
     * scene 1 shares to a WeChat friend, 0 to Moments.
     */
    public static void shareToWechat(Activity activity, String title, String description, String url,
                                     String imageUrl, int scene, int type) {
        // Any scene other than 1, not just 0, shares to Moments.
        share(activity, scene == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE,
                title, description, url, imageUrl);
    }

    /**
     * scene 1 shares to a QQ friend, 0 to Qzone.
     */
    public static void shareToQQ(Activity activity, String title, String description, String url,
                                 String imageUrl, int scene, int type) {
        // Any scene other than 1, not just 0, shares to Qzone.
        share(activity, scene == 1 ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE,
                title, description, url, imageUrl);
    }

    public static void shareToWeibo(Activity activity, String title, String description, String url,
                                    String imageUrl, int type) {
        share(activity, SHARE_MEDIA.SINA, title, description, url, imageUrl);
    }

    private static void share(Activity activity, SHARE_MEDIA platform, String title, String description,
                              String url, String imageUrl) {
        // Every platform receives the same web card: the link, title, description and a thumbnail
        // taken from imageUrl.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, imageUrl));
        // Built and sent in one step; the platform decides which of the fields it shows.
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
