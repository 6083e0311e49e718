/*
 * Binds each MenuItem to an icon-and-label cell from my_center_item_menu and forwards taps, with a
 * bounce animation, to a single listener that the hosting screen registers after construction.
 */
package com.velnerex.zesthome.view.home.usercenter.adapter;

import android.support.v7.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.uilibrary.textview.ImageTextView;

import java.util.List;

public class MyCenterMenuAdapter extends BaseRecyclerAdapter<MenuItem> {

    private OnItemClickListener listener;

    public MyCenterMenuAdapter(RecyclerView recyclerView, List<MenuItem> data) {
        super(recyclerView, R.layout.my_center_item_menu, data);
    }

    @Override
    protected void convertItem(RecyclerViewHolder holder, final int position, final MenuItem item) {
        ImageTextView itvMenu = (ImageTextView) holder.getView(R.id.itv_menu);
        itvMenu.setText(item.getText());

        itvMenu.setMDrawable(item.getIcon());
        // With no listener set a tap does nothing, not even the bounce; the position and item
        // passed on are the values captured when this cell was bound.
        holder.setOnClickListener(v -> {
            if (listener != null) {
                YoYo.with(Techniques.BounceIn).duration(300).repeat(0).playOn(v);
                listener.onItemClick(position, item);
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, MenuItem item);
    }
}
