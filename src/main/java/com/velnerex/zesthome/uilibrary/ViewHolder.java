/*
 * Wraps one view and offers chained setters that find a descendant by id and set its text, color,
 * image, background, visibility or click listener. Each setter goes through findView and returns
 * this, so calls can be chained.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    private Context context;
    private View view;

    private final SparseArray<View> views;

    public ViewHolder(View contentView) {
        this.context = contentView.getContext();
        this.view = contentView;
        this.views = new SparseArray<>();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Checks the views array first and then searches the root with findViewById. The cast is
     * unchecked, so T comes from the caller and a wrong type fails with ClassCastException at the
     * caller. An id missing from the root gives null, and the setters then throw
     * NullPointerException.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = this.view.findViewById(viewId);
        }
        return (T) view;
    }

    /**
     * textResId is a string resource id that the TextView resolves, whereas setTextValue takes the
     * text itself.
     */
    public ViewHolder setTextRes(int viewId, @StringRes int textResId) {
        TextView textView = findView(viewId);
        textView.setText(textResId);
        return this;
    }

    public ViewHolder setClickListener(int id, View.OnClickListener clickListener) {
        findView(id).setOnClickListener(clickListener);
        return this;
    }

    public ViewHolder setTextValue(int id, String textValue) {
        TextView textView = findView(id);
        textView.setText(textValue);
        return this;
    }

    /**
     * Sets the listener on the wrapped root rather than on a descendant.
     */
    public ViewHolder setRootClickListener(View.OnClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
        return this;
    }

    public View getView() {
        return view;
    }

    public <T extends View> T getView(int id) { return findView(id); }

    public ViewHolder setText(int id, CharSequence text) { ((TextView) findView(id)).setText(text); return this; }

    /**
     * setClickListener, setOnClickListener and setChildClickListener all set the listener on the
     * view with the given id.
     */
    public ViewHolder setOnClickListener(int id, View.OnClickListener l) { return setClickListener(id, l); }

    public ViewHolder setVisibility(int id, int visibility) {
        findView(id).setVisibility(visibility);
        return this;
    }

    public ViewHolder setChildClickListener(int id, View.OnClickListener onClickListener) {
        findView(id).setOnClickListener(onClickListener);
        return this;
    }

    /**
     * The color resource id is resolved through the context's resources, unlike setTextColor,
     * which takes a color value.
     */
    public ViewHolder setTextColorRes(int id, @ColorRes int colorId) {
        TextView textView = findView(id);
        textView.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    public ViewHolder setTextColor(int id, int textColor) {
        TextView textView = findView(id);
        textView.setTextColor(textColor);
        return this;
    }

    public ViewHolder setBackgroundRes(int id, int backgroundRes) {
        findView(id).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setImageRes(int id, int imageRes) {
        ImageView imageView = findView(id);
        imageView.setImageResource(imageRes);
        return this;
    }

}
