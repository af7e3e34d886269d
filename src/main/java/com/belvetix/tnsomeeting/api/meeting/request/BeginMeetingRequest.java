/*
 * Plain object carrying the meetingId of the meeting to begin, held in a field.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "meetingId":"3201"}
 */
public class BeginMeetingRequest {

    private int meetingId;

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }
}
