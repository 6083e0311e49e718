/*
 * Re-exports the app's generated R constants under nested classes grouped by resource type.
 * Library code refers to names such as ResourceIds.LayoutIds.dialog_base instead of R. Each field
 * is a plain copy of the matching R field under the same name. Adding, renaming or deleting a
 * resource that the library uses therefore means changing the field here too, and a stale field
 * fails to compile in this file rather than at the place it is used.
 */
package com.velnerex.zesthome.uilibrary;

import com.velnerex.zesthome.R;

/**
 * The app's resources under the names the widget library uses: each entry is R.<type>.<same name>.
 */
public final class ResourceIds {

    /**
     * Layout resources, one per layout file. A field compiles only while a layout of exactly that
     * name exists.
     */
    public static final class LayoutIds {
        public static final int area_item = R.layout.area_item;
        public static final int dialog_address = R.layout.dialog_address;
        public static final int dialog_base = R.layout.dialog_base;
        public static final int dialog_select_sex = R.layout.dialog_select_sex;
        public static final int dual_text_view_right = R.layout.dual_text_view_right;
        public static final int dual_text_view_top = R.layout.dual_text_view_top;
        public static final int image_text_bottom = R.layout.image_text_bottom;
        public static final int image_text_left = R.layout.image_text_left;
        public static final int image_text_right = R.layout.image_text_right;
        public static final int image_text_top = R.layout.image_text_top;
        public static final int layout_bottom_item = R.layout.layout_bottom_item;
        public static final int layout_date_picker = R.layout.layout_date_picker;
        public static final int layout_empty = R.layout.layout_empty;
    }

    /**
     * View ids from R.id. Android keeps one id per name across the whole app, so each field here
     * matches every view in any layout that declares that id.
     */
    public static final class ViewIds {
        public static final int close = R.id.close;
        public static final int content = R.id.content;
        public static final int cv_bg = R.id.cv_bg;
        public static final int day_picker = R.id.day_picker;
        public static final int header = R.id.header;
        public static final int iv_drug = R.id.iv_drug;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_img = R.id.iv_img;
        public static final int lav_load = R.id.lav_load;
        public static final int leftBtn = R.id.leftBtn;
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int month_picker = R.id.month_picker;
        public static final int ok = R.id.ok;
        public static final int outer = R.id.outer;
        public static final int rv_area = R.id.rv_area;
        public static final int tabIconIv = R.id.tabIconIv;
        public static final int tabNameTv = R.id.tabNameTv;
        public static final int title = R.id.title;
        public static final int tl_title = R.id.tl_title;
        public static final int tv_area = R.id.tv_area;
        public static final int tv_main = R.id.tv_main;
        public static final int tv_man = R.id.tv_man;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_select = R.id.tv_select;
        public static final int tv_sub = R.id.tv_sub;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_title_des = R.id.tv_title_des;
        public static final int tv_woman = R.id.tv_woman;
        public static final int year_picker = R.id.year_picker;
    }

    /**
     * Color resources. A field holds the resource id, so code must resolve it through Resources or
     * a Context before it can be used as an ARGB value.
     */
    public static final class ColorIds {
        public static final int color_50 = R.color.color_50;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
    }

    /**
     * Drawable resources, again held as resource ids, not as loaded drawables.
     */
    public static final class DrawableIds {
        public static final int back_black = R.drawable.back_black;
        public static final int ic_launcher = R.drawable.ic_launcher;
    }

    /**
     * String resources. These are ids, so a Context is needed to turn them into text, for example
     * through getString.
     */
    public static final class StringIds {
        public static final int net_error_page = R.string.net_error_page;
        public static final int nodata_error = R.string.nodata_error;
        public static final int sys_error = R.string.sys_error;
    }

    /**
     * Style resources, given as ids that can be passed wherever a theme or style resource id is
     * expected.
     */
    public static final class StyleIds {
        public static final int CustomDialog = R.style.CustomDialog;
        public static final int dialog_animation = R.style.dialog_animation;
    }

    /**
     * Each int[] is the attribute set passed to obtainStyledAttributes, and each Name_attr int is
     * an index into the TypedArray that call returns. An index is only valid with its own array;
     * for example, DualTextView_dtvMainText must be read from a TypedArray obtained with
     * StyleableIds.DualTextView.
     */
    public static final class StyleableIds {
        public static final int[] BottomTabItem = R.styleable.BottomTabItem;
        public static final int BottomTabItem_name = R.styleable.BottomTabItem_name;
        public static final int BottomTabItem_normalColor = R.styleable.BottomTabItem_normalColor;
        public static final int BottomTabItem_normalIcon = R.styleable.BottomTabItem_normalIcon;
        public static final int BottomTabItem_selectColor = R.styleable.BottomTabItem_selectColor;
        public static final int BottomTabItem_selectIcon = R.styleable.BottomTabItem_selectIcon;
        public static final int BottomTabItem_selected = R.styleable.BottomTabItem_selected;
        public static final int BottomTabItem_tabNameVis = R.styleable.BottomTabItem_tabNameVis;
        public static final int[] CustomEdit = R.styleable.CustomEdit;
        public static final int CustomEdit_alphabet = R.styleable.CustomEdit_alphabet;
        public static final int CustomEdit_chinese = R.styleable.CustomEdit_chinese;
        public static final int CustomEdit_emoji = R.styleable.CustomEdit_emoji;
        public static final int CustomEdit_max_length = R.styleable.CustomEdit_max_length;
        public static final int CustomEdit_number = R.styleable.CustomEdit_number;
        public static final int[] CustomRoundLinearLayout = R.styleable.CustomRoundLinearLayout;
        public static final int CustomRoundLinearLayout_crlRadius = R.styleable.CustomRoundLinearLayout_crlRadius;
        public static final int[] DualTextView = R.styleable.DualTextView;
        public static final int DualTextView_dtvMainText = R.styleable.DualTextView_dtvMainText;
        public static final int DualTextView_dtvMainTextColor = R.styleable.DualTextView_dtvMainTextColor;
        public static final int DualTextView_dtvMainTextSize = R.styleable.DualTextView_dtvMainTextSize;
        public static final int DualTextView_dtvPadding = R.styleable.DualTextView_dtvPadding;
        public static final int DualTextView_dtvPosition = R.styleable.DualTextView_dtvPosition;
        public static final int DualTextView_dtvSubText = R.styleable.DualTextView_dtvSubText;
        public static final int DualTextView_dtvSubTextColor = R.styleable.DualTextView_dtvSubTextColor;
        public static final int DualTextView_dtvSubTextSize = R.styleable.DualTextView_dtvSubTextSize;
        public static final int DualTextView_dtvTextSpace = R.styleable.DualTextView_dtvTextSpace;
        public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
        public static final int ExpandableTextView_animAlphaStart = R.styleable.ExpandableTextView_animAlphaStart;
        public static final int ExpandableTextView_animDuration = R.styleable.ExpandableTextView_animDuration;
        public static final int ExpandableTextView_maxCollapsedLines = R.styleable.ExpandableTextView_maxCollapsedLines;
        public static final int[] ImageTextView = R.styleable.ImageTextView;
        public static final int ImageTextView_itvDrawable = R.styleable.ImageTextView_itvDrawable;
        public static final int ImageTextView_itvDrawableHeight = R.styleable.ImageTextView_itvDrawableHeight;
        public static final int ImageTextView_itvDrawablePadding = R.styleable.ImageTextView_itvDrawablePadding;
        public static final int ImageTextView_itvDrawableWidth = R.styleable.ImageTextView_itvDrawableWidth;
        public static final int ImageTextView_itvMeasure = R.styleable.ImageTextView_itvMeasure;
        public static final int ImageTextView_itvPosition = R.styleable.ImageTextView_itvPosition;
        public static final int ImageTextView_itvText = R.styleable.ImageTextView_itvText;
        public static final int ImageTextView_itvTextColor = R.styleable.ImageTextView_itvTextColor;
        public static final int ImageTextView_itvTextSize = R.styleable.ImageTextView_itvTextSize;
        public static final int ImageTextView_itvTextStyle = R.styleable.ImageTextView_itvTextStyle;
    }

    /**
     * Animation resources, given as ids for code that loads animations by resource id.
     */
    public static final class AnimIds {
        public static final int fade_in = R.anim.fade_in;
        public static final int fade_out = R.anim.fade_out;
    }

    /**
     * An attribute id, not a style: it names a theme entry, and a view reads the style from the
     * current theme through it.
     */
    public static final class AttrIds {
        public static final int editTextStyle = R.attr.editTextStyle;
    }

    /**
     * No instance can be made; the class only holds the nested groups of constants.
     */
    private ResourceIds() {
    }
}
