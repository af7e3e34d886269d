package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;

public class CreateMeetingResponse extends BaseResponse<MeetingInfo> {

    /**
     * Lists the created meeting's fields one per line, or notes that no data is present when
     * getData() is null.
     */
    @Override
    public String toString() {
        if (getData() == null) {
            return "response --- " + "\n" + "data: null";
        }
        return "response --- " + "\n" +
                "invitationCode: " + getData().getInvitationCode() + "\n" +
                "username: " + getData().getUsername() + "\n" +
                "endTime: " + getData().getEndTime() + "\n" +
                "name: " + getData().getName() + "\n" +
                "meetingId: " + getData().getMeetingId() + "\n" +
                "userId: " + getData().getUserId() + "\n" +
                "meetingStatus: " + getData().getMeetingStatus() + "\n" +
                "type: " + getData().getType();
    }
}
