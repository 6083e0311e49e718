/*
 * Every setter goes through getView, which looks a view up under itemView once and then serves it
 * from the cache, so repeated binds of a recycled holder skip findViewById. The many same-named
 * setters are aliases ending in a few base setters, and the row-level setOnClickListener overload
 * also clears clickability when given null.
 */
package com.velnerex.zesthome.uilibrary.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one row: finds the row's views by id (cached) and sets them; the setters return the
 * holder so calls chain.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps view id to view for this holder's row; entries are never removed.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        // A cached null looks like a miss, so an id not found before is searched again on every
        // call and stays null.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a view of another type throws ClassCastException where the result is
        // assigned, and the setters below throw NullPointerException for an id absent from the
        // row.
        return (V) view;
    }

    public <V extends View> V findView(@IdRes int id) {
        return getView(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View getConvertView() {
        return itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public RecyclerViewHolder setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /**
     * An int here is always taken as a string resource id; to show a number, pass it as a
     * CharSequence.
     */
    public RecyclerViewHolder setText(@IdRes int id, @StringRes int textRes) {
        return setTextRes(id, textRes);
    }

    public RecyclerViewHolder setTextValue(@IdRes int id, CharSequence text) {
        return setText(id, text);
    }

    public RecyclerViewHolder setTextRes(@IdRes int id, @StringRes int textRes) {
        TextView view = getView(id);
        view.setText(textRes);
        return this;
    }

    public RecyclerViewHolder setTextColor(@IdRes int id, @ColorInt int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setTextColorRes(@IdRes int id, @ColorRes int colorRes) {
        // Resolves the colour resource against the row's context before setting it.
        return setTextColor(id, ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Tints an ImageView with the colour; any other view gets it as background.
     */
    public RecyclerViewHolder setColorRes(@IdRes int id, @ColorRes int colorRes) {
        View view = getView(id);
        int color = ContextCompat.getColor(getContext(), colorRes);
        // An image keeps its background and has its drawable tinted instead.
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        } else {
            view.setBackgroundColor(color);
        }
        return this;
    }

    public RecyclerViewHolder setImageResource(@IdRes int id, @DrawableRes int res) {
        ImageView view = getView(id);
        view.setImageResource(res);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(@IdRes int id, @DrawableRes int res) {
        getView(id).setBackgroundResource(res);
        return this;
    }

    public RecyclerViewHolder setBackgroundResource(@IdRes int id, @DrawableRes int res) {
        return setBackgroundRes(id, res);
    }

    public RecyclerViewHolder setVisibility(@IdRes int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        // Making a child clickable means taps on that child go to it, not to the row's listener.
        getView(id).setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setChildClickListener(@IdRes int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }

    /**
     * The listener of the whole row; null removes it.
     */
    public RecyclerViewHolder setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        // A null listener does not make a view unclickable by itself, so without this the row
        // would still take taps and show a pressed state.
        if (listener == null) {
            itemView.setClickable(false);
        }
        return this;
    }

    public RecyclerViewHolder setItemClickListener(View.OnClickListener listener) {
        return setOnClickListener(listener);
    }

    public RecyclerViewHolder setOnItemClickListener(View.OnClickListener listener) {
        return setOnClickListener(listener);
    }

    public RecyclerViewHolder setRootClickListener(View.OnClickListener listener) {
        return setOnClickListener(listener);
    }
}
