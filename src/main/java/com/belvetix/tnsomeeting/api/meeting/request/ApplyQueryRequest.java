/*
 * Map holding the single meetingId parameter for an application query, stored as an Integer.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数：
 * { "meetingId":"32015" }
 */
public class ApplyQueryRequest extends HashMap<String, Integer> {

    public void setMeetingId(int meetingId) {
        this.put("meetingId", meetingId);
    }

}
