/*
 * Reusable title bar view that inflates its own layout into itself and binds its child views. It
 * offers setters for the title, a right-hand text or icon, a loading animation and a cart-count
 * badge. By default the search button opens the search screen and the back button finishes the
 * hosting Activity, and each first plays a short bounce animation on the search button. Callers
 * replace the back behaviour through setBackClickListener.
 */
package com.velnerex.zesthome.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.navigation.ActivityNavigator;

public class ToolbarNormal extends FrameLayout {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.lav_wait)
    LottieAnimationView lavWait;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_count)
    TextView tvCount;

    public ToolbarNormal(Context context) {
        super(context);
        initView();
    }

    public ToolbarNormal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToolbarNormal(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.toolbar_normal, this);
        ButterKnife.bind(this);
        rightTv.setVisibility(GONE);
        ibSearch.setOnClickListener(view -> {
            YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(ibSearch);
            ActivityNavigator.openSearch(getContext());
        });

        // The default back action casts the view's Context to Activity, so the toolbar must be
        // created with an Activity context.
        setBackClickListener(v -> {
            YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(ibSearch);
            ((Activity) getContext()).finish();
        });
    }

    public void hideRightText() {
        rightTv.setVisibility(GONE);
    }

    public void setRightText(int resId) {
        rightTv.setText(resId);
        rightTv.setVisibility(VISIBLE);
    }

    public void setRightTextWithListener(int textId, OnClickListener listener) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(textId);
        rightTv.setOnClickListener(listener);
    }

    public void setBackClickListener(OnClickListener listener) {
        // Wraps the caller's listener so the bounce animation plays before it; each call replaces
        // the previous back listener.
        backBtn.setOnClickListener(view -> {
            YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(ibSearch);
            listener.onClick(view);
        });

    }

    /**
     * While waiting, the right text is made INVISIBLE rather than GONE, so it keeps its space and
     * the layout does not shift. Turning waiting off always shows the right text, even if it was
     * hidden before.
     */
    public void showLoading(boolean isWait) {
        if (isWait) {
            lavWait.setVisibility(VISIBLE);
            rightTv.setVisibility(INVISIBLE);
        } else {
            lavWait.setVisibility(GONE);
            rightTv.setVisibility(VISIBLE);
        }
    }

    public void setRightIcon(@DrawableRes int resId, OnClickListener listener) {
        rightIv.setVisibility(VISIBLE);
        rightIv.setImageResource(resId);
        rightIv.setOnClickListener(listener);
    }

    public void setBackImage(int id) {
        backBtn.setImageResource(id);
    }

    public void setBgAlpha(float alpha) {
        // Scales alpha from 0..1 to 0..255, e.g. 0.5 gives (int) 127.5 = 127. mutate() keeps the
        // change from affecting other views that share the same background drawable.
        rlTop.getBackground().mutate().setAlpha((int) (255 * alpha));
    }

    public void setCartNum(int allProductNum) {
        // Zero or negative counts hide the badge instead of showing 0.
        if (allProductNum > 0) {
            tvCount.setVisibility(VISIBLE);
            tvCount.setText(allProductNum + "");
        } else {
            tvCount.setVisibility(GONE);
        }
    }

    public void setTitle(int id) {
        titleTv.setText(id);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
