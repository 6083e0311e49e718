/*
 * Logs a user in through the login screens, logs out from settings and checks that the account is
 * gone from the app's cache store, from the server's sessions and from the My tab. The
 * LoginScreens helpers open the My tab and the login screen, and the test follows the settings
 * activity that the tab's settings icon starts. The steps run in order: the server must know the
 * user before login, and logout needs the dialog confirmed before settings can finish.
 */
package com.velnerex.zesthome.view.usercenter.setting;

import android.app.Activity;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.manager.account.AccountPrefs;
import com.velnerex.zesthome.view.home.usercenter.fragment.MyCenterFragment;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;
import com.velnerex.zesthome.view.usercenter.setting.activity.MySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import apphost.AppHost;

import static com.velnerex.zesthome.view.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MySettingLogoutTest {
    private final AppHost host = new AppHost();

    @Test
    public void logoutFromSettingsClearsTheAccountAndTheMyTab() {
        AppHost.server().addUser("13944440001", "zest2024");
        Activity main = myTab(host);
        LoginActivity login = loginFrom(host, main);
        passwordLogin(host, login, "13944440001", "zest2024");
        assertTrue(host.runUntil(login::isFinishing, 5000));
        // The My tab is expected to show text containing the phone's last four digits once logged
        // in; screen(main) supplies the failure message.
        assertTrue(screen(main), shows(host, main, "0001"));
        assertTrue(AppHost.server().state().sessions.containsValue("13944440001"));

        main.findViewById(R.id.iv_setting).performClick();
        MySettingActivity settings = (MySettingActivity) host.followNext(5000);
        TextView exit = settings.findViewById(R.id.rightTv);
        assertEquals("退出登录", exit.getText().toString());
        exit.performClick();
        // Gives the confirmation dialog time to show before getLatestDialog reads it.
        host.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recept_finish).performClick();

        // Settings finishing marks the end of logout, after which the local account, its token and
        // the server session must all be cleared.
        assertTrue(host.runUntil(settings::isFinishing, 5000));
        AccountPrefs account = ZestHomeApp.getInstance().getCacheStore().getAccountPrefs();
        assertFalse(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
        assertNull(account.getLoginAccount());
        assertNull(account.getToken());
        assertFalse(AppHost.server().state().sessions.containsValue("13944440001"));
        // The user scrolls the My tab back to its top, where the name shows.
        page(main, MyCenterFragment.class).getView().findViewById(R.id.scrollview).scrollTo(0, 0);
        // After logout the tab's header shows the login or register prompt.
        assertTrue(screen(main), shows(host, main, "登录/注册"));
        AppHost.report(main, "my-tab-logged-out");
    }
}
