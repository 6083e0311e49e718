/*
 * Shows the user's published comments as a paged, pull-to-refresh list driven by
 * CommentListPresenterImpl through the CommentListView callbacks. initViews wires the refresh
 * layout and the adapter, and initData creates the presenter and requests the first page.
 * Pull-down calls refreshData, and pull-up sets loadingMore and calls loadData. That flag decides
 * whether a failure shows a snackbar over the current rows or replaces the list with an error
 * state that has a retry action. The presenter is detached when the view is destroyed.
 */
package com.velnerex.zesthome.view.usercenter.comment.index.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.presenter.usercenter.comment.CommentListPresenter;
import com.velnerex.zesthome.presenter.usercenter.comment.CommentListPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;
import com.velnerex.zesthome.view.usercenter.comment.index.CommentListView;
import com.velnerex.zesthome.view.usercenter.comment.index.adapter.PublishedCommentAdapter;

import java.util.List;

public class MyCommentFragment extends BaseFragment implements CommentListView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    /**
     * Set to true on pull-up and reset to false only by the initial load and the retry actions.
     * showError and showNetError read it to choose between a snackbar and the full error state.
     */
    private boolean loadingMore = false;
    private PublishedCommentAdapter adapter;
    private CommentListPresenter presenter;

    @Override
    protected void readArguments(Bundle args) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // 刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down asks for fresh data, and the result comes back through showComments,
                // showEmpty or showError.
                presenter.refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag is set before the call, so a failure for this page only shows a message
                // and keeps the loaded rows.
                loadingMore = true;
                presenter.loadData();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new DividerDecoration(0,
                ResourceUtils.getColor(context, R.color.transparent), 1, 0, 0, 3, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_10)));
        // showComments replaces this adapter's rows, and appendComments adds to them.
        adapter = new PublishedCommentAdapter(recycler);
        recycler.setAdapter(adapter);
    }

    @Override
    public int getTabPosition() {
        // 0 matches this fragment's place as the first page in the activity.
        return 0;
    }

    @Override
    public void appendComments(List<CommentEntity> entities) {
        refreshLayout.finishLoadMore(0);
        // New rows are added after the current ones.
        adapter.addData(entities);
    }

    @Override
    public void showEmpty() {
        // The empty state's retry action clears loadingMore and requests the first page again.
        refreshLayout.finishRefresh();
        viewEmpty.setState(1, () -> {
            loadingMore = false;
            presenter.loadData();
        });
    }

    @Override
    public void showMessage(String msg) {
        SnackbarUtils.showError(context, msg);
        refreshLayout.finishLoadMore(0);
    }

    @Override
    public void finishLoadMore() {
        // Marks the list as having no more pages, so pull-up stops loading until showComments
        // clears the flag.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        // A failed pull-up keeps the loaded rows and only shows the message. Any other failure
        // switches the empty layout to state 3 with a retry action.
        if (loadingMore) {
            SnackbarUtils.showError(context, msg);
        } else {
            viewEmpty.setState(3, () -> {
                loadingMore = false;
                presenter.loadData();
            });
        }
    }

    /**
     * Works like showError but with the fixed net_error text and state 4. It is not part of
     * CommentListView.
     */
    public void showNetError() {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        if (loadingMore) {
            SnackbarUtils.showError(context, ResourceUtils.getString(context, R.string.net_error));
        } else {
            viewEmpty.setState(4, () -> {
                loadingMore = false;
                presenter.loadData();
            });
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void showComments(int count, List<CommentEntity> entities) {
        refreshLayout.finishRefresh(0);
        // State 0 is set with no retry action. The no-more-data flag is cleared so paging can
        // resume after an earlier end of list.
        viewEmpty.setState(0, null);
        refreshLayout.setNoMoreData(false);
        // setData replaces all rows, unlike addData in appendComments.
        adapter.setData(entities);
    }

    @Override
    protected void initData() {
        // 等待加载
        viewEmpty.setState(2, null);

        // The refresh, load-more and retry callbacks all call this presenter, so they rely on
        // initData having run.
        presenter = new CommentListPresenterImpl(this);

        // 首次请求
        loadingMore = false;
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that is destroyed before initData created the presenter.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }
}
