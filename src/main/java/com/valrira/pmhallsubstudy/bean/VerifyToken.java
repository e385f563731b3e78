package com.valrira.pmhallsubstudy.bean;

/**
 * Holds two ints, count and credits, with getters only, no setters.
 */
public class VerifyToken {
    private int count;
    private int credits;

    public int getCount() {
        return count;
    }

    public int getCredits() {
        return credits;
    }
}
