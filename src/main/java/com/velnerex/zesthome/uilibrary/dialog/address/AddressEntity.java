package com.velnerex.zesthome.uilibrary.dialog.address;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One region of the address tree (province, city or district) as the server sends it:
 * {"region_code", "region_name", "children"}.
 */
public class AddressEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String region_code;
    private String region_name;
    private List<AddressEntity> children;

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    /**
     * Never null; a region without children gives an empty list.
     */
    public List<AddressEntity> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    public void setChildren(List<AddressEntity> children) {
        this.children = children;
    }
}
