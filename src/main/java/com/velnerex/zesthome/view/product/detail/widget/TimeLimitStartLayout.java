/*
 * Inflates its layout into itself and binds eight child views, including a nested TimeLayout and a
 * SuitLayout, so all are reachable as fields once any constructor returns. No text or data is set
 * here; the package-visible fields are left for other code to fill. A tap on the suit view is
 * routed to onViewClicked.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerex.zesthome.R;

public class TimeLimitStartLayout extends LinearLayout {
    @BindView(R.id.tv_price_discounts)
    TextView tvPriceDiscounts;
    @BindView(R.id.tv_price_discounts_unit)
    TextView tvPriceDiscountsUnit;
    @BindView(R.id.tv_price_ori)
    TextView tvPriceOri;
    @BindView(R.id.tv_max_limit)
    TextView tvMaxLimit;
    @BindView(R.id.layout_time)
    TimeLayout layoutTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.layout_suit)
    SuitLayout layoutSuit;

    public TimeLimitStartLayout(Context context) {
        super(context);
        initView();
    }

    public TimeLimitStartLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeLimitStartLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The nested TimeLayout and SuitLayout fill in their own contents in their constructors, so
     * when binding runs here they are already populated.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_time_limit_start, this);
        ButterKnife.bind(this);
    }

    /**
     * Runs on a tap on the suit view; its body takes no action.
     */
    @OnClick(R.id.layout_suit)
    public void onViewClicked() {

    }
}
