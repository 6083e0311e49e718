/*
 * Contract for loading a plan's detail by id and adding ids to the cart.
 */
package com.velnerex.zesthome.presenter.magicbox.plandetail;

import com.velnerex.zesthome.base.BasePresenter;

import java.util.List;

/**
 * 规划详细
 */

public interface PlanDetailPresenter extends BasePresenter{

    void loadPlanDetail(String planId);

    void addToCart(List<String> ids);
}
