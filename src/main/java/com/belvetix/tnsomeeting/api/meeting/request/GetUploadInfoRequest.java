/*
 * Map with the meetingId parameter for fetching upload info, stored as an Integer under the key
 * meetingId.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * { "meetingId":"314159"}
 */
public class GetUploadInfoRequest extends HashMap<String, Integer> {

    private int meetingId;

    public void setMeetingId(int meetingId) {
        this.put("meetingId", meetingId);
    }

}
