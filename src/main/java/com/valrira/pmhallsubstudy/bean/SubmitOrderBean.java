package com.valrira.pmhallsubstudy.bean;

/**
 * Carries a single String id, read through its getter only.
 */
public class SubmitOrderBean {
    private String id;

    public String getId() {
        return id;
    }
}
