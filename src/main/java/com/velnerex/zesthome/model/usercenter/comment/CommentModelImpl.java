/*
 * Loads pages of the user's order comments and publishes a new one. The list and the send answer
 * in different wrappers, so one CommentApi interface is built twice, once per client, and each
 * method must call through its matching instance; calling postComment on listApi would parse with
 * the wrong wrapper. Both requests run on the io scheduler and report on the main thread through
 * HttpObserver.
 */
package com.velnerex.zesthome.model.usercenter.comment;

import com.velnerex.zesthome.entities.CommentListEntity;
import com.velnerex.zesthome.entities.request.SendCommentBody;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class CommentModelImpl implements CommentModel {

    /**
     * The list answers in a DataHttpResponse, the send in a RespHttpResponse, so each goes through
     * the client that parses its wrapper.
     */
    private CommentApi listApi = ApiClient.getDataClient().create(CommentApi.class);
    private CommentApi sendApi = ApiClient.getRespClient().create(CommentApi.class);

    /**
     * page goes to the server unchanged, so it counts from 1 here, unlike CollectionModelImpl,
     * which adds 1 to a zero-based page.
     */
    @Override
    public void loadComments(String type, int page, HttpCallback<CommentListEntity> callback) {
        // Pages hold 10 comments.
        listApi.fetchComments(type, page, 10)
                .map(new DataTransformer<CommentListEntity>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void sendComment(SendCommentBody body, HttpCallback<String> callback) {
        // RespTransformer turns the RespHttpResponse into its String payload before the callback
        // sees it.
        sendApi.postComment(body)
                .map(new RespTransformer<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * Both calls live in one interface, so listApi also exposes postComment and sendApi
     * fetchComments; only the pairing used above matches each wrapper.
     */
    public interface CommentApi {
        /**
         * 评价列表
         */
        @GET("/?project=core_api&model=AppUser&action=apiGetUserComment")
        Observable<DataHttpResponse<CommentListEntity>> fetchComments(@Query("type") String type,
                                                                      @Query("current_page") int currentPage,
                                                                      @Query("limit") int limit);

        /**
         * 发表评价
         */
        @POST("zmall/user/comment")
        Observable<RespHttpResponse<String>> postComment(@Body SendCommentBody body);
    }
}
