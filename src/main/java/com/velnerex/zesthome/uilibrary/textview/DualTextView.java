/*
 * Pairs a main and a sub TextView, inflated from one of two layouts, and takes their text,
 * colours, sizes and spacing from XML attributes. Each constructor calls readAttributes, which
 * fills the fields from the styled attributes and then calls inflateViews to build the children
 * and apply those values. The two setters only change the text of the children already inflated.
 */
package com.velnerex.zesthome.uilibrary.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.uilibrary.ResourceIds.ColorIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.LayoutIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.StyleableIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.ViewIds;

/**
 * 上下或者左右双textView控件
 */
public class DualTextView extends LinearLayout
{
    private TextView mainView, subView;
    private String mainText, subText;
    private int position, padding, mainTextSize, subTextSize, textSpace;
    private int mainTextColor, subTextColor;
    private int[] layoutIds = {LayoutIds.dual_text_view_top, LayoutIds.dual_text_view_right};

    public DualTextView(Context context)
    {
        super(context);
        readAttributes(context, null);
    }

    public DualTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Every constructor inflates the children, and setMainText and setSubText
        // rely on those views.
        readAttributes(context, attrs);
    }

    public DualTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * position 2 picks the right-hand layout, and every other value, including the default 1,
     * picks the top layout; both layouts must contain views with the ids tv_main and tv_sub.
     */
    private void inflateViews()
    {
        if (position == 2)
            inflate(getContext(), LayoutIds.dual_text_view_right, this);
        else
            inflate(getContext(), LayoutIds.dual_text_view_top, this);

        mainView = (TextView) findViewById(ViewIds.tv_main);
        mainView.setTextColor(mainTextColor);
        mainView.setText(mainText);
        // Sizes are stored in pixels, so they go through DensityUtil.pxToSp before setTextSize,
        // which takes sp by default.
        mainView.setTextSize(DensityUtil.pxToSp(getContext(), mainTextSize));

        subView = (TextView) findViewById(ViewIds.tv_sub);
        subView.setTextColor(subTextColor);
        subView.setText(subText);
        subView.setTextSize(DensityUtil.pxToSp(getContext(), subTextSize));

        // The gap between the two texts is a margin on the main view: right for position 2, bottom
        // otherwise. The params object is changed in place before the first layout pass.
        LayoutParams params = (LayoutParams) mainView.getLayoutParams();
        if (position == 2)
            params.rightMargin = padding;
        else
            params.bottomMargin = padding;
    }

    public void readAttributes(Context context, AttributeSet attrs)
    {
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.DualTextView);
        mainTextColor = a.getColor(StyleableIds.DualTextView_dtvMainTextColor,
                ResourceUtils.getColor(context, ColorIds.color_50));
        mainText = a.getString(StyleableIds.DualTextView_dtvMainText);
        // A missing size attribute falls back to 14, read as pixels, not sp.
        mainTextSize = a.getDimensionPixelSize(StyleableIds.DualTextView_dtvMainTextSize, 14);
        padding = a.getDimensionPixelSize(StyleableIds.DualTextView_dtvPadding, 0);
        subTextColor = a.getColor(StyleableIds.DualTextView_dtvSubTextColor,
                ResourceUtils.getColor(context, ColorIds.color_50));
        subText = a.getString(StyleableIds.DualTextView_dtvSubText);
        position = a.getInt(StyleableIds.DualTextView_dtvPosition, 1);
        subTextSize = a.getDimensionPixelSize(StyleableIds.DualTextView_dtvSubTextSize, 14);
        textSpace = a.getDimensionPixelSize(StyleableIds.DualTextView_dtvTextSpace, 0);
        a.recycle();
        inflateViews();
    }

    public void setMainText(String s)
    {
        mainView.setText(s);
    }

    public void setSubText(String s)
    {
        subView.setText(s);
    }
}
