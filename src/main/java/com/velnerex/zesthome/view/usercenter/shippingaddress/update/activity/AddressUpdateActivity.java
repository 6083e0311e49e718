/*
 * A form screen that creates a new shipping address, or edits the one passed in its intent; a null
 * extra selects create mode. Edit mode fills the four inputs and the three region codes from the
 * entity, while create mode focuses the name field and opens the keyboard. Tapping the area field
 * asks the presenter for region data, which returns through showAreaPicker, and the chosen codes
 * are cached in fields. The presenter reads the cached codes back through the getters. The toolbar
 * save action calls add or save depending on mode.
 */
package com.velnerex.zesthome.view.usercenter.shippingaddress.update.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.KeyboardUtils;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.AddressEntityBase;
import com.velnerex.zesthome.entities.ShippingAddressEntity;
import com.velnerex.zesthome.presenter.address.AddressUpdateContract;
import com.velnerex.zesthome.presenter.address.AddressUpdatePresenter;
import com.velnerex.zesthome.uilibrary.UserInputItem;
import com.velnerex.zesthome.uilibrary.dialog.address.AddressEntity;
import com.velnerex.zesthome.uilibrary.dialog.address.AddressPickerDialog;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.shippingaddress.update.AddressUpdateView;

import java.util.List;

/**
 * Description 新增/修改 收货地址
 */
public class AddressUpdateActivity extends BaseActivity implements AddressUpdateView {

    //<editor-fold desc="Intent参数名">
    private static final String KEY_ADDRESS_ENTITY = "entity";
    //</editor-fold>

    //<editor-fold desc="ButterKnife注入">
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.uii_name)
    UserInputItem uiiName;
    @BindView(R.id.uii_mobile)
    UserInputItem uiiMobile;
    @BindView(R.id.uii_area)
    UserInputItem uiiArea;
    @BindView(R.id.uii_address)
    UserInputItem uiiAddress;
    //</editor-fold>

    /**
     * 待修改的收货地址(修改时必传)
     */
    private ShippingAddressEntity shippingAddress;

    /**
     * 是否为新增收货地址
     */
    private boolean isNewAddress;
    //presenter
    private AddressUpdateContract presenter;

    //由地址选择控件返回的地址标识码缓存
    private String provinceCode;
    /**
     * All three codes start null. In edit mode initData copies them from the entity, and any
     * picker choice overwrites all three, setting city or district to null when that level is
     * missing.
     */
    private String cityCode;
    private String districtCode;

    /**
     * 创建意图
     *
     * @param context        上下文
     * @param shippingAddress 待修改的收货地址(当此值为空时，视为新增收货地址)
     */
    public static Intent createIntent(Context context, ShippingAddressEntity shippingAddress) {
        Intent intent = new Intent(context, AddressUpdateActivity.class);
        // Passing null opens the screen in create mode, because handleIntent treats a missing
        // extra as a new address.
        intent.putExtra(KEY_ADDRESS_ENTITY, shippingAddress);
        return intent;
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_address_update;
    }

    @Override
    protected void handleIntent(Intent intent) {
        shippingAddress = intent.getParcelableExtra(KEY_ADDRESS_ENTITY);
        // The mode is fixed here, and every later branch reads this flag rather than the extra.
        isNewAddress = shippingAddress == null;
    }

    @Override
    protected void initViews() {
        toolbar.setTitle(isNewAddress ? R.string.my_address_add_title : R.string.my_address_update_title);
        // The listener hides the keyboard before submitting. It relies on initListeners having set
        // presenter by the time the user taps.
        toolbar.setRightTextWithListener(R.string.my_address_commit, v -> {
            PageTracker.trackEvent(getClass(), "点击保存");
            KeyboardUtils.hideKeyboard(getWindow().getDecorView());
            if (isNewAddress) {
                //新增
                presenter.add();
            } else {
                //修改
                presenter.save();
            }
        });
    }

    @Override
    protected void initData() {
        //编辑
        if (!isNewAddress) {
            // The text fields only show the entity's values. The region codes copied below are
            // what the presenter reads back, so they must be set as well.
            uiiName.setContent(shippingAddress.getConsignee());
            uiiMobile.setContent(shippingAddress.getMobile());
            uiiArea.setContent(joinAddress(
                    shippingAddress.getProvince(),
                    shippingAddress.getCity(),
                    shippingAddress.getDistrict())
            );
            uiiAddress.setContent(shippingAddress.getAddress());

            provinceCode = shippingAddress.getProvincecode();
            cityCode = shippingAddress.getCitycode();
            districtCode = shippingAddress.getDistrictcode();
        }
        //新增
        else {
            uiiName.requestFocus();
            // The name field gets focus and the soft keyboard is requested visible, so typing can
            // start at once.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        presenter = new AddressUpdatePresenter(this);
    }

    @Override
    public void finish() {
        // The presenter is detached on every finish, including the one triggered by
        // finishWithResult.
        presenter.detach();
        super.finish();
    }

    /**
     * 拼接详细地址信息
     *
     * @param province 省份
     * @param city     城市
     * @param district 地区
     */
    private String joinAddress(String province, String city, String district) {
        // Parts are joined with two spaces each; for example "A", "B", "C" gives "A  B  C". An
        // empty city and district leave "A" followed by four spaces.
        return province + "  " + city + "  " + district;
    }

    @OnClick(R.id.uii_area)
    public void onViewClicked() {
        KeyboardUtils.hideKeyboard(getWindow().getDecorView());
        // The picker opens only when showAreaPicker is called with the list. The current location,
        // when the app's location tools have one, is only written to the debug log.
        presenter.loadList();
        //采集位置数据
        Location location = ZestHomeApp.getInstance().getLocationTools().getLocation();
        if (location != null) {
            LogUtils.debug("location Longitude:" + location.getLongitude() + " Latitude: " + location.getLatitude());
        }
    }

    @Override
    public void showAreaPicker(List<AddressEntity> list) {
        AddressPickerDialog addressPickerDialog = new AddressPickerDialog(activity);
        addressPickerDialog.show((province, city, area) -> {
            // The province is always read. If city or area is null, its code is cleared and its
            // shown name becomes empty.
            provinceCode = province.getRegion_code();
            cityCode = city == null ? null : city.getRegion_code();
            districtCode = area == null ? null : area.getRegion_code();
            String cityName = city == null ? "" : city.getRegion_name();
            String districtName = area == null ? "" : area.getRegion_name();
            uiiArea.setContent(joinAddress(province.getRegion_name(), cityName, districtName));
            // Focus moves to the street address field once a region is chosen.
            uiiAddress.getFocus();
        }, list);
    }

    public ShippingAddressEntity getShippingAddress() {
        return shippingAddress;
    }

    @Override
    public AddressEntityBase getAddressEntity() {
        // Returns the entity given at launch, which edits do not change, and null in create mode.
        // Edited values are read through the other getters.
        return getShippingAddress();
    }

    @Override
    public String getConsignee() {
        return uiiName.getContent();
    }

    @Override
    public String getMobile() {
        return uiiMobile.getContent();
    }

    @Override
    public String getProvinceCode() {
        return provinceCode;
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String getDistrictCode() {
        return districtCode;
    }

    @Override
    public String getAddress() {
        return uiiAddress.getContent();
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK is set before finishing, so the launching screen can tell a completed save
        // from a back press, which leaves the default cancelled result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void disableAreaSelect() {
        // Blocks the area picker and switches the item to its disabled style; enableAreaSelect
        // reverses both.
        uiiArea.setClickable(false);
        uiiArea.setDisabledStyle();
    }

    @Override
    public void enableAreaSelect() {
        uiiArea.setClickable(true);
        uiiArea.setEnabledStyle();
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
    public void showToast(String message) {
        SnackbarUtils.showError(activity, message);
    }

    @Override
    public void showErrorToast(String toast) {
        // Both toast methods show the same error snackbar, so callers see no difference between
        // them.
        SnackbarUtils.showError(activity, toast);
    }


}
