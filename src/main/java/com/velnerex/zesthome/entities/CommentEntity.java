/*
 * Carries one review of a purchased product, mostly as strings, and implements Parcelable so it
 * can be passed between Android components. writeToParcel and the Parcel constructor are the two
 * halves of that round trip and rely on the same fixed field order. CREATOR is the entry point
 * Android uses to rebuild an instance from a Parcel. The public no-arg constructor leaves every
 * field null for callers that fill it through setters.
 */
package com.velnerex.zesthome.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论实体
 */
public class CommentEntity implements Parcelable {
    private String name;
    private String order_code;
    private String zmall_product_id;
    //产品code/变体code
    private String code;
    /**
     * Number-like values such as quantity, the fees and score are kept as strings, so callers
     * parse them and must handle null or non-numeric text.
     */
    private String quantity;
    private String total_fee;
    private String unit_fee;
    //用户评论分数
    private String score;
    private String order_time;
    private String create_time;
    //用户评论内容
    private String content;
    //客服评论回复
    private String reply_content;
    private String id;
    //产品的id
    private String entry_code;
    /**
     * The only list of integers; it is parcelled with writeList and readList rather than the
     * string-list calls used for hd_img and img.
     */
    private List<Integer> temp_score;
    //自定义类型
    private String custom_support_type;
    private List<String> hd_img;
    //产品图片
    private String p_img;
    //产品图片集
    private List<String> img;

    private String product_url;

    /**
     * Leaves all fields null, including the three lists.
     */
    public CommentEntity() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; reading one field early or late shifts
     * every later value into the wrong field without any error.
     */
    protected CommentEntity(Parcel in) {
        name = in.readString();
        order_code = in.readString();
        zmall_product_id = in.readString();
        code = in.readString();
        quantity = in.readString();
        total_fee = in.readString();
        unit_fee = in.readString();
        score = in.readString();
        order_time = in.readString();
        create_time = in.readString();
        content = in.readString();
        reply_content = in.readString();
        id = in.readString();
        entry_code = in.readString();
        custom_support_type = in.readString();
        p_img = in.readString();
        product_url = in.readString();
        // Allocated before readList because readList fills an existing list, so temp_score is
        // never null after unparcelling.
        temp_score=new ArrayList<>();
        in.readList(temp_score,Integer.class.getClassLoader());
        // createStringArrayList builds a new list, or returns null when a null list was written,
        // so hd_img and img can come back null unlike temp_score.
        hd_img=in.createStringArrayList();
        img=in.createStringArrayList();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling;
     * newArray only sizes an array of nulls.
     */
    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel in) {
            return new CommentEntity(in);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCustom_support_type() {
        return custom_support_type;
    }

    public String getEntry_code() {
        return entry_code;
    }

    /**
     * Returns the stored list itself; edits by the caller change this object.
     */
    public List<String> getHd_img() {
        return hd_img;
    }

    public String getId() {
        return id;
    }

    public List<String> getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getP_img() {
        return p_img;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getScore() {
        return score;
    }

    /**
     * Returns the live list, which after unparcelling is the ArrayList built in the Parcel
     * constructor.
     */
    public List<Integer> getTemp_score() {
        return temp_score;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getUnit_fee() {
        return unit_fee;
    }

    public String getZmall_product_id() {
        return zmall_product_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCustom_support_type(String custom_support_type) {
        this.custom_support_type = custom_support_type;
    }

    public void setEntry_code(String entry_code) {
        this.entry_code = entry_code;
    }

    public void setHd_img(List<String> hd_img) {
        this.hd_img = hd_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setP_img(String p_img) {
        this.p_img = p_img;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTemp_score(List<Integer> temp_score) {
        this.temp_score = temp_score;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setUnit_fee(String unit_fee) {
        this.unit_fee = unit_fee;
    }

    public void setZmall_product_id(String zmall_product_id) {
        this.zmall_product_id = zmall_product_id;
    }

    /**
     * Returns 0 because no field holds a file descriptor; all are strings or lists.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field: seventeen strings first, then temp_score,
     * hd_img and img.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(order_code);
        dest.writeString(zmall_product_id);
        dest.writeString(code);
        dest.writeString(quantity);
        dest.writeString(total_fee);
        dest.writeString(unit_fee);
        dest.writeString(score);
        dest.writeString(order_time);
        dest.writeString(create_time);
        dest.writeString(content);
        dest.writeString(reply_content);
        dest.writeString(id);
        dest.writeString(entry_code);
        dest.writeString(custom_support_type);
        dest.writeString(p_img);
        dest.writeString(product_url);
        // writeList writes each Integer with a type tag, which readList uses with the Integer
        // class loader to rebuild the values.
        dest.writeList(temp_score);
        dest.writeStringList(hd_img);
        dest.writeStringList(img);
    }
}
