/*
 * Binds one recent-file row for FileRecyclerViewAdapterHolder: the name and path TextViews are
 * looked up by id, and ll_parent clicks reach handleClick through a debouncing listener. unbind
 * reverses all of this and may run only once per binding.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

/**
 * Wires a recent-file row: finds its name and folder views and sends ll_parent clicks to
 * handleClick.
 */
public class TSRecentFilePickerView$FileRecyclerViewAdapterHolder_ViewBinding implements Unbinder {
  private TSRecentFilePickerView.FileRecyclerViewAdapterHolder target;

  private View llParentView;

  @UiThread
  public TSRecentFilePickerView$FileRecyclerViewAdapterHolder_ViewBinding(
      final TSRecentFilePickerView.FileRecyclerViewAdapterHolder target, View source) {
    this.target = target;

    View view;
    // Throws when the row layout lacks the id or the view is not a TextView; the quoted text names
    // the field in that error.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mNameTextView'", TextView.class);
    target.mPathTextView = Utils.findRequiredViewAsType(source, R.id.txt_path, "field 'mPathTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'handleClick'");
    llParentView = view;
    // The debouncing listener ignores further clicks until the main thread has run its reset, so a
    // double tap does not pick the file twice.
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
    TSRecentFilePickerView.FileRecyclerViewAdapterHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mPathTextView = null;

    // Removing the listener drops the anonymous class that still refers to target.
    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}
