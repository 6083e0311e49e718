package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng share's WeChat callback activity (com.umeng.socialize; Umeng share is not
 * served), which the app's wxapi.WXEntryActivity extends. The real one hands WeChat's reply to
 * Umeng; with no WeChat SDK here no reply comes, so it closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
