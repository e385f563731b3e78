// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by any registry): UMWeb.
package com.umeng.socialize.media;

/**
 * A web page to share: its link, title, description and thumbnail.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    /**
     * Setters store nothing.
     */
    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
