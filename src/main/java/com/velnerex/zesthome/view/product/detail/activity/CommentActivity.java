/*
 * Shows a product's comments in a RecyclerView inside a pull-to-refresh layout, starting from a
 * list passed in the launching Intent and extended through a CommentPresenter. newIntent packs the
 * product id and the list, and handleIntent unpacks them. initViews builds the adapter, connects
 * pull-to-refresh and load-more to the presenter, and creates the presenter, which initData and
 * both gestures then rely on. The presenter's view callbacks end the refresh or load-more state
 * and then replace the adapter's rows, append to them, or show an empty or error state.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ProDetailCommentEntity;
import com.velnerex.zesthome.entities.response.ProDetailCommentListEntity;
import com.velnerex.zesthome.productdetail.presenter.CommentPresenter;
import com.velnerex.zesthome.productdetail.presenter.CommentPresenterImpl;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.product.detail.ProductCommentView;
import com.velnerex.zesthome.view.product.detail.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements ProductCommentView {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private CommentPresenter presenter;
    private String commentId;
    private CommentAdapter adapter;

    private List<ProDetailCommentEntity> comments;

    /**
     * The list must be an ArrayList so that it goes into the Intent as a Serializable extra under
     * "list".
     */
    public static Intent newIntent(Context packageContext, String id, ArrayList<ProDetailCommentEntity> list) {
        return new Intent(packageContext, CommentActivity.class).putExtra("id", id).putExtra("list",list);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // comments stays null when the caller passed no list; initData decides from it whether to
        // show anything at once.
        commentId = intent.getStringExtra("id");
        if (intent.getSerializableExtra("list") == null) {
            comments = null;
        } else {
            comments = (ArrayList<ProDetailCommentEntity>) intent.getSerializableExtra("list");
        }
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle(ResourceUtils.getString(context, R.string.product_comment_title));
    }

    @Override
    public String getProductId() {
        // Hands the "id" extra to users of the ProductCommentView interface.
        return commentId;
    }

    @Override
    protected Object getLayout() {
        return R.layout.pro_comment_activity;
    }

    @Override
    protected void initViews() {
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommentAdapter(rvComment);
        // Replaces the layout manager set two lines above with an explicit vertical, non-reversed
        // one.
        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvComment.addItemDecoration(new DividerDecoration(0,ResourceUtils.getColor(context, R.color.transparent), 1, 0, 0, 3, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_12)));
        rvComment.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多评论列表
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新评论列表
                presenter.refresh();
            }
        });
        presenter = new CommentPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // With no comments passed in, load-more is closed at once with "no more data" and the
        // presenter is not told of a first page.
        if(ViewUtils.isEmptyList(comments)){
            //没有评论
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            // Marks the passed-in comments as the first page on the presenter before they are
            // shown, so later load-more calls continue from them.
            presenter.onFirstPageLoaded();
            adapter.addData(comments);
        }
    }

    @Override
    public void showComments(ProDetailCommentListEntity entity) {
        // Result of a pull-to-refresh: a null entity or empty list ends the refresh with no more
        // data, otherwise it ends normally.
        if (ViewUtils.isNull(entity) || ViewUtils.isEmptyList(entity.getList())) {
            //没有更多
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh();
        }
        // Rows are replaced rather than appended; a null entity clears the list.
        adapter.setData(ViewUtils.isNull(entity) ? new ArrayList<ProDetailCommentEntity>() : entity.getList());
    }

    @Override
    public void appendComments(ProDetailCommentListEntity entity) {
        // The load-more spinner is stopped first on every path, including an empty page.
        refresh.finishLoadMore();
        if (ViewUtils.isNull(entity) || ViewUtils.isEmptyList(entity.getList())) {
            //没有更多
            showEmpty(ResourceUtils.getString(context, R.string.product_detail_nomore), () -> refresh.finishLoadMoreWithNoMoreData());
        } else {
            //填充新数据
            adapter.addData(entity.getList());
        }

    }

    @Override
    public void showCommentEmpty(String error) {
        refresh.finishLoadMore();
        // The empty message is shown first, and load-more is closed only through the callback
        // passed to showEmpty.
        showEmpty(ResourceUtils.getString(context, R.string.data_empty), () -> refresh.finishLoadMoreWithNoMoreData());
    }

    @Override
    public void showCommentError(String error) {
        // Only a snackbar is shown, and load-more is not marked as finished for good, so the user
        // can try loading more again.
        refresh.finishLoadMore();
        SnackbarUtils.showError(context, error);
    }

    @Override
    public void showNetError() {
        refresh.finishLoadMore();
        showEmpty(ResourceUtils.getString(context, R.string.net_error), () -> refresh.finishLoadMoreWithNoMoreData());
    }
}
