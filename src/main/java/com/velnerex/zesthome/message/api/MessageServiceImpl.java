/*
 * Fetches pages of system messages and marks one read through two Retrofit proxies of the nested
 * MessageApi, each built on a different ApiClient client. Listing pairs the data client with
 * DataTransformer, and the read mark pairs the status client with StatusTransformer, matching each
 * endpoint's envelope type. Both run the request on the RxJava IO scheduler and hand results to
 * the callback on the Android main thread through HttpObserver.
 */
package com.velnerex.zesthome.message.api;

import com.velnerex.zesthome.entities.response.SysMsgEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MessageServiceImpl implements MessageService {

    private MessageApi messageApi =ApiClient.getDataClient().create(MessageApi.class);
    /**
     * Used only for updateMessageStatus, whose StatusHttpResponse envelope pairs with the status
     * client.
     */
    private MessageApi messageApiBackup=ApiClient.getStatusClient().create(MessageApi.class);

    @Override
    public void loadMessages(int page, HttpCallback<List<SysMsgEntity>> callback) {
        // Page size is fixed at 20, and because Retrofit omits null query values, no status
        // parameter is sent.
        messageApi.fetchMessages(page, 20,null).map(new DataTransformer<>()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HttpObserver<>(callback));
    }

    /**
     * Not declared on MessageService, so callers need the concrete type to reach it.
     */
    public void markMessageRead(String id,HttpCallback<String> callback){
        messageApiBackup.updateMessageStatus(id).map(new StatusTransformer<>()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HttpObserver<>(callback));
    }

    public interface MessageApi {
        /**
         * 获取系统消息列表
         *
         * @param currentPage 分页页数
         * @param limit 每页数量
         * @param status 消息状态
         * @return 消息列表
         */
        @GET("/?project=core_api&model=App&action=apiGetUserMessageList")
        Observable<DataHttpResponse<List<SysMsgEntity>>> fetchMessages(@Query("current_page") int currentPage, @Query("limit") int limit, @Query("status")String status);

        @FormUrlEncoded
        @POST("/?project=core_api&model=Message&action=apiUpdateMessageStatus")
        Observable<StatusHttpResponse<String>> updateMessageStatus(@Field("message_id")String id);
    }
}
