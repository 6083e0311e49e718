/*
 * Holds one attribute row of a product's extra data: a column name, its comment and its value, all
 * as text. ProductDetailExtraEntitiy keeps these rows in a list.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

public class ProductDetailExtraProEntity implements Serializable {
    private String column_comment;
    private String value;
    /**
     * Upper-case name differs from the other fields, so a field-name based mapper fills it only
     * from a key of that exact spelling.
     */
    private String COLUMN_NAME;

    public String getCOLUMN_NAME() {
        return COLUMN_NAME;
    }

    public String getColumn_comment() {
        return column_comment;
    }

    public String getValue() {
        return value;
    }

    public void setCOLUMN_NAME(String COLUMN_NAME) {
        this.COLUMN_NAME = COLUMN_NAME;
    }

    public void setColumn_comment(String column_comment) {
        this.column_comment = column_comment;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
