/*
 * Holds a ranking answer: MyBean carries the current user's own standing, and the two lists hold
 * RankDataBean rows. Because one row type serves both lists, the same row-display code can handle
 * either. Field names keep their underscores because, under Gson's default naming, a field is
 * filled from the JSON key of exactly the same name, so renaming one leaves it unset.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class RankBean {
    /**
     * The caller's own entry, kept apart from the lists. It holds both the weekly and the overall
     * figures.
     */
    private MyBean my;
    /**
     * Rows for weekstar. They have the same shape as total_rank's rows.
     */
    private List<RankDataBean> weekstar;
    private List<RankDataBean> total_rank;

    public MyBean getMy() {
        return my;
    }

    public List<RankDataBean> getWeekstar() {
        return weekstar;
    }

    public List<RankDataBean> getTotal_rank() {
        return total_rank;
    }

    /**
     * Holds a weekly pair (week_rank, week_credits) and an overall pair (rank, credits). Ranks are
     * ints, while credits stay Strings.
     */
    public static class MyBean {
        private String avatar;
        private String nick;
        private int week_rank;
        private String week_credits;
        private int rank;
        private String credits;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public int getWeek_rank() {
            return week_rank;
        }

        public String getWeek_credits() {
            return week_credits;
        }

        public int getRank() {
            return rank;
        }

        public String getCredits() {
            return credits;
        }

        public String getUser_id() {
            return user_id;
        }
    }

    /**
     * One list row. It has the same avatar, nick, credits and user_id as MyBean, but only a single
     * rank with no weekly split.
     */
    public static class RankDataBean {
        private String avatar;
        private String nick;
        private String credits;
        private int rank;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getCredits() {
            return credits;
        }

        public int getRank() {
            return rank;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
