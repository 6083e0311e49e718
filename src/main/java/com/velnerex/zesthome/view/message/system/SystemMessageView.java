/*
 * Callbacks a presenter uses to drive the system message list: replace the whole list, append a
 * further page, report load errors and ask for a personal-center refresh.
 */
package com.velnerex.zesthome.view.message.system;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.SysMsgEntity;

import java.util.List;

public interface SystemMessageView extends BaseView {

    void showMessages(List<SysMsgEntity> messages);
    void appendMessages(List<SysMsgEntity> messages);
    void showLoadError(String msg);
    void showRefreshError(String msg);
    void notifyMyCenterRefresh();

}
