/*
 * Measures the children in one pass that simulates the row breaks, and onLayout then repeats the
 * same walk to place them. Both passes skip GONE children and break rows under the same width
 * rule. If one rule changed without the other, the placed rows would no longer match the measured
 * height.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when the next one does not fit.
 * childSpacing is the gap between children of a row, rowSpacing the gap between rows (px).
 */
public class FlowLayout extends ViewGroup {

    private int childSpacing;
    private int rowSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildSpacing(int childSpacing) {
        this.childSpacing = childSpacing;
        // requestLayout re-runs onMeasure, because changing the spacing can move row breaks and
        // change the height.
        requestLayout();
    }

    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every visible child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        boolean firstRow = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild subtracts this layout's padding from the specs. Child margins play no
            // part in either pass.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wider than the whole row still gets a row of its own, because a break needs
            // rowWidth > 0. Example: maxWidth 300, spacing 10, children 120, 120 and 80: 120 + 10
            // + 120 = 250, then 250 + 10 + 80 = 340 > 300, so the 80 opens row two.
            if (rowWidth > 0 && rowWidth + childSpacing + w > maxWidth) {
                // rowSpacing is added before every row except the first, so n rows add n - 1 gaps.
                height += rowHeight + (firstRow ? 0 : rowSpacing);
                firstRow = false;
                usedWidth = Math.max(usedWidth, rowWidth);
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? childSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Closes the last row, which the loop leaves open. With no visible children, rowWidth
        // stays 0 and the size is just the padding.
        if (rowWidth > 0) {
            height += rowHeight + (firstRow ? 0 : rowSpacing);
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        // resolveSize caps each size at an AT_MOST limit and uses an EXACTLY size as given.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same break rule as onMeasure, written with absolute x; x already includes the
            // spacing after the previous child, so x + w matches rowWidth + childSpacing + w
            // offset by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + rowSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + childSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
