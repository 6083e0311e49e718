/*
 * Counts the text from 0 up to a target number with a ValueAnimator. withNumber and setDuration
 * only store values and return this for chaining. start reads them once and builds a new animator
 * each time it runs, so later calls to the setters do not change an animation already running.
 */
package com.velnerex.zesthome.uilibrary.rise;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up from 0 to its value when started.
 */
public class RiseNumberTextView extends TextView {

    private int number;
    /**
     * Default animation length in milliseconds, used if setDuration is never called.
     */
    private long duration = 1000;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        // The target is captured here. A number of 0 just shows "0", and a negative number counts
        // down.
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(duration);
        // Every frame writes the current int as plain text, replacing any text set earlier.
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }
}
