package com.valrira.pmhallsubstudy.bean;

/** A course package of the package list (getPackageListData). */
public class PagckageBean {
    /**
     * PackageListFragment passes this id on as the detail page's sid extra.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
