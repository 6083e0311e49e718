/*
 * Static steps shared by the login-area tests, which drive the screens through clicks and typing
 * as a user would. myTab leads to loginFrom, and loginFrom leads to chooseType or passwordLogin,
 * so each helper expects the screen the previous one left. type focuses an input row's field and
 * sets its text, then settles so checks triggered by the input can answer. page finds a fragment
 * by class, and screen and shows read every text in the window. All waiting goes through the
 * caller's AppHost, using fixed settle times or polling with runUntil.
 */
package com.velnerex.zesthome.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.view.LauncherActivity;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;
import com.velnerex.zesthome.view.login.index.fragment.NormalLoginFragment;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import apphost.AppHost;

import static org.junit.Assert.assertTrue;

/** Steps the login-area tests share: reach the screens as a user does, type, read the screen. */
public final class LoginScreens {
    private LoginScreens() {
    }

    /** Launcher (guide already seen) to the main screen, then the My tab. */
    public static Activity myTab(AppHost host) {
        AppHost.server();
        new AppPrefs(ZestHomeApp.getInstance()).markNotFirstIn();
        host.launch(LauncherActivity.class);
        // Allows 15000, the longest wait in these helpers, for LauncherActivity to hand over to
        // the next activity.
        Activity main = host.followNext(15000);
        main.findViewById(R.id.tab_my).performClick();
        host.settle(1000);
        return main;
    }

    /** Taps the user block of the My tab, which opens the login screen when logged out. */
    public static LoginActivity loginFrom(AppHost host, Activity main) {
        main.findViewById(R.id.fl_user).performClick();
        Activity next = host.followNext(5000);
        // The failure message names what was actually started, so a wrong route shows where the
        // tap led.
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        return (LoginActivity) next;
    }

    /** "更多登录方式", then "密码登录" (or "验证码登录") in the dialog. */
    public static void chooseType(AppHost host, Activity login, boolean password) {
        login.findViewById(R.id.ll_switch).performClick();
        host.settle(300);
        // Takes the most recently shown dialog, which must be the one opened by ll_switch.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(password ? R.id.tv_normal : R.id.tv_fast).performClick();
        // Frames are drawn so the pager really moves to the chosen login page before any caller
        // looks the page up.
        frames(host, login);
    }

    /** Draws frames for a second, as the screen would, so the pager's page change plays out. */
    public static void frames(AppHost host, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // 20 rounds of a 50 settle plus one drawn frame add up to about one second of screen time.
        for (int i = 0; i < 20; i++) {
            host.settle(50);
            AppHost.frame(decor);
        }
    }

    /** On the login screen: password login with the phone and password, then the login button. */
    public static void passwordLogin(AppHost host, Activity login, String phone, String password) {
        chooseType(host, login, true);
        View page = page(login, NormalLoginFragment.class).getView();
        type(host, page, R.id.ei_mobile, phone);
        type(host, page, R.id.ei_pwd, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(Activity activity, Class<T> type) {
        // Returns the first fragment that is an instance of type, so subclasses match too. If none
        // is found it throws AssertionError naming the activity.
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    public static EditInput input(View root, int id) {
        // The cast to EditInput happens on return; an id that isn't an EditInput row fails with
        // ClassCastException.
        return root.findViewById(id);
    }

    /** Types into an input row and lets the checks it starts (e.g. the phone check) answer. */
    public static void type(AppHost host, View root, int id, String text) {
        EditInput input = input(root, id);
        View field = input.findViewById(R.id.et_content);
        field.requestFocus();
        // Robolectric's activity reports the focus it is told (a tap would move it there).
        Context context = field.getContext();
        // Unwraps ContextWrappers until an Activity is reached, because the field's context may be
        // a wrapper around the activity; the chain must end in an Activity.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Shadows.shadowOf((Activity) context).setCurrentFocus(field);
        // The text is set only after focus is in place, so listeners that depend on focus see the
        // field as focused.
        input.setText(text);
        // The 600 settle lets checks started by the text, such as the registration check on a
        // phone number, answer before the caller goes on.
        host.settle(600);
    }

    /** Taps the row's "获取验证码"; true once its countdown shows (the code was sent). */
    public static boolean getCode(AppHost host, View root, int id) {
        TextView button = input(root, id).findViewById(R.id.tv_get_code);
        button.performClick();
        // Returns false after 3000 if the countdown text never shows, as happens for an already
        // registered number in RegisterActivityTest.
        return host.runUntil(() -> button.getText().toString().startsWith("重新获取("), 3000);
    }

    public static String screen(Activity activity) {
        // Joins every text under the decor view with "|", so a failed assertion can print the
        // whole screen.
        return String.join("|", AppHost.texts(activity.getWindow().getDecorView()));
    }

    /** Runs the looper until the screen shows the text; true if it did. */
    public static boolean shows(AppHost host, Activity activity, String text) {
        // Polls for up to 5000, so messages that arrive after a network answer are still caught.
        return host.runUntil(() -> screen(activity).contains(text), 5000);
    }
}
