/*
 * A gift's title, price and image as strings, plus favorite as an int that reads 0 when the key is
 * absent.
 */
package com.valrira.pmhallsubstudy.bean;

public class GiftInfoBean {
    private String title;
    private String price;
    private String image;
    private int favorite;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public int getFavorite() {
        return favorite;
    }
}
