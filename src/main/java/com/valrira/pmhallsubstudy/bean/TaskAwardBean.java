package com.valrira.pmhallsubstudy.bean;

/**
 * Holds credits and coins as Strings, with getters only, no setters.
 */
public class TaskAwardBean {
    private String credits;
    private String coins;

    public String getCredits() {
        return credits;
    }

    public String getCoins() {
        return coins;
    }
}
