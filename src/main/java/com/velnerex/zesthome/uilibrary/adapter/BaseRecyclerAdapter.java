/*
 * Inflates one layout per row, and on each bind first wires the row click to the item listener
 * when one is set, then runs the convert chain with the item at that position. The data methods
 * change the private list and send the matching RecyclerView notification, so edits should go
 * through them rather than through the list from getData. The RecyclerView passed in is only
 * stored and handed back by getRecyclerView.
 */
package com.velnerex.zesthome.uilibrary.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout list adapter over its own copy of the data. Subclasses fill a row by overriding
 * one of convert, bindData, bindItem, convertItem or onBindItem (each by default hands on to the
 * next). A listener set with setOnItemClickListener gets taps on rows whose bind code sets no
 * click listener of its own.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<T> data = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(RecyclerView recyclerView, @LayoutRes int layoutId) {
        this(recyclerView, layoutId, null);
    }

    /**
     * The list's items are copied; a null list gives an empty adapter.
     */
    public BaseRecyclerAdapter(RecyclerView recyclerView, @LayoutRes int layoutId, List<T> data) {
        this.recyclerView = recyclerView;
        this.layoutId = layoutId;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (onItemClickListener != null) {
            // Set before convert, so bind code that sets its own row listener replaces this one.
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time because rows can move after binding;
                // NO_POSITION, while changes are pending, drops the tap, and the listener is
                // checked again because it may have been cleared since.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }
            });
        }
        convert(holder, position, getItem(position));
    }

    /**
     * Overriding any link of this chain without calling super skips every link after it.
     */
    protected void convert(RecyclerViewHolder holder, int position, T item) {
        bindData(holder, position, item);
    }

    protected void bindData(RecyclerViewHolder holder, int position, T item) {
        bindItem(holder, position, item);
    }

    protected void bindItem(RecyclerViewHolder holder, int position, T item) {
        convertItem(holder, position, item);
    }

    protected void convertItem(RecyclerViewHolder holder, int position, T item) {
        onBindItem(holder, position, item);
    }

    protected void onBindItem(RecyclerViewHolder holder, int position, T item) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Rebinds every row so the visible rows pick up the new listener.
        notifyDataSetChanged();
    }

    // ---- data ----

    /**
     * The live list; changes made through it send no notifications.
     */
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getDataSize() {
        return data.size();
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Replaces the items; null clears them.
     */
    public void setData(List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void setNewData(List<T> newData) {
        setData(newData);
    }

    public void replaceData(List<T> newData) {
        setData(newData);
    }

    public void setItems(List<T> newData) {
        setData(newData);
    }

    /**
     * Appends the items; null is ignored.
     */
    public void addData(List<T> items) {
        // An empty list sends nothing. With 5 items, appending 3 notifies an insertion at 5 of 3
        // rows.
        if (items != null && !items.isEmpty()) {
            int start = data.size();
            data.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void setItem(int index, T item) {
        // An index out of range throws from the list before any notification is sent.
        data.set(index, item);
        notifyItemChanged(index);
    }

    /**
     * Removes the first equal item, if there is one.
     */
    public void removeItem(T item) {
        // indexOf matches with equals and gives -1 when the item is absent, which removeAt
        // ignores.
        removeAt(data.indexOf(item));
    }

    public void remove(T item) {
        removeItem(item);
    }

    public void removeAt(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            // Rows after the gap are rebound so position-based bind code sees their new positions:
            // removing index 2 of 6 leaves 5 items and rebinds positions 2 to 4.
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
