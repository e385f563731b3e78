package com.valrira.pmhallsubstudy.bean;

/** A region in the picker; the answer's map key is its id. */
public class AreaBean {
    /**
     * The id is not a field; it comes only from the map key.
     */
    private String name;

    public String getName() {
        return name;
    }
}
