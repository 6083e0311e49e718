/*
 * Contract for loading templates and filtering the loaded ones locally.
 */
package com.velnerex.zesthome.presenter.magicbox.template;

import com.velnerex.zesthome.base.BasePresenter;

public interface TemplateChoosePresenter extends BasePresenter{

    void loadTemplates();

    void filterTemplates();
}
