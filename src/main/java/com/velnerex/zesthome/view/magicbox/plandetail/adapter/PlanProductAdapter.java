/*
 * Lists a plan's products, each with image, name, price and quantity, and keeps a separate list of
 * which are selected. Tapping a row toggles it, the check-all control toggles every row, and
 * setProducts starts with all selected; each of these rebinds the rows and reports through the
 * listener whether everything is selected.
 */
package com.velnerex.zesthome.view.magicbox.plandetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ImageLoader;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.entities.response.MbPlanProDetailEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.uilibrary.textview.DualTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情页-展示商品列表
 */
public class PlanProductAdapter extends BaseRecyclerAdapter<MbPlanProDetailEntity>
{
	/**
	 * 商品被选中的时候
	 */
	public interface SelectionListener
	{
		/**
		 * Receives true when the selected list is as long as the data.
		 */
		void onSelectionChanged(boolean isAllChecked);
	}

	/**
	 * 当前被选中的商品
	 */
	public List<MbPlanProDetailEntity> selectedProducts = new ArrayList<>();

	/**
	 * Called after every selection change with no null check, so it must be supplied.
	 */
	private SelectionListener listener;

	public PlanProductAdapter(RecyclerView recycler, SelectionListener selectionListener)
	{
		super(recycler, R.layout.item_mb_plan_pro);

		this.listener = selectionListener;
	}

	@Override
	protected void onBindItem(final RecyclerViewHolder holder, int position, final MbPlanProDetailEntity entity)
	{
		ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);
		ImageLoader.with(holder.getContext())
			.placeholderAndError(R.drawable.fl03)
			.load("http://image.shop.example" + entity.getThumb_img_base())
			.into(ivCover);

		holder.setOnItemClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// contains and remove go by the entity's equals, toggling the same object
				// setProducts put into both lists.
				if (selectedProducts.contains(entity))
				{
					selectedProducts.remove(entity);
				}
				else
				{
					selectedProducts.add(entity);
				}
				// Whole-list refresh so this row's check colour is redrawn.
				notifyDataSetChanged();
				listener.onSelectionChanged(isAllSelected());
			}
		});

		// Selection shows only as the tint of the check icon.
		if (selectedProducts.contains(entity))
		{
			holder.setColorRes(R.id.iv_check, R.color.color_7a);
		}
		else
		{
			holder.setColorRes(R.id.iv_check, R.color.color_be);
		}

		holder.setText(R.id.tv_name, entity.getProductName());

		DualTextView dualTextView = (DualTextView) holder.getView(R.id.tv_price);
		dualTextView.setMainText("￥" + entity.getTrue_price());
		// Without a quantity the sub text is cleared, which also resets a recycled row.
		if (!ViewUtils.isEmptyOrNull(entity.getNum()))
		{
			dualTextView.setSubText("x" + entity.getNum());
		}
		else
		{
			dualTextView.setSubText("");
		}

		holder.setOnClickListener(R.id.tv_detail, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				//跳转
				ActivityNavigator.openWebPage((Context) holder.getContext(), entity.getZmall_product_id());
			}
		});
	}

	/**
	 * 给适配器设置商品
	 *
	 * @param products 商品
	 */
	public void setProducts(List<MbPlanProDetailEntity> products)
	{
		//默认选中全部商品
		this.selectedProducts.clear();
		// Every product starts selected.
		this.selectedProducts.addAll(products);

		//设置列表数据
		setData(products);

		//当被选中的商品集合改变的时候，通知listener
		listener.onSelectionChanged(isAllSelected());
	}

	/**
	 * @return 是否所有商品都被选中
	 */
	public boolean isAllSelected()
	{
		// Compares sizes only: three products with three selected gives true, and an empty product
		// list counts as all selected.
		return getData().size() == selectedProducts.size();
	}

	public List<MbPlanProDetailEntity> getSelected()
	{
		// The live list, not a copy, so callers share it with the adapter and see later changes.
		return this.selectedProducts;
	}

	/**
	 * 全选/取消全选
	 */
	public void toggleSelectAll()
	{
		// From all selected it clears to none; from any partial selection, including none, it
		// selects every product.
		if (isAllSelected())
		{
			selectedProducts.clear();
		}
		else
		{
			selectedProducts.clear();
			selectedProducts.addAll(getData());
		}
		notifyDataSetChanged();
		listener.onSelectionChanged(isAllSelected());
	}
}
