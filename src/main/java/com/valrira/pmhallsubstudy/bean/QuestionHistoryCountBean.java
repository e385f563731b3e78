package com.valrira.pmhallsubstudy.bean;

/**
 * Pairs a title with an int count; getters only, no setters.
 */
public class QuestionHistoryCountBean {
    private String title;
    private int count;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
