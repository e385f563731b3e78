package com.valrira.pmhallsubstudy.bean;

/** One tracking entry shown on the exchange detail screen; not parsed from JSON. */
public class Order {
    /**
     * Public fields set directly by the app; both are plain text.
     */
    public String amount;
    public String create_time;
}
