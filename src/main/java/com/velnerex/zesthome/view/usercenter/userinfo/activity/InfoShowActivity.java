/*
 * Shows a user's profile (avatar, mobile, nickname, real name, sex, birthday, email) and lets it
 * be edited and saved. The profile comes from a UserInfoEntity in the launch Intent, or
 * UserInfoPresenter loads it when none was passed. The activity is the presenter's view: the
 * presenter reads field values through the getters and calls back to report avatar upload start,
 * progress, failure and success, and the save result. uploadState is shared between those upload
 * callbacks and the toolbar save button, so a save cannot start while an upload is running or
 * after one has failed. Picking a photo sets coverFile, previews it and starts the upload; the URL
 * that comes back replaces headImgUrl.
 */
package com.velnerex.zesthome.view.usercenter.userinfo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.presenter.user.UserInfoPresenter;
import com.velnerex.zesthome.entities.request.UpdateUserBody;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.uilibrary.UserInputItem;
import com.velnerex.zesthome.uilibrary.dialog.GenderDialog;
import com.velnerex.zesthome.uilibrary.dialog.date.DatePickerDialog;
import com.velnerex.zesthome.uilibrary.dialog.date.OnDateSetListener;
import com.velnerex.zesthome.uilibrary.imageview.PhotoPicker;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.product.list.widget.CircleView;
import com.velnerex.zesthome.view.usercenter.userinfo.UserInfoView;

import java.io.File;
import java.util.List;

/**
 * Description 个人信息展示界面
 */

public class InfoShowActivity extends BaseActivity implements UserInfoView {

    /**MVP**/
    private UserInfoPresenter presenter;
    /**接口数据**/
    private UserInfoEntity userInfo;
    /**Auto Find Views**/
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;          // 标题栏
    @BindView(R.id.iv_cover)
    ImageView ivCover;              // 封面
    @BindView(R.id.uii_mobile)
    UserInputItem uiiMobile;        // 手机号
    @BindView(R.id.uii_nickname)
    UserInputItem uiiNickname;      // 昵称
    @BindView(R.id.uii_realname)
    UserInputItem uiiRealname;      // 姓名
    @BindView(R.id.uii_sex)
    UserInputItem uiiSex;           // 性别
    @BindView(R.id.uii_birth)
    UserInputItem uiiBirth;         // 生日
    @BindView(R.id.uii_email)
    UserInputItem uiiEmail;         // 邮箱
    @BindView(R.id.rl_cover)        // 封面Container
    RelativeLayout rlCover;
    @BindView(R.id.fl_outer)
    FrameLayout flOuter;
    // 加载进度蒙层
    @BindView(R.id.view_progress)
    CircleView viewProgress;
    /**
     * Text drawn over the progress mask; it shows the failure message or is cleared.
     */
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**状态**/
    private int uploadState = 0;
    /**数据**/
    private File coverFile;
    /**
     * Avatar URL that goes to the presenter through getPhone(); it starts as the URL from
     * showUserInfo and showAvatar replaces it with the uploaded one.
     */
    private String headImgUrl;
    /**生日**/
    private DatePickerDialog birthPicker;
    /**性别**/
    private GenderDialog sexPicker;

    /**
     * 开启本界面的Intent
     */
    public static Intent createIntent(Context context, UserInfoEntity data) {
        // The entity travels as a Serializable extra under the key "entity", which handleIntent
        // reads back; data may be null, and initData then loads the profile instead.
        return new Intent(context, InfoShowActivity.class)
                .putExtra("entity", data);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Null when the Intent carries no entity, which is the case initData checks.
        userInfo = (UserInfoEntity) intent.getSerializableExtra("entity");
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_info_show;
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle(R.string.my_user_message_title);
        // uploadState values are 0 (no new avatar), 1 (uploading), 2 (uploaded) and -1 (failed);
        // -1 and 1 only show a message, and only 0 or 2 reach saveUserInfo.
        toolbar.setRightTextWithListener(R.string.save, v -> {
            PageTracker.trackEvent(getClass(),"点击保存");
            if (uploadState == -1) {
                SnackbarUtils.showSuccess(this, "头像上传失败");
            } else if (uploadState == 1) {
                SnackbarUtils.showSuccess(this, "头像上传中...");
            } else
                presenter.saveUserInfo();
        });
    }


    @Override
    public void finish() {
        // Detaches the presenter before the activity ends; submitUserInfo also ends in finish(),
        // so the save path runs this as well.
        presenter.detach();
        super.finish();
    }

    /**
     * ButterKnife wires clicks on the cover container, the sex item and the birthday item to this
     * method.
     */
    @OnClick({R.id.rl_cover, R.id.uii_sex, R.id.uii_birth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cover:
                PageTracker.trackEvent(getClass(),"点击头像");
                PhotoPicker.pickPhoto(new PhotoPicker.PhotoPickListener() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // Only the first picked photo is used, so get(0) needs at least one
                        // result.
                        coverFile = new File(resultList.get(0).getPhotoPath());
                        // Previews the local file as a circle right away, before the upload
                        // finishes.
                        ImageLoader.withView(ivCover)
                                .load(coverFile)
                                .centerCrop()
                                .transform(new CircleCrop())
                                .into(ivCover);
                        // getAvatarFile() returns coverFile, which is set above before the upload
                        // starts.
                        presenter.uploadAvatar();
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                        Toast.makeText(getHostActivity(),errorMsg,Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.uii_sex:  // 性别
                sexPicker.showDialog();
                break;
            case R.id.uii_birth: // 生日
                birthPicker.show(0L, System.currentTimeMillis());
                break;
        }
    }



    // 加载用户信息
    @Override
    protected void initData() {
        // Created before the branch because the load path calls it at once, and the save button,
        // photo upload and finish() all use it later.
        presenter = new UserInfoPresenter(this);
        if (userInfo != null) {
            showUserInfo(userInfo);
        } else {
            // No entity came with the Intent, so the profile is requested from the presenter.
            presenter.loadUserInfo();
        }
        // 隐藏进度蒙层
        viewProgress.setVisibility(View.GONE);
    }

    @Override
    public File getAvatarFile() {
        return coverFile;
    }

    /**
     * These getters read the current text of the input items and not userInfo, so the values shown
     * on screen at save time are the ones sent.
     */
    @Override
    public String getGenderValue() {
        return uiiSex.getContent();
    }

    /**
     * Returns the email item's text.
     */
    @Override
    public String getHeight() {
        return uiiEmail.getContent();
    }

    @Override
    public String getEmail() {
        // Returns the nickname item's text.
        return uiiNickname.getContent();
    }

    @Override
    public String getSignature() {
        // Returns the real-name item's text.
        return uiiRealname.getContent();
    }

    @Override
    public String getBirthday() {
        return uiiBirth.getContent();
    }

    @Override
    public String getNickname() {
        // Returns the mobile item's text.
        return uiiMobile.getContent();
    }

    @Override
    public String getPhone() {
        // Returns the avatar URL, either the original or the uploaded one.
        return headImgUrl;
    }

    @Override
    public void showAvatar(String value) {
        // Upload finished: keeps the returned URL for saving, clears and hides the mask, and sets
        // state 2 so that save is allowed.
        this.headImgUrl = value;
        tvProgress.setText("");
        viewProgress.setVisibility(View.GONE);
        uploadState = 2;
    }

    @Override
    public void showUserField(String field, String msg) {
        // field is ignored; only msg is shown, as an error snackbar.
        SnackbarUtils.showError(context, msg);
    }

    @Override
    public void showLoading() {
        toolbar.showLoading(true);
    }

    @Override
    public void hideLoading() {
        toolbar.showLoading(false);
    }

    @Override
    public void submitUserInfo(UpdateUserBody dto) {
        // dto is not used; RESULT_OK goes back to the starting activity, and finish() then
        // detaches the presenter.
        SnackbarUtils.showSuccess(context, R.string.my_user_message_save_succeed);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUserInfo(UserInfoEntity data) {
        headImgUrl = data.getHead_img();
        // URLs that contain the size part h_100,w_100 are loaded as h_500,w_500 for the large
        // cover, and other URLs load unchanged; head_img must not be null, or replace throws.
        ImageLoader.withView(ivCover)
                .load(data.getHead_img().replace("h_100,w_100", "h_500,w_500"))
                .centerCrop()
                .into(ivCover);
        uiiMobile.setContent(data.getMobile_show());
        uiiNickname.setContent(data.getAlias());
        uiiRealname.setContent(data.getName());
        // "0" shows the female string, "1" male, and any other code unknown; a null sex throws in
        // a String switch.
        switch (data.getSex()){
            case "0":
                uiiSex.setContent(ResourceUtils.getString(context, R.string.my_user_message_female));
                break;
            case "1":
                uiiSex.setContent(ResourceUtils.getString(context, R.string.my_user_message_male));
                break;
            default:
                uiiSex.setContent(ResourceUtils.getString(context, R.string.my_user_message_unknown));
                break;
        }

        uiiBirth.setContent(data.getBirthday());
        uiiEmail.setContent(data.getEmail());
    }

    @Override
    protected void initViews() {
        // 设置 封面转变属性
        if (Build.VERSION.SDK_INT >= 21) {
            // setTransitionName exists only from API 21, so older devices skip the shared-element
            // name.
            ivCover.setTransitionName(ResourceUtils.getString(context, R.string.transition_name));
        }
        //开始生日
        birthPicker = new DatePickerDialog(context);
        birthPicker.setListener(new OnDateSetListener() {
            @Override
            public void onDateSet(String dateStr, DialogInterface dialog) {
                // The picked date string goes into the birthday item unchanged, and getBirthday()
                // later returns it as it is.
                dialog.dismiss();
                uiiBirth.setContent(dateStr);
            }
        });
        //结束生日
        // 定义性别选择
        sexPicker = new GenderDialog(context);
        sexPicker.setListener((dialog, tag) -> {
            dialog.dismiss();
            // The tag from the dialog becomes the displayed sex text, which getGenderValue returns
            // when saving.
            uiiSex.setContent(tag);
        });
    }


    @Override
    public void showSaveSuccess() {
        // Upload failed: shows the failure text on the mask and sets state -1, which blocks save
        // until another upload callback changes the state.
        tvProgress.setText("上传失败");
        uploadState = -1;
    }

    @Override
    public void dismissDialog() {
        // Upload started: state 1 blocks save, and the mask is shown at full height (height equals
        // width), so it covers the avatar before showGender shrinks it.
        tvProgress.setText("");
        uploadState = 1;
        viewProgress.setVisibility(View.VISIBLE);
        // 设置进度
        ViewGroup.LayoutParams params = viewProgress.getLayoutParams();
        params.height = params.width;
        viewProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGender(int div) {
        LogUtils.error("div->" + div);
        ViewGroup.LayoutParams params = viewProgress.getLayoutParams();
        // div is the percent done, and the mask height is width * (100 - div) / 100; at width 200
        // and div 30 that is about 140, and it falls to 0 at 100.
        params.height = MathUtil.divide(params.width * (100 - div), 100.0);
        viewProgress.setVisibility(View.VISIBLE);
    }
}
