/*
 * Groups two read-only course shapes; the outer class declares no fields and only namespaces them.
 * FreeBean repeats six of HotsBean's fields under the same names and types (img, title, have_buy,
 * islearning, pl_id, id). The two share no supertype, so code that handles both must read each one
 * separately.
 */
package com.valrira.pmhallsubstudy.bean;

public class SubjectData {
    public static class HotsBean {
        /**
         * The only boolean here: have_buy and islearning are ints, so read them by comparing
         * numbers, not as flags.
         */
        private boolean free;
        private String img;
        private int islearning;
        private String pic_url;
        /**
         * Video counts arrive as Strings. Parse them before doing arithmetic, since
         * Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        private String videos;
        private String total_videos;
        private int buyers;
        /**
         * Both prices stay as text, so no rounding or currency formatting happens in this class.
         */
        private String price;
        private String yprice;
        private int have_buy;
        private String title;
        private String pl_id;
        /**
         * id is a String while sid is an int, so comparing the two needs a conversion first.
         */
        private String id;
        private int sid;

        public boolean isFree() {
            return free;
        }

        public String getImg() {
            return img;
        }

        public int getIslearning() {
            return islearning;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public int getBuyers() {
            return buyers;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public int getHave_buy() {
            return have_buy;
        }

        public String getTitle() {
            return title;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getId() {
            return id;
        }

        public int getSid() {
            return sid;
        }
    }

    /**
     * A trimmed course entry with no price, buyer or video fields, and no sid.
     */
    public static class FreeBean {
        private String img;
        private String title;
        private int have_buy;
        private int islearning;
        private String pl_id;
        private String id;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getHave_buy() {
            return have_buy;
        }

        public int getIslearning() {
            return islearning;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getId() {
            return id;
        }
    }
}
