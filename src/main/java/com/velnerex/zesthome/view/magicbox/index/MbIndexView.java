/*
 * Contract between the magic box index screen and its presenter: callbacks for loaded designs and
 * load errors, plus the current room and style filter values.
 */
package com.velnerex.zesthome.view.magicbox.index;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.MagicboxDesignEntity;

public interface MbIndexView extends BaseView {
    void showDesigns(MagicboxDesignEntity entity);

    void showEmptyError(String exception);

    void showRefreshError(String exception);

    void finishRefresh(MagicboxDesignEntity data);

    String getRoomName();

    String getStyleName();
}
