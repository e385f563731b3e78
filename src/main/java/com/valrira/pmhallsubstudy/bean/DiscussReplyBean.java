package com.valrira.pmhallsubstudy.bean;

public class DiscussReplyBean {
    public static class DataBean {
    }
}
