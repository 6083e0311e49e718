/*
 * Shows recommended product bundles. Each card has a name, a one-based rank label, a price block,
 * a two-column grid of member products and an add-to-cart button. The price block compares bundle
 * and base prices: it strikes through the base price and shows the saving when they differ. When
 * the prices cannot be parsed, it falls back to the raw strings. Adding to cart turns every member
 * with a positive quantity into an AddCartBody and sends them in one addCartItems call. Progress
 * goes back to the host through GroupView, while a Lottie animation replaces the button until the
 * request finishes.
 */
package com.velnerex.zesthome.view.product.detail.adapter;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.request.AddCartBody;
import com.velnerex.zesthome.entities.response.ProDetailGroupEntity;
import com.velnerex.zesthome.entities.response.ProDetailGroupProEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import org.michaelevans.colorart.library.ColorArt;

public class GroupAdapter extends BaseRecyclerAdapter<ProDetailGroupEntity> {
    /**
     * The host that receives the add-to-cart callbacks; it is shared by every card.
     */
    private GroupView groupView;

    public GroupAdapter(RecyclerView recyclerView, GroupView groupView) {
        super(recyclerView, R.layout.layout_product_group);

        this.groupView = groupView;
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolderHelper, int position, ProDetailGroupEntity model) {
        viewHolderHelper.setText(R.id.tv_name, model.getSuit_name());

        TextView baseTextView = viewHolderHelper.getView(R.id.tv_price_base);

        // position is zero-based, so the first card reads "NO.1".
        viewHolderHelper.setText(R.id.tv_tag, "NO." + (position + 1));

        try {
            double suitPrice = Double.parseDouble(model.getSuit_price());
            double basePrice = Double.parseDouble(model.getSuit_base_price());

            // The two parsed doubles are compared exactly. For example, bundle price 899 and base
            // price 999 show the base "￥999" struck through, the bundle price "￥899" below it, and
            // the discounted label followed by the formatted 100.
            if (suitPrice != basePrice) {
                viewHolderHelper.setText(R.id.tv_price_base, "￥" + ViewUtils.formatPrice(basePrice))
                        .setText(R.id.tv_price_bottom, "￥" + ViewUtils.formatPrice(suitPrice))
                        .setText(R.id.tv_price_off, ResourceUtils.getString(viewHolderHelper.getContext(),
                                R.string.product_detail_discounted) + ViewUtils.formatPrice(basePrice - suitPrice));
                viewHolderHelper.setVisibility(R.id.tv_price_bottom, View.VISIBLE)
                        .setVisibility(R.id.tv_price_off, View.VISIBLE);

                // setFlags replaces the whole flag set with strike-through alone, which drops
                // anti-aliasing; the next line turns it back on.
                baseTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                baseTextView.getPaint().setAntiAlias(true);
            } else {
                viewHolderHelper.setText(R.id.tv_price_base, "￥" + ViewUtils.formatPrice(basePrice))
                        .setVisibility(R.id.tv_price_bottom, View.GONE)
                        .setVisibility(R.id.tv_price_off, View.GONE);
                // Strike-through is cleared explicitly because a recycled card may have been
                // struck for an earlier bundle.
                baseTextView.getPaint().setStrikeThruText(false);
            }
        } catch (Exception e) {
            // This branch runs when either price is null or not numeric. With no bundle price,
            // only the raw base price is shown. Otherwise both raw strings are shown with the base
            // struck through, and no discount is computed.
            if (ViewUtils.isEmptyOrNull(model.getSuit_price())) {
                viewHolderHelper.setText(R.id.tv_price_base, "￥" + model.getSuit_base_price())
                        .setVisibility(R.id.tv_price_bottom, View.GONE)
                        .setVisibility(R.id.tv_price_off, View.GONE);
            } else {
                viewHolderHelper.setText(R.id.tv_price_base, "￥" + model.getSuit_base_price())
                        .setText(R.id.tv_price_bottom, "￥" + model.getSuit_price())
                        .setVisibility(R.id.tv_price_off, View.GONE);

                baseTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                baseTextView.getPaint().setAntiAlias(true);
            }
        }

        //商品列表
        RecyclerView recyclerView = viewHolderHelper.getView(R.id.rv_pro);

        if (ViewUtils.isEmptyList(model.getSuit_product())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setNestedScrollingEnabled(false);
            // Change and move animations of the member grid are set to 300 ms.
            recyclerView.getItemAnimator().setChangeDuration(300L);
            recyclerView.getItemAnimator().setMoveDuration(300L);

            recyclerView.setLayoutManager(new GridLayoutManager(viewHolderHelper.getContext(), 2));

            recyclerView.setAdapter(new SuitProductAdapter(recyclerView, model.getSuit_product()));

            // More than two members means more than one row in the two-column grid. The grid
            // height is then capped at two thirds of the screen width, and the "more" link
            // appears. The capped height uses integer math: for example, 1080 / 3 * 2 = 720 px.
            // The -1 width is MATCH_PARENT.
            if (model.getSuit_product().size() > 2) {
                recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(-1,
                        ZestHomeApp.getInstance().getAppUtil().getScreenWidth() / 3 * 2));

                viewHolderHelper.setVisibility(R.id.tv_more, View.VISIBLE);
            } else {
                viewHolderHelper.setVisibility(R.id.tv_more, View.GONE);
            }
        }

        LottieAnimationView lottieView = viewHolderHelper.getView(R.id.lav_add_cart);

        // Tapping "more" hides the link and sets the grid height to WRAP_CONTENT (-2) so every row
        // shows, then logs the tap through PageTracker.
        viewHolderHelper.setOnClickListener(R.id.tv_more, view -> {
            view.setVisibility(View.GONE);
            recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));

            PageTracker.trackEvent(viewHolderHelper.getContext().getClass(),
                    "点击官方推荐组合中的<点击查看更多>");
        }).setOnClickListener(R.id.btn_cart, view -> {
            addSuitToCart(view, model, lottieView);

            LogUtils.error("viewHolderHelper.getContext().getClass()->" + viewHolderHelper.getContext().getClass());

            PageTracker.trackEvent(viewHolderHelper.getContext().getClass(),
                    "点击官方推荐组合中的加入购物车");
        });
    }

    /**
     * Builds the cart request for one bundle and sends it. The button is both the animation target
     * and the view that gets swapped for lottieView while the request runs.
     */
    private void addSuitToCart(View view, ProDetailGroupEntity model, LottieAnimationView lottieView) {
        YoYo.with(Techniques.BounceIn).duration(300L).repeat(0).playOn(view);

        List<AddCartBody> addCartBodies = new ArrayList<>();

        int totalCount = 0;

        // Quantities that fail to parse count as 0, and only positive quantities become request
        // bodies. For example, quantities "2", "x" and "1" give two bodies and a total of 3.
        for (ProDetailGroupProEntity proDetailGroupProEntity : model.getSuit_product()) {
            int number = 0;

            try {
                number = Integer.parseInt(proDetailGroupProEntity.getProduct_number());
            } catch (Exception e) {
            }

            totalCount += number;

            if (number > 0) {
                AddCartBody addCartBody = new AddCartBody();

                addCartBody.setZmallProductId(proDetailGroupProEntity.getZmall_product_id());

                addCartBody.setProductNumber(number);

                addCartBodies.add(addCartBody);
            }
        }

        // The running total is copied into an effectively final local so the anonymous callback
        // can capture it.
        int finalTotalCount = totalCount;

        new ProductServiceImpl().addCartItems(addCartBodies, new HttpCallback<String>() {
            @Override
            public void onConnectError() {
                groupView.onSuitAddError(ResourceUtils.getString(view.getContext(), R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Once the request is subscribed, the button is hidden in place (INVISIBLE keeps
                // its space) behind the animation. The Disposable is handed to the host.
                lottieView.setVisibility(View.VISIBLE);
                view.setVisibility(View.INVISIBLE);
                groupView.onSuitAddSubscribed(d);
            }

            @Override
            public void onSuccess(String data) {
                // The success message is the add_cart_success format string filled with the total
                // item count.
                String message = ResourceUtils.getString(view.getContext(), R.string.add_cart_success);

                groupView.onSuitAddSuccess(String.format(message, finalTotalCount));

                groupView.onSuitAddComplete();
            }

            @Override
            public void onFail(String code, String msg) {
                groupView.onSuitAddError(msg);
            }

            @Override
            public void onAuthInvalid() {
            }

            @Override
            public void onFinish() {
                // This undoes the swap made in onSubscribe.
                lottieView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Inner, non-static adapter for the bundle's member grid. Each cell shows the member's image,
     * name and "price *quantity".
     */
    private class SuitProductAdapter extends BaseRecyclerAdapter<ProDetailGroupProEntity> {
        SuitProductAdapter(RecyclerView recyclerView, List<ProDetailGroupProEntity> data) {
            super(recyclerView, R.layout.product_group_item_pro, data);
        }

        @Override
        protected void bindData(RecyclerViewHolder viewHolderHelper, int position, ProDetailGroupProEntity model) {
            ImageView imageView = viewHolderHelper.getView(R.id.iv_pro);

            // The image is loaded as a BitmapDrawable into a SimpleTarget so its bitmap can be
            // read. ColorArt takes a background color from it, which is applied to the cell and to
            // the whole grid before the image is shown.
            ImageLoader.withView(imageView).as(BitmapDrawable.class)
                    .load(ImageUrlBuilder.build(model.getThumb_url()))
                    .centerCrop()
                    .placeholder(R.drawable.fl03)
                    .error(R.drawable.fl03)
                    .into(new SimpleTarget<BitmapDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable Transition<? super BitmapDrawable> transition) {
                            ColorArt colorArt = new ColorArt(resource.getBitmap());

                            viewHolderHelper.getConvertView().setBackgroundColor(colorArt.getBackgroundColor());

                            // Every cell writes to the same grid, so the grid ends up with the
                            // color from whichever image loads last.
                            SuitProductAdapter.this.getRecyclerView().setBackgroundColor(colorArt.getBackgroundColor());

                            imageView.setImageDrawable(resource);
                        }
                    });

            viewHolderHelper.setText(R.id.tv_name, model.getProduct_name());

            // For example, bottom price "199" and quantity "2" give "￥" plus the formatted 199,
            // followed by " *2".
            viewHolderHelper.setText(R.id.itv_price, "￥" + ViewUtils.formatNumberString(model.getBottom_price()) + " *" + model.getProduct_number());

            // Tapping a member opens a web page keyed by its product id and logs the tap.
            viewHolderHelper.setItemClickListener((View.OnClickListener) view -> {
                ActivityNavigator.openWebPage(view.getContext(), model.getZmall_product_id());

                PageTracker.trackEvent(viewHolderHelper.getContext().getClass(),
                        "点击官方推荐组合中的商品");
            });
        }
    }

    /**
     * Callbacks the host implements for add-to-cart progress. onSuitAddSuccess is always followed
     * by onSuitAddComplete; onSuitAddError has no matching complete call.
     */
    public interface GroupView {
        void onSuitAddComplete();

        void onSuitAddSubscribed(Disposable d);

        void onSuitAddError(String message);

        void onSuitAddSuccess(String message);
    }
}
