/*
 * Bottom panel for choosing a product variant. It shows the price, name and image, a six-column
 * colour grid, a two-column grid of form options, and a quantity field with minus and plus
 * buttons. Grid taps and quantity changes are reported through SelectedCallback, and the host
 * answers by calling setData, setImages, setSelectedText or the price and cart loading toggles.
 * setSelectedCallback, setbg and setData must all be called before the panel is used, because the
 * handlers call the callback, the refresh methods read the product, and show and hide toggle the
 * background. show slides the panel up from below its parent; hide slides it down and then hides
 * both the panel and the background.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.entities.ProductEntity;
import com.velnerex.zesthome.entities.response.ProductDetailColorEntity;
import com.velnerex.zesthome.entities.response.ProductDetailFormEntity;
import com.velnerex.zesthome.uilibrary.decoration.GridDividerDecoration;
import com.velnerex.zesthome.view.product.detail.adapter.ColorAdapter;
import com.velnerex.zesthome.view.product.detail.adapter.FormAdapter;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class SelectedSpinnerView extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.tv_color_title)
    TextView tvColorTitle;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.rv_color)
    RecyclerView rvColor;
    @BindView(R.id.rl_color)
    RelativeLayout rlColor;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.rv_form)
    RecyclerView rvForm;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_msg)
    RelativeLayout llMsg;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.view_cl)
    CoordinatorLayout viewCl;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.lav_cart)
    LottieAnimationView lavCart;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lav_price)
    LottieAnimationView lavPrice;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Cached from getContext() in initView for the adapters, the grid layout managers and the
     * picture viewer.
     */
    private Context context;

    /**
     * Must be set before the grids or the quantity controls are used, because their handlers call
     * it directly; show and hide do nothing while it is null.
     */
    private SelectedCallback callback;
    /**
     * Stored by setData; the refresh methods and the first setImages call read it, so setData must
     * come first.
     */
    private ProductEntity product;
    private FormAdapter formAdapter;
    private ColorAdapter colorAdapter;
    /**
     * Id of the selected variant. Both adapters use it to mark the chosen item, and
     * refreshColorList matches colour entries against it.
     */
    private String proId;
    /**
     * Relative image paths that are copied and handed to the picture viewer when the icon is
     * tapped.
     */
    private List<String> imageUrls;
    /**
     * True until the first setImages call, which reads images from the product instead of from its
     * argument.
     */
    private boolean firstLoad = true;
    /**
     * Background view that show makes visible and that hide makes GONE once its animation ends.
     */
    private View parentBg;
    /**
     * False while the hide slide is running, so repeated hide calls don't start a second
     * animation.
     */
    private boolean animationIdle = true;

    public SelectedSpinnerView(Context context) {
        this(context, null);
    }

    public SelectedSpinnerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so initView runs once per instance and the layout is
     * inflated and bound before any setter can run.
     */
    public SelectedSpinnerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Nested scrolling is turned off so that the surrounding NestedScrollView does the scrolling.
     * A tap logs a tracking event and passes the tapped entity to the host.
     */
    private void initFormList() {
        rvForm.setLayoutManager(new GridLayoutManager(context, 2));
        rvForm.setNestedScrollingEnabled(false);
        rvForm.addItemDecoration(new GridDividerDecoration(DensityUtil.dp2px(context, 18.0F), 0));
        formAdapter = new FormAdapter(rvForm, (entity) -> {
            PageTracker.trackEvent(getClass(), "点击商品规格");
            callback.onFormSelected(entity);
        });
        rvForm.setAdapter(formAdapter);
    }

    /**
     * A colour tap sets the price and colour label straight from the tapped entity, then passes
     * the entity on and logs a tracking event.
     */
    private void initColorList() {
        rvColor.setLayoutManager(new GridLayoutManager(context, 6));
        rvColor.setNestedScrollingEnabled(false);
        colorAdapter = new ColorAdapter(rvColor, (entity) -> {
            tvPrice.setText("￥" + ViewUtils.formatNumberString(entity.getTrue_price()));
            tvColor.setText(entity.getColor_name());
            callback.onColorSelected(entity);
            PageTracker.trackEvent(getClass(), "点击商品颜色");
        });
        rvColor.setAdapter(colorAdapter);
    }

    /**
     * Both refreshes need product and proId to be set already; the colour list is refreshed first.
     */
    private void refreshSelection() {
        refreshColorList();
        refreshFormList();
    }

    /**
     * When the variant has no properties, the form title and grid are both GONE; otherwise the
     * adapter receives the property list and the selected id.
     */
    private void refreshFormList() {
        formAdapter.setSelectedProductId(proId);
        if (ViewUtils.isEmptyList(product.getVariant().getProperty())) {
            rvForm.setVisibility(GONE);
            tvForm.setVisibility(GONE);
        } else {
            tvForm.setVisibility(VISIBLE);
            rvForm.setVisibility(VISIBLE);
            if (!ViewUtils.isEmptyList(product.getVariant().getProperty())) {
                formAdapter.setItems(product.getVariant().getProperty());
            }
        }
    }

    /**
     * Colour options come from the variant's custom_product_list_top map, keyed by the product's
     * own zmall id. The label starts as the product's colour name and is replaced by the name of
     * any entry whose id equals proId. The whole row is hidden only when the list and the name are
     * both empty, so an empty list with the name "Red" keeps the row and shows just the label.
     */
    private void refreshColorList() {
        colorAdapter.setSelectedProductId(proId);
        List<ProductDetailColorEntity> list = product.getVariant().getCustom_product_list_top().get(product.getZmall_product_id());
        colorAdapter.setItems(list);
        String color_name = product.getColor_name();
        if (!ViewUtils.isEmptyList(list)) {
            rvColor.setVisibility(VISIBLE);
            for (ProductDetailColorEntity entity : list) {
                // Each entry must have a non-null id, since equals is called on it.
                if (entity.getZmall_product_id().equals(proId)) {
                    color_name = entity.getColor_name();
                    break;
                }
            }
        } else {
            rvColor.setVisibility(GONE);
        }
        if (ViewUtils.isEmptyOrNull(color_name)) {
            tvColor.setVisibility(GONE);
        } else {
            tvColor.setText(color_name);
        }
        if (ViewUtils.isEmptyList(list) && ViewUtils.isEmptyOrNull(color_name)) {
            rlColor.setVisibility(GONE);
        } else {
            rlColor.setVisibility(VISIBLE);

        }
    }

    /**
     * Moves the quantity by one within 1..999 and bounces the pressed button only when the value
     * changes: "5" minus gives 4, while "999" plus stays 999 with no animation. Text that doesn't
     * parse leaves count at 1, so the field is reset to 1. The text is always rewritten, which
     * also fires the TextWatcher, so onCountChanged is reported twice per tap. The cursor is then
     * moved to the end.
     */
    private void setCount(boolean add) {
        int count = 1;
        try {
            count = Integer.parseInt(etCount.getEditableText().toString());
            if (add) {
                if (count < 999) {
                    count++;
                    YoYo.with(Techniques.BounceIn)
                            .duration(300)
                            .repeat(0)
                            .playOn(tvAdd);
                }
            } else {
                if (count > 1) {
                    count--;
                    YoYo.with(Techniques.BounceIn)
                            .duration(300)
                            .repeat(0)
                            .playOn(tvSub);
                }
            }
        } catch (Exception ignored) {
        }

        etCount.setText(String.valueOf(count));
        callback.onCountChanged(count);
        etCount.setSelection(etCount.getText().length());

    }

    /**
     * The initial "1" is set before the TextWatcher is added, because callback is still null here
     * and the watcher's afterTextChanged would call it.
     */
    void initView() {
        context = getContext();

        inflate(getContext(), R.layout.product_param_spinner, this);
        ButterKnife.bind(this);

        etCount.setText("1");

        etCount.addTextChangedListener(new TextWatcher() {

            int lastLength = 0;
            int cursorPosition = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                cursorPosition = etCount.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, "05" becomes "15". Calling setText here runs the watcher again with
                // the new text.
                if (s.toString().length() > 1 && s.toString().startsWith("0")) { //首位为0时改为1
                    String str1 = "1" + s.toString().substring(1);
                    etCount.setText(str1);
                } else if (s.toString().length() == 1 && s.toString().startsWith("0")) { //只输入0时改为1
                    etCount.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text, such as after every digit is deleted, is reported as
                // 1 while the field keeps what was typed.
                int count;
                try {
                    count = Integer.parseInt(s.toString());
                } catch (Exception e) {
                    count = 1;
                }
                callback.onCountChanged(count);
            }
        });
        initFormList();
        initColorList();
    }

    /**
     * The first call ignores its argument. It loads the product's first get_$9 image into the icon
     * and keeps the url of every non-null entry. Later calls store the given list as it is and
     * load its first item. Both paths add the media host to the stored relative path only when
     * loading the image.
     */
    public void setImages(List<String> images) {
        if (firstLoad) {
            if (!ViewUtils.isEmptyList(product.getImg().get_$9())) {
                ImageLoader.withView(ivIcon)
                        .load(ImageUrlBuilder.build("http://media.example" + product.getImg().get_$9().get(0).getUrl()))
                        .placeholder(R.drawable.fl03)
                        .error(R.drawable.fl03)
                        .into(ivIcon);
                List<String> urls = Lists.newArrayList();
                for (int i = 0; i < product.getImg().get_$9().size(); i++) {
                    if (!ViewUtils.isNull(product.getImg().get_$9().get(i))) {
                        urls.add(product.getImg().get_$9().get(i).getUrl());
                    }
                }
                imageUrls = urls;
            }
            // Cleared even when the product has no images, so only the first call ever reads the
            // product.
            firstLoad = false;
        } else {
            this.imageUrls = images;
            if (!ViewUtils.isEmptyList(images)) {
                ImageLoader.withView(ivIcon)
                        .load(ImageUrlBuilder.build("http://media.example" + images.get(0)))
                        .placeholder(R.drawable.fl03)
                        .error(R.drawable.fl03)
                        .into(ivIcon);
            }
        }
    }

    public void showPriceText() {
        lavPrice.setVisibility(GONE);
        tvPrice.setVisibility(VISIBLE);
    }

    /**
     * The price text becomes INVISIBLE rather than GONE, so it keeps its space while the loading
     * animation plays; showPriceText undoes this.
     */
    public void showPriceLoading() {
        lavPrice.setVisibility(VISIBLE);
        tvPrice.setVisibility(INVISIBLE);
    }

    public void showCartText() {
        lavCart.setVisibility(GONE);
        tvCart.setVisibility(VISIBLE);
    }

    /**
     * Works the same way as showPriceLoading, but for the cart button.
     */
    public void showCartLoading() {
        lavCart.setVisibility(VISIBLE);
        tvCart.setVisibility(INVISIBLE);
    }

    /**
     * The panel stays VISIBLE until the hide slide ends, so a toggle during the slide calls hide
     * again. That reports onHide but starts no new animation.
     */
    public void toggleVisibility() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    /**
     * The host is told first; then the background and panel become visible, and the panel slides
     * from one parent height below into place over 400 ms.
     */
    public void show() {
        if (callback != null) {
            callback.onShow();
            parentBg.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            TranslateAnimation mShowAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
            mShowAction.setDuration(400);
            startAnimation(mShowAction);
        }
    }

    /**
     * onHide is reported at once, but the panel and background only become GONE when the 400 ms
     * downward slide ends.
     */
    public void hide() {
        if (callback != null) {
            callback.onHide();
            if (animationIdle) {
                TranslateAnimation mHiddenAction = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1f);
                mHiddenAction.setDuration(400);
                mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animationIdle = false;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animationIdle = true;
                        setVisibility(GONE);
                        parentBg.setVisibility(GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                startAnimation(mHiddenAction);

            }
        }
    }

    /**
     * A tap on the image opens the viewer at index 0 with a copy of imageUrls. The tracking event
     * is logged even when there are no images.
     */
    @OnClick({R.id.tv_cart, R.id.tv_sub, R.id.tv_add, R.id.iv_icon, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cart:
                callback.onCartClicked();
                PageTracker.trackEvent(getClass(), "点击加入购物车");
                break;
            case R.id.tv_sub:
                setCount(false);
                break;
            case R.id.tv_add:
                setCount(true);
                break;
            case R.id.iv_icon:
                if (!ViewUtils.isEmptyList(imageUrls)) {
                    ActivityNavigator.openPicViewer(context, new ArrayList<String>(imageUrls), 0, ivIcon);
                }
                PageTracker.trackEvent(getClass(), "点击图片");
                break;
            case R.id.iv_close:
                hide();
                break;
            default:
                break;
        }
    }

    /**
     * proId and the header text are taken from the entity, then the product is stored and both
     * grids are rebuilt. setProId, by contrast, changes proId without any refresh.
     */
    public void setData(ProductEntity productEntity) {
        proId = productEntity.getZmall_product_id();
        tvPrice.setText("￥" + ViewUtils.formatNumberString(productEntity.getProductDetailData().getTrue_price()));
        tvName.setText(productEntity.getProductDetailData().getProductName());
        product = productEntity;
        refreshSelection();
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setSelectedCallback(SelectedCallback callback) {
        this.callback = callback;
    }

    public void setSelectedText(String text) {
        tvSelected.setText(text);
    }

    /**
     * Must be called before show or hide, which change this view's visibility.
     */
    public void setbg(View bg) {
        parentBg = bg;
    }

    /**
     * Host side of the panel. Apart from the price and colour label set on a colour tap, the view
     * only reports events, and the implementer applies every state change.
     */
    public interface SelectedCallback {
        void onShow();

        void onCountChanged(int count);

        void onCartClicked();

        void onHide();

        void onColorSelected(ProductDetailColorEntity entity);

        void onFormSelected(ProductDetailFormEntity entity);
    }
}
