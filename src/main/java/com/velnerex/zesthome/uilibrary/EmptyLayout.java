/*
 * An overlay that shows an empty, loading, network-error or system-error state and fades in and
 * out. updateState stores the code, then either fades the layout out and hides it at the end, or
 * fades it in and picks which of the image, text and Lottie loading view are shown. The show and
 * hide animators record themselves when they start so each can cancel the other. An optional
 * RetryListener turns a tap into a switch to loading followed by the retry call, and the setState
 * and showState style methods all forward to updateState.
 */
package com.velnerex.zesthome.uilibrary;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;

/**
 * 无数据，网络异常展示。
 *
 */

public class EmptyLayout extends LinearLayout {
    /**
     * Set before any animation runs, so getState reports the requested code even while a fade is
     * still in progress.
     */
    private int state;

    ImageView imageView;

    TextView textView;

    private LottieAnimationView loadingView;

    /**
     * Kept so a fade in can cancel a running fade out and the reverse; both are null until the
     * first animation starts.
     */
    private Animator showAnimator = null;
    private Animator hideAnimator = null;

    public EmptyLayout(Context context) {
        super(context);
        initView();
    }

    public EmptyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        inflate(getContext(), ResourceIds.LayoutIds.layout_empty, this);
        imageView = (ImageView) findViewById(ResourceIds.ViewIds.iv_img);
        textView = (TextView) findViewById(ResourceIds.ViewIds.tv_text);
        loadingView = (LottieAnimationView) findViewById(ResourceIds.ViewIds.lav_load);
        // Clickable from the start so taps on the overlay are consumed instead of reaching views
        // beneath; the layout stays GONE until a state is set.
        setClickable(true);
        this.setVisibility(GONE);
    }

    // 0: 隐藏; 1: 无数据; 2: 加载中; 4: 网络错误; 其他: 系统错误
    public void updateState(int paramType, RetryListener retryListener) {
        state = paramType;
        if (paramType == 0) {
            // The layout becomes GONE only when the 300 ms fade out ends; at its start the
            // listener cancels a still-running fade in and stores this animator.
            YoYo.with(Techniques.FadeOut).duration(300)
                    .repeat(0).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    if (showAnimator != null && showAnimator.isRunning()) {
                        showAnimator.cancel();
                    }
                    hideAnimator = animator;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    EmptyLayout.this.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).playOn(EmptyLayout.this);
        } else {
            // The layout turns VISIBLE at fade-in start, after a running fade out is cancelled, so
            // the fade is visible from its first frame.
            YoYo.with(Techniques.FadeIn).duration(300)
                    .repeat(0).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    if (hideAnimator != null && hideAnimator.isRunning()) {
                        hideAnimator.cancel();
                    }
                    showAnimator = animator;
                    EmptyLayout.this.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).playOn(EmptyLayout.this);
            // The tap handler is replaced on every non-hide call, and a null listener clears it,
            // so an earlier retry action does not carry over. A tap switches to loading with no
            // listener, which clears the handler so further taps do nothing, and then calls
            // onRetry.
            if (retryListener != null) {
                setOnClickListener(view -> {
                    updateState(2, null);
                    retryListener.onRetry();
                });
            } else {
                setOnClickListener(null);
            }
            // Codes other than 1, 2 and 4, such as 3 or -1, all fall through to the system error
            // text.
            switch (paramType) {
                // 列表为空状态，一般用于初次获取列表数据为空时，显示暂无数据图片
                case 1:
                    imageView.setVisibility(VISIBLE);
                    textView.setText(ResourceUtils.getString(getContext(),
                            ResourceIds.StringIds.nodata_error));
                    textView.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    break;

                // Loading状态只显示加载动画，不显示任何文字
                case 2:
                    textView.setVisibility(GONE);
                    imageView.setVisibility(GONE);
                    loadingView.setVisibility(VISIBLE);
                    break;

                // 网络错误状态，若发生网络连接问题，显示
                case 4:
                    textView.setText(ResourceUtils.getString(getContext(),
                            ResourceIds.StringIds.net_error_page));
                    textView.setVisibility(VISIBLE);
                    imageView.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    break;

                default:
                    textView.setText(ResourceUtils.getString(getContext(),
                            ResourceIds.StringIds.sys_error));
                    textView.setVisibility(VISIBLE);
                    imageView.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * The custom message replaces the state's default text only when it is non-empty. For code 2
     * the text view stays hidden, and for code 0 the text is set while the layout fades out.
     */
    public void updateState(int type, String error, RetryListener retryListener) {
        this.updateState(type, retryListener);
        if (!ViewUtils.isEmptyOrNull(error)) {
            textView.setText(error);
        }
    }

    public int getState() {
        return this.state;
    }

    /**
     * Passes no listener, so for non-hide codes any retry tap handler is cleared.
     */
    public void setState(int state) {
        updateState(state, null);
    }

    // The names the screens call for updateState.
    public void setState(int state, RetryListener l) { updateState(state, l); }
    public void setState(int state, String error, RetryListener l) { updateState(state, error, l); }
    public void setStatus(int state, RetryListener l) { updateState(state, l); }
    public void setStatusWithMessage(int state, String error, RetryListener l) { updateState(state, error, l); }
    public void showState(int state, RetryListener l) { updateState(state, l); }
    public void showState(int state, String error, RetryListener l) { updateState(state, error, l); }
    public void showStateMessage(int state, String error, RetryListener l) { updateState(state, error, l); }
    public void showStateWithMessage(int state, String error, RetryListener l) { updateState(state, error, l); }

    /**
     * Called after a tap has switched the layout to loading; a tap handler exists only when a
     * listener was passed.
     */
    public interface RetryListener {
        void onRetry();
    }
}
