/*
 * Looks up FastLoginFragment's two EditInput fields by id in the inflated view, and throws if
 * either is missing or of another type. unbind clears both fields again.
 */
package com.velnerex.zesthome.view.login.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.login.EditInput;

public class FastLoginFragment_ViewBinding implements Unbinder {
    private FastLoginFragment target;

    @UiThread
    public FastLoginFragment_ViewBinding(FastLoginFragment target, View source) {
        this.target = target;

        target.eiMobile = Utils.findRequiredViewAsType(source, R.id.ei_mobile, "field 'eiMobile'", EditInput.class);
        target.eiPhoneCode = Utils.findRequiredViewAsType(source, R.id.ei_phone_code, "field 'eiPhoneCode'", EditInput.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastLoginFragment target = this.target;
        // Each binding can be released only once: the first call nulls target, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eiMobile = null;
        target.eiPhoneCode = null;
    }
}
