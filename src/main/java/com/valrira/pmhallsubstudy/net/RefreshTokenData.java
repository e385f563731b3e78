package com.valrira.pmhallsubstudy.net;

/**
 * The stored session: the token sent with every request and the refresh token that renews it.
 */
public class RefreshTokenData {
    private String token;
    /**
     * refresh_token is set once, in the constructor. Only the token can change afterwards.
     */
    private String refresh_token;

    public RefreshTokenData(String token, String refreshToken) {
        this.token = token;
        this.refresh_token = refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
