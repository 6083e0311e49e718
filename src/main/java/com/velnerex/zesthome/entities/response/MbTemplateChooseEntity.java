/*
 * One selectable template entry: a name, camerasetting_id, two picture fields, a url, and
 * application and style as string lists, so one template can carry several of each.
 * MbTemplateEntity holds the same kind of data with camelCase names and single-string application
 * and style, and nothing converts between the two.
 */
package com.velnerex.zesthome.entities.response;

import java.util.List;

public class MbTemplateChooseEntity {
    /**
     * Stored by reference and null until set; an empty list and a null list are distinct states
     * callers must both handle.
     */
    private List<String> application;
    private String camerasetting_id;
    private String name;
    private String oss_soft_pic;
    private String soft_pic;
    private List<String> style;
    private String url;

    public List<String> getApplication() {
        return this.application;
    }

    public String getCamerasetting_id() {
        return this.camerasetting_id;
    }

    public String getName() {
        return this.name;
    }

    public String getOss_soft_pic() {
        return this.oss_soft_pic;
    }

    public String getSoft_pic() {
        return this.soft_pic;
    }

    public List<String> getStyle() {
        return this.style;
    }

    public String getUrl() {
        return this.url;
    }

    public void setApplication(List<String> application) {
        this.application = application;
    }

    public void setCamerasetting_id(String camerasetting_id) {
        this.camerasetting_id = camerasetting_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOss_soft_pic(String oss_soft_pic) {
        this.oss_soft_pic = oss_soft_pic;
    }

    public void setSoft_pic(String soft_pic) {
        this.soft_pic = soft_pic;
    }

    public void setStyle(List<String> style) {
        this.style = style;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
