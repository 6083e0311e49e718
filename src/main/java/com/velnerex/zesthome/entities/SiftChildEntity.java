/*
 * Serializable filter group: a name, an int order that is 0 until set, and a list of
 * CategoryDetailEntity options that stays null until setProperty is called; the getters return the
 * stored list itself rather than a copy.
 */
package com.velnerex.zesthome.entities;

import java.io.Serializable;
import java.util.List;

public class SiftChildEntity implements Serializable {

    private String name;
    private int order;
    private List<CategoryDetailEntity> property;

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public List<CategoryDetailEntity> getProperty() {
        return property;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProperty(List<CategoryDetailEntity> property) {
        this.property = property;
    }
}
