/*
 * Tests of LoginActivity for password login, SMS login, login through itv_wechat, input checks,
 * and recreation. Most tests open the activity through openLogin with a REFRESH_MY_CENTER event.
 * The first test follows the whole route from the launcher and the My tab instead. Success is
 * judged by the activity finishing with RESULT_OK and by the account stored in the cache store.
 * Failure is judged by a message on screen, the activity staying open and nothing stored.
 */
package com.velnerex.zesthome.view.login.index;

import android.app.Activity;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.manager.account.AccountPrefs;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;
import com.velnerex.zesthome.view.login.index.fragment.FastLoginFragment;
import com.velnerex.zesthome.view.login.index.fragment.NormalLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import apphost.AppHost;

import static com.velnerex.zesthome.view.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void passwordLoginFromMyTabStoresAccountAndMyTabShowsUser() {
        AppHost.server().addUser("13911110001", "zest2024");
        // Follows the real route: launcher, main screen, My tab, then the user block.
        Activity main = myTab(host);
        LoginActivity login = loginFrom(host, main);
        passwordLogin(host, login, "13911110001", "zest2024");

        // Login finishes the activity asynchronously, so the finish is polled for up to 5000.
        assertTrue(host.runUntil(login::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        AccountPrefs account = ZestHomeApp.getInstance().getCacheStore().getAccountPrefs();
        assertTrue(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
        assertEquals("13911110001", account.getLoginAccount());
        // The stored token must be exactly the appToken the server state holds for this user.
        assertEquals(AppHost.server().state().users.get("13911110001").appToken, account.getToken());
        // The My tab must then show the logged-in user, whose text includes the phone's last four
        // digits.
        assertTrue(screen(main), shows(host, main, "0001"));
        AppHost.report(main, "my-tab-logged-in");
        AppHost.report(login, "login-password");
    }

    @Test
    public void wrongPasswordShowsLoginErrorAndStoresNothing() {
        AppHost.server().addUser("13911110002", "zest2024");
        LoginActivity login = openLogin();
        chooseType(host, login, true);
        View page = page(login, NormalLoginFragment.class).getView();
        type(host, page, R.id.ei_mobile, "13911110002");
        type(host, page, R.id.ei_pwd, "wrong999");
        login.findViewById(R.id.btn_login).performClick();

        assertTrue(screen(login), shows(host, login, "账号或密码错误"));
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.btn_login).isShown());
        assertFalse(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
        // A failed login stores no token at all, not an empty one.
        assertNull(ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().getToken());
    }

    @Test
    public void emptyOrUnregisteredInputSendsNoLogin() {
        // The login endpoint's request count is read first, so the test can show that no request
        // was sent.
        long before = AppHost.requests("/zmall/user/login");
        LoginActivity login = openLogin();
        chooseType(host, login, true);
        View page = page(login, NormalLoginFragment.class).getView();
        // Tapping login with nothing typed only prompts for the phone.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(screen(login), shows(host, login, "请输入手机号"));

        // An unregistered number is flagged as soon as it is typed.
        type(host, page, R.id.ei_mobile, "13911119999");
        assertTrue(screen(login), shows(host, login, "该手机号尚未注册"));
        type(host, page, R.id.ei_pwd, "zest2024");
        login.findViewById(R.id.btn_login).performClick();
        // The settle gives any request time to go out before the counts are compared.
        host.settle(500);
        assertEquals(before, AppHost.requests("/zmall/user/login"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsLoginWithTheIssuedCode() {
        LoginActivity login = openLogin();
        // FastLoginFragment is the page shown by default, so no chooseType is needed.
        View page = page(login, FastLoginFragment.class).getView();
        type(host, page, R.id.ei_mobile, "13911110003");
        assertTrue(getCode(host, page, R.id.ei_phone_code));
        AppHost.report(login, "login-sms-countdown");
        type(host, page, R.id.ei_phone_code, AppHost.server().smsCode("13911110003"));
        login.findViewById(R.id.btn_login).performClick();

        assertTrue(host.runUntil(login::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
        assertEquals("13911110003", ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().getLoginAccount());
    }

    @Test
    public void wrongSmsCodeShowsCodeError() {
        LoginActivity login = openLogin();
        View page = page(login, FastLoginFragment.class).getView();
        type(host, page, R.id.ei_mobile, "13911110004");
        assertTrue(getCode(host, page, R.id.ei_phone_code));
        // Picks a code sure to differ from the issued one, "000000" or else "111111".
        type(host, page, R.id.ei_phone_code, "000000".equals(AppHost.server().smsCode("13911110004")) ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();

        assertTrue(screen(login), shows(host, login, "验证码错误"));
        assertFalse(login.isFinishing());
        assertFalse(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
    }

    @Test
    public void wechatLoginEndsAtTheSignInServiceAnswer() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.itv_wechat).performClick();
        // The itv_wechat path ends with the "授权失败" message, and the user stays on the login
        // screen, logged out.
        assertTrue(screen(login), shows(host, login, "授权失败"));
        AppHost.report(login, "login-wechat");
        assertFalse(login.isFinishing());
        assertFalse(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
    }

    @Test
    public void afterARecreationTheLoginButtonChecksTheShownPage() {
        AppHost.server();
        // Built through a controller so the activity can be recreated, which gives it new
        // fragments.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.newIntent(RuntimeEnvironment.getApplication(), new ZhEvent(ZhEvent.REFRESH_MY_CENTER))).setup();
        controller.recreate();
        LoginActivity login = controller.get();
        // After recreation, the button must still check the page actually shown and prompt for the
        // phone.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(screen(login), shows(host, login, "请输入手机号"));
    }

    private LoginActivity openLogin() {
        AppHost.server();
        return host.launch(LoginActivity.class,
                LoginActivity.newIntent(RuntimeEnvironment.getApplication(), new ZhEvent(ZhEvent.REFRESH_MY_CENTER)));
    }
}
