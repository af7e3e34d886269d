/*
 * Looks up the views of one attendee list row inside the given row view, stores them in the
 * holder's fields, and sends clicks on the close, switch-identify and agree buttons to the
 * holder's onViewClicked. The audio and camera buttons are only looked up and get no listener. The
 * constructor needs every id to exist in the row, since Utils.findRequiredView fails otherwise.
 * unbind clears the fields and listeners and may run only once.
 */
package com.belvetix.tnsomeeting.ui.meeting.host;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.alralor.baselibrary.roundimage.RoundedImageView;

public class TSAttendeeAdapter$TSAttendeeAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Receives the views and the clicks; nulled by unbind so that a repeated unbind can be detected.
   */
  private TSAttendeeAdapter.TSAttendeeAdapterHolder target;

  /**
   * References to the clickable views, kept so unbind can remove their listeners after the holder
   * fields are cleared.
   */
  private View viewClose;

  private View viewSwitchIdentify;

  private View viewAgreeApply;

  @UiThread
  public TSAttendeeAdapter$TSAttendeeAdapterHolder_ViewBinding(
      TSAttendeeAdapter.TSAttendeeAdapterHolder target, View source) {
    this.target = target;

    View view;
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtIdentity = Utils.findRequiredViewAsType(source, R.id.txt_identity, "field 'mTxtIdentity'", TextView.class);
    // Audio and camera are fetched straight into the fields as typed views because nothing listens
    // to their clicks.
    target.mIbtnAudio = Utils.findRequiredViewAsType(source, R.id.ibtn_audio, "field 'mIbtnAudio'", ImageButton.class);
    target.mIbtnCamera = Utils.findRequiredViewAsType(source, R.id.ibtn_camera, "field 'mIbtnCamera'", ImageButton.class);
    // Fetched as a plain View so the same object can be cast into the field and also given a
    // listener; the description covers both uses in a failure message.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageButton.class);
    viewClose = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, then calls the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundedImageView.class);
    target.mImgViewMember = Utils.findRequiredViewAsType(source, R.id.ibtn_view_member, "field 'mImgViewMember'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibtn_switch_identify, "field 'mImgSwitchIdentify' and method 'onViewClicked'");
    target.mImgSwitchIdentify = Utils.castView(view, R.id.ibtn_switch_identify, "field 'mImgSwitchIdentify'", ImageButton.class);
    viewSwitchIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_agree_apply, "field 'mIbtnAgreeApply' and method 'onViewClicked'");
    target.mIbtnAgreeApply = Utils.castView(view, R.id.ibtn_agree_apply, "field 'mIbtnAgreeApply'", ImageButton.class);
    viewAgreeApply = view;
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
    TSAttendeeAdapter.TSAttendeeAdapterHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtIdentity = null;
    target.mIbtnAudio = null;
    target.mIbtnCamera = null;
    target.mImgClose = null;
    target.mImgHead = null;
    target.mImgViewMember = null;
    target.mImgSwitchIdentify = null;
    target.mIbtnAgreeApply = null;

    // Detaching the listeners means the row views no longer reference the holder through the
    // anonymous listener objects.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSwitchIdentify.setOnClickListener(null);
    viewSwitchIdentify = null;
    viewAgreeApply.setOnClickListener(null);
    viewAgreeApply = null;
  }
}
