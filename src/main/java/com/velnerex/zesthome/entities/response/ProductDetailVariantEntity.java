/*
 * Collects the variant data of a product: a display type number, an id string, color options
 * grouped by string key, nested lists of images and a list of specification options. Each part is
 * held by reference and exposed through plain accessors, with no logic joining them.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * - TOP商品颜色规格以及3D图片数据集合
 */
public class ProductDetailVariantEntity implements Serializable {

    /**
     * A primitive int, so an absent value reads as 0.
     */
    private int property_show_type;
    private String product_id_string;
    /**
     * The map is a HashMap, so iterating its keys gives no fixed order; code that shows groups in
     * sequence must sort or pick keys itself.
     */
    private HashMap<String, List<ProductDetailColorEntity>> custom_product_list_top;
    /**
     * A list of lists: each inner list is one group of image entries, and either level may be null
     * or empty.
     */
    private List<List<ProductDetailVariantImgsEntity>> product_image_list;
    private List<ProductDetailFormEntity> property;

    public HashMap<String, List<ProductDetailColorEntity>> getCustom_product_list_top() {
        return custom_product_list_top;
    }

    public String getProduct_id_string() {
        return product_id_string;
    }

    public List<List<ProductDetailVariantImgsEntity>> getProduct_image_list() {
        return product_image_list;
    }

    public List<ProductDetailFormEntity> getProperty() {
        return property;
    }

    public int getProperty_show_type() {
        return property_show_type;
    }

    public void setCustom_product_list_top(HashMap<String, List<ProductDetailColorEntity>> custom_product_list_top) {
        this.custom_product_list_top = custom_product_list_top;
    }

    public void setProduct_id_string(String product_id_string) {
        this.product_id_string = product_id_string;
    }

    public void setProduct_image_list(List<List<ProductDetailVariantImgsEntity>> product_image_list) {
        this.product_image_list = product_image_list;
    }

    public void setProperty(List<ProductDetailFormEntity> property) {
        this.property = property;
    }

    public void setProperty_show_type(int property_show_type) {
        this.property_show_type = property_show_type;
    }
}
