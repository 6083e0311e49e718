/*
 * Groups five lists of FilterEntity under separate names; each starts as an empty ArrayList, so
 * the getters return a non-null list until a setter replaces it.
 */
package com.velnerex.zesthome.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选过滤
 */
public class FiltersEntity {
    private List<FilterEntity> style = new ArrayList<>();
    private List<FilterEntity> suit = new ArrayList<>();
    private List<FilterEntity> materials = new ArrayList<>();
    private List<FilterEntity> color = new ArrayList<>();
    private List<FilterEntity> price = new ArrayList<>();


    /**
     * Returns the list itself, so adding to it changes this object.
     */
    public List<FilterEntity> getColor() {
        return color;
    }

    public List<FilterEntity> getMaterials() {
        return materials;
    }

    public List<FilterEntity> getPrice() {
        return price;
    }

    public List<FilterEntity> getStyle() {
        return style;
    }

    public List<FilterEntity> getSuit() {
        return suit;
    }

    /**
     * Replaces the list reference outright, so passing null makes getColor return null; the old
     * list is neither cleared nor copied.
     */
    public void setColor(List<FilterEntity> color) {
        this.color = color;
    }

    public void setMaterials(List<FilterEntity> materials) {
        this.materials = materials;
    }

    public void setPrice(List<FilterEntity> price) {
        this.price = price;
    }

    public void setStyle(List<FilterEntity> style) {
        this.style = style;
    }

    public void setSuit(List<FilterEntity> suit) {
        this.suit = suit;
    }
}
