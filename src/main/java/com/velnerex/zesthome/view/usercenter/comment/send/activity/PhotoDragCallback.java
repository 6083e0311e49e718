/*
 * Drives long-press drag reordering of photo items in a CommentPicAdapter, with a drag-to-delete
 * zone at the bottom of the list. ItemTouchHelper calls onSelectedChanged when a drag starts,
 * onMove as the item passes others, onChildDraw on every frame and clearView at the end, and each
 * stage reports to the optional DragListener. The removeAfterAnimation flag is state shared
 * between calls: getAnimationDuration sets it when the helper starts its settle animation. A later
 * onChildDraw frame inside the delete zone then removes the item and resets the flag.
 */
package com.velnerex.zesthome.view.usercenter.comment.send.activity;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.view.usercenter.comment.send.adapter.CommentPicAdapter;

import java.util.Collections;

public class PhotoDragCallback extends ItemTouchHelper.Callback {

	private CommentPicAdapter adapter;
	private DragListener listener;
	private boolean removeAfterAnimation;
	private int dragFlags;
	private int swipeFlags;

	public PhotoDragCallback(CommentPicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return true;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		int fromPos = viewHolder.getAdapterPosition();
		int toPos = target.getAdapterPosition();
		// items of view type 100 are never moved
		if (viewHolder.getItemViewType() != 100 && target.getItemViewType() != 100) {
			//交换数据
			if (fromPos < toPos) {
				// Adjacent swaps shift every item between the two positions by one place. For
				// example, moving 1 to 3 swaps (1,2) and then (2,3), so the dragged item lands at
				// 3 and the others keep their order.
				for (int i = fromPos; i < toPos; i++) {
					Collections.swap(adapter.getData(), i, i + 1);
				}
			} else {
				for (int i = fromPos; i > toPos; i--) {
					Collections.swap(adapter.getData(), i, i - 1);
				}
			}
			adapter.notifyItemMoved(fromPos, toPos);
		}
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		// Swiping is not used
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Flags are set only for staggered grids. Other layout managers get whatever the fields
		// held before, which is zero at first, and zero drag flags mean the item cannot be
		// dragged.
		if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
			dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
			swipeFlags = 0;
		}
		return makeMovementFlags(dragFlags, swipeFlags);
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y, int actionState, boolean isCurrentlyActive) {
		if (listener != null) {
			// y is the vertical drag offset. Item bottom plus offset reaching list height minus
			// 36dp means the item's bottom edge is inside the last 36dp strip of the list.
			if (y >= recyclerView.getHeight() - viewHolder.itemView.getBottom() - ResourceUtils.getDimensionPixelSize(recyclerView.getContext(), R.dimen.dp_36)) {
				//在删除区域内
				listener.onDeleteZoneChanged(true);
				if (removeAfterAnimation) {
					viewHolder.itemView.setVisibility(View.INVISIBLE);
					if (listener != null) {
						listener.onItemRemoveCandidate((SelectedPhoto) adapter.getItem(viewHolder.getAdapterPosition()));
					}
					// The adapter position is read for the listener before removal, because
					// removing the item first would shift it.
					adapter.removeAt(viewHolder.getAdapterPosition());
					resetState();
					// Returning here skips super.onChildDraw, so the removed view is not
					// translated again.
					return;
				}
			} else {
				//不在删除区域内
				//隐藏状态，尚未删除
				if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
					listener.onDragActiveChanged(false);
				}
				listener.onDeleteZoneChanged(false);
			}
			super.onChildDraw(c, recyclerView, viewHolder, x, y, actionState, isCurrentlyActive);
		}
	}

	@Override
	public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
		removeAfterAnimation = true;
		return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		resetState();
		if (listener != null) {
			listener.onDragFinished();
		}
	}

	private void resetState() {
		if (listener != null) {
			listener.onDeleteZoneChanged(false);
			listener.onDragActiveChanged(false);
		}
		removeAfterAnimation = false;
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
			if (listener != null) {
				listener.onDragActiveChanged(true);
			}
		}
		super.onSelectedChanged(viewHolder, actionState);
	}

	void setListener(DragListener val) {
		this.listener = val;
	}

	interface DragListener {
		void onDragFinished();

		void onItemRemoveCandidate(SelectedPhoto data);

		void onDeleteZoneChanged(boolean inDeleteZone);

		void onDragActiveChanged(boolean active);
	}
}
