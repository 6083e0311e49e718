/*
 * Keeps DefaultItemAnimator's add, remove and move animations, turning off only change animations
 * in the constructor.
 */
package com.velnerex.zesthome.uilibrary.adapter;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * The default item animations, without the cross-fade on changed rows, so a rebound row (for
 * example after a tap changed its state) does not flicker.
 */
public class CustomItemAnimator extends DefaultItemAnimator {

    public CustomItemAnimator() {
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returning true lets a changed row be rebound in its existing holder instead of a copied
        // one.
        return true;
    }
}
