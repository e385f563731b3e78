// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by any registry): ShareAction.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Names what to share and where. No share SDK or platform app is reachable here, so share()
 * does nothing.
 */
public class ShareAction {

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public void share() {
    }
}
