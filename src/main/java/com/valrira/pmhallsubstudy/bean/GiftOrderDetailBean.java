/*
 * The detail of one gift exchange: the redeemed product, and the order record with its time,
 * state, admin remark and shipping. GiftHistoryBean reuses RedeemProductBean and RedeemBean, so a
 * change to either also changes every history entry.
 */
package com.valrira.pmhallsubstudy.bean;

import java.util.List;

public class GiftOrderDetailBean {
    private RedeemProductBean redeem_product;
    private RedeemBean redeem;

    public RedeemProductBean getRedeem_product() {
        return redeem_product;
    }

    public RedeemBean getRedeem() {
        return redeem;
    }

    public static class RedeemProductBean {
        private String title;
        private String price;
        /**
         * Only a small image string is held here, unlike GiftInfoBean's image field.
         */
        private String image_small;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getImage_small() {
            return image_small;
        }
    }

    public static class RedeemBean {
        private String create_time;
        /**
         * state is an object of an id and a name, both strings, rather than a single code.
         */
        private StateBean state;
        private String adminremark;
        private ExpressBean express;
        /**
         * express_no sits on the order itself, beside express, not inside ExpressBean.
         */
        private String express_no;

        public String getCreate_time() {
            return create_time;
        }

        public StateBean getState() {
            return state;
        }

        public String getAdminremark() {
            return adminremark;
        }

        public ExpressBean getExpress() {
            return express;
        }

        public String getExpress_no() {
            return express_no;
        }

        public static class StateBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * The carrier's name and state strings plus a list of tracking steps; detail is null when
         * its key is absent.
         */
        public static class ExpressBean {
            private String name;
            private String state;
            private List<DetailBean> detail;

            public String getName() {
                return name;
            }

            public String getState() {
                return state;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            /**
             * One tracking step: its text in context and its time, both strings, kept in the order
             * listed.
             */
            public static class DetailBean {
                private String context;
                private String time;

                public String getContext() {
                    return context;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
