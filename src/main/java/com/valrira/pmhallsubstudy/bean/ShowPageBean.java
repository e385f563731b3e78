package com.valrira.pmhallsubstudy.bean;

/**
 * Carries one int named show, read only via getter.
 */
public class ShowPageBean {
    private int show;

    public int getShow() {
        return show;
    }
}
