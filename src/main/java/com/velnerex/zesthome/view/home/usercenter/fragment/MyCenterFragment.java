/*
 * Shows the user-center tab: a profile header, collection, review and cart counters, order-status
 * shortcuts and a four-column menu grid, and routes taps on them to other screens. Pull-to-refresh
 * asks UserCenterPresenter for center info and user info when logged in, or only the cart count
 * when not; the presenter answers through the MyCenterView callbacks, and all of them but
 * showMyCenterInfo and showLoginTimeout end the refresh animation. Login state comes from the app
 * cache store, which this class also writes: user info when shown, the cart count on each
 * center-info result, and a full clear on logout. Bus events named REFRESH_MY_CENTER and
 * CLEAR_MY_CENTER trigger a refresh or reset the header, while pull and scroll offsets drive a
 * parallax image and a fading toolbar.
 */
package com.velnerex.zesthome.view.home.usercenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.RxBus;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.MyCenterInfoEntity;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.entities.request.UpdateUserBody;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.manager.http.PersistentCookieStore;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.home.usercenter.UserCenterPresenter;
import com.velnerex.zesthome.presenter.home.usercenter.UserCenterPresenterImpl;
import com.velnerex.zesthome.presenter.user.UserInfoPresenter;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.WarningDialog;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshHeader;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnMultiPurposeListener;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshListener;
import com.velnerex.zesthome.uilibrary.refresh.util.DensityUtil;
import com.velnerex.zesthome.uilibrary.textview.DualTextView;
import com.velnerex.zesthome.uilibrary.textview.ImageTextView;
import com.velnerex.zesthome.view.home.usercenter.MyCenterView;
import com.velnerex.zesthome.view.home.usercenter.adapter.MenuItem;
import com.velnerex.zesthome.view.home.usercenter.adapter.MyCenterMenuAdapter;
import com.velnerex.zesthome.view.usercenter.userinfo.UserInfoView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyCenterFragment extends BaseFragment implements OnRefreshListener, MyCenterView, MyCenterMenuAdapter.OnItemClickListener {

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.fl_user)
    RelativeLayout flUser;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_info_edit_desc)
    TextView ivInfoEditDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_name_more)
    ImageView ivNameMore;
    @BindView(R.id.tv_cart)
    DualTextView tvCart;
    @BindView(R.id.tv_collection)
    DualTextView tvCollection;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_share)
    DualTextView tvShare;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.itv_waiting_pay)
    ImageTextView itvWaitingPay;
    @BindView(R.id.itv_waiting_send)
    ImageTextView itvWaitingSend;
    @BindView(R.id.itv_waiting_take)
    ImageTextView itvWaitingTake;
    @BindView(R.id.itv_waiting_complete)
    ImageTextView itvWaitingComplete;
    @BindView(R.id.itv_waiting_service)
    ImageTextView itvWaitingService;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.refresh_my_center)
    SmartRefreshLayout refreshMyCenter;
    @BindView(R.id.iv_toolbar_setting)
    ImageView ivToolbarSetting;
    @BindView(R.id.iv_toolbar_header)
    ImageView ivToolbarHeader;
    @BindView(R.id.tv_toolbar_name)
    TextView ivToolbarName;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.parallax)
    ImageView parallax;
    // 下拉头部偏移量的一半
    private int headerOffset = 0;
    // ScrollView滑动距离
    private int scrollOffset = 0;

    /**
     * Created in initData; onRefresh and onActivityResult dereference it, so neither may run
     * before initData has.
     */
    private UserCenterPresenter presenter;
    /**
     * Last non-null entity passed to fillUserInfo; handed to the profile screen when the avatar or
     * name is tapped, and null until a user has been shown.
     */
    private UserInfoEntity     userInfo;
    private MyCenterMenuAdapter menuAdapter;
    /**
     * Subscription to the ZhEvent bus taken in initData and disposed in onDestroyView.
     */
    private Disposable busDisposable;

    /**
     * Does nothing for null, so an empty result leaves the previous header in place. Otherwise
     * caches the entity, loads the avatar into both the header and the collapsed toolbar with the
     * size segment of its address swapped, and picks the display name: the alias if present, else
     * a name built from the mobile text.
     */
    private void fillUserInfo(UserInfoEntity entity) {
        if (entity != null) {
            userInfo = entity;

            ZestHomeApp.getInstance().getCacheStore().saveUserInfo(entity);

            ivHeader.setVisibility(View.VISIBLE);
            ImageLoader.withView(ivHeader).load(ImageUrlBuilder.build(entity.getHead_img().replace("h_100,w_100", "h_200,w_200")))
                    .placeholder(R.mipmap.mine_head_portrait).error(R.mipmap.mine_head_portrait).circle().into(ivHeader);

            ImageLoader.withView(ivToolbarHeader).load(ImageUrlBuilder.build(entity.getHead_img().replace("h_100,w_100", "h_200,w_200")))
                    .placeholder(R.mipmap.mine_head_portrait).error(R.mipmap.mine_head_portrait).circle().into(ivToolbarHeader);

            // The toolbar shows the raw mobile text when there is no alias, while the header name
            // below uses the ZH_ form.
            ivToolbarName.setText(TextUtils.isEmpty(entity.getAlias()) ? entity.getMobile_show() : entity.getAlias());
            if (TextUtils.isEmpty(entity.getAlias())) {
                try {
                    // Keeps the mobile text from index 7 to its end, so an 11-character value
                    // gives "ZH_" plus its last four characters; a null or shorter-than-7 value
                    // throws, and the catch sets the raw mobile text instead.
                    tvName.setText(String.format(Locale.CHINA, "ZH_%s", entity.getMobile_show().substring(7, entity.getMobile_show().length())));
                } catch (Exception e) {
                    tvName.setText(entity.getMobile_show());
                }

            } else {
                tvName.setText(entity.getAlias());
            }
            // Turns back on the edit hint that the CLEAR_MY_CENTER event hides and disables.
            ivInfoEditDesc.setVisibility(View.VISIBLE);
            ivInfoEditDesc.setEnabled(true);
        }
    }

    /**
     * Order matters: onItemClick switches on list position, so index 0 is the my_center_vip entry,
     * 3 my_center_msg and 6 my_center_question; reordering or inserting items needs matching
     * changes in that switch.
     */
    private List<MenuItem> buildMenuItems() {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(R.mipmap.mine_12, R.string.my_center_vip));
        items.add(new MenuItem(R.mipmap.img_my_custom, R.string.my_center_customized));
        items.add(new MenuItem(R.mipmap.mb_mine, R.string.my_center_ar));
        items.add(new MenuItem(R.mipmap.mine_08, R.string.my_center_msg));
        items.add(new MenuItem(R.mipmap.mine_10, R.string.my_center_coupon));
        items.add(new MenuItem(R.mipmap.mine_07, R.string.my_center_address));
        items.add(new MenuItem(R.mipmap.mine_11, R.string.my_center_question));
        return items;
    }

    @Override
    public void finishRefresh() {
        // A zero delay ends the pull-to-refresh animation at once.
        refreshMyCenter.finishRefresh(0);
    }

    @Override
    public void setCartCount(int count) {
        // Also ends the refresh, since the logged-out branch of onRefresh requests nothing but the
        // cart count.
        tvCart.setMainText(count + "");
        refreshMyCenter.finishRefresh(0);
    }

    @Override
    public void onItemClick(int position, MenuItem item) {
        // Positions 3 and 6 open without login; every other position goes through the login check
        // first. A logged-out tap opens login carrying a REFRESH_MY_CENTER event, the name the bus
        // subscriber in initData answers with an auto-refresh.
        switch (position) {
            case 6://常见问题
                MobclickAgent.onEvent(activity, "question");
                ActivityNavigator.openWebPageWithTitle(activity, "http://m.furniture-shop.example/brand/detail-79.html", "常见问题");
                PageTracker.trackEvent(this.getClass(), "点击常见问题");
                break;
            case 3://我的消息
                PageTracker.trackEvent(this.getClass(), "点击我的消息");
                ActivityNavigator.openMessages(activity);
                break;
            default:
                if (!ZestHomeApp.getInstance().getCacheStore().isLogin()) {//判断登录状态
                    ActivityNavigator.openLogin(activity, new ZhEvent("REFRESH_MY_CENTER"));
                } else {
                    // Positions outside 0 to 6, and 3 and 6 which never reach here, match no case,
                    // so nothing happens.
                    switch (position) {
                        case 0://会员中心
                            PageTracker.trackEvent(this.getClass(), "点击会员中心");
                            MobclickAgent.onEvent(activity, "vipCenter");
                            ActivityNavigator.openMemberCenter(activity);
                            break;
                        case 1://我的自定制
                            PageTracker.trackEvent(this.getClass(), "点击我的自定制");
                            MobclickAgent.onEvent(activity, "myCustomized");
                            ActivityNavigator.openMyCustomized(activity);
                            break;
                        case 2://我的设计
                            PageTracker.trackEvent(this.getClass(), "点击我的设计");
                            ActivityNavigator.openMbMine(activity);
                            break;
                        case 4://优惠券
                            PageTracker.trackEvent(this.getClass(), "点击优惠券");
                            MobclickAgent.onEvent(activity, "coupon");
                            ActivityNavigator.openMyCoupon(activity);
                            break;
                        case 5://配送地址
                            PageTracker.trackEvent(this.getClass(), "点击配送地址");
                            MobclickAgent.onEvent(activity, "address");
                            ActivityNavigator.openMyAddress(activity);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void showMyCenterInfo(MyCenterInfoEntity entity) {
        if (entity != null) {
            // Null or empty counts are shown as "0".
            tvCollection.setMainText(ViewUtils.isEmptyOrNull(entity.getCollectCount()) ? "0" : entity.getCollectCount());
            tvShare.setMainText(ViewUtils.isEmptyOrNull(entity.getCommentCount()) ? "0" : entity.getCommentCount());
            tvCart.setMainText(ViewUtils.isEmptyOrNull(entity.getCartCount()) ? "0" : entity.getCartCount());
            // Mirrors the cart count into the cache store, which onResume reads back; a
            // non-numeric value such as "12a" makes parseInt throw and is stored as 0.
            if (ViewUtils.isEmptyOrNull(entity.getCartCount())) {
                ZestHomeApp.getInstance().getCacheStore().setCartCount(0);
            } else {
                try {
                    ZestHomeApp.getInstance().getCacheStore().setCartCount(Integer.parseInt(entity.getCartCount()));
                } catch (Exception e) {
                    ZestHomeApp.getInstance().getCacheStore().setCartCount(0);
                }
            }
        }
    }

    @Override
    public void showUserInfo(UserInfoEntity entity) {
        // Ends the refresh before filling, so a null entity still stops the animation while the
        // header stays unchanged.
        refreshMyCenter.finishRefresh(0);
        fillUserInfo(entity);
    }

    @Override
    public void showRefreshError(String msg) {
        // Only stops the refresh animation, so a failed load does not leave the header spinning.
        refreshMyCenter.finishRefresh(0);
    }

    @Override
    public void showLoginTimeout() {
        // Both buttons log out locally; only confirm then opens login, again carrying
        // REFRESH_MY_CENTER so the center reloads when the bus delivers that event.
        WarningDialog.getInstance().show(activity, ResourceUtils.getString(activity, R.string.login_time_ou_title)
                , ResourceUtils.getString(activity, R.string.login_time_out_des),
                "去登录", false, new WarningDialog.ClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        logout();
                        ActivityNavigator.openLogin(activity, new ZhEvent("REFRESH_MY_CENTER"));
                    }

                    @Override
                    public void onCancel(View view) {
                        logout();
                    }
                });
    }

    /**
     * Clears local session state through UserInfoPresenter.syncData. The view handed to it only
     * supplies the host activity; every other callback is empty and every getter returns null, so
     * nothing is drawn or submitted. The cleanup runs inside the syncData callback, not
     * immediately.
     */
    private void logout() {
        new UserInfoPresenter(new UserInfoView() {
            @Override
            public Activity getHostActivity() {
                return activity;
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void onLoginRequired() {
            }

            @Override
            public void onRetry() {

            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showAvatar(String avatar) {
            }

            @Override
            public void showSaveSuccess() {
            }

            @Override
            public void dismissDialog() {
            }

            @Override
            public void onLayoutAction(EmptyLayout.RetryListener listener) {
            }

            @Override
            public void showUserInfo(UserInfoEntity userInfoEntity) {
            }

            @Override
            public void showUserField(String fieldKey, String value) {
            }

            @Override
            public void showGender(int gender) {
            }

            @Override
            public File getAvatarFile() {
                return null;
            }

            @Override
            public String getGenderValue() {
                return null;
            }

            @Override
            public String getNickname() {
                return null;
            }

            @Override
            public String getSignature() {
                return null;
            }

            @Override
            public String getBirthday() {
                return null;
            }

            @Override
            public String getHeight() {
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
            public void submitUserInfo(UpdateUserBody body) {
            }
        }).syncData(o -> {
            ZestHomeApp.getInstance().getCacheStore().getUserInfoStore().clear();//清理客户个人数据
            PersistentCookieStore.getInstance().clearZestId();//清理cookie中的id
            // Runs after clearZestId, so ensureZestId starts from a cookie store without the old
            // id.
            PersistentCookieStore.getInstance().ensureZestId();
            // Wipes the remaining cache store entries after the user-specific ones above.
            ZestHomeApp.getInstance().getCacheStore().clearAll();
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        refreshMyCenter.setOnRefreshListener(this);

        // Four columns: the seven menu items fill one full row and three cells of a second.
        rvMenu.setLayoutManager(new GridLayoutManager(rvMenu.getContext(), 4, GridLayoutManager.VERTICAL, false));
        // With nested scrolling off, the grid does not scroll by itself and moves with the
        // surrounding NestedScrollView.
        rvMenu.setNestedScrollingEnabled(false);
        menuAdapter = new MyCenterMenuAdapter(rvMenu, buildMenuItems());
        menuAdapter.setOnItemClickListener(this);
        rvMenu.setAdapter(menuAdapter);

        // The parallax image always sits at headerOffset minus scrollOffset; the pull and scroll
        // listeners each update their own term and reapply the difference. A 120 px pull gives
        // headerOffset 60, so with no scroll the image shifts down 60 px.
        refreshMyCenter.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                headerOffset = offset / 2;
                parallax.setTranslationY(headerOffset - scrollOffset);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Closes any load-more after a 2000 ms delay.
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the end of the refresh 3000 ms later, so the animation stops within
                // three seconds even if no presenter callback ends it sooner.
                refreshLayout.finishRefresh(3000);
            }
        });
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Previous scroll position, stored after clamping whenever the parallax branch runs.
            private int   lastScrollY        = 0;
            // 170 dp converted to pixels; the parallax image follows the scroll only up to this
            // distance.
            private int   collapseThreshold = DensityUtil.dp2px(170);
            private int   toolbarColor      = ContextCompat.getColor(activity, R.color.colorPrimary) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates the parallax only while the previous position was under the threshold,
                // and clamps the new one: at 3x density the threshold is 510 px, so a jump from
                // 100 to 900 px pins scrollOffset at 510. The clamped value also replaces scrollY
                // in the toolbar checks below.
                if (lastScrollY < collapseThreshold) {
                    scrollY = Math.min(collapseThreshold, scrollY);
                    scrollOffset = scrollY > collapseThreshold ? collapseThreshold : scrollY;
                    parallax.setTranslationY(headerOffset - scrollOffset);
                }

                lastScrollY = scrollY;
                // The avatar's bottom edge is the scroll distance at which the toolbar becomes
                // fully opaque.
                int topBottom = ivHeader.getBottom();
                // Beyond that edge the toolbar is opaque; before it the alpha follows
                // MathUtil.ratio of the scroll distance to that edge.
                if (scrollY > topBottom) {
                    llToolbar.setAlpha(1.00f);
                } else {
                    // 随滑动距离渐显工具栏
                    llToolbar.setAlpha((float) MathUtil.ratio(scrollY, topBottom));
                }
                // A fully transparent toolbar is set GONE so it neither draws nor takes touches
                // over the header; any alpha above zero shows it.
                if (llToolbar.getAlpha() == 0) {
                    llToolbar.setVisibility(View.GONE);
                } else {
                    llToolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts hidden and transparent until scrolling gives it a non-zero alpha.
        llToolbar.setVisibility(View.GONE);
        llToolbar.setAlpha(0);
        // Clickable with no listener, so taps on the visible toolbar are consumed instead of
        // reaching the content beneath it.
        llToolbar.setClickable(true);
        llToolbar.setOnClickListener(null);

        // Shows the cached user, if any, at once, before any network result arrives.
        fillUserInfo(ZestHomeApp.getInstance().getCacheStore().getUserInfo());

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Logged in: loads counters and user info; logged out: only the cart count, whose
        // setCartCount callback ends the refresh.
        if (ZestHomeApp.getInstance().getCacheStore().isLogin()) {//判断登录状态
            presenter.loadMyCenterInfo();
            presenter.loadUserInfo();
        } else {
            presenter.loadCartCount();
        }
        // Tracks a page view on every refresh, including the automatic ones from initData and the
        // bus.
        PageTracker.trackPage(this.getClass(), PageTracker.PageLabel.defaultPageLabel());
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_mycenter;
    }

    @Override
    protected void initData() {
        // Must be assigned before autoRefresh below, since onRefresh dereferences presenter.
        presenter = new UserCenterPresenterImpl(this);
        // Logged out: requests the cart count and sets zero counters and the default avatar so the
        // header shows the logged-out state.
        if (!ZestHomeApp.getInstance().getCacheStore().isLogin()) {
            presenter.loadCartCount();
            tvCollection.setMainText("0");
            tvShare.setMainText("0");
            tvCart.setMainText("0");
            ivHeader.setImageResource(R.mipmap.mine_head_portrait);
        }

        // Triggers a refresh in both login states.
        refreshMyCenter.autoRefresh();

        // Events are delivered on the main thread because the handler touches views.
        RxBus.getInstance().toObservable(ZhEvent.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ZhEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroyView can dispose it.
                busDisposable = d;
            }

            @Override
            public void onNext(ZhEvent zhEvent) {
                // Skips the event when the refresh layout field is null.
                if (refreshMyCenter != null) {
                    if ("REFRESH_MY_CENTER".equals(zhEvent.name)) {
                        // Turns pull-to-refresh back on before the auto-refresh, so the refresh
                        // runs even if it had been disabled.
                        refreshMyCenter.setEnableRefresh(true);
                        refreshMyCenter.autoRefresh();
                    } else if ("CLEAR_MY_CENTER".equals(zhEvent.name)) {
                        // Resets the header to the logged-out look; the edit hint goes INVISIBLE,
                        // keeping its layout space, and stays disabled until fillUserInfo enables
                        // it.
                        ivToolbarHeader.setImageResource(R.mipmap.mine_head_portrait);
                        ivToolbarName.setText("");
                        tvName.setText(R.string.my_center_login_reg);
                        tvCollection.setMainText("0");
                        tvShare.setMainText("0");
                        tvCart.setMainText("0");
                        ivHeader.setImageResource(R.mipmap.mine_head_portrait);
                        ivInfoEditDesc.setVisibility(View.INVISIBLE);
                        ivInfoEditDesc.setEnabled(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops bus events from reaching the handler after the view is torn down;
        // the field is then cleared so it never holds a finished subscription.
        if (busDisposable != null && !busDisposable.isDisposed()) {
            busDisposable.dispose();
        }
        busDisposable = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads user info only for an OK result with request code 10002; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        // Redraws the cart counter from the cache store, which showMyCenterInfo keeps in sync, so
        // it is current on each return to this screen without waiting for a refresh.
        tvCart.setMainText(ZestHomeApp.getInstance().getCacheStore().getCartCount() + "");

        super.onResume();
    }

    @OnClick({R.id.rl_order, R.id.fl_user, R.id.tv_collection, R.id.tv_share, R.id.itv_waiting_pay, R.id.itv_waiting_send
            , R.id.itv_waiting_take, R.id.itv_waiting_complete, R.id.itv_waiting_service, R.id.iv_header
    })
    public void onViewClicked(View view) {
        // Every target except the order row, user row and avatar gets the bounce, and it plays
        // before the login check.
        if (view.getId() != R.id.rl_order && view.getId() !=R.id.fl_user && view.getId() !=R.id.iv_header) {
            YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(view);
        }
        // All targets here need login; when logged out the tap only opens login carrying
        // REFRESH_MY_CENTER.
        if (!ZestHomeApp.getInstance().getCacheStore().isLogin()) {
            //先登录
            ActivityNavigator.openLogin(activity, new ZhEvent("REFRESH_MY_CENTER"));
        } else {
            switch (view.getId()) {
                case R.id.iv_header://点击头像跳转个人中心
                case R.id.fl_user://点击用户名跳转个人中心
                    PageTracker.trackEvent(this.getClass(), "点击个人资料");
                    MobclickAgent.onEvent(activity, "toPersonalInfo");
                    // userInfo may still be null if fillUserInfo has never received a user.
                    ActivityNavigator.openInfoShow(this, ivHeader, userInfo);
                    break;
                case R.id.tv_collection://我的收藏
                    MobclickAgent.onEvent(activity, "toCollection");
                    ActivityNavigator.openMyCollection(activity, 0);
                    PageTracker.trackEvent(this.getClass(), "点击我的收藏");
                    break;
                case R.id.tv_share://我的晒单
                    MobclickAgent.onEvent(activity, "toShareOrder");
                    ActivityNavigator.openWebPageWithTitle(activity, "http://m.furniture-shop.example/user/comment/?step=unshare", null);
                    PageTracker.trackEvent(this.getClass(), "点击我的晒单");
                    break;
                case R.id.rl_order://我的全部订单
                    PageTracker.trackEvent(this.getClass(), "点击我的订单");
                    MobclickAgent.onEvent(activity, "order_All");
                    ActivityNavigator.openWebPageWithTitle(activity, "http://m.furniture-shop.example/user/orderlist/", null);
                    break;
                case R.id.itv_waiting_pay://待支付
                    MobclickAgent.onEvent(activity, "order_PendingPayment");
                    ActivityNavigator.openWebPageWithTitle(activity, "http://m.furniture-shop.example/user/orderlist/?step=prepay", null);
                    PageTracker.trackEvent(this.getClass(), "点击待付款");
                    break;
                case R.id.itv_waiting_send://待发货
                    MobclickAgent.onEvent(activity, "order_PendingDelivery");
                    ActivityNavigator.openWebPageWithTitle(activity, "http://m.furniture-shop.example/user/orderlist/?step=presend", null);
                    PageTracker.trackEvent(this.getClass(), "点击待发货");
                    break;
                case R.id.itv_waiting_take://待收货
                    MobclickAgent.onEvent(activity, "order_ToBeReceived");
                    ActivityNavigator.openWebPageWithTitle(activity, "http://m.furniture-shop.example/user/orderlist/?step=prerec", null);
                    PageTracker.trackEvent(this.getClass(), "点击待收货");
                    break;
                // Opens the native comments screen, unlike the other order shortcuts, which open
                // web pages.
                case R.id.itv_waiting_complete://待评论
                    MobclickAgent.onEvent(activity, "order_ToBeEvaluated");
                    ActivityNavigator.openMyComments(activity);
                    PageTracker.trackEvent(this.getClass(), "点击待评价");
                    break;
                case R.id.itv_waiting_service://已完成订单
                    ActivityNavigator.openWebPageWithTitle(activity, "http://m.furniture-shop.example/user/orderlist/?step=done", null);
                    break;
            }
        }
    }

    /**
     * These three targets need no login: the cart opens as a web page and both setting icons open
     * the same settings screen, differing only in the tracking label.
     */
    @OnClick({R.id.tv_cart, R.id.iv_setting, R.id.iv_toolbar_setting})
    public void onViewSetting(View view) {
        // The bounce plays on every target here, before the switch.
        YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(view);
        switch (view.getId()) {
            case R.id.tv_cart://点击购物车
                PageTracker.trackEvent(this.getClass(), "点击购物车");
                ActivityNavigator.openWebPageWithTitle(activity, "http://m.furniture-shop.example/cart.html", null);
                break;
            case R.id.iv_setting://点击设置
                MobclickAgent.onEvent(activity, "toSet");
                PageTracker.trackEvent(this.getClass(), "点击资料上的设置");
                ActivityNavigator.openSettings(activity);
                break;
            case R.id.iv_toolbar_setting://点击导航栏的设置
                MobclickAgent.onEvent(activity, "toSet");
                ActivityNavigator.openSettings(activity);
                PageTracker.trackEvent(this.getClass(), "点击导航栏上的设置");
                break;
        }
    }
}
