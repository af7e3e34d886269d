/*
 * Types a response whose data payload is a single meeting attendee.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;

public class AttendeeUserResponse extends BaseResponse<MeetingAttendee> {
}
