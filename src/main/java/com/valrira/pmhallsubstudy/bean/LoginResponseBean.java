/*
 * A login answer of token, credits and user_id; getCridits is the getter that returns credits.
 */
package com.valrira.pmhallsubstudy.bean;

public class LoginResponseBean {
    private String token;
    private int credits;
    private String user_id;

    public String getToken() {
        return token;
    }

    public int getCridits() {
        return credits;
    }

    public String getUser_id() {
        return user_id;
    }
}
