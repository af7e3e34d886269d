/*
 * Types a response whose data payload is a list of meeting attendees.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;

import java.util.ArrayList;

public class AttendeeListResponse extends BaseResponse<ArrayList<MeetingAttendee>> {
}
