package com.valrira.pmhallsubstudy.baseclass;

/**
 * The server's envelope around every answer: code 0 is success, msg says why otherwise, data is
 * the payload of the type each APIService method declares.
 */
public class BaseResponse<T> {
    /**
     * Filled from JSON by field name; no setters, so the app only reads them.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
