/*
 * Holds an address's fields with getters and setters, plus both halves of a Parcel round trip for
 * subclasses to call. A Parcel stores values by position only, so the read constructor and
 * writeToParcel must name the fields in the same sequence. A field added to one and not the other
 * shifts every later value, including those of the subclass.
 */
package com.velnerex.zesthome.entities;

import android.os.Parcel;

/**
 * The fields every shipping address has: id, consignee, phone, region names, street address and
 * the default flag. Subclasses add their own fields and Parcelable; they call AddressEntityBase(Parcel)
 * first when reading and writeToParcel first when writing, so the order here is the order on the
 * parcel.
 */
public class AddressEntityBase {

    private String address_id;          //地址Id
    private String consignee;           //收货人
    private String mobile;              //手机号
    private String province;            //省份
    private String city;                //城市
    private String district;            //区
    private String address;             //详细地址
    private String is_default;          //是否默认地址: "1" 是, 其他 否

    public AddressEntityBase() {
    }

    /**
     * Protected, so only subclasses call it from their own Parcel constructors. Each readString
     * returns what the matching writeString wrote, null included.
     */
    protected AddressEntityBase(Parcel in) {
        this.address_id = in.readString();
        this.consignee = in.readString();
        this.mobile = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.is_default = in.readString();
    }

    /**
     * Has the same signature as Parcelable.writeToParcel. A subclass that implements Parcelable
     * can call super.writeToParcel(dest, flags) before writing its own fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address_id);
        dest.writeString(this.consignee);
        dest.writeString(this.mobile);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.is_default);
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
