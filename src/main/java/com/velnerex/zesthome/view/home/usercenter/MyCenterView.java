/*
 * Callbacks a user-center presenter calls to hand results to its screen: ending the refresh, the
 * cart count, center counters, user info, refresh errors and login timeout.
 */
package com.velnerex.zesthome.view.home.usercenter;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.MyCenterInfoEntity;
import com.velnerex.zesthome.entities.response.UserInfoEntity;

public interface MyCenterView extends BaseView {

    void finishRefresh();

    void setCartCount(int count);

    void showMyCenterInfo(MyCenterInfoEntity entity);

    void showUserInfo(UserInfoEntity entity);

    void showRefreshError(String msg);

    void showLoginTimeout();

}
