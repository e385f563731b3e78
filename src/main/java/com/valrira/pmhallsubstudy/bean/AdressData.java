/*
 * An address with recipient, mobile, street line, the region names with their ids, and a default
 * marker, all as strings.
 */
package com.valrira.pmhallsubstudy.bean;

import com.google.gson.annotations.SerializedName;

public class AdressData {
    private String realname;
    private String mobile;
    private String address;
    private String province_name;
    private String city_name;
    private String area_name;
    /**
     * Region ids are kept beside the names, so one object carries both the text and the id of each
     * region.
     */
    private String province_id;
    private String city_id;
    private String area_id;
    /**
     * The same default key as in AddressForGiftBean, but typed String here, so it is compared as
     * text.
     */
    @SerializedName("default")
    private String defaultX;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getDefaultX() {
        return defaultX;
    }
}
