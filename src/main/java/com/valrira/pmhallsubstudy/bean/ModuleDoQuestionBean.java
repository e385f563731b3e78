/*
 * Holds one int, times, which reads 0 when the key is absent.
 */
package com.valrira.pmhallsubstudy.bean;

public class ModuleDoQuestionBean {
    private int times;

    public int getTimes() {
        return times;
    }
}
