/*
 * Finds the dialog's image, progress bar and title views by id under a root view, stores them in
 * its fields, and unbind nulls them again. The one-argument constructor uses the dialog window's
 * decor view as that root, so the window needs its content set first. A second unbind throws,
 * because target is already null.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class QrCodePopupView_ViewBinding implements Unbinder {
  private QrCodePopupView target;

  @UiThread
  public QrCodePopupView_ViewBinding(QrCodePopupView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodePopupView_ViewBinding(QrCodePopupView target, View source) {
    this.target = target;

    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'mQrCode'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodePopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCode = null;
    target.mProgressBar = null;
    target.mTitle = null;
  }
}
