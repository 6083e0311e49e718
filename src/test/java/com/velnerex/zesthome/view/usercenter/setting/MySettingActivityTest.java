package com.velnerex.zesthome.view.usercenter.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.view.usercenter.Session;
import com.velnerex.zesthome.view.usercenter.setting.activity.FeedbackActivity;
import com.velnerex.zesthome.view.usercenter.setting.activity.MySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void cacheSizeShowsAndClearingEmptiesIt() throws Exception {
        AppHost.server();
        // Writing 300 KiB into the cache directory before launch makes the cache label start with
        // "300".
        File junk = new File(ZestHomeApp.getInstance().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        Activity settings = host.launch(MySettingActivity.class);
        // Only the prefix is matched, so the unit and any decimals after 300 do not matter.
        assertTrue(Session.shows(host, settings, "清除缓存(300"));
        Session.tap(settings.findViewById(R.id.clearCacheBtn));
        // Confirms the clear in the dialog.
        Session.tapInDialog(R.id.dialog_recept_finish);
        assertTrue(Session.shows(host, settings, "清除缓存(0"));
        // The test's own file must be deleted, not just hidden from the size shown.
        assertFalse(junk.exists());
    }

    @Test
    public void shareAboutAndPages() {
        AppHost.server();
        Activity settings = host.launch(MySettingActivity.class);
        Session.tap(settings.findViewById(R.id.recommendBtn));
        // In the test environment the share entry only leads to the share_error message.
        assertTrue(Session.shows(host, settings, settings.getString(R.string.share_error)));
        Session.tap(settings.findViewById(R.id.aboutZestBtn));
        // getNextStartedActivity returns the intent that was started without running it; its
        // extras are matched as a string, which is also used as the failure message.
        Intent about = Shadows.shadowOf(settings).getNextStartedActivity();
        assertTrue(about.getExtras().toString(), about.getExtras().toString().contains("/brand/"));
        Session.tap(settings.findViewById(R.id.feedbackBtn));
        Intent feedback = Shadows.shadowOf(settings).getNextStartedActivity();
        assertTrue(feedback.getExtras().toString().contains("/contact_us/message/"));
    }

    @Test
    public void feedbackSendsItsTextAndRefusesEmptyText() {
        Session.login(host, "13800000000", "123456");
        Activity screen = host.launch(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.content)).setText("   ");
        Session.tap(screen.findViewById(R.id.rightTv));
        assertTrue(Session.shows(host, screen, "请输入反馈内容"));
        ((EditText) screen.findViewById(R.id.content)).setText("希望多些北欧风格");
        Session.tap(screen.findViewById(R.id.rightTv));
        // A sent feedback closes the screen, and the server must then hold the text.
        assertTrue(host.runUntil(screen::isFinishing, 8000));
        assertTrue(AppHost.server().state().feedback.contains("希望多些北欧风格"));
    }
}
