/*
 * One price tag: a name, a tag_code, a type, an image_url and its own zmall_product_id, all
 * unvalidated Strings. ProDetailPriceEntity.tag holds a list of these, and nothing checks that
 * each tag's product id matches the owner's zmallProductId.
 */
package com.velnerex.zesthome.entities.response;

public class ProDetailPriceTagEntity {
    private String image_url;
    private String name;
    private String tag_code;
    private String type;
    private String zmall_product_id;

    public String getImage_url() {
        return this.image_url;
    }

    public String getName() {
        return this.name;
    }

    public String getTag_code() {
        return this.tag_code;
    }

    public String getType() {
        return this.type;
    }

    public String getZmall_product_id() {
        return this.zmall_product_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag_code(String tag_code) {
        this.tag_code = tag_code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZmall_product_id(String zmall_product_id) {
        this.zmall_product_id = zmall_product_id;
    }
}
