/*
 * Types a join-meeting response that carries MeetingInfo and renders its fields one per line,
 * including the channel name.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;

public class JoinMeetingResponse extends BaseResponse<MeetingInfo>{

    @Override
    public String toString() {
        // getData() is dereferenced without a null check, so calling toString when data is absent
        // throws NullPointerException.
        return "response---" + "\n" +
                "invitationCode: " + getData().getInvitationCode() + "\n" +
                "username: " + getData().getUsername() + "\n" +
                "endTime: " + getData().getEndTime() + "\n" +
                "name: " + getData().getName() + "\n" +
                "meetingId: " + getData().getMeetingId() + "\n" +
                "channelName: " + getData().getChannelName() + "\n" +
                "userId: " + getData().getUserId();
    }
}
