/*
 * An order's line items with its price and total_price strings. OrderBean extends this class, so
 * each order list entry carries these same fields.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class OrderInfoBean {
    private List<OrderCommonBean> list;
    private String price;
    private String total_price;

    public List<OrderCommonBean> getList() {
        return list;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * One line item: image, name, is_package, validity, count, prices, and the item's video and
     * question counts.
     */
    public static class OrderCommonBean {
        private String img;
        private String name;
        /**
         * An int that reads 0 when absent; price, yprice and validity stay strings.
         */
        private int is_package;
        private String validity;
        private int count;
        /**
         * Titles of the chapters in the item, one ChaptersBean each; null if the key is absent.
         */
        private List<ChaptersBean> chapters;
        private String price;
        private String yprice;
        private int videos;
        private int q_num;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getValidity() {
            return validity;
        }

        public int getCount() {
            return count;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public int getVideos() {
            return videos;
        }

        public int getQ_num() {
            return q_num;
        }

        public static class ChaptersBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
