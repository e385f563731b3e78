// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by any registry): SHARE_MEDIA.
package com.umeng.socialize.bean;

/**
 * The platforms the app shares to.
 */
public enum SHARE_MEDIA {
    /**
     * Umeng defines many more.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
