/*
 * Binds the web view, back button and title of QualityActivity, and wires the back button to
 * onBackClicked through a debounced listener. unbind() clears the three fields and that listener,
 * and throws if it is called a second time.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.ZHWebView;

public class QualityActivity_ViewBinding implements Unbinder {
  private QualityActivity target;

  /**
   * Raw back-button view, kept so unbind() can remove its listener after ivBack is nulled.
   */
  private View backView;

  @UiThread
  public QualityActivity_ViewBinding(QualityActivity target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", ZHWebView.class);
    // A single lookup serves both the typed ivBack field and the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'f'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, because the back button is its only source.
        target.onBackClicked();
      }
    });

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityActivity target = this.target;
    // A second unbind() finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.ivBack = null;
    target.tvTitle = null;

    // The listener captured the activity, so it is removed before the reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
