/*
 * Body of createMeeting, filled through setters and read only when converted into the request.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "name":"meeting", "type":"1", "endTime":"2019-01-01 10:00:00", "clientId":"device id"}
 */
public class CreateMeetingRequest {

    private String name;
    /**
     * An int, so it is never null; left unset it stays 0.
     */
    private int type;
    private String endTime;
    private String clientId;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
