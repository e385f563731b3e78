/*
 * Read-only task entry with title, credits, coins, complete and get_ids, all kept as Strings with
 * no setters.
 */
package com.valrira.pmhallsubstudy.bean;

public class TaskListBean {
    private String title;
    private String credits;
    private String coins;
    /**
     * complete is a String, so test it with equals, not == or a boolean check.
     */
    private String complete;
    private String get_ids;

    public String getTitle() {
        return title;
    }

    public String getCredits() {
        return credits;
    }

    public String getCoins() {
        return coins;
    }

    public String getComplete() {
        return complete;
    }

    public String getGet_ids() {
        return get_ids;
    }
}
