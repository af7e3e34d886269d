/*
 * Links a NewestViewHolder's five fields to views in an item row and clears them again on unbind.
 * It reads the same item layout ids as the history holder's binding but skips the invitation
 * container and button, which this holder lacks.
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

public class HistoryMeetingFragment$NewestViewHolder_ViewBinding implements Unbinder {
  private HistoryMeetingFragment.NewestViewHolder target;

  @UiThread
  public HistoryMeetingFragment$NewestViewHolder_ViewBinding(
      HistoryMeetingFragment.NewestViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or is not of the requested type, so
    // layout mismatches surface when the holder is created.
    target.historyName = Utils.findRequiredViewAsType(source, R.id.history_name, "field 'historyName'", TextView.class);
    target.historyEndTime = Utils.findRequiredViewAsType(source, R.id.history_end_time, "field 'historyEndTime'", TextView.class);
    target.historyInvitationCode = Utils.findRequiredViewAsType(source, R.id.history_invitation_code, "field 'historyInvitationCode'", TextView.class);
    target.historyHeadContainer = Utils.findRequiredViewAsType(source, R.id.history_head_container, "field 'historyHeadContainer'", LinearLayout.class);
    target.historyStatusCreator = Utils.findRequiredViewAsType(source, R.id.history_status_creator, "field 'historyStatusCreator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMeetingFragment.NewestViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyName = null;
    target.historyEndTime = null;
    target.historyInvitationCode = null;
    target.historyHeadContainer = null;
    target.historyStatusCreator = null;
  }
}
