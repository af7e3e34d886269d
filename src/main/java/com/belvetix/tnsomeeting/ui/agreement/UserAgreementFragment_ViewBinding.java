/*
 * Connects UserAgreementFragment to its layout. The constructor looks up the WebView and the close
 * button in the source view and routes close-button clicks to onViewClicked. unbind reverses this
 * once, clearing the references so the fragment and its views can be released.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class UserAgreementFragment_ViewBinding implements Unbinder {
  private UserAgreementFragment target;

  private View closeBtn;

  @UiThread
  public UserAgreementFragment_ViewBinding(final UserAgreementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the inflated
    // layout.
    target.userAgreementWebView = Utils.findRequiredViewAsType(source, R.id.ts_user_agreement_web_view, "field 'userAgreementWebView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementFragment target = this.target;
    // A second unbind call is rejected because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAgreementWebView = null;

    closeBtn.setOnClickListener(null);
    closeBtn = null;
  }
}
