/*
 * Search screen. The user submits a keyword either with the keyboard's search action or by tapping
 * a history row. Both paths store the text in keyword and call presenter.search(), which reads it
 * back through getKeyword(). initData creates the presenter and asks it to load history. The
 * history comes back through showSearchKeys into HistoryAdapter, which initListeners creates, so
 * both must have run before a callback arrives. A left swipe on a history row hands that entry to
 * presenter.saveKeyword and then reloads the history.
 */
package com.velnerex.zesthome.view.search.index.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.core.util.KeyboardUtils;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.SearchKeyEntity;
import com.velnerex.zesthome.presenter.search.index.SearchIndexPresenter;
import com.velnerex.zesthome.presenter.search.index.SearchIndexPresenterImpl;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.view.search.index.SearchView;

import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView {

    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.rv_his)
    RecyclerView rvHis;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Stays null until the first search, so getKeyword returns null before then.
     */
    private String keyword = null;
    private SearchIndexPresenter presenter;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        return intent;
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Every listener set up in initListeners calls presenter, so it must be assigned before
        // any user event arrives.
        presenter = new SearchIndexPresenterImpl(this);
        presenter.loadHistory();
    }

    @Override
    protected void initListeners() {
        // Returns true only for IME_ACTION_SEARCH, which consumes that action. Any other editor
        // action returns false and gets its normal handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(v);
                // The text is taken as typed, with no trimming or empty check, so an empty field
                // searches for "".
                keyword = etSearch.getEditableText().toString();
                presenter.search();
                PageTracker.trackEvent(SearchActivity.this.getClass(), "点击搜索");
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the field holds text. The check runs after
                // every edit, including programmatic setText calls.
                if (ViewUtils.isEmptyOrNull(editable.toString())) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        ivDel.setOnClickListener(view -> {
            // Setting empty text fires afterTextChanged, which then hides this icon.
            etSearch.setText("");
        });
        rvHis.setLayoutManager(new LinearLayoutManager(context));
        // The divider sizes are given in dp and converted to pixels for the device density before
        // they reach DividerDecoration.
        rvHis.addItemDecoration(new DividerDecoration(DensityUtil.dpToPx(context, 0.5f), ResourceUtils.getColor(context, R.color.color_ec), 1, DensityUtil.dpToPx(context, 24.0f), DensityUtil.dpToPx(context, 24.0f)));
        historyAdapter = new HistoryAdapter(rvHis);
        rvHis.setAdapter(historyAdapter);
        // History entries can be swiped to the left
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag flags are 0 and swipe allows only LEFT, so rows can be swiped left but
                // never dragged, and onMove is not reached by dragging.
                return makeMovementFlags(0, ItemTouchHelper.LEFT);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                LogUtils.error("");
                // The adapter position is read at swipe time to pick the entry. The list is then
                // reloaded from the presenter, which replaces the swiped row's state with whatever
                // history the presenter reports.
                presenter.saveKeyword(historyAdapter.getItem(viewHolder.getAdapterPosition()));
                presenter.loadHistory();

            }
        }).attachToRecyclerView(rvHis);

    }

    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        // The close icon's click arrives here through the generated binding and ends the screen
        // via DeviceInfo.
        DeviceInfo.finishActivity(this);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void clearSearch() {

    }

    @Override
    public void showSearchKeys(List<SearchKeyEntity> keys) {
        // historyAdapter is created in initListeners. Keys delivered before that point would meet
        // a null adapter.
        historyAdapter.setData(keys);
    }

    HistoryAdapter historyAdapter;

    /**
     * Shows each SearchKeyEntity as a search_item row with its keywords in tv_name.
     */
    private class HistoryAdapter extends BaseRecyclerAdapter<SearchKeyEntity> {

        public HistoryAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.search_item);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, int position, SearchKeyEntity item) {
            holder.setText(R.id.tv_name, item.getKeyWords())
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Putting the text in the field also runs afterTextChanged, so the
                            // clear icon appears for a non-empty entry. keyword is then set
                            // directly, so search uses the entry's exact text.
                            etSearch.setText(item.getKeyWords());
                            keyword = item.getKeyWords();
                            PageTracker.trackEvent(context.getClass(), "点击搜索历史");
                            presenter.search();
                        }
                    });
        }
    }
}
