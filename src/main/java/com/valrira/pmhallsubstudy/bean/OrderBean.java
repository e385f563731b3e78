package com.valrira.pmhallsubstudy.bean;

/**
 * An order of the order list (getOrder): what was bought and its prices, as the confirm-order
 * screen reads them, with the order's id, time and state (0 unpaid, 1 paid, 2 refund asked).
 */
public class OrderBean extends OrderInfoBean {
    /**
     * Parsed together with inherited fields; a field of the same name in OrderInfoBean makes Gson
     * refuse the class.
     */
    private String id;
    private String create_time;
    private int state;
    /**
     * Text for state, shown as sent beside the numeric state.
     */
    private String state_name;

    public String getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getState() {
        return state;
    }

    public String getState_name() {
        return state_name;
    }
}
