/*
 * A list of cash-back records, each a description, a money amount and a time, all kept as strings.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class CashBackListBean {
    /**
     * Null if the answer omits the list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String desc;
        private String money;
        private String time;

        public String getDesc() {
            return desc;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
