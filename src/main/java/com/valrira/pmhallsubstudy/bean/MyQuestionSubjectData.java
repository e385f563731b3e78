/*
 * A subject with int id and counts, which read 0 when absent, and a name.
 */
package com.valrira.pmhallsubstudy.bean;

public class MyQuestionSubjectData {
    private int id;
    private int counts;
    private String name;

    public int getId() {
        return id;
    }

    public int getCounts() {
        return counts;
    }

    public String getName() {
        return name;
    }
}
