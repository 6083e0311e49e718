/*
 * A clickable category tile that shows a name over a cover image. Each constructor chains to the
 * three-argument one, which inflates category_item_layout into this layout and binds its image and
 * text views. Callers set the placeholder drawable first, then call loadCover, which builds the
 * image URL and passes it to ImageLoader.
 */
package com.velnerex.zesthome.view.home.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;

public class CategoryItemLayout extends RelativeLayout {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Stays 0 until setPlaceHolder is called.
     */
    private int placeHolderRes;

    public CategoryItemLayout(Context context) {
        this(context, null);
    }

    public CategoryItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before ButterKnife.bind, so that iv_cover and
        // tv_name exist to be found.
        inflate(getContext(), R.layout.category_item_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * The placeholder is read at call time, so setPlaceHolder must come first; otherwise resource
     * 0 is passed. imgUrl is appended to a fixed host prefix; the name labels the tile.
     */
    public void loadCover(String name, String imgUrl) {
        tvName.setText(name);
        imgUrl = "http://image.cdn.example" + imgUrl;
        // The same placeholder drawable is shown while the image loads and when loading fails.
        ImageLoader.with(ivCover)
                .load(ImageUrlBuilder.build(imgUrl))
                .centerCrop()
                .placeholder(placeHolderRes)
                .error(placeHolderRes)
                .into(ivCover);
    }

    public void setPlaceHolder(int placeHolderRes) {
        this.placeHolderRes = placeHolderRes;
    }
}
