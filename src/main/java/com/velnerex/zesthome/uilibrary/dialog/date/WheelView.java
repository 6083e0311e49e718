/*
 * Draws the items around a selected index, shifted by a pixel offset that the finger moves. A drag
 * adds finger movement to offset and trades whole rows of offset for index steps, so selected and
 * offset together give the wheel's position. The release animates offset back to zero while the
 * index stays where the drag left it. Drawing and touch read the same selected, offset and
 * itemHeight fields, and nothing else holds position state.
 */
package com.velnerex.zesthome.uilibrary.dialog.date;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items with the selected one in the middle. Dragging moves the
 * selection item by item (onSelecting / onScroll at each step) and the release reports the item
 * it stops on (onEndSelect / onSelect). setData and setSelect change it from code and report
 * nothing.
 */
public class WheelView extends View {

    /**
     * Implement either pair; both are called.
     */
    public interface OnSelectListener {
        /**
         * All four have empty defaults. onEndSelect and onSelect fire back to back on release with
         * the same index, and onSelecting and onScroll fire together on each index change during a
         * drag.
         */
        default void onEndSelect(int index, String item) {
        }

        default void onSelecting(int index, String item) {
        }

        default void onSelect(int index, String item) {
        }

        default void onScroll(int index, String item) {
        }
    }

    /**
     * Sets the measured height to five rows and the drawing range; 5 / 2 is 2 in integer math, so
     * rows from selected-3 to selected+3 are drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40dp converted to pixels; it is the row pitch for drawing and the distance a drag needs to
     * move one step.
     */
    private final int itemHeight;
    private OnSelectListener listener;
    /**
     * Index into data, clamped to 0..size-1 by setData; it stays 0 when data is empty.
     */
    private int selected;
    /**
     * Pixel shift of every row from its resting place, where a positive value moves rows down. It
     * stays within plus or minus half a row while dragging and is animated back to 0 after
     * release.
     */
    private float offset;
    private float lastY;
    /**
     * The release animation; the next touch down cancels it so it stops writing offset under the
     * new drag.
     */
    private ValueAnimator settle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(2);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items; the selected index is kept where it still exists.
     */
    public void setData(List<String> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Keeps the old index when it still fits. For example, index 30 with a new list of 28
        // items gives 27, and an empty list gives max(0, -1) = 0.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public List<String> getData() {
        return data;
    }

    /**
     * Selects the item equal to the text; unknown text changes nothing.
     */
    public void setSelect(String item) {
        // Matches by equals and takes the first equal item.
        int index = data.indexOf(item);
        if (index >= 0) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    /**
     * Selects the item whose text is this number (a year, month or day), not an index.
     */
    public void setSelect(int value) {
        setSelect(String.valueOf(value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus vertical padding, unless the parent's spec forces another size; the width
        // asks for two row heights beyond the suggested minimum.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth() + itemHeight * 2, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines bracket the middle row, marking where the selected item rests.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts from the row's centre line to a text baseline that centres the glyphs vertically.
        // ascent is negative and descent positive, so this is half their span.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        // One extra row beyond each visible edge is drawn, so rows sliding in during a drag appear
        // before they reach the edge.
        for (int i = selected - VISIBLE_ITEMS / 2 - 1; i <= selected + VISIBLE_ITEMS / 2 + 1; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float y = centerY + (i - selected) * itemHeight + offset;
            // 0 at the centre, growing to 1 at 2.5 rows away. With offset 0, a row one step away
            // gets 1 / 2.5 = 0.4.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            // The colour is set before the alpha because setColor also replaces the alpha with the
            // colour's own.
            textPaint.setColor(i == selected ? 0xFF333333 : 0xFF999999);
            // Fades from 255 at the centre to about 76 at 2.5 rows away; the row one step away
            // gets (int) (255 × 0.72) = 183.
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(data.get(i), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel takes no touches, so nothing below can index an empty list.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int before = selected;
                // Each half row of offset buys one step. With a 120px row, a 200px drag down from
                // offset 0 gives 200 → 80 (one step up) → -40 (a second step), which is two steps.
                while (offset > itemHeight / 2f && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2f && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                // At the first or last item the loops stop stepping, so this clamp keeps the wheel
                // from being pulled more than half a row past either end.
                offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
                // Reported once per move event, with the final index, even when that event crossed
                // several rows.
                if (before != selected && listener != null) {
                    listener.onSelecting(selected, data.get(selected));
                    listener.onScroll(selected, data.get(selected));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The selection is already final, so it is reported right away at release rather
                // than when the 150ms settle ends.
                settle = ValueAnimator.ofFloat(offset, 0);
                settle.setDuration(150);
                settle.addUpdateListener(a -> {
                    offset = (Float) a.getAnimatedValue();
                    invalidate();
                });
                settle.start();
                if (listener != null) {
                    listener.onEndSelect(selected, data.get(selected));
                    listener.onSelect(selected, data.get(selected));
                }
                return true;
            default:
                // Other actions, such as a second pointer going up, are left to View.
                return super.onTouchEvent(event);
        }
    }
}
