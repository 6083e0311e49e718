/*
 * Draws solid divider strips between RecyclerView items and reserves matching gaps for them, along
 * the axis given by the constructor's orientation argument. getItemOffsets and onDraw classify
 * each item by its layout position with the same tests: isFirstLine/isLastLine for the vertical
 * axis and isLineStart/isLineEnd for the horizontal one. Each test handles grid, staggered-grid
 * and linear layout managers, so the space reserved and the strips painted follow one set of
 * rules. edgeMode adds dividers on the outer leading or trailing edge, edgeOffset adds extra
 * leading space, and the two insets shorten every strip at both ends.
 */
package com.velnerex.zesthome.uilibrary.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecyclerView 分割线
 * <p>
 * edgeMode : 0、中间分割线    1、左边和中间分割线     2、中间和右边分割线    3、左边、中间和右边分割线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels of each strip; it is both the gap reserved in getItemOffsets and the
     * depth of the drawn rectangle, which keeps the two aligned.
     */
    private int dividerSize;
    private Paint dividerPaint;
    private int dividerColor;
    /**
     * Compared with LinearLayoutManager.VERTICAL to choose bottom dividers or right dividers; it
     * is set independently of the layout manager's own orientation.
     */
    private int orientation;
    /**
     * 1 and 3 add a leading-edge divider, 2 and 3 add a trailing one; any other value, including
     * 0, adds neither.
     */
    private int edgeMode;
    /**
     * Extra space before the first line or column, added on top of dividerSize when a leading
     * divider is drawn.
     */
    private int edgeOffset;
    /**
     * Shortens each strip at its start and end; with padding 0, a 100-pixel height and insets 8
     * and 4, a right divider spans y 8 to 96.
     */
    private int insetStart;
    private int insetEnd;


    /**
     * Uses no insets, edgeMode 0 and no edge offset, so only dividers between items appear.
     */
    public DividerDecoration(int dividerSize, @ColorInt int dividerColor, int orientation) {
        this(dividerSize, dividerColor, orientation, 0, 0, 0, 0);
    }

    public DividerDecoration(int dividerSize, @ColorInt int dividerColor, int orientation, int insetStart, int insetEnd) {
        this(dividerSize, dividerColor, orientation, insetStart, insetEnd, 0, 0);
    }

    public DividerDecoration(int dividerSize, @ColorInt int dividerColor, int orientation, int insetStart, int insetEnd, int edgeMode, int edgeOffset) {
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        this.orientation = orientation;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        this.edgeMode = edgeMode;
        this.edgeOffset = edgeOffset;
        // Must run after the fields are set, because initPaint reads dividerColor.
        initPaint();
    }

    /**
     * 获取列数，非网格布局返回 -1
     */
    private int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // The linear branches of the line tests never read the span count, so this -1 is not used
        // there.
        return RecyclerView.NO_POSITION;
    }

    private void initPaint() {
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 画右分割线
     */
    private void drawRightDivider(int top, int bottom, View child, RecyclerView.LayoutParams params, Canvas canvas) {
        // Starts just past the child's right margin, so the strip fills the right-hand gap
        // reserved by getItemOffsets.
        int left = child.getRight() + params.rightMargin;
        int right = left + dividerSize;
        canvas.drawRect(left, top + insetStart, right, bottom - insetEnd, dividerPaint);
    }

    /**
     * 画底部分割线
     */
    private void drawBottomDivider(int left, int right, View child, RecyclerView parent, RecyclerView.LayoutParams params, Canvas canvas) {
        // Starts just past the child's bottom margin and runs across the parent's padded width,
        // less the insets.
        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + dividerSize;
        canvas.drawRect(left + insetStart, top, right - insetEnd, bottom, dividerPaint);
    }

    /**
     * 画横向RecyclerView分割线
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        // Strips span the parent's padded height rather than the child's, so in a horizontal grid
        // every child in a column draws the same full-height strip.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            //如果是首列，根据edgeMode画左边分割线
            if (isLineStart(parent, position, getSpanCount(parent))) {
                if (edgeMode == 1 || edgeMode == 3) {
                    // The leading strip is placed from x 0 to dividerSize of the parent canvas,
                    // ignoring padding and edgeOffset.
                    canvas.drawRect(0, top + insetStart, 0 + dividerSize,
                            bottom - insetEnd, dividerPaint);
                }
            }
            //如果不是最后一列，画右边的分割线
            if (!isLineEnd(parent, position, getSpanCount(parent), parent.getAdapter().getItemCount())) {
                drawRightDivider(top, bottom, child, params, canvas);
            } else {//是最后一列，根据edgeMode判断是否画分割线
                if (edgeMode == 2 || edgeMode == 3) {
                    drawRightDivider(top, bottom, child, params, canvas);
                }
                // Leaves the loop at the first child classified as a line end, so children later
                // in child order get no strips from this pass.
                break;
            }
        }

    }

    /**
     * 是不是首行
     */
    private boolean isFirstLine(RecyclerView parent, int pos, int spanCount) {
        boolean isFirstLine = true;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so this check has to come before
        // the linear one or grids would fall into the linear branch.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = 1;
            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }

            if (orientation == OrientationHelper.VERTICAL) {//GridLayoutView的方向为纵向
                // In a vertical grid the first row holds positions 0 to spanCount - 1, e.g. 0, 1
                // and 2 when spanCount is 3.
                isFirstLine = pos < spanCount;
            } else {//GridLayoutView的方向为横向

                // A horizontal grid fills each column top to bottom, so the top row holds every
                // multiple of spanCount: 0, 3, 6 for spanCount 3.
                isFirstLine = pos % spanCount == 0;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == OrientationHelper.VERTICAL) {//LayoutView的方向为纵向
                isFirstLine = pos == 0;
            } else {//LayoutView的方向为横向
                // In a horizontal list every item touches the top edge.
                isFirstLine = true;
            }
        } else {
            // Other layout managers never count as a first line, so they get no top gap and no
            // leading strip.
            isFirstLine = false;
        }
        return isFirstLine;
    }

    /**
     * 是不是最后一行
     */
    private boolean isLastLine(RecyclerView parent, int pos, int spanCount, int childCount) {
        boolean isLastLine = true;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = 1;

            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (orientation == OrientationHelper.VERTICAL) {//GridLayoutView的方向为纵向
                // childCount is the adapter item count here. With spanCount 3: for 6 items, 6 % 3
                // == 0, so positions 3 to 5 are last; for 7 items, 7 / 3 * 3 = 6, so only position
                // 6 is.
                if (pos >= childCount - spanCount && childCount % spanCount == 0) {// 最后一行
                    isLastLine = true;
                } else if (childCount % spanCount != 0 && pos >= (childCount / spanCount) * spanCount) {
                    isLastLine = true;
                } else {
                    isLastLine = false;
                }
            } else {//GridLayoutView的方向为横向

                // In a horizontal grid the bottom cell of each column is last: positions 2, 5, 8
                // for spanCount 3.
                isLastLine = ((pos + 1) % spanCount == 0);
            }

        } else if (layoutManager instanceof LinearLayoutManager) {

            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == OrientationHelper.VERTICAL) {//LayoutView的方向为纵向
                isLastLine = (pos == childCount - 1);
            } else {//LayoutView的方向为横向

                // In a horizontal list every item touches the bottom edge.
                isLastLine = true;
            }

        } else {
            isLastLine = false;
        }
        return isLastLine;
    }

    /**
     * 画纵向RecyclerView分割线
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // Strips span the parent's padded width, so each child in a grid row redraws the same
        // full-width strip.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // The margins place the top strip just outside the child's margin box, where
            // getItemOffsets reserves its space.
            int topMargin = ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            int bottomMargin = ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            //如果是首行，根据edgeMode绘制顶部分割线
            if (isFirstLine(parent, position, getSpanCount(parent))) {
                if (edgeMode == 1 || edgeMode == 3) {
                    // The strip is dividerSize + edgeOffset tall and fills the whole leading gap
                    // reserved when edgeMode is 1 or 3; its x range starts at insetStart from the
                    // parent's left edge, not from its padding.
                    canvas.drawRect(insetStart, child.getTop() - dividerSize - edgeOffset - topMargin,
                            right  - insetEnd, child.getTop() - topMargin, dividerPaint);
                }
            }
            //如果不是最后一行，绘制底部分割线
            if (!isLastLine(parent, position, getSpanCount(parent), parent.getAdapter().getItemCount())) {
                drawBottomDivider(left, right, child, parent, params, canvas);
            } else {//是最后一行，根据edgeMode判断是否绘制底部分割线
                // Unlike the horizontal pass, this loop keeps going after a last-line child.
                if (edgeMode == 2 || edgeMode == 3) {
                    drawBottomDivider(left, right, child, parent, params, canvas);
                }
            }
        }
    }

    /**
     * 是不是首列
     */
    private boolean isLineStart(RecyclerView parent, int pos, int spanCount) {
        boolean isLineStart = true;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = 1;
            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }

            if (orientation == OrientationHelper.VERTICAL) {//GridLayoutView的方向为纵向
                // In a vertical grid the first column holds the multiples of spanCount: 0, 3, 6
                // for spanCount 3.
                isLineStart = pos % spanCount == 0;
            } else {//GridLayoutView的方向为横向

                // In a horizontal grid the first column holds positions 0 to spanCount - 1.
                isLineStart = pos < spanCount;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == OrientationHelper.VERTICAL) {//LayoutView的方向为纵向
                // In a vertical list each item is alone across its row, so it is both start and
                // end of its line.
                isLineStart = true;
            } else {//LayoutView的方向为横向

                isLineStart = pos == 0;
            }
        } else {
            isLineStart = false;
        }
        return isLineStart;
    }

    /**
     * 是不是最后一列
     */
    private boolean isLineEnd(RecyclerView parent, int pos, int spanCount, int childCount) {
        boolean isLineEnd = true;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = 1;

            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (orientation == OrientationHelper.VERTICAL) {//GridLayoutView的方向为纵向
                // In a vertical grid the last column holds positions 2, 5, 8 for spanCount 3.
                isLineEnd = (pos + 1) % spanCount == 0;
            } else {//GridLayoutView的方向为横向

                // Mirrors the vertical case of isLastLine: with 7 items and spanCount 3, only
                // position 6 is in the final column.
                if (pos >= childCount - spanCount && childCount % spanCount == 0) {// 最后一列
                    isLineEnd = true;
                } else if (childCount % spanCount != 0 && pos >= (childCount / spanCount) * spanCount) {
                    isLineEnd = true;
                } else {
                    isLineEnd = false;
                }
            }

        } else if (layoutManager instanceof LinearLayoutManager) {

            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == OrientationHelper.VERTICAL) {//LayoutView的方向为纵向
                isLineEnd = true;
            } else {//LayoutView的方向为横向

                isLineEnd = pos == childCount - 1;
            }

        } else {
            isLineEnd = false;
        }
        return isLineEnd;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        // Uses the layout position, so the classification follows the laid-out order.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // Only the axis comes from this field; in a grid, the line tests still read the layout
        // manager's own orientation.
        if (orientation == LinearLayoutManager.VERTICAL) {//RecyclerView方向为竖向

            // The first-line test is checked first, so an item that is also the last line always
            // gets a bottom gap of dividerSize.
            if (isFirstLine(parent, position, spanCount)) {
                if (edgeMode == 1 || edgeMode == 3) {
                    // With dividerSize 2 and edgeOffset 10, the top gap is 12 in modes 1 and 3 and
                    // 10 otherwise; the bottom gap is 2 either way.
                    outRect.set(0, edgeOffset + dividerSize, 0, dividerSize);
                } else {
                    outRect.set(0, edgeOffset, 0, dividerSize);
                }
            } else {

                if (isLastLine(parent, position, spanCount, parent.getAdapter().getItemCount())) {
                    if (edgeMode == 2 || edgeMode == 3) {
                        outRect.set(0, 0, 0, dividerSize);
                    } else {
                        // Without a trailing divider the last line needs no gap at all.
                        outRect.set(0, 0, 0, 0);
                    }
                } else {
                    outRect.set(0, 0, 0, dividerSize);
                }

            }

        } else {//RecyclerView方向为横向

            if (isLineStart(parent, position, spanCount)) {
                if (edgeMode == 1 || edgeMode == 3) {
                    // Same as the vertical case with left and right swapped: with dividerSize 2
                    // and edgeOffset 10, the left gap is 12 or 10 and the right gap is 2.
                    outRect.set(edgeOffset + dividerSize, 0, dividerSize, 0);
                } else {
                    outRect.set(edgeOffset, 0, dividerSize, 0);
                }
            } else {
                if (isLineEnd(parent, position, spanCount, parent.getAdapter().getItemCount())) {
                    if (edgeMode == 2 || edgeMode == 3) {
                        outRect.set(0, 0, dividerSize, 0);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else {
                    outRect.set(0, 0, dividerSize, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Picks the same axis as getItemOffsets, so strips land in the gaps reserved there.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVerticalDividers(c, parent);
        } else {
            drawHorizontalDividers(c, parent);
        }

    }
}
