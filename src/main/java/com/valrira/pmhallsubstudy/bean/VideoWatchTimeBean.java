package com.valrira.pmhallsubstudy.bean;

/**
 * Holds the watch count that VideoOrbitFragment prints after its label.
 */
public class VideoWatchTimeBean {
    private int times;

    public int getTimes() {
        return times;
    }
}
