package com.valrira.pmhallsubstudy.bean;

/**
 * Carries one int coins value; getter only, nothing settable.
 */
public class RechargeCardData {
    private int coins;

    public int getCoins() {
        return coins;
    }
}
