/*
 * Plain request body; as a JSON body its field names are the keys, so renaming a field changes the
 * key the server receives. Every value is a String, so the region codes keep any leading zeros.
 */
package com.velnerex.zesthome.entities.request;

/**
 * JSON body of zmall/user/address: adds an address, or updates the one addressId names.
 */
public class AddressUpdateBody {
    /**
     * Leaving addressId null while editing makes the call add a second address instead of changing
     * the existing one.
     */
    private String addressId;           //地址Id, null when adding
    private String country;             //国家代码
    private String consignee;           //收货人
    private String mobile;              //手机号
    private String province;            //省份代码
    private String city;                //城市代码
    private String district;            //区代码
    /**
     * Only the street part goes here; province, city and district travel as the codes above, so
     * the full address is those four fields together.
     */
    private String address;             //详细地址

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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
}
