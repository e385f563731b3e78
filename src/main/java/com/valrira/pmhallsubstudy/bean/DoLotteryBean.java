/*
 * One lottery draw's result: five ints (times, type, credits, amount and disorder) plus a name
 * string. Any int key missing from the answer reads 0.
 */
package com.valrira.pmhallsubstudy.bean;

public class DoLotteryBean {
    private int times;
    private int type;
    private int credits;
    private int amount;
    private int disorder;
    private String name;

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public int getCredits() {
        return credits;
    }

    public int getAmount() {
        return amount;
    }

    public int getDisorder() {
        return disorder;
    }

    public String getName() {
        return name;
    }
}
