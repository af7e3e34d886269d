/*
 * Connects a MeetingViewHolder's seven fields to the views inside one inflated item row, and later
 * clears them. The constructor looks up each id under the row and casts the view to the field's
 * type, so a missing id or a wrong widget type fails at once instead of on first use. unbind then
 * nulls every field so the holder no longer references the views.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class HistoryMeetingFragment$MeetingViewHolder_ViewBinding implements Unbinder {
  private HistoryMeetingFragment.MeetingViewHolder target;

  @UiThread
  public HistoryMeetingFragment$MeetingViewHolder_ViewBinding(
      HistoryMeetingFragment.MeetingViewHolder target, View source) {
    this.target = target;

    target.historyName = Utils.findRequiredViewAsType(source, R.id.history_name, "field 'historyName'", TextView.class);
    target.historyEndTime = Utils.findRequiredViewAsType(source, R.id.history_end_time, "field 'historyEndTime'", TextView.class);
    target.historyInvitationCode = Utils.findRequiredViewAsType(source, R.id.history_invitation_code, "field 'historyInvitationCode'", TextView.class);
    target.historyHeadContainer = Utils.findRequiredViewAsType(source, R.id.history_head_container, "field 'historyHeadContainer'", LinearLayout.class);
    target.historyStatusCreator = Utils.findRequiredViewAsType(source, R.id.history_status_creator, "field 'historyStatusCreator'", TextView.class);
    // Only this holder binds the invitation views, which the history grid shows; the recent grid's
    // holder has no such fields.
    target.historyInvitationAgain = Utils.findRequiredViewAsType(source, R.id.history_invitation_again, "field 'historyInvitationAgain'", TextView.class);
    target.historyInvitationContainer = Utils.findRequiredViewAsType(source, R.id.history_invitation_container, "field 'historyInvitationContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMeetingFragment.MeetingViewHolder target = this.target;
    // The binding is one-shot: a second unbind finds target already null and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyName = null;
    target.historyEndTime = null;
    target.historyInvitationCode = null;
    target.historyHeadContainer = null;
    target.historyStatusCreator = null;
    target.historyInvitationAgain = null;
    target.historyInvitationContainer = null;
  }
}
