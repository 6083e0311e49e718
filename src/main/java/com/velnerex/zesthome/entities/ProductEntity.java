/*
 * Gathers one product's listing data into a Serializable bean: plain string fields sit beside
 * nested objects and lists of detail types, plus three fields typed Object. Every accessor reads
 * or writes one field directly, with no validation, copying or defaults, so references start null
 * and isProductId3 starts at 0. Serializing an instance writes the whole object graph, so every
 * nested object and list element present at that time must itself be serializable.
 */
package com.velnerex.zesthome.entities;

import com.velnerex.zesthome.entities.response.ProDetailMaterialEntity;
import com.velnerex.zesthome.entities.response.ProductDetailDataEntity;
import com.velnerex.zesthome.entities.response.ProductDetailExtraEntitiy;
import com.velnerex.zesthome.entities.response.ProductDetailImgListEntity;
import com.velnerex.zesthome.entities.response.ProductDetailQulitiesEntity;
import com.velnerex.zesthome.entities.response.ProductDetailVariantEntity;

import java.io.Serializable;
import java.util.List;

public class ProductEntity implements Serializable{
    private String ad_order;
    private String start_time;
    /**
     * Typed Object, so any value fits; if a non-serializable value is stored here, in
     * customfirstimg or in product_article_info, Java serialization of the product throws
     * NotSerializableException.
     */
    private Object customimgs;
    private String firstimg;
    private String id;
    private String img_src;
    /**
     * Lists are held by reference; the getters return them as stored, so callers that modify a
     * returned list modify this product.
     */
    private List<ProductDetailQulitiesEntity> product_quality_list;
    private List<ProDetailMaterialEntity> advert_image_array;
    private String img_desc;
    private String url;
    /**
     * Width and height are stored as strings, so any arithmetic needs parsing first, with null or
     * non-numeric text handled by the caller.
     */
    private String src_height;
    private Object product_article_info;
    private String productStyleName;
    private String cat_code;
    private String src_width;
    private String productpackaging;
    /**
     * colorName and color_name are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String colorName;
    private Object customfirstimg;
    private ProductDetailImgListEntity img;
    private String cat_name;
    private String patten;
    private ProductDetailVariantEntity variant;
    private String zmall_product_id;
    private String end_time;
    private String color_name;
    private String cat_id;
  private String customimages;
  private ProductDetailExtraEntitiy extra;
  private ProductDetailDataEntity productDetailData;
  /**
   * The only primitive field, so it reads 0 rather than null until set.
   */
  private int isProductId3;

  public String getAd_order() {
    return ad_order;
  }

  public void setAd_order(String ad_order) {
    this.ad_order = ad_order;
  }

  /**
   * Returns the list as stored, null until set.
   */
  public List<ProDetailMaterialEntity> getAdvert_image_array() {
    return advert_image_array;
  }

  public void setAdvert_image_array(List<ProDetailMaterialEntity> advert_image_array) {
    this.advert_image_array = advert_image_array;
  }

  public String getCat_code() {
    return cat_code;
  }

  public void setCat_code(String cat_code) {
    this.cat_code = cat_code;
  }

  public String getCat_id() {
    return cat_id;
  }

  public void setCat_id(String cat_id) {
    this.cat_id = cat_id;
  }

  public String getCat_name() {
    return cat_name;
  }

  public void setCat_name(String cat_name) {
    this.cat_name = cat_name;
  }

  public String getColorName() {
    return colorName;
  }

  public void setColorName(String colorName) {
    this.colorName = colorName;
  }

  public String getColor_name() {
    return color_name;
  }

  public void setColor_name(String color_name) {
    this.color_name = color_name;
  }

  public Object getCustomfirstimg() {
    return customfirstimg;
  }

  /**
   * Like customimgs, typed Object, so the class of the stored value is up to the caller.
   */
  public void setCustomfirstimg(Object customfirstimg) {
    this.customfirstimg = customfirstimg;
  }

  public String getCustomimages() {
    return customimages;
  }

  public void setCustomimages(String customimages) {
    this.customimages = customimages;
  }

  public Object getCustomimgs() {
    return customimgs;
  }

  public void setCustomimgs(Object customimgs) {
    this.customimgs = customimgs;
  }

  public String getEnd_time() {
    return end_time;
  }

  public void setEnd_time(String end_time) {
    this.end_time = end_time;
  }

  public ProductDetailExtraEntitiy getExtra() {
    return extra;
  }

  public void setExtra(ProductDetailExtraEntitiy extra) {
    this.extra = extra;
  }

  public String getFirstimg() {
    return firstimg;
  }

  public void setFirstimg(String firstimg) {
    this.firstimg = firstimg;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ProductDetailImgListEntity getImg() {
    return img;
  }

  public void setImg(ProductDetailImgListEntity img) {
    this.img = img;
  }

  public String getImg_desc() {
    return img_desc;
  }

  public void setImg_desc(String img_desc) {
    this.img_desc = img_desc;
  }

  public String getImg_src() {
    return img_src;
  }

  public void setImg_src(String img_src) {
    this.img_src = img_src;
  }

  /**
   * Returns the int as stored; it is 0 both when set to 0 and when never set.
   */
  public int getIsProductId3() {
    return isProductId3;
  }

  public void setIsProductId3(int isProductId3) {
    this.isProductId3 = isProductId3;
  }

  public String getPatten() {
    return patten;
  }

  public void setPatten(String patten) {
    this.patten = patten;
  }

  /**
   * Returns the nested detail object held by this product, or null if none was set.
   */
  public ProductDetailDataEntity getProductDetailData() {
    return productDetailData;
  }

  public void setProductDetailData(ProductDetailDataEntity productDetailData) {
    this.productDetailData = productDetailData;
  }

  public String getProductStyleName() {
    return productStyleName;
  }

  public void setProductStyleName(String productStyleName) {
    this.productStyleName = productStyleName;
  }

  public String getProductpackaging() {
    return productpackaging;
  }

  public void setProductpackaging(String productpackaging) {
    this.productpackaging = productpackaging;
  }

  public Object getProduct_article_info() {
    return product_article_info;
  }

  /**
   * Accepts any object without a type check.
   */
  public void setProduct_article_info(Object product_article_info) {
    this.product_article_info = product_article_info;
  }

  public List<ProductDetailQulitiesEntity> getProduct_quality_list() {
    return product_quality_list;
  }

  public void setProduct_quality_list(List<ProductDetailQulitiesEntity> product_quality_list) {
    this.product_quality_list = product_quality_list;
  }

  public String getSrc_height() {
    return src_height;
  }

  public void setSrc_height(String src_height) {
    this.src_height = src_height;
  }

  public String getSrc_width() {
    return src_width;
  }

  public void setSrc_width(String src_width) {
    this.src_width = src_width;
  }

  public String getStart_time() {
    return start_time;
  }

  public void setStart_time(String start_time) {
    this.start_time = start_time;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public ProductDetailVariantEntity getVariant() {
    return variant;
  }

  /**
   * Stores the given variant object itself, not a copy.
   */
  public void setVariant(ProductDetailVariantEntity variant) {
    this.variant = variant;
  }

  public String getZmall_product_id() {
    return zmall_product_id;
  }

  /**
   * Stores the id as a string, unlike CartModel's int zmallProductId, so moving a value between
   * the two needs a parse or format step.
   */
  public void setZmall_product_id(String zmall_product_id) {
    this.zmall_product_id = zmall_product_id;
  }


}
