/*
 * Holds one design record: an int id, a set of String identifiers and names, picture paths, and a
 * product list typed only as Object. Every member is a plain field with a getter and setter, so
 * nothing here validates or links the values.
 */
package com.velnerex.zesthome.entities.response;

public class MBDesignEntity {

    /**
     * tmpPic, ossTmpPic and srcPic are three separate picture fields; none is filled from another.
     */
    private String tmpPic;
    /**
     * Typed as Object, so callers must check and cast it before use; its shape is whatever was
     * stored.
     */
    private Object productList;
    private String ossTmpPic;
    private String style;
    private String cameraSettingId;
    /**
     * uid and userId are distinct fields and nothing here keeps them equal.
     */
    private String uid;
    private String srcPic;
    /**
     * The only int field; it reads 0 when never set, while the String ids read null.
     */
    private int id;
    private String type;
    private String application;
    private String name;
    private String userId;
    private String designPhotoId;

    public String getApplication() {
        return application;
    }

    public String getCameraSettingId() {
        return cameraSettingId;
    }

    public String getDesignPhotoId() {
        return designPhotoId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOssTmpPic() {
        return ossTmpPic;
    }

    public Object getProductList() {
        return productList;
    }

    public String getSrcPic() {
        return srcPic;
    }

    public String getStyle() {
        return style;
    }

    public String getTmpPic() {
        return tmpPic;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setCameraSettingId(String cameraSettingId) {
        this.cameraSettingId = cameraSettingId;
    }

    public void setDesignPhotoId(String designPhotoId) {
        this.designPhotoId = designPhotoId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOssTmpPic(String ossTmpPic) {
        this.ossTmpPic = ossTmpPic;
    }

    public void setProductList(Object productList) {
        this.productList = productList;
    }

    public void setSrcPic(String srcPic) {
        this.srcPic = srcPic;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTmpPic(String tmpPic) {
        this.tmpPic = tmpPic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
