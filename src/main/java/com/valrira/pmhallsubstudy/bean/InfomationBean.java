/*
 * A log list whose entries each hold a url and a p_name string; the list is null if absent.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class InfomationBean {
    private List<LogBean> log;

    public List<LogBean> getLog() {
        return log;
    }

    public static class LogBean {
        private String url;
        private String p_name;

        public String getUrl() {
            return url;
        }

        public String getP_name() {
            return p_name;
        }
    }
}
