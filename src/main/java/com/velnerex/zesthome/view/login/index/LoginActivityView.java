package com.velnerex.zesthome.view.login.index;

import com.velnerex.zesthome.base.BaseView;

// 登录模块下的Activity view
public interface LoginActivityView extends BaseView {

}
