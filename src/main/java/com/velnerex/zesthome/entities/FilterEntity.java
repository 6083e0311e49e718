/*
 * Plain id and name pair; both stay null until set, and nothing here checks or trims them.
 */
package com.velnerex.zesthome.entities;

/**
 * One option of a FiltersEntity group (style, suit, materials, color, price).
 */
public class FilterEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
