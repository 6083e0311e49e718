/*
 * Toolbar with a back button and a search button, whose clicks go through onViewClicked. Only the
 * back click is forwarded, to a ToolbarCallback supplied through setToolbarCallback.
 */
package com.velnerex.zesthome.view.search.index.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;

public class ToolbarSearch extends LinearLayout {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.btn_search)
    Button btnSearch;
    private ToolbarCallback callback;

    @OnClick({R.id.iv_back, R.id.btn_search})
    public void onViewClicked(View view) {
        // Both ids reach this method, but only iv_back has a case, so a click on btn_search does
        // nothing. callback must be set before back is clicked.
        switch (view.getId()) {
            case R.id.iv_back:
                callback.onBackClicked();
                break;
        }
    }

    public void setToolbarCallback(ToolbarCallback callback) {
        this.callback = callback;
    }

    protected ToolbarSearch() {
        super(null);
    }

    public interface ToolbarCallback {

        void onBackClicked();
    }
}
