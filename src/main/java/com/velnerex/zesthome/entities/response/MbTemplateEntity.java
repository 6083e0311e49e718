/*
 * Holds a template record with an int id, a creation time kept as an unparsed String, a state
 * String and single-string application and style. Its names are camelCase where
 * MbTemplateChooseEntity uses snake_case.
 */
package com.velnerex.zesthome.entities.response;

public class MbTemplateEntity {

    private String application;
    private String camerasettingId;
    /**
     * A primitive int, so an unset id reads 0 and cannot be told apart from an id actually set to
     * 0.
     */
    private int id;
    private String m3dCreateTime;
    private String name;
    /**
     * Declared as Object, so any value or null can be stored; a caller must check its type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object ossSoftPic;
    private String softPic;
    private String state;
    private String style;

    public String getApplication() {
        return application;
    }

    public String getCamerasettingId() {
        return camerasettingId;
    }

    public int getId() {
        return id;
    }

    public String getM3dCreateTime() {
        return m3dCreateTime;
    }

    public String getName() {
        return name;
    }

    public Object getOssSoftPic() {
        return ossSoftPic;
    }

    public String getSoftPic() {
        return softPic;
    }

    public String getState() {
        return state;
    }

    public String getStyle() {
        return style;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setCamerasettingId(String camerasettingId) {
        this.camerasettingId = camerasettingId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setM3dCreateTime(String m3dCreateTime) {
        this.m3dCreateTime = m3dCreateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOssSoftPic(Object ossSoftPic) {
        this.ossSoftPic = ossSoftPic;
    }

    public void setSoftPic(String softPic) {
        this.softPic = softPic;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
