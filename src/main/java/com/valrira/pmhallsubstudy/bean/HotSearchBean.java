/*
 * A list of keyword strings, null if the answer omits it.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class HotSearchBean {
    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }
}
