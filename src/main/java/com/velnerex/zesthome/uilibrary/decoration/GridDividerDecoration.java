/*
 * Draws grid lines between the cells of a RecyclerView whose layout manager is a
 * GridLayoutManager, which getItemOffsets and drawGrid cast to directly. Each interior side of a
 * cell gets half a stroke of offset, so two neighbours together leave a gap one stroke wide, and
 * drawGrid centres a stroked line in that gap. Row and column come from the position and span
 * count by integer arithmetic that treats each item as taking one span. When excludeEdges is true,
 * no top or bottom offsets are reserved and no horizontal lines are drawn, which leaves only
 * column separators.
 */
package com.velnerex.zesthome.uilibrary.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerex.zesthome.core.util.MathUtil;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final String defaultColorHex = "#CCCCCC";
    private Paint dividerPaint;
    /**
     * Both constructors overwrite this default with their color argument.
     */
    @ColorInt
    private int color = Color.parseColor(defaultColorHex);

    private boolean excludeEdges = false;
    private int initialWidth;
    private int dividerWidth;
    /**
     * Offset given to each cell side that borders a neighbour.
     */
    private int halfStrokeWidth;

    public GridDividerDecoration(int width, @ColorInt int color) {
        this(width, color, false);
    }

    public GridDividerDecoration(int width, @ColorInt int color, boolean excludeEdges) {
        // Assigned before initPaint, which reads dividerWidth to set the stroke and the half
        // width.
        this.dividerWidth = initialWidth = width;
        this.color = color;
        this.excludeEdges = excludeEdges;
        initPaint();
    }

    private void initPaint() {
        dividerPaint = new Paint();
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(dividerWidth);
        // A width of 4 gives 2, so two adjacent cells leave a 4-pixel gap for a 4-pixel stroke.
        halfStrokeWidth = (int) MathUtil.divide(dividerWidth, 2.0, 0);
    }

    private void computeOffsets(int halfStrokeWidth, Rect outRect, View view, RecyclerView parent, int spanCount, int totalChildCount) {
        int itemPosition = parent.getChildLayoutPosition(view);

        // The first-row test is checked first, so in a single-row grid the cells keep a bottom
        // offset unless excludeEdges is set.
        if (isFirstRow(itemPosition, spanCount)) {
            if (isFirstColumn(itemPosition, spanCount)) {
                // The outer left and top sides get 0, so no space is left outside the grid there.
                outRect.set(0, 0, halfStrokeWidth, excludeEdges ? 0 : halfStrokeWidth);
            } else if (isLastColumn(itemPosition, spanCount)) {
                outRect.set(halfStrokeWidth, 0, 0, excludeEdges ? 0 : halfStrokeWidth);
            } else {
                outRect.set(halfStrokeWidth, 0, halfStrokeWidth, excludeEdges ? 0 : halfStrokeWidth);
            }
        } else if (isLastRow(itemPosition, totalChildCount, spanCount)) {
            if (isFirstColumn(itemPosition, spanCount)) {
                outRect.set(0, excludeEdges ? 0 : halfStrokeWidth, halfStrokeWidth, 0);
            } else if (isLastColumn(itemPosition, spanCount)) {
                outRect.set(halfStrokeWidth, excludeEdges ? 0 : halfStrokeWidth, 0, 0);
            } else {
                outRect.set(halfStrokeWidth, excludeEdges ? 0 : halfStrokeWidth, halfStrokeWidth, 0);
            }
        } else {
            if (isFirstColumn(itemPosition, spanCount)) {
                outRect.set(0, excludeEdges ? 0 : halfStrokeWidth, halfStrokeWidth, excludeEdges ? 0 : halfStrokeWidth);
            } else if (isLastColumn(itemPosition, spanCount)) {
                outRect.set(halfStrokeWidth, excludeEdges ? 0 : halfStrokeWidth, 0, excludeEdges ? 0 : halfStrokeWidth);
            } else {
                outRect.set(halfStrokeWidth, excludeEdges ? 0 : halfStrokeWidth, halfStrokeWidth, !excludeEdges ? halfStrokeWidth : 0);
            }
        }
    }

    private void drawGrid(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        // Throws ClassCastException if the layout manager is not a GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int totalChildCount = parent.getAdapter().getItemCount();

        View child;
        for (int i = 0; i < childCount; ++i) {

            child = parent.getChildAt(i);

            // The column test takes i, the child's index among attached views, while the row test
            // below uses its layout position.
            if (!isLastColumn(i, spanCount)) {
                // The line is centred at right + halfStrokeWidth, filling the gap, and extends
                // dividerWidth above and below so that it crosses the horizontal lines.
                canvas.drawLine(child.getRight() + halfStrokeWidth, child.getTop() - dividerWidth, child.getRight() + halfStrokeWidth, child.getBottom() + dividerWidth, dividerPaint);
            }
            // No horizontal line is drawn under the last row or at all when excludeEdges is true.
            if (excludeEdges || isLastRow(parent.getChildLayoutPosition(child), totalChildCount, spanCount)) continue;
            canvas.drawLine(child.getLeft() - dividerWidth, child.getBottom() + halfStrokeWidth, child.getRight() + dividerWidth, child.getBottom() + halfStrokeWidth, dividerPaint);
        }
    }

    private boolean isFirstColumn(int idx, int spanCount) {
        return idx % spanCount == 0;
    }

    private boolean isLastRow(int idx, int totalCount, int spanCount) {
        // With 7 items and spanCount 3, (7 - 1) / 3 = 2, so position 6 is the only cell in row 2.
        return idx / spanCount == (totalCount - 1) / spanCount;
    }

    private boolean isLastColumn(int idx, int spanCount) {
        return (idx + 1) % spanCount == 0;
    }

    private boolean isFirstRow(int idx, int spanCount) {
        return idx / spanCount == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        final int totalChildCount = parent.getAdapter().getItemCount();
        computeOffsets(halfStrokeWidth, outRect, view, parent, spanCount, totalChildCount);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The paint color is reapplied from the field on every draw before the grid is painted.
        dividerPaint.setColor(color);
        drawGrid(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Adds nothing beyond the superclass; all lines are drawn under the items in onDraw.
        super.onDrawOver(c, parent, state);
    }

}
