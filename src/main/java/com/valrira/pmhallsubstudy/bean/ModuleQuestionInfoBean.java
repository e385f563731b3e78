/*
 * A list of items, each a name and an int count; a missing count reads 0 and a missing list reads
 * null.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class ModuleQuestionInfoBean {
    private List<ItemBean> list;

    public List<ItemBean> getList() {
        return list;
    }

    public static class ItemBean {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
