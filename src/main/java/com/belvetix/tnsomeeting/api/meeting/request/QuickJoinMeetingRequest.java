/*
 * Plain object for joining a meeting by invitation code under a chosen username. The source
 * defaults to 1, and each setter replaces only its own field.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "username":"001", "invitationCode":"3201",  "source":"1"}
 */
public class QuickJoinMeetingRequest {

    private String invitationCode;
    private String username;
    private int source = 1;

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
