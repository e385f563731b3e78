/*
 * The home page answer as five lists (ads, subject, frees, temais and hots), each with its own
 * element type. A list whose key is absent stays null, so callers check it before use. Only
 * AdsBean has a setter; every other value stays as parsed.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class HostDataBean {
    private List<AdsBean> ads;
    private List<SubjectBean> subject;
    private List<FreesBean> frees;
    private List<TemaisBean> temais;
    private List<HotsBean> hots;

    public List<AdsBean> getAds() {
        return ads;
    }

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public List<FreesBean> getFrees() {
        return frees;
    }

    public List<TemaisBean> getTemais() {
        return temais;
    }

    public List<HotsBean> getHots() {
        return hots;
    }

    /** resId is not in the JSON: -1 means the banner shows img, otherwise a local drawable. */
    public static class AdsBean {
        private int resId = -1;
        private String img;
        private String type;
        private String id;
        private String linkurl;

        public int getResId() {
            return resId;
        }

        /**
         * Starts at -1 for every parsed banner, because the field initializer runs and the JSON
         * has no resId key; only this call changes it.
         */
        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }

    /**
     * A subject with an id, its name in subject, and two icon strings, icon2x and icon3x.
     */
    public static class SubjectBean {
        private String id;
        private String icon3x;
        private String icon2x;
        private String subject;

        public String getId() {
            return id;
        }

        public String getIcon3x() {
            return icon3x;
        }

        public String getIcon2x() {
            return icon2x;
        }

        public String getSubject() {
            return subject;
        }
    }

    /**
     * Both pl_id and id are carried as strings; islearning is the one int and reads 0 when absent.
     */
    public static class FreesBean {
        private String pl_id;
        private String id;
        private String title;
        private String img;
        private int islearning;

        public int getIslearning() {
            return islearning;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * Four strings: id, title, pic_url and price. HotsBean repeats them and adds yprice and
     * buyers.
     */
    public static class TemaisBean {
        private String id;
        private String title;
        private String pic_url;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class HotsBean {
        private String id;
        private String title;
        private String pic_url;
        private String price;
        /**
         * A second price string beside price; both are text, so any difference must be computed
         * after parsing.
         */
        private String yprice;
        /**
         * An int count that reads 0 when the key is absent.
         */
        private int buyers;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public int getBuyers() {
            return buyers;
        }
    }
}
