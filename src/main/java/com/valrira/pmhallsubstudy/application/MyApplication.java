package com.valrira.pmhallsubstudy.application;

import android.app.Application;

import com.valrira.pmhallsubstudy.net.TokenStore;

/**
 * The app's process-wide state: the application context for code that has none at hand.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set here, so getInstance returns null before onCreate runs.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Logged in means a session token is stored.
     */
    public static boolean isLogin() {
        return TokenStore.getTokenStore().getToken() != null;
    }
}
