/*
 * Builds the row in code from the XML attributes read in the constructor: a wrapping label, then a
 * single-line input that fills the rest of the width. A click listener turns off the input's
 * focusability and makes onInterceptTouchEvent take every touch, so taps reach the row's listener
 * and the keyboard never opens. Focus requests on the row are passed on to the input.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row: a label (android:text) and an input (android:hint, android:inputType). With a click
 * listener the row is a picker: the input takes no typing and a tap goes to the listener, while
 * the row is clickable.
 */
public class UserInputItem extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    private final TextView label;
    private final EditText input;

    public UserInputItem(Context context) {
        this(context, null);
    }

    public UserInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp converted to pixels for the current density, e.g. 30 px at density 2, used as the
        // gap after the label.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        label = new TextView(context);
        label.setTextSize(15);
        label.setTextColor(0xFF333333);
        label.setPadding(0, 0, pad, 0);
        input = new EditText(context);
        input.setTextSize(15);
        input.setTextColor(0xFF333333);
        input.setBackground(null);
        input.setSingleLine(true);
        // No click listener can exist yet during construction, so the input always starts
        // focusable; setOnClickListener changes this later.
        input.setFocusable(!hasOnClickListeners());
        input.setFocusableInTouchMode(!hasOnClickListeners());
        // Each index read below is the attribute's place in ATTRS (text 0, hint 1, inputType 2),
        // so reordering ATTRS means changing the indices too. A missing text or hint gives null,
        // and a missing inputType gives plain text.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        label.setText(a.getText(0));
        input.setHint(a.getText(1));
        input.setInputType(a.getInt(2, InputType.TYPE_CLASS_TEXT));
        a.recycle();
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the input take whatever width the label leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getContent() {
        return input.getText().toString();
    }

    public void setContent(CharSequence content) {
        input.setText(content);
    }

    /**
     * Focuses the input with the cursor at the end and opens the keyboard.
     */
    public void getFocus() {
        input.requestFocus();
        input.setSelection(input.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus asked of the row lands on the input; in picker mode the input is not focusable and
        // this returns false.
        return input.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // input is still null if this runs before the constructor has assigned it.
        if (input != null) {
            input.setFocusable(l == null);
            input.setFocusableInTouchMode(l == null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With a listener, every touch is kept from the input and handled by the row, which
        // setOnClickListener made clickable.
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }

    /**
     * Changes colours only; the input stays editable and the row keeps its listener.
     */
    public void setDisabledStyle() {
        input.setTextColor(0xFFBEBEBE);
        label.setTextColor(0xFFBEBEBE);
    }

    public void setEnabledStyle() {
        input.setTextColor(0xFF333333);
        label.setTextColor(0xFF333333);
    }
}
