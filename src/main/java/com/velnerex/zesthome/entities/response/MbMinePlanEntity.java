/*
 * Carries one plan record as ten independent String fields with plain getters and setters and no
 * validation, so any field may be null, empty or malformed and callers must check before use.
 * Unlike MbPlanDetailEntity it has a status field but no application, style, oss_file_src_big or
 * product list. The two classes share no supertype, so moving data between them means copying
 * field by field.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class shape. Adding, removing or retyping a field changes it and stops older serialized copies
 * from being read back.
 */
public class MbMinePlanEntity
        implements Serializable {
    private String big_img;
    private String camerasetting_id;
    private String designphoto_id;
    private String id;
    private String middle_img;
    private String name;
    private String oss_file_src;
    private String oss_tmp_pic;
    private String status;
    private String url;

    public String getBig_img()
    {
        return this.big_img;
    }

    public String getCamerasetting_id()
    {
        return this.camerasetting_id;
    }

    public String getDesignphoto_id()
    {
        return this.designphoto_id;
    }

    public String getId()
    {
        return this.id;
    }

    public String getMiddle_img()
    {
        return this.middle_img;
    }

    public String getName()
    {
        return this.name;
    }

    public String getOss_file_src()
    {
        return this.oss_file_src;
    }

    public String getOss_tmp_pic()
    {
        return this.oss_tmp_pic;
    }

    public String getStatus()
    {
        return this.status;
    }

    public String getUrl()
    {
        return this.url;
    }

    public void setBig_img(String big_img)
    {
        this.big_img = big_img;
    }

    public void setCamerasetting_id(String camerasetting_id)
    {
        this.camerasetting_id = camerasetting_id;
    }

    public void setDesignphoto_id(String designphoto_id)
    {
        this.designphoto_id = designphoto_id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setMiddle_img(String middle_img)
    {
        this.middle_img = middle_img;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOss_file_src(String oss_file_src)
    {
        this.oss_file_src = oss_file_src;
    }

    public void setOss_tmp_pic(String oss_tmp_pic)
    {
        this.oss_tmp_pic = oss_tmp_pic;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
