/*
 * Types a response whose nested Data payload class declares no fields.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

public class QuitMeetingResponse extends BaseResponse<QuitMeetingResponse.Data>{

    public static class Data {
        // empty
    }
}
