/*
 * Tests of the forgotten-password flow in FindPwdActivity. The first test starts from the password
 * page of LoginActivity, opens FindPwdActivity with the phone already filled in, and confirms the
 * SMS code that the server state issued. It then sets a new password and hands the result back to
 * LoginActivity through its shadow. The old password is then rejected and the new one logs in. The
 * second test shows that an unregistered phone, a wrong code and mismatched passwords each stop
 * the reset, and that the stored password stays unchanged.
 */
package com.velnerex.zesthome.view.login.findpwd;

import android.app.Activity;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.view.login.findpwd.activity.FindPwdActivity;
import com.velnerex.zesthome.view.login.findpwd.fragment.GetCodeFragment;
import com.velnerex.zesthome.view.login.findpwd.fragment.SetPwdFragment;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;
import com.velnerex.zesthome.view.login.index.fragment.NormalLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import apphost.AppHost;

import static com.velnerex.zesthome.view.login.LoginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindPwdActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        AppHost.server().addUser("13933330001", "zest2024");
        LoginActivity login = host.launch(LoginActivity.class,
                LoginActivity.newIntent(RuntimeEnvironment.getApplication(), new ZhEvent(ZhEvent.REFRESH_MY_CENTER)));
        chooseType(host, login, true);
        View page = page(login, NormalLoginFragment.class).getView();
        type(host, page, R.id.ei_mobile, "13933330001");
        // tv_find_pwd lives inside the password input row, not on the activity.
        input(page, R.id.ei_pwd).findViewById(R.id.tv_find_pwd).performClick();
        FindPwdActivity find = (FindPwdActivity) host.followNext(5000);
        View first = page(find, GetCodeFragment.class).getView();
        host.settle(600);
        // The phone typed on the login page must arrive already filled in on the first step.
        assertEquals("13933330001", input(first, R.id.ei_mobile).getText());
        assertTrue(getCode(host, first, R.id.ei_phone_code));
        // The code comes from the server state for this phone, so the test types exactly what was
        // issued.
        type(host, first, R.id.ei_phone_code, AppHost.server().smsCode("13933330001"));
        find.findViewById(R.id.btn_confirm).performClick();
        // Settle and frames let the pager move to the second step before SetPwdFragment is looked
        // up.
        host.settle(800);
        frames(host, find);
        assertTrue(screen(find), shows(host, find, "设置新密码"));
        View second = page(find, SetPwdFragment.class).getView();
        type(host, second, R.id.ei_pwd_new, "fresh2025");
        type(host, second, R.id.ei_pwd_check, "fresh2025");
        AppHost.report(find, "findpwd-new-password");
        find.findViewById(R.id.btn_confirm).performClick();

        assertTrue(host.runUntil(find::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(find).getResultCode());
        // The result is passed to LoginActivity by hand, through its shadow, with find's own
        // intent as the request and find's result intent as the data.
        shadowOf(login).receiveResult(find.getIntent(), Activity.RESULT_OK, shadowOf(find).getResultIntent());
        assertTrue(screen(login), shows(host, login, "密码已重置，请重新登录"));
        // page is still the password page captured before leaving, reused for the second login.
        type(host, page, R.id.ei_pwd, "zest2024");
        login.findViewById(R.id.btn_login).performClick();
        // After the reset, the old password gets the wrong-credentials message.
        assertTrue(screen(login), shows(host, login, "账号或密码错误"));
        type(host, page, R.id.ei_pwd, "fresh2025");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(host.runUntil(login::isFinishing, 5000));
        assertTrue(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
    }

    @Test
    public void unregisteredPhoneWrongCodeAndMismatchStopTheReset() {
        AppHost.server().addUser("13933330002", "zest2024");
        FindPwdActivity find = host.launch(FindPwdActivity.class,
                FindPwdActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        View first = page(find, GetCodeFragment.class).getView();
        type(host, first, R.id.ei_mobile, "13933339999");
        // The unregistered number is flagged on typing alone, before any code is requested.
        assertTrue(screen(find), shows(host, find, "该手机号尚未注册"));

        type(host, first, R.id.ei_mobile, "13933330002");
        assertTrue(getCode(host, first, R.id.ei_phone_code));
        String code = AppHost.server().smsCode("13933330002");
        // Picks a code sure to differ from the issued one: "000000", or "111111" when the issued
        // code is "000000".
        type(host, first, R.id.ei_phone_code, "000000".equals(code) ? "111111" : "000000");
        find.findViewById(R.id.btn_confirm).performClick();
        assertTrue(screen(find), shows(host, find, "验证码错误"));
        // A wrong code keeps the flow on the first step.
        assertFalse(screen(find).contains("设置新密码"));

        // Retyping the issued code into the same row lets the flow move on.
        type(host, first, R.id.ei_phone_code, code);
        find.findViewById(R.id.btn_confirm).performClick();
        host.settle(800);
        frames(host, find);
        View second = page(find, SetPwdFragment.class).getView();
        type(host, second, R.id.ei_pwd_new, "fresh2025");
        type(host, second, R.id.ei_pwd_check, "fresh2026");
        find.findViewById(R.id.btn_confirm).performClick();
        assertTrue(screen(find), shows(host, find, "两次输入的密码不一致"));
        // Mismatched passwords never reach the server, so the user keeps the original password.
        assertEquals("zest2024", AppHost.server().state().users.get("13933330002").password);
    }
}
