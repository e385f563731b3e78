/*
 * An image, a title, and expire_time held as a long, so values beyond int range fit.
 */
package com.valrira.pmhallsubstudy.bean;

public class OndemadVideoBean {
    private String img;
    private String title;
    private long expire_time;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public long getExpire_time() {
        return expire_time;
    }
}
