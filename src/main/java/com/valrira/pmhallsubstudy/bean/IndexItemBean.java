/*
 * A sale course's fields, read-only except in_cart. The video counts arrive as strings, while
 * q_num, buyers, have_buy and in_cart are ints that read 0 when absent.
 */
package com.valrira.pmhallsubstudy.bean;

/** A sale course, the element of IndexBean.getTemai(). */
public class IndexItemBean {
    private String id;
    private String pic_url;
    private String title;
    private String desc;
    private String videos;
    private String total_videos;
    private int q_num;
    private int buyers;
    private String price;
    private String yprice;
    private int have_buy;
    private int in_cart;

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getVideos() {
        return videos;
    }

    public String getTotal_videos() {
        return total_videos;
    }

    public int getQ_num() {
        return q_num;
    }

    public int getBuyers() {
        return buyers;
    }

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }

    public int getHave_buy() {
        return have_buy;
    }

    public int getIn_cart() {
        return in_cart;
    }

    /**
     * The only setter, also inherited by ChapterData.CourseBean; it changes in_cart on the parsed
     * object, say from 0 to 1, without a new request.
     */
    public void setIn_cart(int in_cart) {
        this.in_cart = in_cart;
    }
}
