/*
 * One address as seven strings: id, recipient name, mobile number, province, city and area names,
 * and the street line. There are no setters or constructors, so the values are only those parsed
 * from the answer, and missing keys stay null.
 */
package com.valrira.pmhallsubstudy.bean;

public class Address {
    private String id;
    private String realname;
    private String mobile;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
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

    public String getAddress() {
        return address;
    }
}
