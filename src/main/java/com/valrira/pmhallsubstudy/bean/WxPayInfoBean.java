/*
 * Read-only holder for the seven pay values. Each stays a String, timestamp included, so no number
 * conversion changes them before they are handed on.
 */
package com.valrira.pmhallsubstudy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What WeChat's pay request needs, as the server signed it.
 */
public class WxPayInfoBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
