/*
 * Looks up the popup's capture image and flash view by id under the given content view and stores
 * them in its fields. unbind nulls them once and throws if it is called again. The flash view is
 * kept as a plain View, so no type is checked for it.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class ScreenCaptureResultPopupView_ViewBinding implements Unbinder {
  private ScreenCaptureResultPopupView target;

  @UiThread
  public ScreenCaptureResultPopupView_ViewBinding(ScreenCaptureResultPopupView target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img_screen_capture, "field 'mImg'", ImageView.class);
    target.mFlash = Utils.findRequiredView(source, R.id.view_flash, "field 'mFlash'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenCaptureResultPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mFlash = null;
  }
}
