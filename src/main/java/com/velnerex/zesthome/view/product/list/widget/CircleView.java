/*
 * Draws one filled, anti-aliased circle inside the view's padded area, sized to the shorter padded
 * side. The colour is read from android:color when the view is built, can be replaced later
 * through setColor, and is kept in the single Paint that onDraw uses on every redraw.
 */
package com.velnerex.zesthome.view.product.list.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle in one colour, centred in the view and as large as its smaller side allows: the
 * colour swatch of the filters and the product colours, and the upload mask over the avatar. The
 * starting colour is android:color (grey if not given).
 */
public class CircleView extends View {
    /**
     * The only drawing state: the constructor and setColor write it, and onDraw only reads it, so
     * a colour persists across redraws.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        // Every constructor chains into the three-argument one, so the paint is always set up the
        // same way.
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        // The layout may give the starting colour as android:color, e.g. a translucent mask.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.color});
        // Index 0 refers to the single attribute in the array. Color.GRAY is used when the layout
        // sets no colour or attrs is null.
        paint.setColor(a.getColor(0, Color.GRAY));
        // A TypedArray must be recycled once it has been read and is not touched afterwards.
        a.recycle();
    }

    /**
     * Takes a colour int such as Color.parseColor("#7a5c3e") and redraws.
     */
    public void setColor(int color) {
        paint.setColor(color);
        // invalidate schedules onDraw. Without it, the new colour would only appear on the next
        // redraw caused by something else.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 100x60 view with 10 padding on every side leaves an 80x40 area, so radius is
        // 20 and the centre is (50, 30).
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
