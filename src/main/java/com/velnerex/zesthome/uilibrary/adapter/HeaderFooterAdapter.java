/*
 * Wraps a list of items in a RecyclerView adapter that places header views before the items and
 * footer views after them. Headers and footers are sparse arrays keyed by view type:
 * getItemViewType returns the key for such a position, and onCreateViewHolder looks that key up to
 * reuse the exact view, leaving every other type to the subclass. Binding skips headers and
 * footers and converts the adapter position to a data index before calling convert. The add, set
 * and remove methods change the backing list and send RecyclerView a notification.
 */
package com.velnerex.zesthome.uilibrary.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<M> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Each key is the view type reported for a header, and its value is the view shown for it.
     */
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private LayoutInflater inflater;
    private List<M> data = new ArrayList<>();
    private RecyclerView recyclerView;

    public HeaderFooterAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    public HeaderFooterAdapter(RecyclerView recyclerView, List<M> data) {
        this.recyclerView = recyclerView;
        inflater = LayoutInflater.from(recyclerView.getContext());
        // Copies the given items into the adapter's own list; a null list throws from addAll.
        this.data.addAll(data);
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getDataCount();
    }

    private int getDataCount() {
        return data.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions run headers, then data, then footers. With 2 headers, 3 items and 1 footer,
        // position 5 maps to footer index 5-2-3=0 and returns that footer's key. Data positions
        // pass through unshifted, so subclasses receive the adapter position with the header count
        // included.
        return isHeaderPosition(position)
                ? headerViews.keyAt(position)
                : isFooterPosition(position)
                ? footerViews.keyAt(position - getHeaderCount() - getDataCount())
                : getDataItemViewType(position);
    }

    protected abstract int getDataItemViewType(int position);

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A data view type equal to any header or footer key would get that view instead, so
        // subclass types must differ from those keys.
        return headerViews.get(viewType) != null
                ? new ItemViewHolder(headerViews.get(viewType))
                : footerViews.get(viewType) != null
                ? new ItemViewHolder(footerViews.get(viewType))
                : createDataViewHolder(parent, inflater, viewType);
    }

    protected abstract ItemViewHolder createDataViewHolder(ViewGroup parent, LayoutInflater inflater, int viewType);

    /**
     * The index is into the data list and must lie in 0..size, or ArrayList throws.
     */
    public void addItem(int index, M element) {
        data.add(index, element);
        notifyItemInserted(index);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (isHeaderPosition(position) || isFooterPosition(position)) return;
        // Turns the adapter position into a data index; for example, position 3 with 2 headers
        // binds item 1.
        position -= getHeaderCount();
        convert(holder.getRecyclerViewHolder(), holder.getItemViewType(), position, getItem(position));
    }

    protected abstract void convert(RecyclerViewHolder holder, int viewType, int position, M item);

    public void removeItem(M item) {
        // indexOf gives -1 for an absent item, which removeAt ignores.
        removeAt(data.indexOf(item));
    }

    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount() + getFooterCount();
    }

    public void addAll(List<M> items) {
        if (items != null) {
            // Appends after the current items; with 4 items and 3 new ones it reports 3 inserted
            // starting at 4. A null list changes nothing.
            int start = data.size();
            data.addAll(start, items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public M getItem(int position) {
        return data.get(position);
    }

    public void setItem(int index, M item) {
        data.set(index, item);
        notifyItemChanged(index);
    }

    public void append(M item) {
        addItem(data.size(), item);
    }

    public void setData(List<M> newData) {
        // Replaces the contents in place; a null argument leaves the list empty.
        data.clear();
        if (newData != null)
            data.addAll(newData);
        notifyDataSetChanged();
    }

    public List<M> getData() {
        // Returns the live list, so edits made through it send no notification.
        return data;
    }

    public void removeAt(int position) {
        if (position >= 0 && position < getData().size()) {
            data.remove(position);
            // Any removal refreshes the whole list rather than one item.
            notifyDataSetChanged();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getDataSize() {
        return getData().size();
    }
}
