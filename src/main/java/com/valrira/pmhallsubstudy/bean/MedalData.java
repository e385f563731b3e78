package com.valrira.pmhallsubstudy.bean;

public class MedalData {
    public static class MedalBean {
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
