/*
 * Serializable bean holding a list of SiftChildEntity plus three strings, with plain accessors and
 * no defaults, so all four fields start null.
 */
package com.velnerex.zesthome.entities;

import java.io.Serializable;
import java.util.List;

public class FilterOutsideEntity implements Serializable {
    /**
     * Serializing this bean writes each list element, so the list and its elements must be
     * serializable at runtime or NotSerializableException is thrown.
     */
    private List<SiftChildEntity> propertyGroup;
    private String currentOrderType;
    private String localtion;
    private String resetUri;

    public String getCurrentOrderType() {
        return currentOrderType;
    }

    public String getLocaltion() {
        return localtion;
    }

    public List<SiftChildEntity> getPropertyGroup() {
        return propertyGroup;
    }

    public String getResetUri() {
        return resetUri;
    }

    public void setCurrentOrderType(String currentOrderType) {
        this.currentOrderType = currentOrderType;
    }

    public void setLocaltion(String localtion) {
        this.localtion = localtion;
    }

    public void setPropertyGroup(List<SiftChildEntity> propertyGroup) {
        this.propertyGroup = propertyGroup;
    }

    public void setResetUri(String resetUri) {
        this.resetUri = resetUri;
    }
}
