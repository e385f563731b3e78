/*
 * Declares only an empty nested OrderMessageBean; neither class holds data.
 */
package com.valrira.pmhallsubstudy.bean;

public class MessageBean {
    public static class OrderMessageBean {
    }
}
