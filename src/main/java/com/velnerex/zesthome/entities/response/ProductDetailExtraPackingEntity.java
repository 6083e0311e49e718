/*
 * Holds the packing height, length and width of a product as text, together with the unit they are
 * measured in. Instances sit inside ProductDetailExtraEntitiy as its packing data.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

public class ProductDetailExtraPackingEntity implements Serializable {
    /**
     * The three dimensions are strings and carry no unit of their own; packing_unit must be read
     * alongside them before any value is shown or compared.
     */
    private String packing_high;
    private String packing_long;
    private String packing_unit;
    private String packing_wide;

    public String getPacking_high() {
        return packing_high;
    }

    public String getPacking_long() {
        return packing_long;
    }

    public String getPacking_unit() {
        return packing_unit;
    }

    public String getPacking_wide() {
        return packing_wide;
    }

    public void setPacking_high(String packing_high) {
        this.packing_high = packing_high;
    }

    public void setPacking_long(String packing_long) {
        this.packing_long = packing_long;
    }

    public void setPacking_unit(String packing_unit) {
        this.packing_unit = packing_unit;
    }

    public void setPacking_wide(String packing_wide) {
        this.packing_wide = packing_wide;
    }
}
