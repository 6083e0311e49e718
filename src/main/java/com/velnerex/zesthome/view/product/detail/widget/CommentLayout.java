/*
 * Linear layout holding a comment list, whose RecyclerView field is filled in by its binding
 * class.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.velnerex.zesthome.R;

public class CommentLayout extends LinearLayout {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    protected CommentLayout() {
        super(null);
    }
}
