/*
 * Supplies the search result layout to the base activity; the view, data and listener setup steps
 * are all left empty.
 */
package com.velnerex.zesthome.view.search.result.activity;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;

public class SearchResultActivity extends BaseActivity {

    @Override
    protected Object getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
