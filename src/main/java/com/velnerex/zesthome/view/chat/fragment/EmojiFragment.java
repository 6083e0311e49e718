/*
 * Shows one page of emoji as a six-column grid and passes taps to a listener supplied from
 * outside. readArguments takes the item list from the "emojis" argument, and initViews hands that
 * list to the inner adapter, so it relies on the arguments having been read first. Each bound cell
 * calls the fragment's current listener when clicked, so the listener can be set or replaced after
 * the fragment is created.
 */
package com.velnerex.zesthome.view.chat.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.chat.adapter.EmojiItem;

import java.util.List;

public class EmojiFragment extends BaseFragment {

    @BindView(R.id.rv_emoji)
    RecyclerView rvEmoji;

    private List<EmojiItem> emojis;

    private EmojiSelectListener selectListener;

    @Override
    protected void readArguments(Bundle args) {
        // The key must match the one the caller uses when it builds the arguments Bundle; a
        // different key leaves the list null for the adapter.
        emojis = args.getParcelableArrayList("emojis");
    }


    public void setEmojiSelectListener(EmojiSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Six columns, so a page of 18 items fills three rows.
        rvEmoji.setLayoutManager(new GridLayoutManager(activity, 6, GridLayoutManager.VERTICAL, false));
        EmojiAdapter adapter = new EmojiAdapter(rvEmoji, emojis);
        rvEmoji.setAdapter(adapter);

    }

    @Override
    protected Object getLayoutId() {
        return R.layout.item_chat_pager;
    }

    @Override
    protected void onFirstShow() {

    }


    public interface EmojiSelectListener {
        void onEmojiSelected(EmojiItem emojiItem);
    }


    public class EmojiAdapter extends BaseRecyclerAdapter<EmojiItem> {

        public EmojiAdapter(RecyclerView parentView, List<EmojiItem> dataList) {
            super(parentView, R.layout.item_chat_emoji, dataList);
        }

        @Override
        protected void bindItem(RecyclerViewHolder viewHolder, int position, EmojiItem item) {

            // The listener field is read when the tap happens, not at bind time; if no listener
            // has been set, the tap does nothing.
            viewHolder.setOnItemClickListener(view -> {
                if (selectListener != null) {
                    selectListener.onEmojiSelected(item);
                }
            });
        }
    }
}
