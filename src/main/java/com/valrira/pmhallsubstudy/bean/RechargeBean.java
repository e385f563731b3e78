package com.valrira.pmhallsubstudy.bean;

/**
 * Holds a single int coins value, read through its getter.
 */
public class RechargeBean {
    private int coins;

    public int getCoins() {
        return coins;
    }
}
