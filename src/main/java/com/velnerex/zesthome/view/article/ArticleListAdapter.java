/*
 * Renders article cards in a staggered look by giving each cover a height of 140dp plus a random
 * extra of 0 to 69dp, cached per article id so a card keeps its height when it is rebound during
 * scrolling. Each bind loads the cover through ImageUrlBuilder, draws a fixed round avatar at 70%
 * opacity, and fills in the title, date and formatted read count. Tapping a card records a
 * tracking event and opens the article's web page. The height cache is private to this class,
 * lives as long as the adapter and is never cleared here.
 */
package com.velnerex.zesthome.view.article;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.entities.response.ArticleListEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.home.consult.fragment.ArticleFragment;

import java.util.HashMap;
import java.util.Random;

/**
 * 文章列表适配器
 */
public class ArticleListAdapter extends BaseRecyclerAdapter<ArticleListEntity> {

    /**
     * Keyed by article id. An entry is added on the first bind of an article and reused on every
     * later bind, so two entities that share an id also share a height.
     */
    private HashMap<String, Integer> heightCache = new HashMap<>();

    /**
     * 140dp in pixels, computed once from the RecyclerView's context.
     */
    private int baseHeight;

    public ArticleListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.article_list_item);

        baseHeight = DensityUtil.dp2px(recyclerView.getContext(), 140.0f);
    }

    @Override
    protected void convertItem(RecyclerViewHolder holder, int position, ArticleListEntity entity) {
        ImageView cover = (ImageView) holder.getView(R.id.iv_cover);
        ImageView header = (ImageView) holder.getView(R.id.iv_header);

        // 每篇文章随机一个封面高度并缓存，保证滑动时高度不变
        int height;
        // If this check were skipped, every rebind would draw a new random height and cards would
        // jump in size while scrolling.
        if (heightCache.containsKey(entity.getId())) {
            height = heightCache.get(entity.getId());
        } else {
            // nextInt(70) yields 0 to 69, and the two parts are converted to pixels separately
            // before they are added. For example, a draw of 30 gives dp2px(140) + dp2px(30), which
            // is 170dp in pixels.
            height = baseHeight + DensityUtil.dp2px(holder.getContext(), new Random().nextInt(70));
            heightCache.put(entity.getId(), height);
        }

        // -1 is MATCH_PARENT for the width. The params are replaced on every bind, so a recycled
        // view never keeps the height of the article it showed before.
        cover.setLayoutParams(new RelativeLayout.LayoutParams(-1, height));

        ImageLoader.withView(cover)
                .load(ImageUrlBuilder.build(entity.getImage_url()))
                .placeholder(R.drawable.adv01)
                .error(R.drawable.adv01)
                .centerCrop()
                .into(cover);

        // This request is tied to the cover view for lifecycle but draws a local mipmap into the
        // header view.
        ImageLoader.withView(cover)
                .load(R.mipmap.mine_head_portrait)
                .circleCrop().into(header);

        header.setAlpha(0.7f);

        holder.setText(R.id.tv_title, entity.getSeo_title())
                .setText(R.id.tv_date, entity.getCreate_time())
                .setText(R.id.tv_count, String.format(ResourceUtils.getString(holder.getContext(), R.string.article_read_count), entity.getView_count()))
                .setItemClickListener(view -> {
                    // The event is recorded under ArticleFragment, so list clicks are counted on
                    // that page.
                    PageTracker.trackEvent(ArticleFragment.class, "点击文章列表项");
                    // The article path loses its first character before it is appended to the
                    // fixed site prefix. The final true is passed straight through to the web page
                    // opener.
                    ActivityNavigator.openWebPageOption(view.getContext(), "http://m.webshop.example/" + entity.getArticle_url().substring(1), true);
                });
        // The user label is always set to the fixed anonymous text; the author name is shown only
        // if that setText call throws.
        try {
            holder.setText(R.id.tv_user, "匿名用户");
        } catch (Exception e) {
            holder.setText(R.id.tv_user, entity.getAuthor());
        }
    }
}
