/*
 * Serves only as a holder for LotlistBean, a record of nick, lottery and avatar strings that
 * LotteryBean uses as its list element.
 */
package com.valrira.pmhallsubstudy.bean;

public class LotteryListBean {
    public static class LotlistBean {
        private String nick;
        private String lottery;
        private String avatar;

        public String getNick() {
            return nick;
        }

        public String getLottery() {
            return lottery;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
