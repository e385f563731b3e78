package com.valrira.pmhallsubstudy.bean;

/**
 * Holds a single int count; there is no setter.
 */
public class ShopCarCountData {
    private int count;

    public int getCount() {
        return count;
    }
}
