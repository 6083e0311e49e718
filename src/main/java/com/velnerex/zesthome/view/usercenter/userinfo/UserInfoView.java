/*
 * Contract for the personal information screen. It declares display calls for loaded user data,
 * single key-value fields, the avatar and gender, and getters for edited values, including the
 * avatar file. It also declares submitUserInfo, which takes an UpdateUserBody.
 */
package com.velnerex.zesthome.view.usercenter.userinfo;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.request.UpdateUserBody;
import com.velnerex.zesthome.entities.response.UserInfoEntity;

import java.io.File;

/**
 * Description 个人信息
 */
public interface UserInfoView extends BaseView {

    void showUserInfo(UserInfoEntity info);

    void showLoading();

    void hideLoading();

    void showSaveSuccess();

    File getAvatarFile();

    String getNickname();

    String getPhone();

    String getEmail();

    String getSignature();

    String getBirthday();

    String getHeight();

    String getGenderValue();

    void showUserField(String key, String value);

    void showAvatar(String path);

    void dismissDialog();

    void showGender(int gender);

    void submitUserInfo(UpdateUserBody body);
}
