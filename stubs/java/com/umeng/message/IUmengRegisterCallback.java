// Stand-in for Umeng push (com.umeng.message, not served by any registry): the registration
// callback.
package com.umeng.message;

/**
 * Hears the result of PushAgent.register.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
