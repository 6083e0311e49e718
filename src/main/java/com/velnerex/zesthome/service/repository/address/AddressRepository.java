/*
 * Wraps the shipping-address endpoints: each public method calls one Retrofit endpoint, unwraps
 * the response with a transformer, runs the call on the IO scheduler and delivers the result to
 * the HttpCallback on the Android main thread. The same endpoint interface is built on two
 * clients, and each method is tied to one of them. The list and set-default calls go through the
 * main client and use DataTransformer, while save and delete go through the zmall client and use
 * RespTransformer. Calling an endpoint through the other field would send it to that client's base
 * URL.
 */
package com.velnerex.zesthome.service.repository.address;

import com.velnerex.zesthome.entities.ShippingAddressEntity;
import com.velnerex.zesthome.entities.request.AddressUpdateBody;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 类说明：配送地址管理repository
 */
public class AddressRepository implements AddressApi {

    private AddressEndpoints primaryApi;
    private AddressEndpoints secondaryApi;

    /**
     * Both proxies are created once here, so each repository instance holds its own two Retrofit
     * services.
     */
    public AddressRepository() {
        primaryApi = ApiClient.getMainClient().create(AddressEndpoints.class);
        secondaryApi = ApiClient.getZmallClient().create(AddressEndpoints.class);
    }

    public void setDefaultAddress(ShippingAddressEntity shippingAddressEntity, HttpCallback<String> callback) {
        // Only the address id is sent; a null entity fails with a NullPointerException before any
        // request is made.
        primaryApi.setDefaultAddress(shippingAddressEntity.getAddress_id())
                .map(new DataTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    public void saveAddress(AddressUpdateBody addressUpdateBody, HttpCallback<String> callback) {
        // The whole body is sent as the request body and serialised by the zmall client's
        // converter.
        secondaryApi.saveAddress(addressUpdateBody)
                .map(new RespTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    public void getAddressList(HttpCallback<List<ShippingAddressEntity>> callback) {
        primaryApi.getAddressList()
                .map(new DataTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    public void deleteAddress(String addrId, HttpCallback<String> callback) {
        // The id fills the addrId path segment, and Retrofit URL-encodes it.
        secondaryApi.deleteAddress(addrId)
                .map(new RespTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * As in Retrofit generally, paths that start with a slash resolve from the host root of the
     * client's base URL, while the zmall paths resolve relative to the base URL.
     */
    public interface AddressEndpoints {

        /**
         * 获取配送地址集合
         *
         * @return 数据
         */
        @GET("/?project=core_api&model=AppUserAddress&action=apiGetList")
        Observable<DataHttpResponse<List<ShippingAddressEntity>>> getAddressList();

        /**
         * 新建/编辑 配送地址
         *
         * @param addressUpdateBody 配送地址实体类
         * @return 数据
         */
        @POST("zmall/user/address")
        Observable<RespHttpResponse<String>> saveAddress(@Body AddressUpdateBody addressUpdateBody);

        /**
         * 设置默认配送地址
         *
         * @param addressId 地址id
         * @return 数据
         */
        @FormUrlEncoded
        @POST("/?project=core_api&model=AppUserAddress&action=apiUpdateUserAddress")
        Observable<DataHttpResponse<String>> setDefaultAddress(@Field("addressId") String addressId);

        /**
         * 删除某个配送地址
         *
         * @param addrId 地址id
         * @return 数据
         */
        @GET("zmall/user/address/delete/{addrId}")
        Observable<RespHttpResponse<String>> deleteAddress(@Path("addrId") String addrId);

    }

}
