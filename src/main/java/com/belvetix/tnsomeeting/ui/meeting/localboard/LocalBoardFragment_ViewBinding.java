/*
 * Connects four views of the local board layout to LocalBoardFragment's fields and later clears
 * them. The constructor looks each view up by id in the source view and casts it to the field's
 * type. unbind drops the references and may run only once per binding.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.widget.ActionBar;
import com.belvetix.tnsomeeting.widget.ToolBar;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

/** LocalBoardFragment 视图绑定类 */
public class LocalBoardFragment_ViewBinding implements Unbinder {
  private LocalBoardFragment target;

  @UiThread
  public LocalBoardFragment_ViewBinding(LocalBoardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the message includes the quoted field name.
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", RelativeLayout.class);
    target.mWhiteBoard = Utils.findRequiredViewAsType(source, R.id.whiteboard, "field 'mWhiteBoard'", WhiteBoard.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionBar'", ActionBar.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalBoardFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding the old
    // views.
    target.mClContainer = null;
    target.mWhiteBoard = null;
    target.mActionBar = null;
    target.mToolBar = null;
  }
}
