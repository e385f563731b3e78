/*
 * An address as used by the gift exchange, with a default marker and the region given as three
 * nested objects that each hold only a name.
 */
package com.valrira.pmhallsubstudy.bean;

import com.google.gson.annotations.SerializedName;

public class AddressForGiftBean {
    private String id;
    private String realname;
    private String mobile;
    /**
     * default is a Java keyword, so Gson maps the JSON key onto defaultX; it is an int here and
     * reads 0 when absent.
     */
    @SerializedName("default")
    private int defaultX;
    /**
     * Unlike Address's flat province_name strings, regions are objects here, so reading a name
     * needs the object first, and a missing object gives null.
     */
    private ProvinceBean province;
    private CityBean city;
    private AreaBean area;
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

    public int getDefaultX() {
        return defaultX;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public CityBean getCity() {
        return city;
    }

    public AreaBean getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public static class ProvinceBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class AreaBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
