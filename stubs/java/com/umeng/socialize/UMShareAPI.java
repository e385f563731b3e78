// Stand-in for Umeng share (com.umeng.socialize, not served by any registry): no share platform
// is reached, so there is never a share result to take.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share client; here it only takes the activity results a share would return.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Takes an activity result meant for a share; none is ever pending, so nothing is done. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
