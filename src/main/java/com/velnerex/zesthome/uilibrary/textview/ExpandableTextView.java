/*
 * A text block with an arrow button that animates between a limited number of lines and the full
 * text. setText marks the view for remeasuring. The next onMeasure measures the text without a
 * line limit to learn its full height, hides the arrow if it fits in maxCollapsedLines, and
 * otherwise limits the lines and records the container height. A click toggles the expanded flag
 * and runs ExpandAnimation, which moves the container height and the title's maximum height
 * between the recorded values. The title and arrow are bound in onFinishInflate, so they must come
 * from XML.
 */
package com.velnerex.zesthome.uilibrary.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnerex.zesthome.uilibrary.ResourceIds.StyleableIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.ViewIds;

/**
 * 可伸缩展开的textview控件
 */
public class ExpandableTextView extends RelativeLayout implements View.OnClickListener
{
    protected ImageButton arrowButton;
    protected TextView titleView;

    /**
     * setText sets this to true; while it is true, onMeasure holds the title to maxCollapsedLines,
     * and a click that makes it false animates toward the full text height.
     */
    private boolean expanded = true;
    private boolean animating;
    private boolean needsMeasure;
    /**
     * fullTextHeight is the title's height with no line limit, taken from getTextHeight.
     * expandedHeight is the container height measured with the lines limited. heightOffset is the
     * container height minus the title height, so the title can be sized inside an animated
     * container.
     */
    private int fullTextHeight;
    private int heightOffset;
    private int expandedHeight;
    private int maxCollapsedLines;
    private int animDuration;
    private float animAlphaStart;
    private OnExpandStateChangeListener stateListener;
    private OnExpandClickListener clickCallback;
    private SparseBooleanArray expandStates;
    private int position;

    public ExpandableTextView(Context context)
    {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private static int getTextHeight(@NonNull TextView hostView)
    {
        // getLineTop of the line count is the bottom of the last line, the height of all text
        // lines; the layout must already exist, so this runs only after a measure pass.
        final int textLineCount = hostView.getLayout().getLineTop(hostView.getLineCount());
        final int verticalPadding = hostView.getCompoundPaddingTop() + hostView.getCompoundPaddingBottom();

        return textLineCount + verticalPadding;
    }

    private void readAttributes(AttributeSet attrs)
    {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.ExpandableTextView);
        maxCollapsedLines = a.getInt(StyleableIds.ExpandableTextView_maxCollapsedLines, 1);
        animDuration = a.getInt(StyleableIds.ExpandableTextView_animDuration, 150);
        animAlphaStart = a.getFloat(StyleableIds.ExpandableTextView_animAlphaStart, 0.7f);
        a.recycle();
    }

    private void findViews()
    {
        titleView = (TextView) findViewById(ViewIds.tv_title_des);
        titleView.setOnClickListener(this);
        arrowButton = (ImageButton) findViewById(ViewIds.iv_drug);
        arrowButton.setOnClickListener(this);
    }

    static private void setViewAlpha(View view, float alpha)
    {
        view.setAlpha(alpha);
    }

    @Nullable
    public CharSequence getText()
    {
        // Returns an empty string until onFinishInflate has bound the children.
        return titleView == null ? "" : titleView.getText();
    }

    @Override
    public void onClick(View view)
    {
        // The arrow is visible only when onMeasure found more lines than maxCollapsedLines, so
        // clicks on short text do nothing.
        if (arrowButton.getVisibility() != View.VISIBLE)
            return;

        expanded = !expanded;
        if (expandStates != null)
            expandStates.put(position, expanded);
        animating = true;

        final Animation animation;
        // Turning true animates back to expandedHeight. Turning false grows to the current height
        // plus the full text height minus the title's present height, which keeps the non-title
        // space unchanged.
        if (expanded)
            animation = new ExpandAnimation(this, getHeight(), expandedHeight);
        else
            animation = new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - titleView.getHeight());
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Because fillAfter is set, the finished animation is cleared so the final layout
                // height stays in force; the listener receives !expanded as its isExpanded
                // argument.
                clearAnimation();
                animating = false;
                arrowButton.setVisibility(View.VISIBLE);

                if (stateListener != null)
                    stateListener.onStateChanged(titleView, !expanded);
            }

            @Override
            public void onAnimationStart(Animation animation)
            {
                setViewAlpha(titleView, animAlphaStart);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        clearAnimation();
        startAnimation(animation);

        if (!expanded)
            arrowButton.animate().rotation(180);
        else
            arrowButton.animate().rotation(0);

        if (clickCallback != null)
            clickCallback.onExpandClick();
    }

    @Override
    protected void onFinishInflate()
    {
        findViews();
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // While an animation runs, this layout takes every touch and none reaches the title or the
        // arrow.
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (!needsMeasure || getVisibility() == GONE)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The first pass runs with no line limit and the arrow gone, to count the lines the text
        // really needs.
        needsMeasure = false;
        titleView.setMaxLines(Integer.MAX_VALUE);
        arrowButton.setVisibility(View.GONE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Short text returns here with the arrow hidden and no heights recorded.
        if (titleView.getLineCount() <= maxCollapsedLines)
            return;

        fullTextHeight = getTextHeight(titleView);
        if (expanded)
            titleView.setMaxLines(maxCollapsedLines);

        arrowButton.setVisibility(View.VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (expanded)
        {
            // Posted because the title's final height is known only after layout; ExpandAnimation
            // subtracts this offset to size the title.
            titleView.post(() -> heightOffset = getHeight() - titleView.getHeight());

            expandedHeight = getMeasuredHeight();
        }
    }

    /**
     * 设置点击展开/收起时的回调
     */
    public void setClick(OnExpandClickListener click)
    {
        this.clickCallback = click;
    }


    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener)
    {
        stateListener = listener;
    }

    public void setText(@Nullable CharSequence text)
    {
        needsMeasure = true;
        // New text always starts in the limited state and is measured again on the next layout.
        expanded = true;
        titleView.setText(text);
    }

    class ExpandAnimation extends Animation
    {
        private final int startHeight;
        private final int endHeight;
        private final View target;

        ExpandAnimation(View target, int startHeight, int endHeight)
        {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            // Height moves linearly between the two ends: from 100 to 300 at time 0.5 gives 200,
            // and with heightOffset 40 the title's maximum height becomes 160.
            final int newHeight = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
            titleView.setMaxHeight(newHeight - heightOffset);
            // Alpha climbs from animAlphaStart to 1, so the default 0.7 is 0.85 half way; a start
            // of exactly 1 skips the alpha change.
            if (Float.compare(animAlphaStart, 1.0f) != 0)
                setViewAlpha(titleView, animAlphaStart + interpolatedTime * (1.0f - animAlphaStart));
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight)
        {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds()
        {
            return true;
        }
    }

    public interface OnExpandStateChangeListener
    {

        void onStateChanged(TextView textView, boolean isExpanded);
    }

    public interface OnExpandClickListener
    {
        // 点击展开/收起时回调
        void onExpandClick();
    }
}
