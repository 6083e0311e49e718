/*
 * Holds two string lists and a list of MBDesignEntity items. Setters store each list by reference
 * and getters return that same list, so a caller's changes reach this object; all three fields
 * read null until set.
 */
package com.velnerex.zesthome.entities.response;

import java.util.List;

public class MagicboxDesignEntity {
    List<String> application;
    List<MBDesignEntity> designPhotoList;
    List<String> style;

    public List<String> getApplication() {
        return application;
    }

    public List<MBDesignEntity> getDesignPhotoList() {
        return designPhotoList;
    }

    public List<String> getStyle() {
        return style;
    }

    public void setApplication(List<String> application) {
        this.application = application;
    }

    public void setDesignPhotoList(List<MBDesignEntity> designPhotoList) {
        this.designPhotoList = designPhotoList;
    }

    public void setStyle(List<String> style) {
        this.style = style;
    }
}
