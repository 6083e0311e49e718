/*
 * Binds article categories into category_item rows and forwards each row tap, with its position
 * and entity, to the OnCategoryClickListener given at construction. The row whose cat_id equals
 * the selected id passed at construction gets the selected background and white text, and every
 * other row gets the normal style. Nothing in this class changes the selected id after
 * construction, so the highlighted row stays the same until a new adapter is built.
 */
package com.velnerex.zesthome.view.article;

import android.support.v7.widget.RecyclerView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * 文章分类Adapter
 */
public class ArticleCategoryAdapter extends BaseRecyclerAdapter<ArticleCategoryEntity> {
    /**
     * Called with the row's bind-time position and entity whenever an item is tapped.
     */
    private OnCategoryClickListener listener;
    private String selectedCatId;

    public ArticleCategoryAdapter(RecyclerView recyclerView, List<ArticleCategoryEntity> list, String selectedCatId, OnCategoryClickListener clickListener) {
        super(recyclerView, R.layout.category_item, list);
        this.selectedCatId = selectedCatId;
        this.listener = clickListener;
    }

    @Override
    protected void convertItem(final RecyclerViewHolder holder, final int position, final ArticleCategoryEntity entity) {
        // A null or empty selected id leaves every row in the normal style. Otherwise the match is
        // an exact, case-sensitive string comparison on cat_id.
        if (!ViewUtils.isEmptyOrNull(selectedCatId) && entity.getCat_id().equals(selectedCatId)) {
            holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_filter_item_sel_17);
            holder.setTextColorRes(R.id.tv_title, R.color.white);
        } else {
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the style it had for another category.
            holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_filter_item_nor_17);
            holder.setTextColorRes(R.id.tv_title, R.color.text_color);
        }

        holder.setText(R.id.tv_title, entity.getCat_name());

        // The lambda captures the position and entity from this bind, so a tap always reports the
        // category the row currently shows.
        holder.setItemClickListener(v -> listener.onCategoryClick(position, entity));
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position, ArticleCategoryEntity entity);
    }
}
