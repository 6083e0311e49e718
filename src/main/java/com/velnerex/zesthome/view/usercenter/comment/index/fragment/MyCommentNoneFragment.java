/*
 * Shows order items still waiting for a comment as a paged, pull-to-refresh list, using the same
 * presenter and loadingMore flow as the published list. Each full load also pushes the total count
 * to the host activity's second tab title. A row's send button opens the comment send screen from
 * this fragment. When a result with request code 10003 and RESULT_OK arrives carrying the item's
 * id, that row is removed and a refresh starts.
 */
package com.velnerex.zesthome.view.usercenter.comment.index.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.presenter.usercenter.comment.CommentListPresenter;
import com.velnerex.zesthome.presenter.usercenter.comment.CommentListPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;
import com.velnerex.zesthome.view.usercenter.comment.index.CommentListView;
import com.velnerex.zesthome.view.usercenter.comment.index.activity.MyCommentActivity;
import com.velnerex.zesthome.view.usercenter.comment.index.adapter.UnpublishedCommentAdapter;

import java.util.List;

public class MyCommentNoneFragment extends BaseFragment implements CommentListView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private UnpublishedCommentAdapter adapter;
    private CommentListPresenter presenter;

    /**
     * Set to true on pull-up and reset to false only by the initial load and the retry actions.
     * showError reads it to choose between a snackbar and the full error state.
     */
    private boolean loadingMore = false;

    @Override
    protected void readArguments(Bundle args) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // 刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down asks for fresh data. A successful result also updates the tab count
                // through showComments.
                presenter.refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag is set first, so a failure for this page only shows a snackbar and
                // keeps the current rows.
                loadingMore = true;
                presenter.loadData();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new DividerDecoration(0,
                ResourceUtils.getColor(context, R.color.transparent), 1, 0, 0, 3, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_10)));
        adapter = new UnpublishedCommentAdapter(recycler);
        // The listener is given to the adapter before it is attached to the list. It opens the
        // send screen with this fragment, the tapped view and the row's entity, then logs a
        // tracking event.
        adapter.setOnSendClickListener((v, position, commentEntity) -> {
            //发送晒单
            ActivityNavigator.openCommentSend(MyCommentNoneFragment.this, v, commentEntity);
            PageTracker.trackEvent(getClass(), "点击晒单");
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public int getTabPosition() {
        // 1 matches this fragment's place as the second page in the activity, the tab whose title
        // shows the count.
        return 1;
    }

    @Override
    public void appendComments(List<CommentEntity> entities) {
        refreshLayout.finishLoadMore(0);
        adapter.addData(entities);
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        // Unlike showComments, the empty path does not update the tab count. The retry action
        // clears loadingMore and loads the first page again.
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
        // Stops further pull-up loads until showComments calls setNoMoreData(false).
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        // A failed pull-up keeps the rows and shows a snackbar. Any other failure switches the
        // empty layout to state 3 with a retry action.
        if (loadingMore) {
            SnackbarUtils.showError(context, msg);
        } else {
            viewEmpty.setState(3, () -> {
                loadingMore = false;
                presenter.loadData();
            });
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void showComments(int count, List<CommentEntity> entities) {
        refreshLayout.finishRefresh(0);
        viewEmpty.setState(0, null);
        refreshLayout.setNoMoreData(false);
        // After the rows are replaced, the next line casts the context to MyCommentActivity to
        // show the count on tab 1. This fragment therefore has to be hosted by that activity, or
        // the cast throws ClassCastException.
        adapter.setData(entities);
        ((MyCommentActivity) context).updateSendNotCount(count);
    }

    @Override
    protected void initData() {
        // The presenter is created before the first request at the end of this method, which
        // depends on it.
        presenter = new CommentListPresenterImpl(this);
        // 等待加载
        viewEmpty.setState(2, null);

        // 首次请求
        loadingMore = false;
        presenter.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 10003 and RESULT_OK is handled, and its data is read for
        // an "id" extra.
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            // Removes the first row whose id equals the returned id, then starts a refresh so the
            // rows and the tab count are reloaded from the presenter. The method returns at once,
            // so the loop stops right after the list it iterates has changed. If no row matches,
            // nothing happens.
            for (CommentEntity commentEntity : adapter.getData()) {
                if (commentEntity.getId().equals(data.getStringExtra("id"))) {
                    adapter.remove(commentEntity);
                    refreshLayout.autoRefresh();
                    return;
                }
            }
        }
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
