/*
 * Contract for the user calls UserRepository implements: cart and address loading, compressed
 * image upload with progress, and SMS code sending and checking. Results reach callers only
 * through HttpCallback, and ResponseTransformers supplies the transformers used to unwrap replies.
 */
package com.velnerex.zesthome.user;

import com.velnerex.zesthome.entities.response.CartIndexEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;
import com.velnerex.zesthome.uilibrary.dialog.address.AddressEntity;

import java.io.File;
import java.util.List;

public interface UserSource extends ResponseTransformers {

    void loadCart(int currentPage, HttpCallback<CartIndexEntity> callback);

    void loadAddresses(HttpCallback<List<AddressEntity>> callback);

    /**
     * The listener type is the one nested in UserRepository, so this contract depends on that
     * class.
     */
    void compressAndUpload(File file, String description, UserRepository.UploadProgressListener listener, HttpCallback<String> callback);

    void sendPhoneCode(String phone, int sendType, HttpCallback<Object> callback);

    void checkSmsCode(String smsSendType, String mobileNum, String smsCode, HttpCallback<Object> callback);

    void checkCode(String smsSendType, String mobileNum, String smsCode, HttpCallback<Object> callback);
}
