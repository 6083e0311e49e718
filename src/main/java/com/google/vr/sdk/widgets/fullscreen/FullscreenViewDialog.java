/*
 * Shows a view fullscreen by moving it between parents: the constructor sets an empty FrameLayout
 * as the dialog content, onStart detaches the view from its current ViewGroup parent and adds it
 * to fill that container, and onStop returns it to the recorded parent. Both transitions call
 * lockState.update() before moving the view.
 */
package com.google.vr.sdk.widgets.fullscreen;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.vr.a.d;

/**
 * A dialog that moves the given view into a fullscreen container while it is shown.
 */
public class FullscreenViewDialog extends Dialog {
  private static final String TAG = FullscreenViewDialog.class.getSimpleName();
  private final ViewGroup container;
  private d windowHelper;
  private LockState lockState;

  private final View view;
  private ViewGroup originalParent;

  public FullscreenViewDialog(Context context, View view, LockState lockState) {
    super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    this.view = view;
    this.lockState = lockState;
    container = new FrameLayout(context);
    setContentView(container);
  }

  @Override protected void onStart() {
    super.onStart();
    lockState.update();
    originalParent = (ViewGroup) view.getParent();
    originalParent.removeView(view);
    container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override protected void onStop() {
    lockState.update();
    container.removeView(view);
    // addView appends the view as the last child and keeps the MATCH_PARENT params it was given in
    // onStart.
    originalParent.addView(view);
    super.onStop();
  }

  @Override public void show() {
    super.show();
    windowHelper = new d(getWindow());
    windowHelper.a();
  }
}
