/*
 * A snackbar-like bar built in code and added straight into a given parent. make builds the bar
 * with a text view and a hidden action button. The setters change colors and the action. show
 * attaches the bar at the top or bottom and schedules its removal. dismiss removes the bar and
 * cancels that scheduled removal. show uses FrameLayout.LayoutParams, whose gravity only places
 * the bar when the parent is a FrameLayout.
 */
package com.velnerex.zesthome.core.util.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerex.zesthome.core.R;

/**
 * 从窗口顶部出现的提示条：文字（R.id.snackbar_text）与一个操作按钮（R.id.snackbar_action），
 * 显示一段时间后自动移除，点击操作按钮后也移除。
 */
public class TSnackbar {

    /**
     * Codes, not milliseconds: show turns SHORT into 1500 ms and INDEFINITE into no timer. Any
     * other value, including 5000, gets 2750 ms like LONG.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /**
     * Only APPEAR_FROM_BOTTOM_TO_TOP changes where the bar goes; any other value puts it at the
     * top.
     */
    public static final int APPEAR_FROM_TOP_TO_DOWN = 0;
    public static final int APPEAR_FROM_BOTTOM_TO_TOP = 1;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView messageView;
    private final Button actionView;
    private final int duration;
    private final int appearDirection;

    /**
     * A single Runnable object, so the removeCallbacks calls in show and dismiss find the one
     * posted earlier. A new lambda each time would not match it.
     */
    private final Runnable dismissRunnable = this::dismiss;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        this.parent = parent;
        this.duration = duration;
        this.appearDirection = appearDirection;
        Context context = parent.getContext();
        // 12 dp in pixels for this screen, for example 36 px at density 3.
        int padding = dp(context, 12);

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(Color.parseColor("#323232"));
        // Clickable so that touches on the bar are used up there and don't reach the views below
        // it.
        view.setClickable(true);

        messageView = new TextView(context);
        messageView.setId(R.id.snackbar_text);
        messageView.setTextColor(Color.WHITE);
        messageView.setText(text);
        // Width 0 with weight 1 lets the text fill whatever space the action button leaves.
        view.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        actionView = new Button(context);
        actionView.setId(R.id.snackbar_action);
        actionView.setBackgroundColor(Color.TRANSPARENT);
        // Stays hidden until setAction gives it text.
        actionView.setVisibility(View.GONE);
        view.addView(actionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param duration        LENGTH_LONG, LENGTH_SHORT or LENGTH_INDEFINITE
     * @param appearDirection APPEAR_FROM_TOP_TO_DOWN or APPEAR_FROM_BOTTOM_TO_TOP
     */
    public static TSnackbar make(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        return new TSnackbar(parent, text, duration, appearDirection);
    }

    public View getView() {
        return view;
    }

    /**
     * Replaces the default dark background. It changes the view directly, so it still takes effect
     * after show.
     */
    public TSnackbar setPromptThemBackground(SnackbarType type) {
        view.setBackgroundColor(type.getBackgroundColor());
        return this;
    }

    public TSnackbar setActionTextColor(int color) {
        actionView.setTextColor(color);
        return this;
    }

    public TSnackbar setMessageTextColor(int color) {
        messageView.setTextColor(color);
        return this;
    }

    public TSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        // Runs the caller's listener first and then dismisses, so the bar goes away after any tap
        // on the action, even when the listener is null.
        actionView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    public void show() {
        // A second show while the bar is attached only restarts the timer. The view is not added
        // again, which would throw.
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    appearDirection == APPEAR_FROM_BOTTOM_TO_TOP ? Gravity.BOTTOM : Gravity.TOP);
            parent.addView(view, params);
        }
        if (duration != LENGTH_INDEFINITE) {
            // The pending dismiss is cleared first, so repeated show calls push the removal back
            // instead of piling up timers.
            view.removeCallbacks(dismissRunnable);
            view.postDelayed(dismissRunnable, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        view.removeCallbacks(dismissRunnable);
        // Removes the bar only from its own parent. If it is not attached this does nothing, so a
        // second dismiss has no effect.
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }

    private static int dp(Context context, float dp) {
        // Unlike DensityUtil this cuts rather than rounds: 15 dp at density 1.5 is 22.5, which
        // gives 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
