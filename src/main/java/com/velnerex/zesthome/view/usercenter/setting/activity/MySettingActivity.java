/*
 * Settings screen for logout, password change or login, sharing the app, showing and clearing the
 * cache size, app-store rating, and web pages for about and feedback. initData creates the
 * presenter and shows placeholder text. initListeners starts a background thread that measures the
 * cache and posts the size back through runOnUiThread. finish raises a flag that this thread
 * checks before posting. The toolbar exit action and the password item both depend on the login
 * state read from the app's cache store, and the view-interface methods at the end are stubs
 * because the presenter serves here only for the logout sync.
 */
package com.velnerex.zesthome.view.usercenter.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.AppStoreUtil;
import com.velnerex.zesthome.core.util.CacheUtils;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.RxBus;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.entities.request.UpdateUserBody;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.manager.http.PersistentCookieStore;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.user.UserInfoContract;
import com.velnerex.zesthome.presenter.user.UserInfoPresenter;
import com.velnerex.zesthome.uilibrary.WarningDialog;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.setting.view.SettingItemView;
import com.velnerex.zesthome.view.usercenter.userinfo.UserInfoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;

/**
 * 更多设置
 */
public class MySettingActivity extends BaseActivity implements UserInfoView {

    /**
     * Created in initData; used only for its syncData call when logout is confirmed.
     */
    UserInfoContract logoutPresenter;

    @BindView(R.id.pushBtn)
    SettingItemView pushBtn;
    @BindView(R.id.clearCacheBtn)
    SettingItemView clearCacheBtn;
    @BindView(R.id.recommendBtn)
    SettingItemView recommendBtn;
    @BindView(R.id.aboutZestBtn)
    SettingItemView aboutZestBtn;
    @BindView(R.id.praiseBtn)
    SettingItemView praiseBtn;
    @BindView(R.id.feedbackBtn)
    SettingItemView feedbackBtn;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.siv_change_pwd)
    SettingItemView sivChangePwd;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Written by finish and read by the cache-size thread, which posts no title update once it is
     * set.
     */
    private boolean finished = false;

    /**
     * Builds an explicit intent for this screen, with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MySettingActivity.class);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle(R.string.my_setting);
        // Login state is checked only when initViews runs, so the exit action stays absent if the
        // user logs in while this screen is open.
        if (ZestHomeApp.getInstance().getCacheStore().isLoggedIn()) {
            toolbar.setRightTextWithListener(R.string.setting_exit, view -> {
                WarningDialog.getInstance().show(
                        MySettingActivity.this,
                        ResourceUtils.getString(activity, R.string.setting_exit),
                        ResourceUtils.getString(activity, R.string.setting_exit_check),
                        new WarningDialog.ClickListener() {
                            @Override
                            public void onConfirm(View confirmedView) {
                                // Local sign-out runs inside the sync callback, so nothing is
                                // cleared until syncData calls back. Token and user info go first,
                                // and the cookie id is cleared before ensureZestId is called. The
                                // cache store is then wiped, and the CLEAR_MY_CENTER event is
                                // posted for other listeners. The screen closes last.
                                logoutPresenter.syncData(data -> {
                                    ZestHomeApp.getInstance().getCacheStore().getUserStore().clearToken();
                                    ZestHomeApp.getInstance().getCacheStore().getUserStore().clearUserInfo();
                                    PersistentCookieStore.getInstance().clearZestId();
                                    PersistentCookieStore.getInstance().ensureZestId();
                                    ZestHomeApp.getInstance().getCacheStore().clear();
                                    RxBus.getInstance().post(new ZhEvent("CLEAR_MY_CENTER"));
                                    finish();
                                });
                                // Tracked right after syncData is called, whether or not its
                                // callback has run yet.
                                PageTracker.trackEvent(activity.getClass(), "点击退出登录");
                            }
                        });
            });
        }
    }

    @Override
    protected void initData() {
        logoutPresenter = new UserInfoPresenter(this);

        // Shows a "..." placeholder in the cache title until the background thread replaces it.
        clearCacheBtn.setTitle(buildCacheSizeText("..."));
        tvVersion.setText("当前版本：1.5.3");
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void initListeners() {
        // Cache size is computed on a plain thread, not the UI thread. Success and failure both
        // post their title change back with runOnUiThread, since views must be changed on the UI
        // thread.
        new Thread(() -> {
            try {
                long size = CacheUtils.getTotalCacheSize(activity);
                if (!finished) {//由于sdcard上的操作为异步操作，在finish之后再调用此方法，需要再次判断
                    runOnUiThread(() -> clearCacheBtn.setTitle(buildCacheSizeText(CacheUtils.formatFileSize(size))));
                }
            } catch (Exception e) {
                // Any failure logs only the message and replaces the placeholder with the error
                // text, still subject to the finished check.
                LogUtils.error(e.getMessage());
                if (!finished) {
                    runOnUiThread(() -> clearCacheBtn.setTitle(ResourceUtils.getString(activity, R.string.setting_cache_error)));
                }
            }
        }).start();
    }

    @Override
    public void finish() {
        // Flag is set first so the size thread's later checks can skip posting to a closing
        // screen.
        finished = true;
        super.finish();
    }

    @OnClick({R.id.pushBtn, R.id.recommendBtn, R.id.siv_change_pwd, R.id.clearCacheBtn, R.id.aboutZestBtn, R.id.praiseBtn, R.id.feedbackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Logged-in users go to password update; otherwise login opens, with a
            // REFRESH_MY_CENTER event passed to the navigator.
            case R.id.siv_change_pwd://修改密码
                if (ZestHomeApp.getInstance().getCacheStore().isLoggedIn()) {
                    ActivityNavigator.openPwdUpdate(this.activity);
                    PageTracker.trackEvent(getClass(), "点击修改密码");
                } else {
                    PageTracker.trackEvent(getClass(), "点击去登录");
                    ActivityNavigator.openLogin(activity, new ZhEvent("REFRESH_MY_CENTER"));
                }
                break;
            case R.id.recommendBtn:
                shareApp();
                PageTracker.trackEvent(getClass(), "点击推荐给朋友");
                break;
            case R.id.clearCacheBtn:
                WarningDialog.getInstance().show(
                        this,
                        ResourceUtils.getString(activity, R.string.setting_cache),
                        ResourceUtils.getString(activity, R.string.setting_cache_check),
                        new WarningDialog.ClickListener() {
                            @Override
                            public void onConfirm(View view) {
                                // The title drops to the formatted zero size before clearCache is
                                // called, so it reads zero even if clearing fails.
                                clearCacheBtn.setTitle(buildCacheSizeText(CacheUtils.formatFileSize(0)));
                                CacheUtils.clearCache(activity);
                                PageTracker.trackEvent(getClass(), "点击清除缓存");
                            }
                        });
                break;
            // About and feedback both open web pages through openWebPageWithTitle, titled from
            // string resources.
            case R.id.aboutZestBtn:
                PageTracker.trackEvent(getClass(), "点击关于优选坊");
                ActivityNavigator.openWebPageWithTitle(activity, "http://m.shop.example//brand/", ResourceUtils.getString(activity, R.string.setting_about));
                break;
            case R.id.praiseBtn:
                AppStoreUtil.goToMarket(activity);
                PageTracker.trackEvent(getClass(), "点击求好评");
                break;
            case R.id.feedbackBtn:
                PageTracker.trackEvent(getClass(), "点击意见反馈");
                ActivityNavigator.openWebPageWithTitle(activity, "http://m.shop.example//contact_us/message/", ResourceUtils.getString(activity, R.string.setting_feedback));
                break;
            default:
                break;
        }
    }

    /**
     * Formats the cache-clear string with sizeText and styles the span from the first "(" to the
     * end in color_5f at 14dp. For a formatted result like "Clear cache (2.5 MB)", both spans
     * cover "(2.5 MB)". The format string must contain "(", because otherwise indexOf returns -1
     * and setSpan rejects the negative start.
     */
    private SpannableString buildCacheSizeText(String sizeText) {
        String content = String.format(getString(R.string.setting_cache_clear), sizeText);
        SpannableString spannableString = new SpannableString(content);

        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(activity, R.color.color_5f)), content.indexOf("("), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // One-argument AbsoluteSizeSpan takes pixels, hence dp2px converts 14dp first; at density
        // 3 that is 42px.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(activity, 14.0F)), content.indexOf("("), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Opens the share board centred, with round items, a cancel button, no indicator and a white
     * background. It offers only the two WEIXIN targets for a web link carrying a title, a logo
     * thumbnail and a description.
     */
    private void shareApp() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        config.setIndicatorVisibility(false);
        config.setShareboardBackgroundColor(Color.WHITE);

        UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.velnerex.zesthome");
        web.setTitle("分享一个家具线上定制平台给你！优选坊为你定制梦想～");//标题
        web.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
        web.setDescription("Acme Living优选坊，示例集团旗下新锐品牌，业界首个实木主体家具线上定制平台。继承了示例集团强大的艺术基因和品牌积淀，为你带来个性化、高性价比、有温度的家居产品。");//描述

        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    // onStart does nothing; result, error and cancel each show a snackbar, and
                    // cancel uses the success style.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        SnackbarUtils.showSuccess(activity, R.string.share_success);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        SnackbarUtils.showError(activity, R.string.share_error);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        SnackbarUtils.showSuccess(activity, R.string.share_cancel);
                    }
                })
                .open(config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request code 10008 shows the password-updated message; super still
        // handles every result.
        if (resultCode == Activity.RESULT_OK && requestCode == 10008) {
            SnackbarUtils.showSuccess(this, R.string.update_pwd_succeed);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The UserInfoView members from here on do nothing or return null; on this screen the
     * presenter serves only the logout sync.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Because these getters return null, any presenter path that reads profile fields from this
     * view gets nothing.
     */
    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public void showAvatar(String avatar) {

    }

    @Override
    public String getSignature() {
        return null;
    }

    @Override
    public void showGender(int gender) {

    }

    @Override
    public String getGenderValue() {
        return null;
    }

    @Override
    public String getBirthday() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getHeight() {
        return null;
    }

    @Override
    public File getAvatarFile() {
        return null;
    }

    @Override
    public void submitUserInfo(UpdateUserBody user) {

    }

    @Override
    public void showUserInfo(UserInfoEntity userInfo) {

    }

    @Override
    public void showUserField(String field, String value) {

    }

    @Override
    public void showSaveSuccess() {

    }
}
