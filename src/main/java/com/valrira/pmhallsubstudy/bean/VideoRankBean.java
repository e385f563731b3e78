/*
 * The outer class has no fields and only namespaces RankBean, a ranking row with no rank number.
 * Code that also imports the bean package's RankBean must qualify one of the two names.
 */
package com.valrira.pmhallsubstudy.bean;

public class VideoRankBean {
    public static class RankBean {
        private String credits;
        private String nick;
        private String avatar;
        private String user_id;

        public String getCredits() {
            return credits;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
