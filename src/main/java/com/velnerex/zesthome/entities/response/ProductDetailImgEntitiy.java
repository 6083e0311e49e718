/*
 * Plain Serializable holder for one detail image; because url may be a bare path, a caller must
 * prefix the image host before loading it and leave a full address as is.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * 商品详情图片: url is a full address or a path on the image host; image_desc is the caption.
 * Serializable because ProductEntity and ProductDetailImgListEntity are.
 */
public class ProductDetailImgEntitiy implements Serializable {
    private String url;
    private String image_desc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_desc() {
        return image_desc;
    }

    public void setImage_desc(String image_desc) {
        this.image_desc = image_desc;
    }
}
