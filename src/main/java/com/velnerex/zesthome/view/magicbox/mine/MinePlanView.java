/*
 * Contract the plan-list presenter calls: getType chooses the plan category, and the other methods
 * render pages, empty states, messages and removals.
 */
package com.velnerex.zesthome.view.magicbox.mine;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.MbMinePlanEntity;

import java.util.List;

/**
 * Describe: 处理业务页面的回调
 */

public interface MinePlanView extends BaseView {

    String getType();

    void showPlans(List<MbMinePlanEntity> plans);

    void showEmpty(String emptyMessage);

    void appendPlans(List<MbMinePlanEntity> plans);

    void onReset();

    void showMessage(String message);

    void removePlan(String planId);
}
