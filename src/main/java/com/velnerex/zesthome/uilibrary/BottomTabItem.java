/*
 * A tab made of an inflated icon and label that switches between a normal and a selected icon and
 * text color. The constructor reads every setting from XML attributes. initView then inflates the
 * child layout, applies the label text and visibility, and paints the first state through
 * setSelected, and later setSelected calls repaint from the same stored resources.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 主页底部Tab控件。
 *
 */

public class BottomTabItem extends LinearLayout {
    private int normalIconRes;
    private int selectIconRes;
    private boolean selected;
    private String name; //名称
    /**
     * The attribute read in the constructor always overwrites this, and its default is also true.
     */
    private boolean nameVisible = true;
    private int normalColor;
    private int selectColor;

    private ImageView iconView;
    private TextView nameView;

    public BottomTabItem(Context context) {
        this(context, null);
    }

    public BottomTabItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.BottomTabItem);
        name = typedArray.getString(ResourceIds.StyleableIds.BottomTabItem_name);
        normalIconRes = typedArray.getResourceId(ResourceIds.StyleableIds.BottomTabItem_normalIcon, 0);
        selectIconRes = typedArray.getResourceId(ResourceIds.StyleableIds.BottomTabItem_selectIcon, 0);
        // Both colors fall back to the same color_50 resource, so without normalColor and
        // selectColor attributes the label keeps one color whether selected or not.
        normalColor = typedArray.getColor(ResourceIds.StyleableIds.BottomTabItem_normalColor, ContextCompat.getColor(getContext(), ResourceIds.ColorIds.color_50));
        selectColor = typedArray.getColor(ResourceIds.StyleableIds.BottomTabItem_selectColor, ContextCompat.getColor(getContext(), ResourceIds.ColorIds.color_50));
        selected = typedArray.getBoolean(ResourceIds.StyleableIds.BottomTabItem_selected, false);
        nameVisible = typedArray.getBoolean(ResourceIds.StyleableIds.BottomTabItem_tabNameVis, true);
        // The array is recycled only after every read, and initView runs afterwards because it
        // needs name, nameVisible and selected.
        typedArray.recycle();

        initView();
    }

    private void initView() {
        inflate(getContext(), ResourceIds.LayoutIds.layout_bottom_item, this);
        iconView = (ImageView) findViewById(ResourceIds.ViewIds.tabIconIv);
        nameView = (TextView) findViewById(ResourceIds.ViewIds.tabNameTv);

        nameView.setVisibility(nameVisible ? VISIBLE : GONE);
        nameView.setText(name);
        setSelected(selected);
    }

    /**
     * Does not call super.setSelected, so the View's own selected and drawable state stay
     * unchanged and only the icon and text color switch; the selected field only seeds the first
     * call from initView and is not updated here.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            iconView.setImageResource(selectIconRes);
            nameView.setTextColor(selectColor);
        } else {
            iconView.setImageResource(normalIconRes);
            nameView.setTextColor(normalColor);
        }
    }
}
