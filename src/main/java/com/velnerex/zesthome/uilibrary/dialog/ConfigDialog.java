/*
 * A reusable Android dialog whose look is set by a nested Builder, which writes straight into the
 * dialog's fields. onCreate inflates a fixed base layout and looks up its parts. show() applies
 * the cancelable flag and lets the platform create and display the dialog; applyConfig then pushes
 * every stored setting onto those views and the window. On each show the caller's layout is
 * inflated afresh into the content frame, a ViewHolder over it is handed to the DialogListener's
 * onBind, and button and close clicks go to the same listener. The listener is called without a
 * null check, so it must be set before show() or dismiss().
 */
package com.velnerex.zesthome.uilibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.uilibrary.ResourceIds.ColorIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.DrawableIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.LayoutIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.StyleIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.ViewIds;
import com.velnerex.zesthome.uilibrary.ViewHolder;

/**
 * 可一参多用途的统一Dialog，通过Builder配置
 */
public class ConfigDialog extends Dialog{
    private DialogListener listener;
    private View outerView;
    private View headerView;
    private ImageView closeButton;
    private TextView titleView;
    private FrameLayout contentFrame;
    private CardView cardView;
    private Button leftButton;
    private Button okButton;
    private boolean cancelable = true;
    private boolean showClose;
    private String message;
    private String leftText;
    private String okText;
    private int layoutRes;
    private int gravity;
    private int leftBgRes;
    private int okBgRes;
    /**
     * These three hold View.VISIBLE, View.INVISIBLE or View.GONE and are passed unchanged to
     * setVisibility.
     */
    private int leftVisibility;
    private int okVisibility;
    private int closeVisibility;
    private int closeIcon;
    private int headerVisibility;
    private int outerBgRes;
    /**
     * Percentage of the screen width given to the window; 100 means full width.
     */
    private int widthPercent;
    private int bottomVisibility;
    private int windowBgRes;
    private int cornerRadius;
    private boolean boldTitle;
    /**
     * The default of 0 leaves the content frame with no minimum height.
     */
    private int heightHint;
    private LinearLayout llBottom;

    /**
     * Defaults: centered, full width, cancelable, only the OK button shown, header hidden,
     * transparent window and outer backgrounds, and a back arrow as the close icon.
     */
    private ConfigDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.cancelable = true;
        gravity = Gravity.CENTER;
        this.widthPercent = 100;
        this.showClose = false;
        this.leftText = "注销";
        this.okText = "确定";
        this.leftBgRes = ColorIds.white;
        this.okBgRes = ColorIds.white;
        this.outerBgRes = ColorIds.transparent;
        this.leftVisibility = View.GONE;
        this.okVisibility = View.VISIBLE;
        this.closeVisibility = View.VISIBLE;
        this.bottomVisibility = View.VISIBLE;
        this.closeIcon = DrawableIds.back_black;
        windowBgRes = ColorIds.transparent;
        this.headerVisibility = View.GONE;
        this.cornerRadius = 0;
        this.boldTitle = false;
    }

    /**
     * The return type is inferred from the assignment target, so the cast is unchecked and a wrong
     * id or type fails only when the view is used.
     */
    private <T extends View> T findView(@IdRes int id) {
        return (T) findViewById(id);
    }

    /**
     * Views are only available after onCreate, which the platform runs on the first show. This
     * must therefore follow super.show(), or every field used here would still be null.
     */
    private void applyConfig() {
        outerView.setBackgroundResource(outerBgRes);
        llBottom.setVisibility(bottomVisibility);
        // The header's visibility follows showClose, while the close icon has its own visibility.
        // The title text, bold style, icon and close listener are applied only when showClose is
        // true.
        headerView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(closeVisibility);
        if (showClose) {
            closeButton.setOnClickListener(v -> listener.onCloseClick(this, v));
            titleView.setText(message);
            if (boldTitle) {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            closeButton.setImageResource(closeIcon);
        }
        cardView.setRadius(cornerRadius);
        leftButton.setVisibility(leftVisibility);
        leftButton.setBackgroundResource(leftBgRes);
        leftButton.setText(leftText);
        // These lambdas capture this dialog, and each click forwards it with the clicked view to
        // the listener.
        leftButton.setOnClickListener(v -> listener.onLeftClick(this, v));
        okButton.setVisibility(okVisibility);
        okButton.setBackgroundResource(okBgRes);
        okButton.setText(okText);
        okButton.setOnClickListener(v -> listener.onOkClick(this, v));
        // This runs on every show(), so any earlier copy of the layout is removed from contentFrame
        // before adding. With a null parent, the root's layout_* attributes are ignored.
        View dialogContentView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        ViewHolder holder = new ViewHolder(dialogContentView);
        // onBind runs before the view is attached to contentFrame, so the listener can fill and
        // wire the content but cannot rely on it being laid out.
        listener.onBind(this, holder);
        contentFrame.removeAllViews();
        contentFrame.addView(dialogContentView);
        // heightHint is the content's least height, in dp.
        contentFrame.setMinimumHeight((int) (heightHint * getContext().getResources().getDisplayMetrics().density));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setWindowAnimations(StyleIds.dialog_animation);
            // A value of 0 skips the call and keeps whatever background the theme gives the
            // window.
            if (windowBgRes != 0) {
                window.setBackgroundDrawableResource(windowBgRes);
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            int screenWidth = new DeviceInfo(getContext()).getScreenWidth();
            // For example, a 1080 px wide screen at 80 percent gives 86400, and dividing by 100
            // gives a window width of 864 px.
            screenWidth = screenWidth * widthPercent;
            screenWidth = (int) MathUtil.divide(screenWidth, 100.0, 0);
            attributes.width = screenWidth;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void dismiss() {
        listener.onShow(this);
        super.dismiss();
    }



    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView; requesting it afterwards
        // makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.dialog_base);
        outerView = findView(ViewIds.outer);
        headerView = findView(ViewIds.header);
        closeButton = findView(ViewIds.close);
        titleView = findView(ViewIds.title);
        leftButton = findView(ViewIds.leftBtn);
        cardView = findView(ViewIds.cv_bg);
        okButton = findView(ViewIds.ok);
        contentFrame = findView(ViewIds.content);
        llBottom = findView(ViewIds.ll_bottom);
        // The content frame is set transparent on every creation, whatever the other background
        // settings are.
        contentFrame.setBackgroundResource(ColorIds.transparent);
    }

    @Override
    public void show() {
        // setCancelable is applied before the window appears, so back-press and outside-touch
        // behavior holds from the first frame.
        setCancelable(cancelable);
        super.show();
        // Because applyConfig runs on every show, changes made through the Builder after an
        // earlier show take effect the next time the dialog is shown.
        applyConfig();
    }

    /**
     * 必须在show()前调用
     */
    public static class Builder {
        /**
         * A single dialog instance is created with the Builder, and each setter mutates that
         * instance directly.
         */
        private ConfigDialog dialog;

        public Builder(Context context) {
            this(context, StyleIds.CustomDialog);
        }

        public Builder(Context context, int theme) {
            dialog = new ConfigDialog(context, theme);
        }

        public Builder setBoldTitle() {
            dialog.boldTitle = true;
            return this;
        }

        public Builder setLeftVisibility(int leftVisibility){
            dialog.leftVisibility = leftVisibility;
            return this;
        }
        public Builder setListener(DialogListener listener){
            this.dialog.listener = listener;
            return this;
        }
        public Builder setOkText(String okText){
            dialog.okText = okText;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setHeightHint(int dp){ dialog.heightHint = dp; return this; }

        public Builder setOkVisibility(int okVisibility) {
            dialog.okVisibility = okVisibility;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setShowClose(boolean showClose){
            dialog.showClose = showClose;
            return this;
        }


        /**
         * build() returns the same object every time, so calling it twice yields one dialog, and
         * setters called afterwards still change it.
         */
        public ConfigDialog build(){
            return this.dialog;
        }

        public Builder setOkBgRes(int okBgRes){
            this.dialog.okBgRes = okBgRes;
            return this;
        }

        public Builder setOuterBgRes(int outerBgRes){
            this.dialog.outerBgRes = outerBgRes;
            return this;
        }
        public Builder setCloseIcon(int closeIcon){
            this.dialog.closeIcon = closeIcon;
            return this;
        }
        public Builder setLayoutRes(int layoutRes){
            this.dialog.layoutRes = layoutRes;
            return this;
        }
        public Builder setGravity(int gravity){
            this.dialog.gravity = gravity;
            return this;
        }
        public Builder setWidthPercent(int widthPercent){
            this.dialog.widthPercent = widthPercent;
            return this;
        }
        public Builder setBottomVisibility(int visibility){
            dialog.bottomVisibility = visibility;
            return this;
        }
        public Builder setCloseVisibility(int closeVisibility){
            dialog.closeVisibility = closeVisibility;
            return this;
        }
        public Builder setHeaderVisibility(int headerVisibility){
            this.dialog.headerVisibility = headerVisibility;
            return this;
        }
        /**
         * The value is handed unchanged to CardView.setRadius in applyConfig.
         */
        public Builder setCornerRadius(int dp){
            dialog.cornerRadius = dp;
            return this;
        }

    }

}
