/*
 * Declares the fields for a titled radio-group filter block with a divider. The views are assigned
 * from outside by FilterRadios_ViewBinding, and no layout is inflated here.
 */
package com.velnerex.zesthome.view.product.list.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;

public class FilterRadios extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_filter)
    MyRadioGroup rgFilter;
    @BindView(R.id.view_line)
    View viewLine;

    protected FilterRadios() {
        super(null);
    }
}
