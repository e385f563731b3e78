/*
 * The lottery page data: the user's times and credits, an image string, and a list of
 * LotteryListBean.LotlistBean records.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class LotteryBean {
    private MyInfoBean my_info;
    private String lottery_image;
    private List<LotteryListBean.LotlistBean> lotlist;

    public MyInfoBean getMy_info() {
        return my_info;
    }

    public String getLottery_image() {
        return lottery_image;
    }

    public List<LotteryListBean.LotlistBean> getLotlist() {
        return lotlist;
    }

    public static class MyInfoBean {
        private int times;
        private int credits;

        public int getTimes() {
            return times;
        }

        public int getCredits() {
            return credits;
        }

        /**
         * The one setter here; callers can replace credits on the kept object without fetching the
         * page again.
         */
        public void setCredits(int credits) {
            this.credits = credits;
        }
    }
}
