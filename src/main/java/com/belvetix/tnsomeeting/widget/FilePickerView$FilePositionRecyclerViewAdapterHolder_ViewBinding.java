/*
 * Connects a FilePositionRecyclerViewAdapterHolder to its breadcrumb item view. The constructor
 * fills the holder's back-arrow, avatar and title fields by id and sends clicks on the parent
 * layout to handleClick. unbind clears those fields and the listener again.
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

public class FilePickerView$FilePositionRecyclerViewAdapterHolder_ViewBinding implements Unbinder {
  private FilePickerView.FilePositionRecyclerViewAdapterHolder target;

  private View llParentView;

  @UiThread
  public FilePickerView$FilePositionRecyclerViewAdapterHolder_ViewBinding(
      final FilePickerView.FilePositionRecyclerViewAdapterHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here with a message
    // naming the field.
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.img_projection_back, "field 'mBackImageView'", ImageView.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'handleClick'");
    // The clicked view is stored so that unbind can remove its listener later.
    llParentView = view;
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
    FilePickerView.FilePositionRecyclerViewAdapterHolder target = this.target;
    // Because the first unbind nulls target, any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImageView = null;
    target.mAvatarImageView = null;
    target.mNameTextView = null;

    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}
