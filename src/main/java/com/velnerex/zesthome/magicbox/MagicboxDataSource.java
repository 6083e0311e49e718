/*
 * Declares the magic box loads: a paged list of design plans, one plan's detail, a design
 * selection, a template, and deletion of design templates. Each load answers through an
 * HttpCallback.
 */
package com.velnerex.zesthome.magicbox;

import com.velnerex.zesthome.entities.response.MagicboxDesignEntity;
import com.velnerex.zesthome.entities.response.MagicboxTemplateEntity;
import com.velnerex.zesthome.entities.response.MbMinePlanEntity;
import com.velnerex.zesthome.entities.response.MbPlanDetailAllEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

import java.util.List;

public interface MagicboxDataSource extends ResponseTransformers {

    /**
     * 获取【设计方案】列表页
     */
    void loadMinePlans(String selection, int page, HttpCallback<List<MbMinePlanEntity>> callback);

    /**
     * 获取【设计方案】详情页
     */
    void loadPlanDetail(String designPhotoId, HttpCallback<MbPlanDetailAllEntity> callback);

    /**
     * In MagicboxRepository the first argument goes out as query "a" and the second as "s";
     * imgType is not sent.
     */
    void loadDesign(String designId, String selection, int imgType, HttpCallback<MagicboxDesignEntity> callback);

    void deleteDesignTemplates(String ids, HttpCallback<String> callback);

    /**
     * MagicboxRepository sends none of these arguments.
     */
    void loadTemplate(String selection, String roomType, int imgType, HttpCallback<MagicboxTemplateEntity> callback);
}
