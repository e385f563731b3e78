/*
 * A last-viewed video record: have, position, chapter_id and video_id as ints, a title, and an ad
 * made of an image and a link. A missing int reads 0, so a 0 can't be told apart from an absent
 * key.
 */
package com.valrira.pmhallsubstudy.bean;

public class LastVideoSeeData {
    private int have;
    private int position;
    private String video_title;
    private int chapter_id;
    private int video_id;
    private AdBean ad;

    public int getHave() {
        return have;
    }

    public int getPosition() {
        return position;
    }

    public String getVideo_title() {
        return video_title;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public AdBean getAd() {
        return ad;
    }

    public static class AdBean {
        private String img;
        private String linkurl;

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
