/*
 * Models one node of a category tree as a Serializable bean: scalar fields describe the node, and
 * the sub list holds child nodes of the same type, so serializing the root writes the whole tree
 * by recursion. Accessors read and write fields directly, with no validation or copying. Nothing
 * sets defaults, so strings, the Object fields and sub stay null and ints stay 0 until set.
 */
package com.velnerex.zesthome.entities;

import java.io.Serializable;
import java.util.List;

public class CategoryDetailEntity implements Serializable {

    private String display;
    private String show;
    private String cateDesc;
    private int order;
    /**
     * Typed Object, so any value can be stored here; Java serialization of this bean throws
     * NotSerializableException if the value held at that time is not serializable.
     */
    private Object type;
    private boolean select;
    private String name;
    private String queryUri;
    private String image;
    private int imageOrder;
    private int totalProduct;
    private String clearUri;
    private int imageWidth;
    private int imageHeight;
    /**
     * Same Object typing and serialization rule as type.
     */
    private Object reserveParentClearUri;
    private boolean selectB;
    /**
     * Holds the child nodes; it starts null, so code walking the tree must check for null as well
     * as for an empty list.
     */
    private List<CategoryDetailEntity> sub;

    public String getCateDesc() {
        return cateDesc;
    }

    public String getClearUri() {
        return clearUri;
    }

    public String getDisplay() {
        return display;
    }

    public String getImage() {
        return image;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageOrder() {
        return imageOrder;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getQueryUri() {
        return queryUri;
    }

    public Object getReserveParentClearUri() {
        return reserveParentClearUri;
    }

    public String getShow() {
        return show;
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter this node's children.
     */
    public List<CategoryDetailEntity> getSub() {
        return sub;
    }

    public int getTotalProduct() {
        return totalProduct;
    }

    public Object getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isSelectB() {
        return selectB;
    }

    public void setCateDesc(String cateDesc) {
        this.cateDesc = cateDesc;
    }

    public void setClearUri(String clearUri) {
        this.clearUri = clearUri;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageOrder(int imageOrder) {
        this.imageOrder = imageOrder;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setQueryUri(String queryUri) {
        this.queryUri = queryUri;
    }

    public void setReserveParentClearUri(Object reserveParentClearUri) {
        this.reserveParentClearUri = reserveParentClearUri;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSelectB(boolean selectB) {
        this.selectB = selectB;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setSub(List<CategoryDetailEntity> sub) {
        this.sub = sub;
    }

    public void setTotalProduct(int totalProduct) {
        this.totalProduct = totalProduct;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
