// Stand-in for Umeng push (com.umeng.message, not served by any registry): the alias callback type.
package com.umeng.message;

/**
 * Holds the callback of PushAgent's alias calls.
 */
public class UTrack {

    /** Hears whether an alias call succeeded. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
