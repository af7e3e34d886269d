/*
 * Map with the meetingId for saving annotations; the int id is stored as its decimal string.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * {"meetingId": "3201"}
 */
public class SaveAnnotateRequest extends HashMap<String, String> {

    public void setMeetingId(int meetingId) {
        put("meetingId", String.valueOf(meetingId));
    }

}
