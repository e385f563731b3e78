/*
 * A watched video's history entry, read-only: picture URL, title, position, timelen and end_time.
 * end_time is a long while position and timelen are ints.
 */
package com.valrira.pmhallsubstudy.bean;

public class VideoHistoryData {
    private String pic_url;
    private String title;
    private int position;
    private int timelen;
    private long end_time;

    public String getPic_url() {
        return pic_url;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public int getTimelen() {
        return timelen;
    }

    public long getEnd_time() {
        return end_time;
    }
}
