/*
 * Contract for deleting a plan by template id and loading plans page by page.
 */
package com.velnerex.zesthome.presenter.magicbox.mine;

import com.velnerex.zesthome.base.BasePresenter;

/**
 * 规划
 */

public interface MinePlanPresenter extends BasePresenter{

    /**
     * 删除规划
     */
    void deletePlan(String templateId);

    void loadPlans();

    void loadMorePlans();
}
