package com.valrira.pmhallsubstudy.bean;

public class MyQuestionSubjectData {
    private int id;
    private int counts;

    public int getId() {
        return id;
    }

    public int getCounts() {
        return counts;
    }
}
