/*
 * Describes one product line inside a plan detail: name, quantity, price, images, link and a
 * zmall_product_id, all as Strings with no parsing or checks.
 */
package com.velnerex.zesthome.entities.response;

public class MbPlanProDetailEntity {
    /**
     * num is a String, so a count such as "3" must be parsed before arithmetic, and a null or
     * non-numeric value fails only at that parse, not here.
     */
    private String num;
    private String productName;
    private String thumb_img;
    private String thumb_img_base;
    /**
     * Held as text as well; a price like "12.50" is not rounded or checked here, and adding prices
     * needs a decimal parse first.
     */
    private String true_price;
    private String url;
    private String zmall_product_id;

    public String getNum()
    {
        return this.num;
    }

    public String getProductName()
    {
        return this.productName;
    }

    public String getThumb_img()
    {
        return this.thumb_img;
    }

    public String getThumb_img_base()
    {
        return this.thumb_img_base;
    }

    public String getTrue_price()
    {
        return this.true_price;
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getZmall_product_id()
    {
        return this.zmall_product_id;
    }

    public void setNum(String num)
    {
        this.num = num;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setThumb_img(String thumb_img)
    {
        this.thumb_img = thumb_img;
    }

    public void setThumb_img_base(String thumb_img_base)
    {
        this.thumb_img_base = thumb_img_base;
    }

    public void setTrue_price(String true_price)
    {
        this.true_price = true_price;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setZmall_product_id(String zmall_product_id)
    {
        this.zmall_product_id = zmall_product_id;
    }
}
