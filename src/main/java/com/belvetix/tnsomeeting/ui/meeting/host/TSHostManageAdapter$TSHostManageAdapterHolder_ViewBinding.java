/*
 * Binds the views of one host-management list row to the fields of a TSHostManageAdapterHolder and
 * sends clicks on four of those views to the holder's onViewClicked. The constructor looks up each
 * view by resource id inside the row's root view and casts it to the declared type. The four
 * clickable views are kept in private fields so unbind can detach their listeners later. unbind
 * clears everything and may run only once, because it nulls target and a second call throws.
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

public class TSHostManageAdapter$TSHostManageAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TSHostManageAdapter.TSHostManageAdapterHolder target;

  /**
   * Kept only so unbind can remove the click listener installed on the audio button; the camera,
   * close and switch-identify fields below serve the same purpose for their views.
   */
  private View audioView;

  private View cameraView;

  private View closeView;

  private View switchIdentifyView;

  @UiThread
  public TSHostManageAdapter$TSHostManageAdapterHolder_ViewBinding(
      final TSHostManageAdapter.TSHostManageAdapterHolder target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when a required id is missing from the row layout, so the layout must
    // keep these ids with these view types.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtIdentity = Utils.findRequiredViewAsType(source, R.id.txt_identity, "field 'mTxtIdentity'", TextView.class);
    // The view is looked up once and used both for the field and for the click listener; the
    // description names both, so a failure message shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.ibtn_audio, "field 'mIbtnAudio' and method 'onViewClicked'");
    target.mIbtnAudio = Utils.castView(view, R.id.ibtn_audio, "field 'mIbtnAudio'", ImageButton.class);
    audioView = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_camera, "field 'mIbtnCamera' and method 'onViewClicked'");
    target.mIbtnCamera = Utils.castView(view, R.id.ibtn_camera, "field 'mIbtnCamera'", ImageButton.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image and view-member button get no listener, so no reference to them is kept for
    // unbind.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundedImageView.class);
    target.mImgViewMember = Utils.findRequiredViewAsType(source, R.id.ibtn_view_member, "field 'mImgViewMember'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibtn_switch_identify, "field 'mImgSwitchIdentify' and method 'onViewClicked'");
    target.mImgSwitchIdentify = Utils.castView(view, R.id.ibtn_switch_identify, "field 'mImgSwitchIdentify'", ImageButton.class);
    switchIdentifyView = view;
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
    TSHostManageAdapter.TSHostManageAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any later call hits the exception above.
    this.target = null;

    target.mTxtName = null;
    target.mTxtIdentity = null;
    target.mIbtnAudio = null;
    target.mIbtnCamera = null;
    target.mImgClose = null;
    target.mImgHead = null;
    target.mImgViewMember = null;
    target.mImgSwitchIdentify = null;

    // Removing the listeners drops the anonymous listeners that capture the old holder.
    audioView.setOnClickListener(null);
    audioView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    switchIdentifyView.setOnClickListener(null);
    switchIdentifyView = null;
  }
}
