/*
 * Wraps the temai list of IndexItemBean entries; it is null when absent.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class IndexBean {
    private List<IndexItemBean> temai;

    public List<IndexItemBean> getTemai() {
        return temai;
    }
}
