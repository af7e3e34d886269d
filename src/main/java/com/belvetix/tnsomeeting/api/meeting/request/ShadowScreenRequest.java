/*
 * Map with the meetingId for a shadow screen call; the int is stored as its decimal string, so
 * 73504 becomes "73504".
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * { "meetingId":"73504"}
 */
public class ShadowScreenRequest extends HashMap<String, String> {
    public ShadowScreenRequest() {
    }

    public void setMeetingId(int meetingId) {
        this.put("meetingId", String.valueOf(meetingId));
    }
}
