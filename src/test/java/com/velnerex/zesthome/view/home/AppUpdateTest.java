/*
 * Drives the app's update check end to end under Robolectric against the in-process server that
 * AppHost provides. One test lets MainActivity find the seeded newer release, reads the texts of
 * the alert it raises, accepts it, and follows the view intent to the downloaded package file. The
 * other test rewrites the seeded release entry so that no alert may appear. Both mark the app as
 * past its first launch before starting it, and the second restores the shared seed it edits.
 */
package com.velnerex.zesthome.view.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.manager.account.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private final AppHost host = new AppHost();

    @Test
    public void newerVersionShowsTheDialogAndUpdateDownloadsThePackage() {
        AppHost.server();
        ZestHomeApp app = ZestHomeApp.getInstance();
        new AppPrefs(app).markNotFirstIn();
        host.launch(MainActivity.class);
        // The update alert is raised asynchronously, so the test waits for the latest dialog to be
        // a showing AlertDialog instead of checking right after launch.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String shown = AppHost.texts(dialog.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("应用更新") && shown.contains("最新版本：2.0.0")
                && shown.contains("新版本大小：10 MB") && shown.contains("全新首页\n修复若干问题")
                && shown.contains("立即更新") && shown.contains("以后再说"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the polling lambda hand the matching intent out, since a lambda
        // cannot assign a local variable.
        Intent[] install = new Intent[1];
        assertTrue(host.runUntil(() -> (install[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()), 10000));
        File apk = new File(install[0].getData().getPath());
        assertEquals("update-200.apk", apk.getName());
        // 256 * 1024 = 262144 bytes is the size the package must have on disk once the download
        // has finished.
        assertEquals(256 * 1024, apk.length());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theAppsOwnVersionListedShowsNoDialog() {
        // The seed object is edited in place, so the change reaches the server's answer and must
        // be undone in the finally block, or later tests would see it.
        JsonObject listed = AppHost.server().state().seed.getAsJsonObject("adverts")
                .getAsJsonArray("android_update_info").get(0).getAsJsonObject();
        String seeded = listed.get("ad_order").getAsString();
        listed.addProperty("ad_order", "100");
        try {
            new AppPrefs(ZestHomeApp.getInstance()).markNotFirstIn();
            // The request count is taken before launch, so the wait below passes only on a check
            // made by this launch.
            long checks = AppHost.requests("android_update_info");
            host.launch(MainActivity.class);
            assertTrue(host.runUntil(() -> AppHost.requests("android_update_info") > checks, 10000));
            // The extra time lets a dialog appear if the check's answer would raise one, which is
            // what gives the negative assertion its meaning.
            host.settle(1000);
            assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        } finally {
            listed.addProperty("ad_order", seeded);
        }
    }
}
