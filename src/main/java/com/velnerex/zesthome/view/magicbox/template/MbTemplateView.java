/*
 * Contract between the template screen and its presenter: it receives full template data, filtered
 * lists or error messages, and reports the current room and style filter values.
 */
package com.velnerex.zesthome.view.magicbox.template;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.MagicboxTemplateEntity;
import com.velnerex.zesthome.entities.response.MbTemplateChooseEntity;

import java.util.List;

public interface MbTemplateView extends BaseView {
    void showTemplates(MagicboxTemplateEntity data);

    void showError(String errorMsg);

    void showChooseList(List<MbTemplateChooseEntity> data);

    String getRoomFilter();

    String getStyleFilter();
}
