/*
 * Implements the magic box loads over two Retrofit proxies of one service interface, each built
 * from a different ApiClient client. zmall endpoints return RespHttpResponse and are called on
 * designService with RespTransformer. core_api Box endpoints return StatusHttpResponse and are
 * called on templateService with StatusTransformer. Every method runs its request on the io
 * scheduler and delivers the unwrapped result to the HttpCallback on the Android main thread
 * through HttpObserver. The transformers are inherited from ResponseTransformers through
 * MagicboxDataSource, so they need no qualifier.
 */
package com.velnerex.zesthome.magicbox;

import com.velnerex.zesthome.entities.response.MagicboxDesignEntity;
import com.velnerex.zesthome.entities.response.MagicboxTemplateEntity;
import com.velnerex.zesthome.entities.response.MbMinePlanEntity;
import com.velnerex.zesthome.entities.response.MbPlanDetailAllEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusHttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MagicboxRepository implements MagicboxDataSource {

    /**
     * This interface mixes both endpoint families; in this class each proxy calls only the methods
     * whose response wrapper matches its transformer.
     */
    public interface MagicboxService {

        @GET("zmall/allow/product/get/designTemplate")
        Observable<RespHttpResponse<MagicboxTemplateEntity>> getDesignTemplate(@Query("_") String timestamp);

        @GET("zmall/allow/product/design/selection")
        Observable<RespHttpResponse<MagicboxDesignEntity>>
        getDesignSelection(@Query("a") String designId, @Query("s") String selection);

        /**
         * The ids array is sent as the request body, not as form fields.
         */
        @POST("zmall/allow/product/del/designTemplate")
        Observable<RespHttpResponse<String>> postDeleteDesignTemplates(@Body String[] ids);



        /**
         * Form fields: currentpage carries the page number and result_type carries the selection
         * string.
         */
        @FormUrlEncoded @POST("?project=core_api&model=Box&action=apiGetUserDesign")
        Observable<StatusHttpResponse<List<MbMinePlanEntity>>>
        getMinePlans(@Field("currentpage") int p, @Field("result_type") String result_type);

        @FormUrlEncoded @POST("?project=core_api&model=Box&action=apiGetBoxDetail_new")
        Observable<StatusHttpResponse<MbPlanDetailAllEntity>>
        getPlanDetail(@Field("designphoto_id") String designPhotoId,
                      @Field("first") String first);
    }

    private MagicboxService designService = ApiClient.getRespClient().create(MagicboxService.class);
    /**
     * Built on the status client, so it serves the form-encoded core_api Box posts.
     */
    private MagicboxService templateService = ApiClient.getStatusClient().create(MagicboxService.class);

    @Override
    public void loadMinePlans(String selection, int page, HttpCallback<List<MbMinePlanEntity>> callback) {
        // The page goes first as currentpage, and the selection follows as result_type.
        templateService.getMinePlans(page, selection)
                .map(new StatusTransformer<List<MbMinePlanEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadPlanDetail(String designPhotoId, HttpCallback<MbPlanDetailAllEntity> callback) {
        // The "first" field is always sent as "1".
        templateService.getPlanDetail(designPhotoId, "1")
                .map(new StatusTransformer<MbPlanDetailAllEntity>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadDesign(String selection, String designId, int imgType, HttpCallback<MagicboxDesignEntity> callback) {
        // The selection parameter goes out as query "a" and designId as "s"; imgType is not used.
        designService.getDesignSelection(selection, designId)
                .map(new RespTransformer<MagicboxDesignEntity>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void deleteDesignTemplates(String ids, HttpCallback<String> callback) {
        // The single ids string becomes a one-element array and is not split, so "3,4" is sent as
        // the one element "3,4".
        designService.postDeleteDesignTemplates(new String[]{ids})
                .map(new RespTransformer<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loadTemplate(String selection, String designId, int imgType, HttpCallback<MagicboxTemplateEntity> callback) {
        // The arguments are not sent; only the current time goes out as the "_" query parameter.
        designService.getDesignTemplate("" + System.currentTimeMillis())
                .map(new RespTransformer<MagicboxTemplateEntity>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }
}
