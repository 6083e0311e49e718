/*
 * Callbacks a screen implements so its presenter can hand over the plans to show and toggle the
 * cart and page loading indicators.
 */
package com.velnerex.zesthome.view.magicbox.plandetail;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.MbPlanDetailEntity;

import java.util.List;

public interface PlanDetailView extends BaseView
{
	/**
	 * 展示套餐列表
	 *
	 * @param plans 套餐列表
	 */
	void showPlans(List<MbPlanDetailEntity> plans);

	void showCartLoading();

	void hideCartLoading();

	void showPageLoading();

	void hidePageLoading();
}
