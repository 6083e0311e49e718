/*
 * Callbacks that hand the writings screen its designer list and its category list, on top of the
 * BaseView contract.
 */
package com.velnerex.zesthome.view.home.writings;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.CategoryEntity;
import com.velnerex.zesthome.entities.DesignerEntity;

import java.util.List;

public interface WritingsView extends BaseView {
    void showDesigners(List<DesignerEntity> designerEntityList);

    void showCategories(List<CategoryEntity> categoryEntityList);
}
