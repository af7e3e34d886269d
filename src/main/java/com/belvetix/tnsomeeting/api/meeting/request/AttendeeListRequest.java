/*
 * Map with the meetingId for an attendee list query; the id is stored as its decimal string
 * because every value here is a string.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数：
 * { "meetingId":"32015" }
 */
public class AttendeeListRequest extends HashMap<String, String> {
    public void setMeetingId(int meetingId) {
        put("meetingId", String.valueOf(meetingId));
    }
}
