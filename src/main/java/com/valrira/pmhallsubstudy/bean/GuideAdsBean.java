/*
 * An image string paired with a link URL string.
 */
package com.valrira.pmhallsubstudy.bean;

public class GuideAdsBean {
    private String img;
    private String linkurl;

    public String getImg() {
        return img;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
