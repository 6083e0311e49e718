/*
 * Runs the user-related network calls: cart and address lookups, SMS code sending and checking,
 * and image upload with progress reporting. Two UserApi proxies share one interface but come from
 * different clients, so each method must use the proxy whose envelope its transformer expects:
 * DataHttpResponse with DataTransformer, RespHttpResponse with RespTransformer. Uploads wrap the
 * file in a RequestBody that writes it in chunks and posts each chunk's size to the main thread,
 * where a listener sees the remaining count fall to zero. Every request runs on the IO scheduler
 * and reports to an HttpCallback on the main thread.
 */
package com.velnerex.zesthome.user;

import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.entities.request.CreatePhoneCodeEntity;
import com.velnerex.zesthome.entities.response.CartIndexEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;
import com.velnerex.zesthome.uilibrary.dialog.address.AddressEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class UserRepository implements UserSource {

    /**
     * 用于短信验证嘛发送
     */
    private UserApi userApi = ApiClient.getRespClient().create(UserApi.class);
    /**
     * Data-client proxy used for the cart and address endpoints; userApi above serves the SMS and
     * upload endpoints, whose replies are RespHttpResponse.
     */
    private UserApi mainApi = ApiClient.getDataClient().create(UserApi.class);


    /**
     * Carries one progress event from the writing thread to the main thread: totalBytes is the
     * whole file length, chunkBytes the size of the chunk just written.
     */
    public class UploadProgress {
        public Long totalBytes, chunkBytes;

        public UploadProgress(Long totalBytes, Long chunkBytes) {
            this.totalBytes = totalBytes;
            this.chunkBytes = chunkBytes;
        }
    }

    /**
     * remainingBytes counts down as chunks are written, and done is true only when it reaches
     * exactly zero.
     */
    public interface UploadProgressListener {
        void onProgress(long totalBytes, long remainingBytes, boolean done);
    }

    /**
     * 构造带有上传进度的 request body
     *
     * @param mediaType    MediaType
     * @param file         上传的文件
     * @param progListener 监听器
     * @return RequestBody
     */
    public RequestBody createProgressRequestBody(final MediaType mediaType, final File file, UploadProgressListener progListener) {

        return new RequestBody() {
            // Bytes not yet reported; reset at the start of each writeTo and lowered by the
            // main-thread observer, so it is shared between the two threads.
            Long remaining;

            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // Read from the file on each call, so the declared length equals what writeTo
                // streams only while the file stays unchanged.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) {
                Source source;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    // Resetting here makes a second call to writeTo count down from the full
                    // length again.
                    remaining = contentLength();
                    // Each read pulls up to 2048 bytes into buf and write drains them to the sink;
                    // -1 marks end of file. For a 5000-byte file read in full chunks, the reports
                    // leave 2952, 904 and then 0 with done true.
                    for (long readCount; (readCount = source.read(buf, 1024 * 2)) != -1; ) {
                        sink.write(buf, readCount);

                        // One Observable per chunk moves the report onto the main thread, so the
                        // listener runs there while the write loop goes on without waiting for it.
                        Observable.just(new UploadProgress(contentLength(), readCount))
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) /*UI线程*/
                                .subscribe(new Observer<Object>() {
                                    // remaining is lowered before the done check because Java
                                    // evaluates arguments left to right, so the chunk that brings
                                    // it to 0 is the one reported with done true.
                                    public void reportProgress(UploadProgress uploadProgress) {
                                        /*更新进度*/
                                        progListener.onProgress(uploadProgress.totalBytes, remaining -= uploadProgress.chunkBytes, remaining == 0);
                                    }

                                    @Override
                                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        reportProgress((UploadProgress) o);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LogUtils.error(e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                    source.close();
                } catch (Exception e) {
                    // A failure opening, reading or writing the file is logged here and not passed
                    // on, so writeTo returns normally to OkHttp.
                    LogUtils.error(e.getMessage());
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * 获取购物车列表
     */
    @Override
    public void loadCart(int currentPage, HttpCallback<CartIndexEntity> callback) {
        // Fixed page size of 10 for the cart, with currentPage passed through unchanged.
        io.reactivex.Observable<DataHttpResponse<CartIndexEntity>> observable = mainApi.fetchCart(currentPage, 10);
        observable.map(new DataTransformer<CartIndexEntity>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 获取用户地址集合
     */
    @Override
    public void loadAddresses(HttpCallback<List<AddressEntity>> callback) {
        io.reactivex.Observable<DataHttpResponse<List<AddressEntity>>> observable = mainApi.fetchAddresses();
        observable.map(new DataTransformer<List<AddressEntity>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 压缩图片并上传
     */
    @Override
    public void compressAndUpload(File file, String description, UploadProgressListener listener, HttpCallback<String> callback) {
        // The application's compressor runs on the IO scheduler; only when it succeeds is the
        // upload built, on the main thread, from the compressed file rather than the original.
        ZestHomeApp.getInstance()
                .getCompress()
                .compressAsync(file)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(compressedFile -> {
                    LogUtils.error("压缩后图片大小->" + compressedFile.length());
                    LogUtils.error("压缩后图片地址->" + compressedFile.getAbsolutePath());
                    // The form part is named file and carries the compressed file's name, with the
                    // progress body so the listener tracks the compressed size.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", compressedFile.getName(),
                            createProgressRequestBody(MediaType.parse("multipart/form-data"), compressedFile, listener));
                    // The description goes as its own text part, named by the annotation on
                    // uploadFile.
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), description);
                    io.reactivex.Observable<RespHttpResponse<String>> observable = userApi.uploadFile(body, part);
                    observable.map(new RespTransformer<String>())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new HttpObserver<>(callback));
                }, throwable -> {
                    LogUtils.error(throwable.getMessage());
                    // A compression failure becomes an error Observable given to a new
                    // HttpObserver for the same callback, so it reaches the caller through the
                    // same observer type a failed request uses.
                    Observable.<String>error(throwable).subscribe(new HttpObserver<>(callback));
                });
    }

    @Override
    public void sendPhoneCode(String phone, int sendType, HttpCallback<Object> callback) {

        // Posts the phone number and sendType as a CreatePhoneCodeEntity body through the resp
        // client; its third field is left null.
        io.reactivex.Observable<RespHttpResponse<Object>> observable =
                userApi.createUser(new CreatePhoneCodeEntity(phone, sendType, null));
        observable.map(new RespTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void checkSmsCode(String smsSendType, String mobileNum, String smsCode, HttpCallback<Object> callback) {
        // Type, number and code are placed into the URL path of the check/mobile endpoint.
        io.reactivex.Observable<RespHttpResponse<Object>> observable =
                userApi.checkMobileCode(smsSendType,mobileNum,smsCode);
        observable.map(new RespTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }


    @Override
    public void checkCode(String smsSendType, String mobileNum, String smsCode, HttpCallback<Object> callback) {
        // Same flow as checkSmsCode, but against the check/checkcode path.
        io.reactivex.Observable<RespHttpResponse<Object>> observable =
                userApi.checkCode(smsSendType,mobileNum,smsCode);
        observable.map(new RespTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 上传文件
     */
    public void uploadFileDirect(File file, String description, UploadProgressListener listener, HttpCallback<String> callback) {
        // Same multipart request as in compressAndUpload but with the file as given, skipping
        // compression; this method is not declared in UserSource, so callers need the concrete
        // repository.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                createProgressRequestBody(MediaType.parse("multipart/form-data"), file, listener));
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), description);
        io.reactivex.Observable<RespHttpResponse<String>> observable = userApi.uploadFile(body, part);
        observable.map(new RespTransformer<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * One interface built by both clients; paths without a leading slash resolve against the
     * chosen client's base URL, those with one against its host root.
     */
    public interface UserApi {
        /**
         * 获取购物车列表
         */
        @GET("/?project=core_api&model=App&action=apiGetUserCartInfo")
        io.reactivex.Observable<DataHttpResponse<CartIndexEntity>> fetchCart(
                @Query("current_page") int currentPage,
                @Query("limit") int limit
        );

        /**
         * 获取用户地址集合
         */
        @GET("/?project=core_api&model=AppUserAddress&action=apiGetAllAddress")
        io.reactivex.Observable<DataHttpResponse<List<AddressEntity>>> fetchAddresses();


        @POST("zmall/user/create/")
        io.reactivex.Observable<RespHttpResponse<Object>> createUser(
                @Body CreatePhoneCodeEntity createCode
        );

        /**
         * 验证短信验证码是否正确
         *
         * @param smsSendType 验证码类型
         * @param mobileNum   手机号
         * @param smsCode     验证码
         */
        @GET("zmall/user/check/mobile/{smsSendType}/{mobileNum}/{smsCode}")
        io.reactivex.Observable<RespHttpResponse<Object>> checkMobileCode(@Path("smsSendType") String smsSendType,
                                                                                              @Path("mobileNum") String mobileNum,
                                                                                              @Path("smsCode") String smsCode);

        /**
         * 上传文件
         */
        @Multipart
        @POST("zmall/allow/uploadFile")
        io.reactivex.Observable<RespHttpResponse<String>> uploadFile(@Part("description") RequestBody description,
                                                                                     @Part MultipartBody.Part file);

        @GET("zmall/user/check/checkcode/{smsSendType}/{mobileNum}/{smsCode}")
        io.reactivex.Observable<RespHttpResponse<Object>> checkCode(@Path("smsSendType") String smsSendType,
                                                                                              @Path("mobileNum") String mobileNum,
                                                                                              @Path("smsCode") String smsCode);

    }
}
