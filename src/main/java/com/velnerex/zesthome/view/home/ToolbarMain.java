/*
 * Custom toolbar for the home tabs: it inflates its own layout, binds its child views through
 * Butter Knife and pads itself below the status bar. A hosting fragment calls updateForFragment to
 * choose which of logo, title, search, message and cart are shown, and to record the page used for
 * click tracking. Icon colour is switched either at once or with a fade, and an icon-id tag on
 * each button stops repeated calls from reloading the same image. Clicks on search, cart and
 * message bounce the button, open the matching screen and log an event against the recorded page.
 */
package com.velnerex.zesthome.view.home;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.util.StatusBarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.textview.FadingTextView;
import com.velnerex.zesthome.view.home.category.fragment.CategoryFragment;
import com.velnerex.zesthome.view.home.consult.fragment.ArticleFragment;
import com.velnerex.zesthome.view.home.index.fragment.HomeFragment;
import com.velnerex.zesthome.view.home.usercenter.fragment.MyCenterFragment;

public class ToolbarMain extends RelativeLayout {
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.tv_toolbar_title)
    FadingTextView tvToolbarTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ib_msg)
    ImageView ibMsg;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ib_cart)
    ImageView ibCart;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    /**
     * Class last passed to updateForFragment; it stays null until that call and is sent with every
     * click event.
     */
    private Class currentPage;

    public ToolbarMain(Context context) {
        super(context);
        initView();
    }

    public ToolbarMain(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToolbarMain(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors end here, so the layout is inflated and the fields are bound however
     * the view is created; binding must follow inflation because the bound views only exist
     * afterwards.
     */
    private void initView() {
        inflate(getContext(), R.layout.toolbar_main, this);
        ButterKnife.bind(this);
        // Top padding equal to the status bar height pushes the toolbar content below the status
        // bar.
        setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
    }

    /**
     * Sets the dark icons with transparent backgrounds and restores full background opacity,
     * undoing any fade left by setImageWhite.
     */
    public void setIconsDefault() {
        setIconWithBackground(ibSearch, R.mipmap.nav_icon_search, ibSearch, R.color.transparent);
        setIconWithBackground(ibCart, R.mipmap.nav_icon_cart, ibCart, R.color.transparent);
        setIconWithBackground(ibMsg, R.mipmap.nav_icon_news, ibMsg, R.color.transparent);
        ibSearch.getBackground().setAlpha(255);
        ibCart.getBackground().setAlpha(255);
        ibMsg.getBackground().setAlpha(255);
    }

    /**
     * Sets white icons on a translucent gray background, with the backgrounds at full opacity.
     */
    public void setIconsWhite() {
        setIconWithBackground(ibSearch, R.mipmap.nav_icon_search_white, ibSearch, R.drawable.bg_transgray_30);
        setIconWithBackground(ibCart, R.mipmap.nav_icon_cart_white, ibCart, R.drawable.bg_transgray_30);
        setIconWithBackground(ibMsg, R.mipmap.nav_icon_news_white, ibMsg, R.drawable.bg_transgray_30);
        ibSearch.getBackground().setAlpha(255);
        ibCart.getBackground().setAlpha(255);
        ibMsg.getBackground().setAlpha(255);
    }

    /**
     * The icon resource id is kept as the view's tag, and nothing changes when the tag already
     * equals iconRes. Only the icon is compared, so a call with the same icon but another
     * background leaves the background as it was. A view with no tag yet always takes the change.
     */
    public void setIconWithBackground(final ImageView view, int iconRes, View background, int bgRes) {
        if (view.getTag() == null || (((int) view.getTag()) != iconRes)) {
            view.setTag(iconRes);
            view.setImageResource(iconRes);
            background.setBackgroundResource(bgRes);
        }
    }

    /**
     * Same tag check as setIconWithBackground, but the tag is set at once and the new icon and
     * background are applied when a 400 ms fade-in starts on the background view; a second call
     * with the same icon during the fade is ignored.
     */
    public void animateIconChange(final ImageView view, final int iconRes, View background, final int bgRes) {
        if (view.getTag() == null || (((int) view.getTag()) != iconRes)) {
            view.setTag(iconRes);
            YoYo.with(Techniques.FadeIn).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setImageResource(iconRes);
                    background.setBackgroundResource(bgRes);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).duration(400).repeat(0).playOn(background);
        }
    }

    /**
     * Fade-in counterpart of setIconsDefault for the same three buttons.
     */
    public void animateIconsDefault() {
        animateIconChange(ibSearch, R.mipmap.nav_icon_search, ibSearch, R.color.transparent);
        animateIconChange(ibCart, R.mipmap.nav_icon_cart, ibCart, R.color.transparent);
        animateIconChange(ibMsg, R.mipmap.nav_icon_news, ibMsg, R.color.transparent);
        ibSearch.getBackground().setAlpha(255);
        ibCart.getBackground().setAlpha(255);
        ibMsg.getBackground().setAlpha(255);
    }

    /**
     * Stores pageClass for tracking, then sets visibility per tab: the home page shows the logo
     * and hides the title, while the other three tabs hide the logo and show their tab name as the
     * title. A class not listed here only updates currentPage and leaves every view unchanged.
     */
    public void updateForFragment(Class pageClass) {
        currentPage = pageClass;
        if (pageClass == HomeFragment.class) {
            ivLogo.setVisibility(VISIBLE);
            // The logo starts fully transparent; setLogoAlpha raises it.
            ivLogo.setAlpha(0.0F);
            tvToolbarTitle.setVisibility(GONE);
            rlCart.setVisibility(VISIBLE);
            ibMsg.setVisibility(VISIBLE);
            ibSearch.setVisibility(VISIBLE);
        } else if (pageClass == CategoryFragment.class) {
            ivLogo.setVisibility(GONE);
            tvToolbarTitle.setVisibility(VISIBLE);
            tvToolbarTitle.setText(R.string.tab_category);
            rlCart.setVisibility(VISIBLE);
            ibMsg.setVisibility(GONE);
            ibSearch.setVisibility(VISIBLE);
        } else if (pageClass == ArticleFragment.class) {
            ivLogo.setVisibility(GONE);
            tvToolbarTitle.setVisibility(VISIBLE);
            tvToolbarTitle.setText(R.string.tab_consult);
            rlCart.setVisibility(VISIBLE);
            ibMsg.setVisibility(GONE);
            ibSearch.setVisibility(VISIBLE);
        } else if (pageClass == MyCenterFragment.class) {
            ivLogo.setVisibility(GONE);
            tvToolbarTitle.setVisibility(VISIBLE);
            tvToolbarTitle.setText(R.string.tab_my);
            rlCart.setVisibility(GONE);
            ibMsg.setVisibility(VISIBLE);
            ibSearch.setVisibility(GONE);
        }
    }

    /**
     * Shared handler for the three buttons, wired by the binding class. Each branch plays a 300 ms
     * bounce on its button, opens its screen and logs a click event tagged with currentPage.
     */
    @OnClick({R.id.ib_search, R.id.ib_cart, R.id.ib_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_search:
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(ibSearch);
                ActivityNavigator.openSearch(getContext());
                PageTracker.trackEvent(currentPage, "点击搜索");
                break;
            case R.id.ib_cart:
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(ibCart);
                ActivityNavigator.openWebPageWithTitle(getContext(), "http://m.shop.example/cart.html", "我的购物车");
                PageTracker.trackEvent(currentPage, "点击购物车");
                break;
            case R.id.ib_msg:
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(ibMsg);
                ActivityNavigator.openMessages(getContext());
                PageTracker.trackEvent(currentPage, "点击消息");
                break;
        }
    }

    /**
     * Count display is delegated to ViewUtils.setCountText on the badge text view.
     */
    public void setCartCount(int count) {
        ViewUtils.setCountText(tvCount, count);
    }

    /**
     * Like setIconsWhite, but background opacity is 255 - i, so a larger i fades the backgrounds
     * out: i = 0 gives 255 (opaque), i = 100 gives 155, i = 255 gives 0.
     */
    public void setImageWhite(int i) {
        setIconWithBackground(ibSearch, R.mipmap.nav_icon_search_white, ibSearch, R.drawable.bg_transgray_30);
        setIconWithBackground(ibCart, R.mipmap.nav_icon_cart_white, ibCart, R.drawable.bg_transgray_30);
        setIconWithBackground(ibMsg, R.mipmap.nav_icon_news_white, ibMsg, R.drawable.bg_transgray_30);
        ibSearch.getBackground().setAlpha(255 - i);
        ibCart.getBackground().setAlpha(255 - i);
        ibMsg.getBackground().setAlpha(255 - i);
    }

    public void setLogoAlpha(float pha) {
        ivLogo.setAlpha(pha);
    }

    /**
     * The title change goes through FadingTextView.setTextWithFade rather than setText.
     */
    public void setTitle(String title) {
        tvToolbarTitle.setTextWithFade(title);
    }
}
