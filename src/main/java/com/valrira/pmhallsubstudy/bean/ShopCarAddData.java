package com.valrira.pmhallsubstudy.bean;

/**
 * Carries one int named exist, exposed through a getter.
 */
public class ShopCarAddData {
    private int exist;

    public int getExist() {
        return exist;
    }
}
