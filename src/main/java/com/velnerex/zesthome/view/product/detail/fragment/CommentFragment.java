/*
 * Shows a product's comments as a short preview: the two highest-scored entries, plus a footer
 * that opens the full list. The presenter is created in initPresenter and refreshed at once;
 * results come back through the ProductCommentView callbacks, mainly showComments and
 * showCommentEmpty. productId comes from the "proId" argument or from setProductId, and it is read
 * by the presenter through getProductId and by the footer's click handler. The footer tvMore
 * switches between a grey "no more" label with no click action and a coloured "more" link, based
 * on what arrives.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ProDetailCommentEntity;
import com.velnerex.zesthome.entities.response.ProDetailCommentListEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.productdetail.presenter.CommentPresenter;
import com.velnerex.zesthome.productdetail.presenter.CommentPresenterImpl;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.view.product.detail.ProductCommentView;
import com.velnerex.zesthome.view.product.detail.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类描述：商品评论
 */

public class CommentFragment extends BaseFragment
        implements ProductCommentView {
    @Override
    protected void readArguments(Bundle bundle) {
        // Takes the id from the "proId" argument; it is what getProductId hands back and what the
        // footer click passes on.
        this.productId = bundle.getString("proId");
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.view_space)
    Space viewSpace;
    private CommentAdapter adapter;

    /**
     * Holds the last value given to showComments, including null or an empty result.
     */
    private ProDetailCommentListEntity commentListEntity;
    private String productId;
    private CommentPresenter presenter;

    @Override
    protected Object getLayoutId() {
        return R.layout.product_comment_fragment;
    }

    @Override
    protected void initPresenter() {
        // The refresh starts as soon as the presenter exists, so any later setProductId call
        // refreshes again rather than waiting for this one.
        presenter = new CommentPresenterImpl(this);
        presenter.refresh();


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adapter = new CommentAdapter(rvComment);
        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the short list scrolls with its parent and not by itself.
        rvComment.setNestedScrollingEnabled(false);
        // The divider is built from a 0.5dp size, the divider colour, two 18dp dimensions and
        // fixed values whose meaning lives in DividerDecoration.
        DividerDecoration decoration = new DividerDecoration(
                ResourceUtils.getDimensionPixelSize(
                        context, R.dimen.dp_0_5
                ), ResourceUtils.getColor(context, R.color.divider),
                1,
                ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_18),
                ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_18)
                , 0, 0);
        rvComment.addItemDecoration(decoration);
        rvComment.setAdapter(adapter);
    }

    @Override
    public void appendComments(ProDetailCommentListEntity commentList) {

    }

    @Override
    public void showComments(ProDetailCommentListEntity commentList) {
        commentListEntity = commentList;
        // Null or empty input puts the footer in the "no more" state and returns before the
        // adapter is touched, so rows set earlier stay on screen.
        if (ViewUtils.isNull(commentList)
                || ViewUtils.isEmptyList(commentList.getList())) {
            viewSpace.setVisibility(View.GONE);
            tvMore
                    .setText(R.string.product_detail_nomore);
            tvMore.setOnClickListener(null);
            tvMore.setTextColor(ResourceUtils.getColor(
                    context, R.color.color_be
            ));
            return;
        }
        viewSpace.setVisibility(View.VISIBLE);
        tvMore.setTextColor(ResourceUtils.getColor
                (context, R.color.color_50));
        // The click opens the full comment screen with the unsorted server list, then logs the
        // event under the hosting activity's class.
        tvMore.setOnClickListener(v -> {
            ActivityNavigator
                    .openComments(
                            context, productId,
                            commentList.getList()
                    );
            PageTracker.trackEvent(
                    getActivity().getClass()
                    , "点击用户晒单的查看更多"
            );
        });
        // The label is filled with getSum_comments, the total the server reports, not the size of
        // this list.
        tvMore.setText(String.format(ResourceUtils.getString(context, R.string.home_more), commentList
                .getSum_comments()));
        // The sort runs on a copy, so the list inside commentList keeps its order for the footer
        // click; the swapped lambda parameters give highest score first, e.g. scores "3","5","4"
        // become 5,4,3, and a score that is not a number makes parseInt throw.
        List<ProDetailCommentEntity> list = new ArrayList<>(commentList.getList());
        // 商品评论需要根据评分高低顺序来展现
        Collections.sort(list,
                (entity2, entity1) -> Integer.compare(Integer.parseInt(entity1.getScore()), Integer.parseInt(entity2.getScore())));
        // With more than two comments only the top two are shown and the link stays; e.g. five
        // comments show the two best, while zero to two show all and hide the link.
        if (list.size() > 2) {
            tvMore.setVisibility(View.VISIBLE);
            adapter.setData(list.subList(0, 2));
            return;
        }
        tvMore.setVisibility(View.GONE);
        adapter.setData(list);
    }

    /**
     * The message is not used. This puts the footer into the same "no more" state as the empty
     * branch of showComments.
     */
    @Override
    public void showCommentEmpty(String message) {
        tvMore.setText(R.string.product_detail_nomore);
        tvMore.setOnClickListener(null);
        viewSpace.setVisibility(View.GONE);
        tvMore.setTextColor(ResourceUtils.getColor(context, R.color.color_be));
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showCommentError(String message) {
        SnackbarUtils.showSuccess(getActivity(), message);
    }

    @Override
    public String getProductId() {
        return productId;
    }


    /**
     * If the presenter already exists this fetches comments for the new id at once; before
     * initPresenter it only stores the id, which that first refresh then uses.
     */
    public void setProductId(String productId) {
        this.productId = productId;
        if (presenter != null)
            presenter.refresh();

    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears down the view, so it stops calling
        // back into views that are about to go away.
        presenter.detach();
        super.onDestroyView();
    }
}
