/*
 * An icon and a label laid out together, with the label on one of four sides chosen by an
 * attribute. Each constructor calls readAttributes, which reads the styled attributes and then
 * calls inflateViews. inflateViews inflates the layout for that side, sizes the icon, and sets the
 * label's margin, colour, size and text. onMeasure can reuse one measure spec for both axes to
 * give a square view.
 */
package com.velnerex.zesthome.uilibrary.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.uilibrary.ResourceIds.ColorIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.LayoutIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.StyleableIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.ViewIds;

/**
 * 图片下面(上右左)文字自定义view
 */
public class ImageTextView extends LinearLayout
{
    private TextView nameView;
    private ImageView iconView;
    private Drawable icon;
    private String text;
    private int textColor, textSize;
    /**
     * position indexes layoutIds, so only 0 to 3 are valid; any other value throws in
     * inflateViews.
     */
    private int position, drawablePadding, drawableWidth, drawableHeight;
    private int measureMode, textStyle;
    private int[] layoutIds = {LayoutIds.image_text_left, LayoutIds.image_text_top, LayoutIds.image_text_right,
            LayoutIds.image_text_bottom};

    public ImageTextView(Context context)
    {
        // With no attributes given, the defaults from readAttributes apply.
        super(context);
        readAttributes(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void inflateViews()
    {
        inflate(getContext(), layoutIds[position], this);
        iconView = (ImageView) findViewById(ViewIds.iv_icon);
        // Width and height default to WRAP_CONTENT, so without attributes the icon keeps its own
        // size.
        LayoutParams iconLp = new LayoutParams(drawableWidth, drawableHeight);
        iconView.setLayoutParams(iconLp);
        iconView.setImageDrawable(icon);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        nameView = (TextView) findViewById(ViewIds.tv_name);
        LayoutParams textLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Positions 0 to 3 put drawablePadding on the label's left, top, right or bottom margin,
        // matching the order of layoutIds.
        switch (position)
        {
            case 0:
                textLp.leftMargin = drawablePadding;
                break;
            case 1:
                textLp.topMargin = drawablePadding;
                break;
            case 2:
                textLp.rightMargin = drawablePadding;
                break;
            case 3:
                textLp.bottomMargin = drawablePadding;
                break;
        }
        nameView.setLayoutParams(textLp);
        nameView.setTextColor(textColor);
        // textSize already holds sp from readAttributes, which matches setTextSize's default unit.
        nameView.setTextSize(textSize);
        // Empty or null text leaves whatever text the inflated layout set.
        if (!ViewUtils.isEmptyOrNull(text))
            nameView.setText(text);
    }

    public void readAttributes(Context context, AttributeSet attrs)
    {
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ImageTextView);

        icon = a.getDrawable(StyleableIds.ImageTextView_itvDrawable);
        drawableWidth = a.getDimensionPixelSize(StyleableIds.ImageTextView_itvDrawableWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        drawableHeight = a.getDimensionPixelSize(StyleableIds.ImageTextView_itvDrawableHeight,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converted to sp once here; the default 14 is read as pixels before the conversion.
        textSize = DensityUtil.pxToSp(getContext(),
                a.getDimensionPixelSize(StyleableIds.ImageTextView_itvTextSize, 14));
        textColor = a.getColor(StyleableIds.ImageTextView_itvTextColor,
                ResourceUtils.getColor(context, ColorIds.color_50));
        text = a.getString(StyleableIds.ImageTextView_itvText);
        measureMode = a.getInt(StyleableIds.ImageTextView_itvMeasure, 1);
        textStyle = a.getInt(StyleableIds.ImageTextView_itvTextStyle, 1);
        position = a.getInt(StyleableIds.ImageTextView_itvPosition, 1);
        drawablePadding = a.getDimensionPixelSize(StyleableIds.ImageTextView_itvDrawablePadding, 0);
        a.recycle();

        inflateViews();
    }

    /**
     * 返回icon
     * @return android.widget.ImageView
     */
    public ImageView getIcon()
    {
        // Gives callers the inflated ImageView for changes the setters do not cover.
        return iconView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Mode 2 measures both axes with the height spec and mode 3 with the width spec; with mode
        // 3 and a width of exactly 120 px, the height spec is also exactly 120 px, giving a 120 px
        // square. Any other mode, including the default 1, measures normally.
        if (measureMode == 2)
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        else if (measureMode == 3)
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMDrawable(int drawableId)
    {
        // Resolves the resource through ContextCompat.getDrawable, then uses the Drawable
        // overload.
        setMDrawable(ContextCompat.getDrawable(getContext(), drawableId));
    }

    public void setMDrawable(Drawable mDrawable)
    {
        this.icon = mDrawable;
        iconView.setImageDrawable(mDrawable);
    }

    public void setText(int textId)
    {
        nameView.setText(textId);
    }

    public void setText(String text)
    {
        nameView.setText(text);
    }
}
