/*
 * Declares no operations beyond those inherited from BasePresenter.
 */
package com.velnerex.zesthome.presenter.user;

import com.velnerex.zesthome.base.BasePresenter;

public abstract interface ChangePasswordContract
  extends BasePresenter
{}
