/*
 * Builds its five star TextViews in the constructor and keeps the rating as an int. setRating both
 * stores the clamped value and recolours the children, casting each child to TextView, so only the
 * stars added here should be children. Each star's click handler checks the bar's clickable flag
 * at tap time.
 */
package com.velnerex.zesthome.uilibrary.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars; the first rating stars are lit. A tap on a star sets the rating to it unless the
 * bar is set read-only (it is not clickable).
 */
public class ProperRatingBar extends LinearLayout {

    private static final int TICKS = 5;
    private static final int LIT = 0xFFFFB400;
    private static final int UNLIT = 0xFFDDDDDD;

    private int rating;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < TICKS; i++) {
            // Captured per star as 1..5, so a tap on the third star sets 3.
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            star.setOnClickListener(v -> {
                // Checked at tap time, so setClickable(false) makes the bar read-only without
                // removing the listeners.
                if (isClickable()) {
                    setRating(value);
                }
            });
            addView(star);
        }
        // Taps are accepted by default.
        setClickable(true);
        // Starts with every star unlit.
        setRating(0);
    }

    /**
     * Clamped to 0..5.
     */
    public void setRating(int rating) {
        // 7 becomes 5 and -1 becomes 0. The stars at positions below the rating are lit, so a
        // rating of 3 lights stars 0, 1 and 2.
        this.rating = Math.max(0, Math.min(TICKS, rating));
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < this.rating ? LIT : UNLIT);
        }
    }

    public int getRating() {
        return rating;
    }
}
