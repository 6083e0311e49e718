/*
 * Declares an activity that takes all its behavior from WXCallbackActivity and adds nothing.
 */
package com.velnerex.zesthome.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
