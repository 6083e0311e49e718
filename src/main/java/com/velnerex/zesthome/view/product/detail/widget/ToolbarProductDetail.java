/*
 * A custom toolbar for the product detail screen that inflates its own layout, binds its child
 * views with ButterKnife, and offers setters for the cart badge, logo image, fade alpha, divider
 * and share button. Taps on back and share play a bounce animation and are forwarded to a
 * ToolbarCallback, while a cart tap opens the cart web page directly. Each constructor inflates
 * and binds, so every bound field is set once construction ends.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;

public class ToolbarProductDetail extends RelativeLayout {

    /**
     * These fields are package-private so that ToolbarProductDetail_ViewBinding, which is in the
     * same package, can assign them and clear them.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_toolbar_title)
    ImageView tvToolbarTitle;
    @BindView(R.id.ib_cart)
    ImageButton ibCart;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.ib_share)
    ImageButton ibShare;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Must be set through setCallback before back or share is tapped, because onViewClicked calls
     * it without checking for null.
     */
    private ToolbarCallback callback;

    public interface ToolbarCallback {
        void onBack();

        void onShare();
    }

    public ToolbarProductDetail(Context context) {
        super(context);
        initView();
    }

    public ToolbarProductDetail(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToolbarProductDetail(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.toolbar_pro_detail, this);
        // Binding has to come after inflate, since the bound ids exist only in the layout that was
        // just inflated into this view.
        ButterKnife.bind(this);
    }

    /**
     * Returns the bundled logo bitmap until an image has loaded. Otherwise it casts the loaded
     * drawable to BitmapDrawable without checking its type.
     */
    public Bitmap getCenterDrawable() {
        if (tvToolbarTitle.getDrawable() == null) {
            return ResourceUtils.getBitmap(getContext(), R.mipmap.logo);
        }
        return ((BitmapDrawable) tvToolbarTitle.getDrawable()).getBitmap();
    }

    @OnClick({R.id.ib_back, R.id.ib_cart, R.id.ib_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // The 300 ms bounce runs in parallel with the callback, so the callback is not
                // delayed until the animation ends.
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(ibBack);
                callback.onBack();
                break;
            case R.id.ib_share:
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(ibShare);
                callback.onShare();
                break;
            case R.id.ib_cart:
                // The cart does not go through the callback; it opens a fixed cart web page with a
                // fixed title.
                ActivityNavigator.openWebPageWithTitle(getContext(), "http://m.shop.example/cart.html", "我的购物车");
                break;

        }
    }

    public void setCallback(ToolbarCallback callback) {
        this.callback = callback;
    }

    public void setCartCount(int count) {
        ViewUtils.setCountText(tvCount, count);
    }

    /**
     * Only the back area, the title image and the divider fade; the cart and share buttons keep
     * their alpha.
     */
    public void setContentAlpha(float alpha) {
        ViewUtils.setViewAlpha(rlBack, alpha);
        tvToolbarTitle.setAlpha(alpha);
        divider.setAlpha(alpha);
    }

    public void setData(String logo){
        // logo is a path appended to a fixed image host. The same placeholder drawable is shown
        // while the image loads and when loading fails.
        ImageLoader.withView(tvToolbarTitle).load(ImageUrlBuilder.build("http://image.shop.example" + logo)).placeholder(R.drawable.fl03).error(R.drawable.fl03).into(tvToolbarTitle);
    }
    public void setDividerHidden(boolean isHidden) {
        divider.setVisibility(isHidden ? GONE : VISIBLE);
    }

    /**
     * Takes one of View's visibility constants, such as VISIBLE, INVISIBLE or GONE.
     */
    public void setIbShareVisible(int visibility){ibShare.setVisibility(visibility);}
}
