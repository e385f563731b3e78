// Stand-in for Umeng push (com.umeng.message, not served by any registry): there is no push
// service, so every call is answered at once, as a success, on the calling thread.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

/**
 * The push client: registers the device and binds or removes the user's alias.
 */
public class PushAgent {

    private static PushAgent instance;

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Registers the device; its Android id serves as the device token. */
    public void register(IUmengRegisterCallback callback) {
        // Gives the Android id, where Umeng gives a device token of its own.
        callback.onSuccess(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(true, "alias " + alias + " of type " + type + " added");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(true, "alias " + alias + " of type " + type + " removed");
    }
}
