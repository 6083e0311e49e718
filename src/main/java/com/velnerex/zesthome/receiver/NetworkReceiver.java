/*
 * Updates the app-wide connected flag on ZestHomeApp when connectivity broadcasts arrive.
 */
package com.velnerex.zesthome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.navigation.NetworkUtils;

/**
 * 类说明：监听网络变化
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Type 0 means no network and types 1 to 4 mark a connection; any other value leaves the
        // flag as it is.
        switch (NetworkUtils.getNetworkType(context)) {
            case 0://无网络，延迟后再次确认
                // Re-checks after 2000 ms on this thread's looper. Only a connection that is still
                // missing clears the flag and shows the toast, so a drop that recovers within two
                // seconds changes nothing.
                new Handler().postDelayed(() -> {
                    if (!NetworkUtils.isNetworkConnected(context)) {
                        ZestHomeApp.getInstance().setNetworkConnected(false);
                        Toast.makeText(context, context.getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
                    }
                }, 2000);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                ZestHomeApp.getInstance().setNetworkConnected(true);
                break;
        }
    }

}
