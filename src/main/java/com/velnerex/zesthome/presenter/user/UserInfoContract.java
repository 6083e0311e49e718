/*
 * Declares syncData, which reports its result asynchronously through a ResultCallback.
 */
package com.velnerex.zesthome.presenter.user;

import com.velnerex.zesthome.base.BasePresenter;
import com.velnerex.zesthome.base.ResultCallback;

public abstract interface UserInfoContract
  extends BasePresenter
{
  public abstract void syncData(ResultCallback<Object> callback);
}
