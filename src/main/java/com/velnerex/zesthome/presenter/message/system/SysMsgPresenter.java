/*
 * Contract for loading the first page of system messages and further pages.
 */
package com.velnerex.zesthome.presenter.message.system;

import com.velnerex.zesthome.base.BasePresenter;

public interface SysMsgPresenter extends BasePresenter {

    void loadSysMessages();

    void loadMoreSysMessages();
}
