/*
 * Types a response whose nested Data payload class declares no fields.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

public class TerminateMeetingResponse extends BaseResponse<TerminateMeetingResponse.Data>{

    public static class Data {
        // empty
    }
}
