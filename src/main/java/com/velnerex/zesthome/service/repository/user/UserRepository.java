/*
 * Sends user-account requests, runs each call on the IO scheduler and returns its result through
 * HttpCallback on the Android main thread. One endpoint interface is built on three clients.
 * Profile updates, password changes and logout go through the zmall client with RespTransformer,
 * while the user-info lookup goes through the user client with StatusTransformer. updateUser and
 * changePassword post to the same update path and differ only in the form fields they send.
 */
package com.velnerex.zesthome.service.repository.user;

import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.entities.request.UpdateUserBody;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 类说明：用户管理
 */
public class UserRepository implements UserApi {

    private UserEndpoints userApi;
    private UserEndpoints userInfoApi;
    private UserEndpoints accountApi;

    /**
     * Each field is a separate proxy over one interface, so the client an endpoint runs on depends
     * on which field calls it.
     */
    public UserRepository() {
        userApi = ApiClient.getMainClient().create(UserEndpoints.class);
        userInfoApi = ApiClient.getUserClient().create(UserEndpoints.class);
        accountApi =ApiClient.getZmallClient().create(UserEndpoints.class);
    }

    /**
     * 更新用户资料
     *
     * @param updateUserBody 用户实体类
     * @param callback       回调
     */
    public void updateUser(UpdateUserBody updateUserBody, HttpCallback<Object> callback) {
        // The getters fill the endpoint's parameters in order; Retrofit leaves a null field out of
        // the form.
        accountApi.updateUser(updateUserBody.getAlias(),
                updateUserBody.getName(),
                updateUserBody.getEmail(),
                updateUserBody.getSex(),
                updateUserBody.getHead_img(),
                updateUserBody.getBirthday(),
                updateUserBody.getMobileNumber())
                .map(new RespTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 获取用户信息
     *
     * @param callback 回调
     */
    @Override
    public void getUserInfo(HttpCallback<UserInfoEntity> callback) {
        // Gets user info through the getUserImg endpoint on the user client, and StatusTransformer
        // unwraps the StatusHttpResponse into a UserInfoEntity.
        userInfoApi.getUserImg()
                .map(new StatusTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 修改密码
     *
     * @param originPwd 原始密码
     * @param newPwd    新密码
     * @param callback  回调
     */
    public void changePassword(String originPwd, String newPwd, HttpCallback<String> callback) {
        // newPwd fills both password and confirmPwd, so the server always receives matching
        // values. The mobile number is read from the cached user info at call time, so that info
        // must already be loaded or the chained getter call fails on the calling thread.
        accountApi.changePassword(originPwd, newPwd, newPwd,
                ZestHomeApp.getInstance().getCacheStore().getUserInfo().getMobile_show())
                .map(new RespTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 登出
     *
     * @param callback 回调
     */
    public void logout(HttpCallback<Object> callback) {
        // Logout sends no parameters; the result type is Object, so the callback receives whatever
        // RespTransformer extracts.
        accountApi.logout()
                .map(new RespTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 服务器端API
     */
    public interface UserEndpoints {

        /**
         * 修改密码
         *
         * @param originPwd 原始密码
         * @param newPwd    新密码
         * @return 数据
         */
        @FormUrlEncoded
        @POST("zmall/user/update")
        Observable<RespHttpResponse<String>> changePassword(@Field("oldPassword") String originPwd,
                                                     @Field("password") String newPwd,
                                                     @Field("confirmPwd") String newPwd2,
                                                     @Field("mobileNumber") String mobileNumber);

        /**
         * 更新用户资料
         *
         * @param alias      昵称
         * @param name       真实姓名
         * @param email      邮箱
         * @param sex        性别
         * @param head_img   用户头像
         * @param birthday   生日
         * @param mobile_num 手机号
         * @return 数据
         */
        @FormUrlEncoded
        @POST("zmall/user/update")
        Observable<RespHttpResponse<Object>> updateUser(@Field("alias") String alias,
                                                 @Field("name") String name,
                                                 @Field("email") String email,
                                                 @Field("sex") String sex,
                                                 @Field("head_img") String head_img,
                                                 @Field("birthday") String birthday,
                                                 @Field("mobileNumber") String mobile_num);

        /**
         * 获取用户信息
         *
         * @return 用户信息
         */
        @POST("/?project=core_api&model=User&action=apiGetUserImg")
        Observable<StatusHttpResponse<UserInfoEntity>> getUserImg();

        /**
         * 登出
         *
         * @return 数据
         */
        @GET("zmall/user/logout")
        Observable<RespHttpResponse<Object>> logout();

    }

}
