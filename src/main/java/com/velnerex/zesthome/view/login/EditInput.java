/*
 * Builds a compound input row from layout_edit_input, binds its child views with ButterKnife and
 * then drives them all from one type field. setTextListener, setTextChangeListener or setMobile
 * picks the type; until one of them runs, the field is plain text and checkInput accepts anything.
 * The TextWatcher and the focus listener keep the clear button in step with focus and content,
 * while type and callback together decide whether the forgot-password link shows. checkInput reads
 * getText, so validation always sees trimmed text, and setErrorMsg and clearErrorMsg swap the
 * error line with the notice line.
 */
package com.velnerex.zesthome.view.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.PhoneUtils;

/**
 * Input row of the login, register and password screens: an optional icon and title, the text
 * field, a clear button, and per type a password eye with a "forgot password" link (type 2) or a
 * get-code button (type 3). Type 1 is a mobile number. checkInput validates by type and shows the
 * error under the field.
 * <p>
 * The layout attributes android:src (icon), android:text (title) and android:hint (field hint)
 * are read from the tag.
 */
public class EditInput extends LinearLayout {
    /**
     * Values given to setTextListener; any other value, including the default 0, means plain text
     * with no extra buttons and no checks.
     */
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_PASSWORD = 2;
    public static final int TYPE_CODE = 3;

    // obtainStyledAttributes needs the ids in ascending order: src < text < hint.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};

    /**
     * Child views of layout_edit_input, set through ButterKnife.bind in initView; they are null
     * before that call.
     */
    TextView tvTitle;
    EditText etContent;
    ImageView ivClear;
    ImageView ivShow;
    TextView tvGetCode;
    TextView tvFindPwd;
    ImageView ivImage;
    TextView tvNotice;
    TextView tvErrorMsg;
    View divider;

    /**
     * Stays 0 until a setter picks a type; applyInputType and checkInput both treat 0 as plain
     * text.
     */
    private int type = 0;
    /**
     * Toggled by the eye button and read only by applyInputType in the password case, so it
     * survives a switch to another type and back.
     */
    private boolean passwordShown = false;
    private EditInputCallback callback;
    private TextChangeListener textChangeListener;

    /**
     * Registration check of a mobile field: the input passes only while the last result equals
     * the expected one (login expects a registered number, register an unregistered one).
     */
    private boolean expectRegistered = true;
    /**
     * Starts equal to expectRegistered, so a mobile field passes the registration step until
     * setCheckState reports a mismatch.
     */
    private boolean registered = true;

    public interface TextChangeListener {
        void onTextChanged(String text);
    }

    public EditInput(Context context) {
        this(context, null);
    }

    public EditInput(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Every optional control is hidden here and shown later by the type setters, by text and focus
     * changes, or by setNotice and setErrorMsg.
     */
    private void initView(AttributeSet attrs) {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_edit_input, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            // Indices 0, 1 and 2 below follow the order of ATTRS.
            TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
            Drawable icon = a.getDrawable(0);
            CharSequence title = a.getText(1);
            CharSequence hint = a.getText(2);
            // All values are read before recycle, because the TypedArray must not be used after
            // it.
            a.recycle();
            if (icon != null) {
                ivImage.setImageDrawable(icon);
            }
            ivImage.setVisibility(icon != null ? VISIBLE : GONE);
            tvTitle.setText(title);
            // A missing or empty title hides the title line instead of leaving a blank gap.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            etContent.setHint(hint);
        } else {
            ivImage.setVisibility(GONE);
            tvTitle.setVisibility(GONE);
        }

        ivClear.setVisibility(GONE);
        ivShow.setVisibility(GONE);
        tvGetCode.setVisibility(GONE);
        tvFindPwd.setVisibility(GONE);
        tvNotice.setVisibility(GONE);
        tvErrorMsg.setVisibility(GONE);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit can take the length to or from zero, so the clear button is
                // re-evaluated on every change.
                updateClearButton();
                if (textChangeListener != null) {
                    // The listener gets the same trimmed text that getText returns, so leading and
                    // trailing spaces never reach it.
                    textChangeListener.onTextChanged(s.toString().trim());
                }
            }
        });
        // Losing focus hides the clear button even when text is present; regaining focus shows it
        // again if there is text.
        etContent.setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
    }

    private void updateClearButton() {
        ivClear.setVisibility(etContent.hasFocus() && etContent.length() > 0 ? VISIBLE : GONE);
    }

    private void updateFindPwd() {
        // The link needs both the password type and a callback, so it is refreshed from
        // setTextListener and from setCallback, whichever runs last.
        tvFindPwd.setVisibility(type == TYPE_PASSWORD && callback != null ? VISIBLE : GONE);
    }

    /**
     * Clicks routed here by EditInput_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // setText fires the TextWatcher at once, so the clear button hides and the
                // listener hears an empty string before onClearClick runs.
                etContent.setText("");
                if (callback != null) {
                    callback.onClearClick();
                }
                break;
            case R.id.iv_show:
                passwordShown = !passwordShown;
                applyInputType();
                // Puts the cursor back after the last character once the input type has changed.
                etContent.setSelection(etContent.length());
                ivShow.setSelected(passwordShown);
                break;
            case R.id.tv_get_code:
                if (callback != null) {
                    callback.onGetCodeClick();
                }
                break;
            case R.id.tv_find_pwd:
                if (callback != null) {
                    // The forgot-password link is reported through onShowClick.
                    callback.onShowClick();
                }
                break;
        }
    }

    private void applyInputType() {
        // Only the mobile case installs a filter, and setFilters replaces any earlier filters with
        // a single 11-character limit.
        switch (type) {
            case TYPE_MOBILE:
                etContent.setInputType(InputType.TYPE_CLASS_PHONE);
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case TYPE_PASSWORD:
                // The class stays TEXT and only the variation changes, between masked and visible,
                // following passwordShown.
                etContent.setInputType(InputType.TYPE_CLASS_TEXT | (passwordShown
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                break;
            case TYPE_CODE:
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                etContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    /**
     * Makes this a field of the given type (1 mobile, 2 password, 3 code): input type, and the
     * eye and get-code buttons.
     */
    public void setTextListener(int type) {
        // Can be called again to switch types: each call resets the input type and all three
        // type-dependent controls, while the text and any listener stay.
        this.type = type;
        applyInputType();
        ivShow.setVisibility(type == TYPE_PASSWORD ? VISIBLE : GONE);
        tvGetCode.setVisibility(type == TYPE_CODE ? VISIBLE : GONE);
        updateFindPwd();
    }

    /**
     * As setTextListener, and reports the trimmed text after every change.
     */
    public void setTextChangeListener(int type, TextChangeListener listener) {
        setTextListener(type);
        this.textChangeListener = listener;
    }

    public void setMobile(boolean mobile) {
        // false gives type 0: plain text, no buttons and no validation in checkInput.
        setTextListener(mobile ? TYPE_MOBILE : 0);
    }

    /**
     * expected: whether the number must be registered; actual: the last check result.
     */
    public void setCheckState(boolean expected, boolean actual) {
        // Only stored; nothing is shown until the next checkInput compares the two values.
        this.expectRegistered = expected;
        this.registered = actual;
    }

    public void setCheckResult(boolean expected, boolean actual) {
        setCheckState(expected, actual);
    }

    public void setCallback(EditInputCallback callback) {
        this.callback = callback;
        updateFindPwd();
    }

    public String getText() {
        // Trimmed, so a field holding only spaces counts as empty in checkInput.
        return etContent.getText().toString().trim();
    }

    public void setText(String text) {
        etContent.setText(text);
        // setText also fires the TextWatcher, so the listener and the clear button react as they
        // would to typing.
        etContent.setSelection(etContent.length());
    }

    public void setCodeText(String text) {
        tvGetCode.setText(text);
    }

    public void setCodeClickable(boolean clickable) {
        // Both flags get the same value, so a disabled button neither looks active nor takes
        // clicks.
        tvGetCode.setEnabled(clickable);
        tvGetCode.setClickable(clickable);
    }

    public void setNotice(String notice) {
        tvNotice.setText(notice);
        // The notice is hidden for null or empty text; the text is kept so that clearErrorMsg can
        // restore it.
        tvNotice.setVisibility(TextUtils.isEmpty(notice) ? GONE : VISIBLE);
    }

    public void setErrorMsg(@StringRes int msg) {
        tvErrorMsg.setText(msg);
        // The error line takes the notice's place, so at most one of the two is visible.
        tvErrorMsg.setVisibility(VISIBLE);
        tvNotice.setVisibility(GONE);
    }

    public void clearErrorMsg() {
        tvErrorMsg.setVisibility(GONE);
        // Brings the notice back only if setNotice left text in it.
        tvNotice.setVisibility(TextUtils.isEmpty(tvNotice.getText()) ? GONE : VISIBLE);
    }

    /**
     * Validates by type and shows the first problem under the field: a mobile number must be
     * given, valid and pass the registration check; a password must match PhoneUtils.isPassword;
     * a code must be given.
     */
    public boolean checkInput() {
        // Checks stop at the first failure, so only one message shows; for example, an empty
        // mobile field reports phone_empty_notice without reaching the format or registration
        // steps.
        String text = getText();
        switch (type) {
            case TYPE_MOBILE:
                if (TextUtils.isEmpty(text)) {
                    setErrorMsg(R.string.phone_empty_notice);
                    return false;
                }
                if (!PhoneUtils.isMobile(text)) {
                    setErrorMsg(R.string.phone_error_notice);
                    return false;
                }
                // With expectRegistered true (login) and registered false the message is
                // isnotregister; with expectRegistered false (register) and registered true it is
                // isregister.
                if (registered != expectRegistered) {
                    setErrorMsg(expectRegistered ? R.string.isnotregister : R.string.isregister);
                    return false;
                }
                break;
            case TYPE_PASSWORD:
                if (TextUtils.isEmpty(text)) {
                    setErrorMsg(R.string.pwd_empty_notice);
                    return false;
                }
                if (!PhoneUtils.isPassword(text)) {
                    setErrorMsg(R.string.pwd_notice);
                    return false;
                }
                break;
            case TYPE_CODE:
                if (TextUtils.isEmpty(text)) {
                    setErrorMsg(R.string.code_empty_notice);
                    return false;
                }
                break;
            default:
                break;
        }
        // Every passing path, type 0 included, hides any earlier error.
        clearErrorMsg();
        return true;
    }
}
