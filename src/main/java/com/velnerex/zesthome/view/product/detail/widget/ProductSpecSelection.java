/*
 * Holds the shopper's current choice on a product page: the chosen color and form entities, their
 * display texts, and a quantity. It is a plain mutable holder with no validation, so the entities
 * and texts stay null until they are set.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import com.velnerex.zesthome.entities.response.ProductDetailColorEntity;
import com.velnerex.zesthome.entities.response.ProductDetailFormEntity;

public class ProductSpecSelection {
    public String getFormText() {
        return formText;
    }

    String formText;
    String colorText;
    ProductDetailColorEntity color;
    ProductDetailFormEntity form;
    /**
     * Starts at 1, so a selection whose quantity is never set counts as one item. setQuantity
     * stores any int without checking it, including zero or negative values.
     */
    int quantity=1;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setColor(ProductDetailColorEntity color) {
        this.color = color;
    }

    public void setForm(ProductDetailFormEntity form) {
        this.form = form;
    }

    public void setFormText(String formText) {
        this.formText = formText;
    }

    public String getColorText() {
        return colorText;
    }

    public void setColorText(String colorText) {
        this.colorText = colorText;
    }

    public ProductDetailColorEntity getColor() {
        return color;
    }

    public ProductDetailFormEntity getForm() {
        return form;
    }

    public int getQuantity() {
        return quantity;
    }
}
