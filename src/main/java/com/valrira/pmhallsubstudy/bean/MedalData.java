package com.valrira.pmhallsubstudy.bean;

import java.util.List;

/** The medals of the profile, by kind. */
public class MedalData {
    /**
     * Null when the answer has no list key.
     */
    private List<MedalBean> list;

    public List<MedalBean> getList() {
        return list;
    }

    /** One kind of medal: its name, its type and its medals. */
    public static class MedalBean {
        private String name;
        private int type;
        /**
         * Null when missing; each medal is only an id and an isown int.
         */
        private List<BaseMedalBean> medals;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public List<BaseMedalBean> getMedals() {
            return medals;
        }

        public static class BaseMedalBean {
            private int id;
            private int isown;

            public int getId() {
                return id;
            }

            public int getIsown() {
                return isown;
            }
        }
    }
}
