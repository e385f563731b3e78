/*
 * The credit gift list: the user's credits, the count of saved addresses, and the gifts, each with
 * pid, title, price and image strings.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class CreditsGiftBean {
    private int credits;
    private int address_counts;
    private List<ProductsBean> products;

    public int getCredits() {
        return credits;
    }

    public int getAddress_counts() {
        return address_counts;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * price is text while credits is an int, so comparing the two needs a conversion first.
     */
    public static class ProductsBean {
        private String pid;
        private String title;
        private String price;
        private String image;

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }
    }
}
