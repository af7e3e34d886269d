/*
 * Plain object holding the meetingId of the meeting to terminate, set through setMeetingId.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "meetingId":"3201"}
 */
public class TerminateMeetingRequest {

    private int meetingId;

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }
}
