/*
 * Turns raw touches on a RecyclerView into per-item tap and long-press callbacks. Every event the
 * list sees, whether intercepted or not, goes to one gesture detector. Its listener finds the
 * child view under the gesture point and passes that child's view holder to the abstract
 * onItemClick or onItemLongClick. Touches over empty space between or after items produce no
 * callback.
 */
package com.velnerex.zesthome.view.usercenter.comment.send.activity;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class ItemClickTouchListener implements RecyclerView.OnItemTouchListener  {

	private RecyclerView recyclerView;
	private GestureDetectorCompat gestureDetector;

	public ItemClickTouchListener(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
	}

	public abstract void onItemClick(RecyclerView.ViewHolder vh);
	public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		gestureDetector.onTouchEvent(e);
		// Returning false never claims the touch stream, so child views and scrolling still get
		// their events while the detector only watches them.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		gestureDetector.onTouchEvent(e);
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}

	private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public void onLongPress(MotionEvent e) {
			View childview = recyclerView.findChildViewUnder(e.getX(), e.getY());
			if (null != childview) {
				RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childview);
				onItemLongClick(vh);
			}
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			View childview = recyclerView.findChildViewUnder(e.getX(), e.getY());
			if (null != childview) {
				RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childview);
				onItemClick(vh);
			}
			return true;
		}
	}
}
