/*
 * Plain object with an invitation code and a source for joining a meeting. The source starts at 1
 * unless setSource changes it.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "invitationCode":"3201",  "source":"1"}
 */
public class JoinMeetingRequest {

    private String invitationCode;
    private int source = 1;

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
