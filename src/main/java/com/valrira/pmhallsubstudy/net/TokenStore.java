package com.valrira.pmhallsubstudy.net;

import com.google.gson.Gson;
import com.valrira.pmhallsubstudy.application.MyApplication;

import prefs.SpUtils;

/**
 * Keeps the session in the app's preferences, so it outlives a launch. Setting null logs out.
 */
public class TokenStore {
    private static final String KEY = "REFRESH_TOKEN_DATA";
    /**
     * The one shared instance holds no state; every read goes back to the preferences.
     */
    private static final TokenStore tokenStore = new TokenStore();

    public static TokenStore getTokenStore() {
        return tokenStore;
    }

    /**
     * Never null: without a stored session it is an empty one, which a caller may fill and store.
     */
    public RefreshTokenData getRefreshTokenData() {
        String json = SpUtils.getString(MyApplication.getInstance(), KEY);
        RefreshTokenData data = json == null ? null : new Gson().fromJson(json, RefreshTokenData.class);
        // With nothing stored, an empty session stands in, so callers never need a null check.
        return data == null ? new RefreshTokenData(null, null) : data;
    }

    public void setRefreshTokenData(RefreshTokenData data) {
        // Storing null clears the key. The next read then returns an empty session.
        SpUtils.putString(MyApplication.getInstance(), KEY, data == null ? null : new Gson().toJson(data));
    }

    public String getToken() {
        return getRefreshTokenData().getToken();
    }
}
