/*
 * Retrofit routes used by the http tests, grouped by the envelope each one returns: data envelopes
 * on the query routes, resp envelopes on the path routes, and status envelopes for the zestId and
 * user image routes. The paths are relative, so they resolve against the base URL of whichever
 * client creates the interface.
 */
package com.velnerex.zesthome.manager.http;

import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusHttpResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Routes of the backend stand-in, one per envelope outcome, for the tests of this package. */
public interface ShopApi {
    /**
     * Shared query prefix; each route appends its model and action, e.g. Q +
     * "AppUserAddress&action=apiGetList".
     */
    String Q = "?project=core_api&model=";

    @GET(Q + "AppUserAddress&action=apiGetAllAddress")
    Observable<DataHttpResponse<Object>> regions();

    @GET(Q + "AppUserAddress&action=apiGetList")
    Observable<DataHttpResponse<Object>> myAddresses();

    @GET(Q + "AppProduct&action=apiGetProductDetail")
    Observable<DataHttpResponse<Object>> product(@Query("zmall_product_id") String id);

    /**
     * The argument fills the {name} segment, and Retrofit URL-encodes it.
     */
    @GET("zmall/user/check/username/{name}")
    Observable<RespHttpResponse<String>> checkUsername(@Path("name") String name);

    @GET("zmall/user/logout")
    Observable<RespHttpResponse<Object>> logout();

    @GET(Q + "Service&action=apiCreateZestId")
    Observable<StatusHttpResponse<String>> createZestId();

    @GET(Q + "User&action=apiGetUserImg")
    Observable<StatusHttpResponse<Object>> userImage();
}
