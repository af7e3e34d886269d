/*
 * Connects a FileRecyclerViewAdapterHolder to its grid cell. The avatar and title fields are
 * filled from the view by id, and clicks on the parent layout go to handleClick. unbind clears
 * them again.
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

public class FilePickerView$FileRecyclerViewAdapterHolder_ViewBinding implements Unbinder {
  private FilePickerView.FileRecyclerViewAdapterHolder target;

  private View llParentView;

  @UiThread
  public FilePickerView$FileRecyclerViewAdapterHolder_ViewBinding(
      final FilePickerView.FileRecyclerViewAdapterHolder target, View source) {
    this.target = target;

    View view;
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mNameTextView'", TextView.class);
    // The parent layout is both the click target and the view that unbind later detaches, so it is
    // kept in llParentView.
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'handleClick'");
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
    FilePickerView.FileRecyclerViewAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any later unbind call fails fast on the check above.
    this.target = null;

    target.mAvatarImageView = null;
    target.mNameTextView = null;

    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}
