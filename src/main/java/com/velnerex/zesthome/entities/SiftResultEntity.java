/*
 * Serializable result of a product filter request, holding URIs for the filter, paging, custom
 * price and clearing actions, paging counters, the option lists a filter screen can show, the
 * matching products as SiftProductListEntity items, SEO data and a redirect string. Nothing here
 * computes anything: totalPage is not derived from totalSize and pageSize, and currentPage is not
 * range-checked, so each value is only what its setter was given. The list getters return the
 * stored references, not copies. Fields that are never set stay null, or 0 for the four int
 * counters, so callers should expect null lists and URIs.
 */
package com.velnerex.zesthome.entities;

import java.io.Serializable;
import java.util.List;

public class SiftResultEntity implements Serializable {

    private String conditionUri;                            //  筛选接口
    private String nextPageUri;                              //  下一页
    private String prePageUri;                              // 上一页
    private String customPriceUri;                           //   自定义价格
    private String clearAllUri;                           //  清除条件

    /**
     * Stored apart from clearAllUri; each is set through its own setter.
     */
    private String clearUri;
    /**
     * Typed as Object, so its content keeps whatever shape was given to the setter; a caller must
     * check and cast it before use.
     */
    private Object partialMatching;
    private FilterOutsideEntity conditionResult;
    private String currentUri;
    private String currentOrderType;
    private int currentPage;
    private int pageSize;
    private int totalSize;
    private int totalPage;
    /**
     * Declared with a wildcard element type, so callers can read items only as Object and must
     * cast them.
     */
    private List<?> currentCondition;


    /**
     * These option lists all share the CategoryDetailEntity type but are stored and returned
     * separately, so a caller decides which list a screen shows.
     */
    private List<CategoryDetailEntity> categorys;
    private List<CategoryDetailEntity> propertyGroup;
    private List<CategoryDetailEntity> orders;
    private List<CategoryDetailEntity> activities;
    private List<SiftProductListEntity> productList;
    private List<CategoryDetailEntity> lifestyle;
    private SeoInfoEntity seoInfo;
    /**
     * Stored as an unchecked string; nothing here acts on it.
     */
    private String redirect;

    /**
     * Assigns the same activities field as setActivities below, so either call replaces the stored
     * list.
     */
    public void csetActivities(List<CategoryDetailEntity> activities) {
        this.activities = activities;
    }

    public List<CategoryDetailEntity> getActivities() {
        return activities;
    }

    public List<CategoryDetailEntity> getCategorys() {
        return categorys;
    }

    public String getClearAllUri() {
        return clearAllUri;
    }

    public String getClearUri() {
        return clearUri;
    }

    public FilterOutsideEntity getConditionResult() {
        return conditionResult;
    }

    public String getConditionUri() {
        return conditionUri;
    }

    public List<?> getCurrentCondition() {
        return currentCondition;
    }

    public String getCurrentOrderType() {
        return currentOrderType;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getCurrentUri() {
        return currentUri;
    }

    public String getCustomPriceUri() {
        return customPriceUri;
    }

    public List<CategoryDetailEntity> getLifestyle() {
        return lifestyle;
    }

    public String getNextPageUri() {
        return nextPageUri;
    }

    public List<CategoryDetailEntity> getOrders() {
        return orders;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Object getPartialMatching() {
        return partialMatching;
    }

    /**
     * Declared to return Object even though the field is a String, so a caller gets the same
     * reference and must cast it to String.
     */
    public Object getPrePageUri() {
        return prePageUri;
    }

    public List<SiftProductListEntity> getProductList() {
        return productList;
    }

    public List<CategoryDetailEntity> getPropertyGroup() {
        return propertyGroup;
    }

    public String getRedirect() {
        return redirect;
    }

    public SeoInfoEntity getSeoInfo() {
        return seoInfo;
    }

    /**
     * Returned exactly as it was set; it is not recomputed from totalSize and pageSize, so for
     * example totalSize 45 with pageSize 20 yields 3 only if the setter was given 3.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setActivities(List<CategoryDetailEntity> activities) {
        this.activities = activities;
    }

    public void setCategorys(List<CategoryDetailEntity> categorys) {
        this.categorys = categorys;
    }

    public void setClearAllUri(String clearAllUri) {
        this.clearAllUri = clearAllUri;
    }

    public void setClearUri(String clearUri) {
        this.clearUri = clearUri;
    }

    public void setConditionResult(FilterOutsideEntity conditionResult) {
        this.conditionResult = conditionResult;
    }

    public void setConditionUri(String conditionUri) {
        this.conditionUri = conditionUri;
    }

    public void setCurrentCondition(List<?> currentCondition) {
        this.currentCondition = currentCondition;
    }

    public void setCurrentOrderType(String currentOrderType) {
        this.currentOrderType = currentOrderType;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setCurrentUri(String currentUri) {
        this.currentUri = currentUri;
    }

    public void setCustomPriceUri(String customPriceUri) {
        this.customPriceUri = customPriceUri;
    }

    public void setLifestyle(List<CategoryDetailEntity> lifestyle) {
        this.lifestyle = lifestyle;
    }

    public void setNextPageUri(String nextPageUri) {
        this.nextPageUri = nextPageUri;
    }

    public void setOrders(List<CategoryDetailEntity> orders) {
        this.orders = orders;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPartialMatching(Object partialMatching) {
        this.partialMatching = partialMatching;
    }

    public void setPrePageUri(String prePageUri) {
        this.prePageUri = prePageUri;
    }

    public void setProductList(List<SiftProductListEntity> productList) {
        this.productList = productList;
    }

    public void setPropertyGroup(List<CategoryDetailEntity> propertyGroup) {
        this.propertyGroup = propertyGroup;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setSeoInfo(SeoInfoEntity seoInfo) {
        this.seoInfo = seoInfo;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
