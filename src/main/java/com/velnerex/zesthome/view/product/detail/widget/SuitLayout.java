/*
 * Compound view that inflates its layout into itself and shows one line of text in its name label.
 * Every constructor inflates and binds, so setData can be called as soon as the view exists.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;

public class SuitLayout extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView tvName;

    public SuitLayout(Context context) {
        super(context);
        initView();
    }

    public SuitLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SuitLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        inflate(getContext(),R.layout.layout_suit,this);
        ButterKnife.bind(this);
    }

    /**
     * Only replaces the label text; no other state is kept.
     */
    public void setData(String data) {
        tvName.setText(data);
    }
}
