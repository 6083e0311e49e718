/*
 * Abstract activity base for app screens. onCreate registers each instance with ActivityUtils, and
 * finish removes it. It forces portrait orientation and reports each screen to PageTracker. Pause
 * and resume go to Umeng analytics and to overridable page hooks. A subclass supplies its layout
 * through getLayout as either a View or an int resource id. Only the int path sets the white
 * status bar colour and creates the ButterKnife unbinder, which onDestroy releases.
 */
package com.velnerex.zesthome.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.util.ActivityUtils;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.PermissionHelper;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.statusbar.StatusBarMode;
import com.velnerex.zesthome.uilibrary.statusbar.StatusBarTint;
import com.statusbar.tint.StatusBarColor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * Base screen: onCreate runs handleIntent before the layout is set, and once the layout is set it
 * calls initViews, initListeners and initData in that order; setContentView(int) binds views first.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Both activity and context point to this instance from onCreate on; they are null before it.
     */
    protected Activity activity;
    protected Activity context;


    /**
     * Set only by setContentView(int), so it stays null for View layouts; this is why onDestroy
     * checks it for null.
     */
    protected Unbinder unbinder;
    public PermissionHelper helper;

    protected abstract void initData();


    protected abstract void initListeners();

    /**
     * Must return a View or an Integer: null fails unboxing with NullPointerException, and any
     * other type fails the (int) cast with ClassCastException.
     */
    protected abstract Object getLayout();

    protected abstract void initViews();

    /**
     * Receives getIntent() before any layout is set, so overrides cannot touch views here.
     */
    protected void handleIntent(Intent intent) {

    }

    public void showEmpty(String errorText, EmptyLayout.RetryListener retryListener) {

    }

    protected void setStatusBarLight() {
        StatusBarMode.setLight(activity, false);
    }

    /**
     * ButterKnife 初始化操作
     */
    private void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Ignores back presses once the activity is already finishing.
        if (!isFinishing()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        ActivityUtils.add(this);
        helper = new PermissionHelper(activity);
        // Called on every activity creation, not only for the first screen.
        PushAgent.getInstance(activity).onAppStart();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        handleIntent(getIntent());
        Object o = getLayout();
        // Only the int overload is overridden below, so a View layout skips the status bar colour
        // and ButterKnife binding.
        if (o instanceof View) {
            setContentView(((View) o));
        } else {
            int layout = (int) o;
            setContentView(layout);
        }
        // Both layout kinds run the three init callbacks here; initData runs last so it can use
        // views and listeners.
        initViews();
        initListeners();
        initData();

        // Runs after initData, passing the concrete subclass and null.
        PageTracker.trackPage(this.getClass(), null);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPagePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPageResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Tints the status bar white through StatusBarTint and applies it; this is separate from the
     * StatusBarColor call made in setContentView(int).
     */
    protected void applyStatusBarColor() {
        StatusBarTint.setColor(activity,
                ContextCompat.getColor(activity, R.color.white)
        );
        StatusBarTint.apply(activity);
    }

    public void onPageResume() {

    }

    public void onPagePause() {

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLayoutAction(EmptyLayout.RetryListener retryListener) {

    }

    @Override
    public void finish() {
        // Clears the image loader's memory cache, then deregisters from ActivityUtils. This is the
        // only deregistration, and it comes before super.finish.
        ImageLoader.withContext((Context) activity).clearMemory();
        ActivityUtils.remove(this);
        super.finish();
    }

    @Override
    public void onLoginRequired() {
        // Opens the login screen with a ZhEvent carrying "REFRESH_MY_CENTER".
        LogUtils.error("去登录");
        ActivityNavigator.openLogin(activity, new ZhEvent("REFRESH_MY_CENTER"));
    }

    /**
     * 点击空白区域隐藏键盘
     *
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only to ACTION_DOWN touches that no view consumed. The keyboard is hidden only
        // when a focused view with a window token exists, and super still handles the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The colour is applied after the content is set.
        StatusBarColor.setColor(this, ContextCompat.getColor(activity, R.color.white));
        // Binding follows super.setContentView so ButterKnife finds the inflated views.
        bindViews();

    }


}
