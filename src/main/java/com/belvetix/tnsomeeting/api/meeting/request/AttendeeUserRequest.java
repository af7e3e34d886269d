/*
 * Map with the meetingId and userId that pick one attendee in a meeting. Both setters store
 * Integer values under fixed keys, and later calls overwrite.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数：
 * { "meetingId":"32015",  "userId":"1001" }
 */
public class AttendeeUserRequest extends HashMap<String, Integer> {
    private int meetingId;
    private int userId;

    public void setMeetingId(int meetingId) {
        this.put("meetingId", meetingId);
    }

    public void setUserId(int userId) {
        this.put("userId", userId);
    }
}
