package com.valrira.pmhallsubstudy.bean;

/**
 * A gift order of the exchange history (getGiftHistoryData): its id, the gift and the order, as
 * the order's detail gives them.
 */
public class GiftHistoryBean {
    private String id;
    /**
     * Reuses the detail's nested types, so changing them changes how both answers parse.
     */
    private GiftOrderDetailBean.RedeemProductBean redeem_product;
    private GiftOrderDetailBean.RedeemBean redeem;

    public String getId() {
        return id;
    }

    public GiftOrderDetailBean.RedeemProductBean getRedeem_product() {
        return redeem_product;
    }

    public GiftOrderDetailBean.RedeemBean getRedeem() {
        return redeem;
    }
}
