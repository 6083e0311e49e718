/*
 * Fragment that lists recommended products in a pager, each page a two-column grid, with a row of
 * dots marking the current page. initData creates the presenter and starts loading. showRecommends
 * and hideRecommends, the view interface's callbacks, switch between the pager and a no-data text.
 * The product id comes from the argument bundle or setProId and is exposed through getProductId,
 * and the presenter is detached when the view is destroyed.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.ListUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailRecommendEntity;
import com.velnerex.zesthome.productdetail.presenter.RecommendPresenter;
import com.velnerex.zesthome.productdetail.presenter.RecommendPresenterImpl;
import com.velnerex.zesthome.uilibrary.CustomViewPager;
import com.velnerex.zesthome.uilibrary.adapter.ViewPagerAdapter;
import com.velnerex.zesthome.view.product.detail.ProductRecommendView;
import com.velnerex.zesthome.view.product.detail.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements ProductRecommendView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_space)
    Space viewSpace;
    @BindView(R.id.ll_inc)
    LinearLayout llInc;
    @BindView(R.id.vp_recommend)
    CustomViewPager vpRecommend;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    private RecommendPresenter presenter;

    /**
     * Product whose recommendations are shown; it is set from the arguments or by setProId,
     * whichever ran last.
     */
    private String proId;

    @Override
    public String getProductId() {
        return proId;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // The key must match what the caller puts in the arguments; a missing key leaves proId
        // null.
        proId = bundle.getString("proId");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showRecommends(List<ProDetailRecommendEntity> data, List<ProDetailPriceEntity> prices) {
        // Showing data undoes any earlier hideRecommends: it hides the no-data text and reveals
        // the space and the pager.
        tvNodata.setVisibility(View.GONE);
        viewSpace.setVisibility(View.VISIBLE);
        vpRecommend.setVisibility(View.VISIBLE);

        // four recommendations per page
        final List<List<ProDetailRecommendEntity>> partition = ListUtils.partition(data, 4);
        // With four per page, ten recommendations make three pages and three dots; a single page
        // hides the dot row, since there is nothing to switch to.
        if (partition.size() > 1) {
            llInc.setVisibility(View.VISIBLE);
        } else {
            llInc.setVisibility(View.GONE);
        }

        // Old dots are removed first so that reloading through loadData does not append a second
        // set.
        llInc.removeAllViews();
        List<View> views = new ArrayList<>();
        // Each pass builds one page and its matching dot, keeping page i and dot i at the same
        // index, which onPageSelected relies on.
        for (int i = 0; i < partition.size(); i++) {
            final List<ProDetailRecommendEntity> subList = partition.get(i);
            View v = View.inflate(context, R.layout.layout_recommend, null);
            RecyclerView rvCommend = (RecyclerView) v.findViewById(R.id.rv_commend);
            rvCommend.setLayoutManager(new LinearLayoutManager(context));
            rvCommend.setNestedScrollingEnabled(false);
            rvCommend.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            rvCommend.setNestedScrollingEnabled(false);
            // All pages share the same price list; only the recommendation sublist differs from
            // page to page.
            RecommendAdapter adapter = new RecommendAdapter(rvCommend, subList, prices);
            rvCommend.setAdapter(adapter);
            views.add(v);

            View incV = View.inflate(context, R.layout.layout_inc, null);
            ImageView incIvI = (ImageView) incV.findViewById(R.id.image);
            // The first dot starts highlighted because a freshly set pager shows page 0.
            if (i == 0) {
                incIvI.setImageResource(R.drawable.circle_green);
            } else {
                incIvI.setImageResource(R.drawable.circle_gray);
            }
            llInc.addView(incV);
        }

        // A new adapter replaces any pages from an earlier call.
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        vpRecommend.setAdapter(adapter);
        vpRecommend.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recolors every dot, green at the selected position and gray elsewhere; for
                // example, selecting page 2 of 3 turns dot 2 green and dots 0 and 1 gray.
                for (int i = 0; i < llInc.getChildCount(); i++) {
                    if (i == position) {
                        ImageView incIvI = (ImageView) llInc.getChildAt(i).findViewById(R.id.image);
                        incIvI.setImageResource(R.drawable.circle_green);
                    } else {
                        ImageView incIvI = (ImageView) llInc.getChildAt(i).findViewById(R.id.image);
                        incIvI.setImageResource(R.drawable.circle_gray);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void hideRecommends() {
        tvNodata.setVisibility(View.VISIBLE);
        viewSpace.setVisibility(View.GONE);
        vpRecommend.setVisibility(View.GONE);
    }

    public void setProId(String id) {
        proId = id;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.product_recommend_fragment;
    }

    @Override
    protected void initData() {
        presenter = new RecommendPresenterImpl(this);
        presenter.loadRecommend();
        tvNodata.setTextColor(ResourceUtils.getColor(context, R.color.color_be));
    }

    /**
     * Reloads recommendations; valid only after initData has created the presenter.
     */
    public void loadData() {
        presenter.loadRecommend();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears down the view; this requires initData
        // to have run.
        presenter.detach();
        super.onDestroyView();
    }
}
