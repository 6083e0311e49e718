/*
 * Maps an image-list object whose keys are numbers written as strings onto one list field per key,
 * using Gson's @SerializedName to bind each JSON key to a field. Thirteen keys are covered: 1 to
 * 12 and 20. Gson matches by key name, so the declaration order of the fields has no effect on
 * reading, and a key not listed here is ignored. Getters and setters are named after the key with
 * a _$ prefix, get_$1 for key "1", and only forward the stored list.
 */
package com.velnerex.zesthome.entities.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * - 商品详情 图片列表实体（TOP）
 */
public class ProductDetailImgListEntity implements Serializable {
    /**
     * Gson reads the value under key "1" into imgList1; when the key is absent the field stays
     * null rather than an empty list.
     */
    @SerializedName("1")
    private List<ProductDetailImgEntitiy> imgList1;
    @SerializedName("2")
    private List<ProductDetailImgEntitiy> imgList2;
    @SerializedName("3")
    private List<ProductDetailImgEntitiy> imgList3;
    /**
     * Key "9" is declared between "3" and "4"; this placement changes nothing, since each field is
     * found by its annotation, not its position.
     */
    @SerializedName("9")
    private List<ProductDetailImgEntitiy> imgList9;
    @SerializedName("4")
    private List<ProductDetailImgEntitiy> imgList4;
    @SerializedName("5")
    private List<ProductDetailImgEntitiy> imgList5;
    @SerializedName("6")
    private List<ProductDetailImgEntitiy> imgList6;
    @SerializedName("10")
    private List<ProductDetailImgEntitiy> imgList10;
    @SerializedName("11")
    private List<ProductDetailImgEntitiy> imgList11;
    @SerializedName("12")
    private List<ProductDetailImgEntitiy> imgList12;
    /**
     * The largest key handled is "20"; keys 13 to 19 have no field, so data under them is skipped
     * by Gson.
     */
    @SerializedName("20")
    private List<ProductDetailImgEntitiy> imgList20;
    @SerializedName("7")
    private List<ProductDetailImgEntitiy> imgList7;
    @SerializedName("8")
    private List<ProductDetailImgEntitiy> imgList8;

    /**
     * Accessor names follow the JSON key, not the field, so get_$1 returns imgList1 and get_$10
     * returns imgList10; Gson itself reads the fields and never calls these methods.
     */
    public List<ProductDetailImgEntitiy> get_$1() {
        return imgList1;
    }

    public List<ProductDetailImgEntitiy> get_$10() {
        return imgList10;
    }

    public List<ProductDetailImgEntitiy> get_$11() {
        return imgList11;
    }

    public List<ProductDetailImgEntitiy> get_$12() {
        return imgList12;
    }

    public List<ProductDetailImgEntitiy> get_$2() {
        return imgList2;
    }

    public List<ProductDetailImgEntitiy> get_$20() {
        return imgList20;
    }

    public List<ProductDetailImgEntitiy> get_$3() {
        return imgList3;
    }

    public List<ProductDetailImgEntitiy> get_$4() {
        return imgList4;
    }

    public List<ProductDetailImgEntitiy> get_$5() {
        return imgList5;
    }

    public List<ProductDetailImgEntitiy> get_$6() {
        return imgList6;
    }

    public List<ProductDetailImgEntitiy> get_$7() {
        return imgList7;
    }

    public List<ProductDetailImgEntitiy> get_$8() {
        return imgList8;
    }

    public List<ProductDetailImgEntitiy> get_$9() {
        return imgList9;
    }

    /**
     * Setters replace the whole list reference; the list passed in is stored as is and shared with
     * the caller.
     */
    public void set_$1(List<ProductDetailImgEntitiy> imgList1) {
        this.imgList1 = imgList1;
    }

    public void set_$10(List<ProductDetailImgEntitiy> imgList10) {
        this.imgList10 = imgList10;
    }

    public void set_$11(List<ProductDetailImgEntitiy> imgList11) {
        this.imgList11 = imgList11;
    }

    public void set_$12(List<ProductDetailImgEntitiy> imgList12) {
        this.imgList12 = imgList12;
    }

    public void set_$2(List<ProductDetailImgEntitiy> imgList2) {
        this.imgList2 = imgList2;
    }

    public void set_$20(List<ProductDetailImgEntitiy> imgList20) {
        this.imgList20 = imgList20;
    }

    public void set_$3(List<ProductDetailImgEntitiy> imgList3) {
        this.imgList3 = imgList3;
    }

    public void set_$4(List<ProductDetailImgEntitiy> imgList4) {
        this.imgList4 = imgList4;
    }

    public void set_$5(List<ProductDetailImgEntitiy> imgList5) {
        this.imgList5 = imgList5;
    }

    public void set_$6(List<ProductDetailImgEntitiy> imgList6) {
        this.imgList6 = imgList6;
    }

    public void set_$7(List<ProductDetailImgEntitiy> imgList7) {
        this.imgList7 = imgList7;
    }

    public void set_$8(List<ProductDetailImgEntitiy> imgList8) {
        this.imgList8 = imgList8;
    }

    public void set_$9(List<ProductDetailImgEntitiy> imgList9) {
        this.imgList9 = imgList9;
    }
}
