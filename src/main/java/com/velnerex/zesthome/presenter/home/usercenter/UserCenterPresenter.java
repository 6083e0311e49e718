/*
 * Presenter contract for the user center: loading the center's own data, the user's info and the
 * cart's product count, on top of the base presenter's calls.
 */
package com.velnerex.zesthome.presenter.home.usercenter;

import com.velnerex.zesthome.base.BasePresenter;

public interface UserCenterPresenter extends BasePresenter {
    /**************************************************
     *                 UserCenterPresenter
     **************************************************/
    /**
     * 加载个人中心数据
     */
    void loadMyCenterInfo();

    /**
     * 加载用户信息
     */
    void loadUserInfo();

    /**
     *  加载购物车数据
     */
    void loadCartCount();
}
