/*
 * A settings row that inflates its own child layout, binds the title text, arrow image and divider
 * views through ButterKnife, and applies a title and divider visibility read from XML attributes.
 * The three-argument constructor reads the attributes before inflating, so initView can use the
 * stored title and hideDivider values. The two setTitle overloads can replace the title later but
 * ignore null or empty input.
 */
package com.velnerex.zesthome.view.usercenter.setting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ViewUtils;

/**
 * 设置item
 */
public class SettingItemView extends RelativeLayout {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.arrowIv)
    ImageView arrowIv;
    @BindView(R.id.divider)
    View divider;

    private String title;
    private boolean hideDivider;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indexes 0 and 1 are the first two entries of the SettingItemView styleable; a missing
        // title gives null, which setTitle skips, and a missing flag leaves the divider visible.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        title = ta.getString(0);
        hideDivider = ta.getBoolean(1, false);
        ta.recycle();

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_setting_item, this);
        // Binding has to follow inflation, because the views it looks up only exist once the
        // layout is inside this view.
        ButterKnife.bind(this);

        setTitle(title);
        if (hideDivider) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
    }

    /**
     * 修改标题
     */
    public void setTitle(SpannableString title) {
        if (!ViewUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }

    /**
     * 修改标题
     */
    public void setTitle(String title) {
        if (!ViewUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }
}
