/*
 * Tests of RegisterActivity. The first test reaches it from LoginActivity and confirms the issued
 * SMS code with btn_getcode, which reveals the password row rl_pwd. It then registers, hands the
 * result back to LoginActivity, and logs in with the new account, whose phone is already filled
 * in. The second test opens the activity directly. It checks that a taken phone gets no code, that
 * a wrong code keeps rl_pwd hidden, and that a password breaking the rule creates no user.
 */
package com.velnerex.zesthome.view.login.register;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;
import com.velnerex.zesthome.view.login.index.fragment.NormalLoginFragment;
import com.velnerex.zesthome.view.login.register.activity.RegisterActivity;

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
public class RegisterActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void registerFromLoginThenLogInWithTheNewAccount() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_to_register).performClick();
        RegisterActivity register = (RegisterActivity) host.followNext(5000);
        // The register inputs are looked up from the decor view, since they sit directly in the
        // activity window.
        View root = register.getWindow().getDecorView();
        type(host, root, R.id.ei_mobile, "13922220001");
        assertTrue(getCode(host, root, R.id.ei_phone_code));
        type(host, root, R.id.ei_phone_code, AppHost.server().smsCode("13922220001"));
        // btn_getcode submits the typed code; only a correct code reveals rl_pwd.
        register.findViewById(R.id.btn_getcode).performClick();
        // Frames let the reveal play out before rl_pwd is polled.
        frames(host, register);
        assertTrue(host.runUntil(() -> register.findViewById(R.id.rl_pwd).isShown(), 5000));
        type(host, root, R.id.ei_pwd, "zest2024");
        AppHost.report(register, "register-password");
        register.findViewById(R.id.btn_register).performClick();

        assertTrue(host.runUntil(register::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The server state now holds the new account with the chosen password.
        assertEquals("zest2024", AppHost.server().state().users.get("13922220001").password);
        // The result is delivered to LoginActivity by hand, through its shadow.
        shadowOf(login).receiveResult(register.getIntent(), Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertTrue(screen(login), shows(host, login, "注册成功"));

        chooseType(host, login, true);
        View page = page(login, NormalLoginFragment.class).getView();
        // The registered phone arrives already filled in on the password page.
        assertEquals("13922220001", input(page, R.id.ei_mobile).getText());
        type(host, page, R.id.ei_pwd, "zest2024");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(host.runUntil(login::isFinishing, 5000));
        assertTrue(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
    }

    @Test
    public void takenPhoneWrongCodeAndWeakPasswordAreTold() {
        AppHost.server().addUser("13922220002", "zest2024");
        RegisterActivity register = openRegister();
        View root = register.getWindow().getDecorView();
        type(host, root, R.id.ei_mobile, "13922220002");
        // A taken phone is flagged on typing alone.
        assertTrue(screen(register), shows(host, register, "该手机号已注册"));
        // For a taken phone the code button starts no countdown, and no code is issued on the
        // server.
        assertFalse(getCode(host, root, R.id.ei_phone_code));
        assertEquals(null, AppHost.server().smsCode("13922220002"));

        type(host, root, R.id.ei_mobile, "13922220003");
        // Switching to a free number must clear the flag before a code is requested.
        assertTrue(host.runUntil(() -> !screen(register).contains("该手机号已注册"), 5000));
        assertTrue(getCode(host, root, R.id.ei_phone_code));
        String code = AppHost.server().smsCode("13922220003");
        // Picks a code sure to differ from the issued one, "000000" or else "111111".
        type(host, root, R.id.ei_phone_code, "000000".equals(code) ? "111111" : "000000");
        register.findViewById(R.id.btn_getcode).performClick();
        assertTrue(screen(register), shows(host, register, "验证码错误"));
        assertFalse(register.findViewById(R.id.rl_pwd).isShown());

        type(host, root, R.id.ei_phone_code, code);
        register.findViewById(R.id.btn_getcode).performClick();
        frames(host, register);
        assertTrue(host.runUntil(() -> register.findViewById(R.id.rl_pwd).isShown(), 5000));
        // "123456" has digits only, so it breaks the letters-and-digits rule shown below.
        type(host, root, R.id.ei_pwd, "123456");
        register.findViewById(R.id.btn_register).performClick();
        host.settle(800);
        // The rule's message appears in the tv_error_msg of the password row.
        View error = input(root, R.id.ei_pwd).findViewById(R.id.tv_error_msg);
        assertTrue(error.isShown());
        assertEquals("密码为6-20位字母和数字组合", ((TextView) error).getText().toString());
        assertFalse(register.isFinishing());
        // The rejected password means no account was created.
        assertFalse(AppHost.server().state().users.containsKey("13922220003"));
    }

    private LoginActivity openLogin() {
        AppHost.server();
        return host.launch(LoginActivity.class,
                LoginActivity.newIntent(RuntimeEnvironment.getApplication(), new ZhEvent(ZhEvent.REFRESH_MY_CENTER)));
    }

    private RegisterActivity openRegister() {
        AppHost.server();
        // Opened directly with null as the second argument.
        return host.launch(RegisterActivity.class, RegisterActivity.newIntent(RuntimeEnvironment.getApplication(), null));
    }
}
