/*
 * Sends account requests to the zmall user endpoints through one Retrofit proxy built on
 * ApiClient's resp client. Each method strips spaces from the mobile number or username, then
 * sends form fields, a request body object or path/query values. RespTransformer unwraps the
 * RespHttpResponse on the io scheduler, and HttpObserver hands the result to the HttpCallback on
 * the Android main thread. loginByToken is public but not part of UserDataSource, so callers need
 * a UserRepository reference.
 */
package com.velnerex.zesthome.user2;

import com.velnerex.zesthome.entities.UserEntity;
import com.velnerex.zesthome.entities.request.FindPwdBody;
import com.velnerex.zesthome.entities.request.LoginBody;
import com.velnerex.zesthome.entities.response.TokenLoginEntity;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class UserRepository implements UserDataSource {

    public interface UserService {

        /**
         * Sent form-encoded; the from=app query value is fixed in the path.
         */
        @FormUrlEncoded @POST("zmall/user/login?from=app") Observable<RespHttpResponse<UserEntity>>
        postLogin(@Field("mobileNumber") String mobileNumber, @Field("password") String password);

        /**
         * Takes a LoginBody as the request body; loginByCode posts here, so code login and
         * auto-registration share this endpoint.
         */
        @POST("zmall/user/autoRegister?from=app") Observable<RespHttpResponse<UserEntity>> autoRegister(@Body LoginBody param);

        /**
         * sendType is filled by registerUser with the fixed value "1".
         */
        @FormUrlEncoded @POST("zmall/user") Observable<RespHttpResponse<String>>
        postRegister(@Field("mobileNumber") String mobileNumber, @Field("checkcode") String checkcode,
                     @Field("sendType") String sendType, @Field("password") String password,
                     @Field("confirmPwd") String confirmPwd);

        @POST("zmall/user/findpwd") Observable<RespHttpResponse<String>> postResetPassword(@Body FindPwdBody param);

        /**
         * The username becomes a path segment, so it travels in the URL itself.
         */
        @GET("zmall/user/check/username/{username}") Observable<RespHttpResponse<String>> getUsernameCheck(@Path("username") String username);

        @GET("zmall/user/loginByToken") Observable<RespHttpResponse<TokenLoginEntity>>
        getLoginByToken(@Query("mobile") String mobile, @Query("token") String token);
    }

    private UserService service = ApiClient.getRespClient().create(UserService.class);

    @Override
    public void checkUsername(String username, HttpCallback<String> callback) {
        // Only plain spaces are removed, so "ab c" becomes "abc" while tabs stay; a null username
        // throws here before any request is made.
        String trim = username.replace(" ", "");
        service.getUsernameCheck(trim)
                .map(new RespTransformer<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loginWithPassword(String mobile, String password, HttpCallback<UserEntity> callback) {
        // The mobile number loses its spaces ("123 4567" becomes "1234567"), while the password is
        // sent exactly as given.
        String trim = mobile.replace(" ", "");
        service.postLogin(trim, password)
                .map(new RespTransformer<UserEntity>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void resetPassword(String mobile, String setCheckCode, String setChangePwd, String confirmPwd, HttpCallback<String> callback) {
        String trim = mobile.replace(" ", "");
        // Positional arguments: the trimmed mobile, the code, a fixed "2", the new password, the
        // confirmation, and null for the last slot.
        FindPwdBody param = new FindPwdBody(trim, setCheckCode, "2", setChangePwd, confirmPwd, null);
        service.postResetPassword(param)
                .map(new RespTransformer<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void loginByCode(String mobile, String checkcode, HttpCallback<UserEntity> callback) {
        String trim = mobile.replace(" ", "");
        // Only the mobile number and code are set; the other LoginBody fields keep whatever
        // defaults the class gives them.
        LoginBody param = new LoginBody();
        param.setMobileNumber(trim);
        param.setCheckcode(checkcode);
        service.autoRegister(param)
                .map(new RespTransformer<UserEntity>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    @Override
    public void registerUser(String mobile, String checkcode, String password, String confirmPwd, HttpCallback<String> callback) {
        String trim = mobile.replace(" ", "");
        service.postRegister(trim, checkcode, "1", password, confirmPwd)
                .map(new RespTransformer<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    public void loginByToken(String mobile, String token, HttpCallback<TokenLoginEntity> callback) {
        String trim = mobile.replace(" ", "");
        // The mobile and token travel as URL query parameters, unlike the form fields or bodies
        // used by the other calls.
        service.getLoginByToken(trim, token)
                .map(new RespTransformer<TokenLoginEntity>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }
}
