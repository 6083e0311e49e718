/*
 * Fills each row of the system message list from a SysMsgEntity, showing the type as the title,
 * the message text, the creation time and a read-state dot. Tapping a row opens that message's
 * detail screen. Rows use the item_system_msg layout handed to the base adapter.
 */
package com.velnerex.zesthome.view.message.system.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.response.SysMsgEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

public class SystemMessageAdapter extends BaseRecyclerAdapter<SysMsgEntity> {

    public SystemMessageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_system_msg);
    }

    @Override
    protected void convert(final RecyclerViewHolder holder, int position, final SysMsgEntity item) {
        holder.setText(R.id.tv_title, item.getType());
        holder.setText(R.id.tv_content, item.getMessage())
                .setText(R.id.tv_time, item.getCreate_time());
        // 0 未读 1 已读
        if(item.getStatus().equals("1")){
            holder.setVisibility(R.id.view_state, View.GONE);
            holder.setBackgroundRes(R.id.view_state, R.drawable.point_gray);
        }else {
            holder.setVisibility(R.id.view_state, View.VISIBLE);
            holder.setBackgroundRes(R.id.view_state, R.drawable.point_green);
        }
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's context is cast to Activity, so the list must live inside an Activity
                // for a tap to open the detail.
                ActivityNavigator.openMessageDetail((Activity) holder.getContext(), item);
            }
        });
    }
}
