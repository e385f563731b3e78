package com.valrira.pmhallsubstudy.bean;

import java.util.List;

/** A course package's detail page (getPackageDetailInfo): the addresses of its images. */
public class PackageDetailBean {
    /**
     * This is null when the answer has no imgs key.
     */
    private List<String> imgs;

    public List<String> getImgs() {
        return imgs;
    }
}
