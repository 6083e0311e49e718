/*
 * Changes the account password on the screen that settings opens and checks both the accepted path
 * and the refusals. Each test registers and logs in the same phone with a known password, opens
 * the screen through the settings entry and submits the three fields with fill. Results are read
 * from the server's stored password and from the screen's messages and finishing state.
 */
package com.velnerex.zesthome.view.usercenter.updatepwd;

import android.app.Activity;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.UserInputItem;
import com.velnerex.zesthome.view.usercenter.Session;
import com.velnerex.zesthome.view.usercenter.setting.activity.MySettingActivity;
import com.velnerex.zesthome.view.usercenter.updatepwd.activity.PwdUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PwdUpdateActivityTest {
    /**
     * Both tests register this phone through loginNew before they use it.
     */
    private static final String PHONE = "13900001301";
    private final AppHost host = new AppHost();

    /**
     * Reaches the screen through the settings row rather than by launching it, so the entry point
     * is also tested.
     */
    private Activity openFromSettings() {
        Activity settings = host.launch(MySettingActivity.class);
        Session.tap(settings.findViewById(R.id.siv_change_pwd));
        Activity screen = host.followNext(5000);
        assertTrue(String.valueOf(screen), screen instanceof PwdUpdateActivity);
        return screen;
    }

    /**
     * Fills the old, new and confirm fields in that order and submits at once.
     */
    private static void fill(Activity screen, String old, String fresh, String check) {
        ((UserInputItem) screen.findViewById(R.id.uii_old)).setContent(old);
        ((UserInputItem) screen.findViewById(R.id.uii_new)).setContent(fresh);
        ((UserInputItem) screen.findViewById(R.id.uii_check)).setContent(check);
        Session.tap(screen.findViewById(R.id.rightTv));
    }

    @Test
    public void changedPasswordLogsInAfterwards() {
        Session.loginNew(host, PHONE, "abc123");
        Activity screen = openFromSettings();
        fill(screen, "abc123", "new456abc", "new456abc");
        assertTrue(host.runUntil(screen::isFinishing, 8000));
        assertEquals("new456abc", AppHost.server().state().users.get(PHONE).password);
        // Logging in with the new password after the change confirms the server accepts it.
        Session.login(host, PHONE, "new456abc");
    }

    @Test
    public void wrongOldPasswordAndBadInputAreRefused() {
        Session.loginNew(host, PHONE, "abc123");
        Activity screen = openFromSettings();
        // A wrong old password with matching new fields is refused by its own message.
        fill(screen, "zzz999", "new456abc", "new456abc");
        assertTrue(Session.shows(host, screen, "原密码错误"));
        // With the right old password but a mismatched confirmation, the mismatch message shows.
        fill(screen, "abc123", "new456abc", "new456abd");
        assertTrue(Session.shows(host, screen, "新密码需与确认密码一致"));
        // Neither refusal may close the screen or change the stored password.
        assertFalse(screen.isFinishing());
        assertEquals("abc123", AppHost.server().state().users.get(PHONE).password);
    }
}
