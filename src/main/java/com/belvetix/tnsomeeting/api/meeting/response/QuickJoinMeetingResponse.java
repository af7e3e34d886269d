/*
 * Types a quick-join response that carries QuickJoinMeetingInfo and renders its fields one per
 * line, including the token, the encrypt value and the temporary user id.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.QuickJoinMeetingInfo;

public class QuickJoinMeetingResponse extends BaseResponse<QuickJoinMeetingInfo>{

    @Override
    public String toString() {
        // getData() is dereferenced without a null check, so toString needs data to be present or
        // it throws NullPointerException.
        return "response---" + "\n" +
                "invitationCode: " + getData().getInvitationCode() + "\n" +
                "username: " + getData().getUsername() + "\n" +
                "endTime: " + getData().getEndTime() + "\n" +
                "name: " + getData().getName() + "\n" +
                "meetingId: " + getData().getMeetingId() + "\n" +
                "token: " + getData().getToken() + "\n" +
                "encrypt: " + getData().getEncrypt() + "\n" +
                "temporayUserId: " + getData().getTemporayUserId() + "\n" +
                "userId: " + getData().getUserId();
    }
}
