package com.belvetix.tnsomeeting.ui.meeting.host;

import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;

import java.util.List;

/**
 * Picks the hosts (presenters) out of a meeting's attendees for the host list of TSHostManageView.
 */
public class TSHostManager {

    /**
     * Refills hostMen with the attendees whose presenter status is STATUS_PRESENTER, in attendee
     * order. Null attendees leave hostMen empty.
     */
    public static void assingHostMen(List<MeetingAttendee> attendees, List<MeetingAttendee> hostMen) {
        hostMen.clear();
        if (attendees == null) return;
        for (MeetingAttendee attendee : attendees) {
            if (attendee.getPresenterStatus() == MeetingAttendee.STATUS_PRESENTER) {
                hostMen.add(attendee);
            }
        }
    }
}
