/*
 * Linear layout holding a text view and a RecyclerView bound by id, with no behavior beyond these
 * two fields.
 */
package com.velnerex.zesthome.view.home.index.widget;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;

public class TypeScrollLayout extends LinearLayout {
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.rv_type_tab)
    RecyclerView rvTypeTab;

    protected TypeScrollLayout() {
        super(null);
    }
}
