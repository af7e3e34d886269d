/*
 * Connects a DeviceListRecyclerViewAdapterHolder to its item view. The constructor fills the
 * holder's avatar and title fields from the view's ids and sends clicks on the parent layout to
 * the holder's handleClick. unbind undoes both.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class FilePickerView$DeviceListRecyclerViewAdapterHolder_ViewBinding implements Unbinder {
  private FilePickerView.DeviceListRecyclerViewAdapterHolder target;

  /**
   * Kept so that unbind can detach the click listener the constructor set on this view.
   */
  private View llParentView;

  @UiThread
  public FilePickerView$DeviceListRecyclerViewAdapterHolder_ViewBinding(final FilePickerView.DeviceListRecyclerViewAdapterHolder target,
      View source) {
    this.target = target;

    View view;
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'handleClick'");
    llParentView = view;
    // Taps pass through DebouncingOnClickListener, which ignores rapid repeat taps, before they
    // reach handleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePickerView.DeviceListRecyclerViewAdapterHolder target = this.target;
    // The first call clears target, so a second unbind throws instead of nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mNameTextView = null;

    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}
