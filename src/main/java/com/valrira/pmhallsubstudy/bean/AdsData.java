/*
 * Declares only an empty nested DataBean; neither class holds any data.
 */
package com.valrira.pmhallsubstudy.bean;

public class AdsData {
    public static class DataBean {
    }
}
