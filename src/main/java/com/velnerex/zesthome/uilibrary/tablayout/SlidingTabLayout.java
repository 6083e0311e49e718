/*
 * The strip holds one TextView per title, and currentTab indexes into it. Title colours and the
 * underline both read currentTab. updateTabs recolours the titles and invalidates the strip, whose
 * dispatchDraw paints the underline after the children. setCurrentTab also posts a scroll that
 * centres the chosen tab. A subclass can override onTabClick and use getTabCallback to report
 * selections its own way.
 */
package com.velnerex.zesthome.uilibrary.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerex.zesthome.uilibrary.refresh.util.DensityUtil;
import com.velnerex.zesthome.uilibrary.tablayout.callback.TabCallback;

/**
 * A scrolling row of text tabs with a line under the selected one. A tap selects the tab and
 * tells the TabCallback (onTabUnselected for the old tab when it changes, then onTabSelected);
 * setCurrentTab only moves the selection and tells nobody.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Direct child of the scroll view that holds the tabs and draws the underline.
     */
    protected final LinearLayout strip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TabCallback tabCallback;
    private int currentTab;
    /**
     * In px. Used both as each tab's side padding and as the underline's inset from the tab edges.
     */
    private int tabPadding = DensityUtil.dp2px(12);
    /**
     * Used for the selected title and for the underline paint.
     */
    private int selectedColor = 0xFF58D994;
    private int normalColor = 0xFF9A9A9A;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the strip to at least the view's width, so the weight-1 tabs share any spare
        // space when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        indicatorPaint.setColor(selectedColor);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                View tab = getChildAt(currentTab);
                if (tab != null) {
                    int height = DensityUtil.dp2px(2);
                    canvas.drawRect(tab.getLeft() + tabPadding, getHeight() - height,
                            tab.getRight() - tabPadding, getHeight(), indicatorPaint);
                }
            }
        };
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setWillNotDraw(false);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitles(String[] titles) {
        // Replaces every tab, with no callback.
        strip.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // A final copy of i, so each click lambda keeps its own index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(v -> onTabClick(index));
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The selection survives when still in range. Otherwise it silently falls back to 0, and
        // an empty array also leaves 0.
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public void setOnTabSelectListener(TabCallback callback) {
        this.tabCallback = callback;
    }

    protected TabCallback getTabCallback() {
        return tabCallback;
    }

    /**
     * A tapped tab; the pager version turns the page instead and reports from there.
     */
    protected void onTabClick(int index) {
        // Read before setCurrentTab overwrites it. A tap on the selected tab fires only
        // onTabSelected.
        int old = currentTab;
        setCurrentTab(index);
        if (tabCallback != null) {
            if (old != index) {
                tabCallback.onTabUnselected(old);
            }
            tabCallback.onTabSelected(index);
        }
    }

    public void setCurrentTab(int index) {
        // Out-of-range indexes are ignored and leave the selection as it was.
        if (index < 0 || index >= strip.getChildCount()) {
            return;
        }
        currentTab = index;
        updateTabs();
        View tab = strip.getChildAt(index);
        // Posted so that the tab's position and width come from a finished layout. The scroll x is
        // left minus half the leftover width, floored at 0. With width 1080 and a tab at left 900
        // that is 200 wide, 900 - 440 gives 460.
        post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public TextView getTitleView(int index) {
        // ViewGroup returns null for an index out of range, and the cast keeps that null.
        return (TextView) strip.getChildAt(index);
    }

    /**
     * In px. Applies to existing tabs now and to tabs from later setTitles calls. The invalidate
     * makes the underline redraw with the new inset.
     */
    public void setTabPadding(int padding) {
        this.tabPadding = padding;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setPadding(padding, 0, padding, 0);
        }
        strip.invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == currentTab ? selectedColor : normalColor);
        }
        // The indicator is drawn by the strip, so the strip must redraw to move it under the new
        // tab.
        strip.invalidate();
    }
}
