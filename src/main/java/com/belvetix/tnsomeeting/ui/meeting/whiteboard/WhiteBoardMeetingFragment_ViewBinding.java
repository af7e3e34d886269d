/*
 * Connects the views of a WhiteBoardMeetingFragment layout to the fragment's fields using Butter
 * Knife. The constructor looks each view up by id under the given root view and assigns it, and
 * unbind() sets the same fields back to null. The binding holds its fragment until unbind(), which
 * may succeed only once.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.meeting.host.TSHostManageView;
import com.belvetix.tnsomeeting.widget.ActionBar;
import com.belvetix.tnsomeeting.widget.BottomActionBar;
import com.belvetix.tnsomeeting.widget.ToolBar;
import com.belvetix.tnsomeeting.widget.VideoBar;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

public class WhiteBoardMeetingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run; that null is what marks the binding as already cleared.
   */
  private WhiteBoardMeetingFragment target;

  @UiThread
  public WhiteBoardMeetingFragment_ViewBinding(WhiteBoardMeetingFragment target, View source) {
    this.target = target;

    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", RelativeLayout.class);
    target.mWhiteBoard = Utils.findRequiredViewAsType(source, R.id.whiteboard, "field 'mWhiteBoard'", WhiteBoard.class);
    target.mVideoBar = Utils.findRequiredViewAsType(source, R.id.videobar, "field 'mVideoBar'", VideoBar.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionBar'", ActionBar.class);
    target.mBottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottom_action_bar, "field 'mBottomActionBar'", BottomActionBar.class);
    target.mTxtSharePrompt = Utils.findRequiredViewAsType(source, R.id.txt_share_prompt, "field 'mTxtSharePrompt'", TextView.class);
    target.mCurrentNetworkStateImageView = Utils.findRequiredViewAsType(source, R.id.current_network_state_image_view, "field 'mCurrentNetworkStateImageView'", ImageView.class);
    target.mHostManageView = Utils.findRequiredViewAsType(source, R.id.host_manage_view, "field 'mHostManageView'", TSHostManageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteBoardMeetingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClContainer = null;
    target.mWhiteBoard = null;
    target.mVideoBar = null;
    target.mFlVideo = null;
    target.mActionBar = null;
    target.mBottomActionBar = null;
    target.mTxtSharePrompt = null;
    target.mCurrentNetworkStateImageView = null;
    target.mHostManageView = null;
    target.mToolBar = null;
  }
}
