package com.belvetix.tnsomeeting.model.meeting;

/**
 * The answer to a quick (anonymous) join: the meeting's fields as in MeetingInfo, with the token of
 * the temporary user and that user's id (the server's own spelling, temporayUserId).
 */
public class QuickJoinMeetingInfo {

    private int meetingId;
    private String name;
    private int type;
    private String invitationCode;
    private int meetingStatus;
    private String endTime;
    private int userId;
    private String username;
    private String channelName;
    private String token;
    private String encrypt;
    private int temporayUserId;

    public int getMeetingId() {
        return meetingId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getMeetingStatus() {
        return meetingStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getToken() {
        return token;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public int getTemporayUserId() {
        return temporayUserId;
    }
}
