/*
 * Mutable row model filled through setters. Header rows and video rows share this one class, and
 * an adapter tells them apart by flag before reading the other fields.
 */
package com.valrira.pmhallsubstudy.bean;

/** A row of the download list; flag 0 and 2 mark the downloading and downloaded headers. */
public class VideoDownloadInfo {
    private String vid;
    private String title;
    /**
     * Both percent and total are longs, so dividing them uses integer division: 30 of 40 gives 0
     * unless it is scaled first, as 30*100/40 = 75.
     */
    private long percent;
    private long total;
    /**
     * Any value other than the two header values marks a regular video row.
     */
    private int flag;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
