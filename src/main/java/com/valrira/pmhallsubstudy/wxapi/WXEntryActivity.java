/*
 * An empty subclass that inherits all of its WeChat callback handling from the Umeng base
 * activity.
 */
package com.valrira.pmhallsubstudy.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
