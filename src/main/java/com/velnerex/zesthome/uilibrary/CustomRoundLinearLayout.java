/*
 * A LinearLayout that clips its background and children to a rounded rectangle. onLayout records
 * the laid-out width and height and rebuilds the Path, and draw then applies that Path as the
 * canvas clip. The corner radius comes from the crlRadius attribute in pixels and does not change
 * afterwards.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.velnerex.zesthome.core.util.LogUtils;

/**
 * 自定义圆角LinearLayout
 *
 */
public class CustomRoundLinearLayout extends LinearLayout {
    /**
     * 说明:
     * 使用一个Path来做View的裁剪区域，裁剪了Canvas中指定的区域，
     * 在区域中之后进行的绘制将只在其中完成,
     * View的clipPath完成对View本身和其子View的剪裁
     */
    private int radius;

    /**
     * These are cached in onLayout, so updateClipPath builds the outline from the latest laid-out
     * size.
     */
    private int viewWidth;

    private int viewHeight;

    Path clipPath = new Path();

    public CustomRoundLinearLayout(Context context) {
        this(context, null);
    }

    public CustomRoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ResourceIds.StyleableIds.CustomRoundLinearLayout);
        radius = typedArray.getDimensionPixelOffset(ResourceIds.StyleableIds.CustomRoundLinearLayout_crlRadius, 0);
        typedArray.recycle();
        // Without a background a layout skips draw, and the clip with it.
        setWillNotDraw(false);
    }

    /**
     * Each corner is a quadratic curve with its control point at the rectangle's corner. For width
     * 200, height 100 and radius 10, the top edge runs from (10,0) to (190,0) and then curves via
     * control (200,0) to (200,10). A radius of 0 gives a plain rectangle.
     */
    private void updateClipPath() {
        // Clears the previous outline so repeated layout passes do not add shapes on top of each
        // other.
        clipPath.reset();

        //顶部两个角
        //左起初始点
        clipPath.moveTo(radius, 0);
        //根据结束点控制点绘画贝塞尔二阶曲线
        clipPath.lineTo(viewWidth - radius, 0);
        clipPath.quadTo(viewWidth, 0, viewWidth, radius);
        //底部两个角
        clipPath.lineTo(viewWidth, viewHeight - radius);
        clipPath.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight);
        clipPath.lineTo(radius, viewHeight);
        clipPath.quadTo(0, viewHeight, 0, viewHeight - radius);
        //左边
        clipPath.lineTo(0, radius);
        clipPath.quadTo(0, 0, radius, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        // The clip is set before super.draw so the background and children that follow are
        // confined to the rounded path.
        canvas.clipPath(clipPath);
        try {
            super.draw(canvas);
        } catch (Exception e) {
            // Exceptions from super.draw are logged and swallowed, so a failing draw leaves the
            // frame partly painted instead of propagating.
            LogUtils.error(e.getMessage());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        updateClipPath();
    }
}
