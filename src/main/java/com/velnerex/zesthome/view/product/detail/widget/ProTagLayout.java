/*
 * Frame layout showing a single product tag; setText writes to the bound name view, so binding
 * must happen first.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;

public class ProTagLayout extends FrameLayout {

    @BindView(R.id.tv_name)
    TextView tvName;

    public void setText(String txt){
        tvName.setText(txt);
    }

    protected ProTagLayout() {
        super(null);
    }
}
