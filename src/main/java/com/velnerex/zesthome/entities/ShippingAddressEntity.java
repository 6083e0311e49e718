/*
 * Holds one shipping address as strings: the fields inherited from AddressEntityBase plus a code
 * and an id for each of country, province, city and district, so it can be passed between Android
 * components inside a Parcel. writeToParcel writes the base fields through super first and then
 * this class's eight strings in a fixed order. The Parcel constructor reads them back in exactly
 * that order, and CREATOR calls that constructor when Android rebuilds the object. The getters and
 * setters read and store the eight fields directly, with no checks.
 */
package com.velnerex.zesthome.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingAddressEntity extends AddressEntityBase implements Parcelable {

    private String countrycode;         //国家代码
    private String provincecode;        //省份代码
    private String citycode;            //城市代码
    private String districtcode;        //区代码
    private String country_id;          //国家Id
    private String province_id;         //省份Id
    private String city_id;             //城市Id
    private String district_id;         //区Id


    /**
     * Used when an address is built in code rather than read from a Parcel; the eight fields
     * declared here start as null until their setters are called.
     */
    public ShippingAddressEntity() {
    }

    /**
     * The read order must mirror writeToParcel exactly: base fields first through super(in), then
     * countrycode through district_id. Parcel values carry no names, so swapping two reads would
     * silently put, for example, a city id into the province id field.
     */
    protected ShippingAddressEntity(Parcel in) {
        super(in);
        this.countrycode = in.readString();
        this.provincecode = in.readString();
        this.citycode = in.readString();
        this.districtcode = in.readString();
        this.country_id = in.readString();
        this.province_id = in.readString();
        this.city_id = in.readString();
        this.district_id = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when it unparcels the
     * class, so renaming it or making it non-static breaks unparceling.
     */
    public static final Creator<ShippingAddressEntity> CREATOR = new Creator<ShippingAddressEntity>() {
        @Override
        public ShippingAddressEntity createFromParcel(Parcel source) {
            return new ShippingAddressEntity(source);
        }

        @Override
        public ShippingAddressEntity[] newArray(int size) {
            return new ShippingAddressEntity[size];
        }
    };

    public String getCity_id() {
        return city_id;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrictcode() {
        return districtcode;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setDistrictcode(String districtcode) {
        this.districtcode = districtcode;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }


    @Override
    public int describeContents() {
        // Returning 0 tells Android that the parcel holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first so that super(in) in the Parcel constructor reads it back
        // before this class's strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.countrycode);
        dest.writeString(this.provincecode);
        dest.writeString(this.citycode);
        dest.writeString(this.districtcode);
        dest.writeString(this.country_id);
        dest.writeString(this.province_id);
        dest.writeString(this.city_id);
        dest.writeString(this.district_id);
    }
}
