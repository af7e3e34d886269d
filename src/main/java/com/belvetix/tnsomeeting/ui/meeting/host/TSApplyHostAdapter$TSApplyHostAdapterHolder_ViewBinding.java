/*
 * Looks up the views of one apply-host list row inside the given row view, stores them in the
 * holder's fields, and sends clicks on the audio, close and agree buttons to the holder's
 * onViewClicked. The constructor runs on the UI thread and needs a row whose layout has every id
 * it asks for, because Utils.findRequiredView fails when one is missing. unbind undoes this work
 * by clearing the fields and click listeners, and it may run only once.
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

public class TSApplyHostAdapter$TSApplyHostAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views and the clicks; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private TSApplyHostAdapter.TSApplyHostAdapterHolder target;

  /**
   * The clickable views are kept here as well, so unbind can still detach their listeners after
   * the holder fields are nulled.
   */
  private View viewAudio;

  private View viewClose;

  private View viewAgreeApply;

  @UiThread
  public TSApplyHostAdapter$TSApplyHostAdapterHolder_ViewBinding(
      TSApplyHostAdapter.TSApplyHostAdapterHolder target, View source) {
    this.target = target;

    View view;
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtIdentity = Utils.findRequiredViewAsType(source, R.id.txt_identity, "field 'mTxtIdentity'", TextView.class);
    // Looked up as a plain View first because the same object is cast into the field and also
    // given a click listener; the description string names both uses so a failure message covers
    // each.
    view = Utils.findRequiredView(source, R.id.ibtn_audio, "field 'mIbtnAudio' and method 'onViewClicked'");
    target.mIbtnAudio = Utils.castView(view, R.id.ibtn_audio, "field 'mIbtnAudio'", ImageButton.class);
    viewAudio = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then forwards the view to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIbtnCamera = Utils.findRequiredViewAsType(source, R.id.ibtn_camera, "field 'mIbtnCamera'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageButton.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundedImageView.class);
    target.mImgViewMember = Utils.findRequiredViewAsType(source, R.id.ibtn_view_member, "field 'mImgViewMember'", ImageButton.class);
    target.mImgSwitchIdentify = Utils.findRequiredViewAsType(source, R.id.ibtn_switch_identify, "field 'mImgSwitchIdentify'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibtn_agree_apply, "field 'mImgAgreeApply' and method 'onViewClicked'");
    target.mImgAgreeApply = Utils.castView(view, R.id.ibtn_agree_apply, "field 'mImgAgreeApply'", ImageButton.class);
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
    TSApplyHostAdapter.TSApplyHostAdapterHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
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
    target.mImgAgreeApply = null;

    // Removing the listeners stops the row views from keeping the holder reachable through the
    // anonymous listener objects.
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAgreeApply.setOnClickListener(null);
    viewAgreeApply = null;
  }
}
