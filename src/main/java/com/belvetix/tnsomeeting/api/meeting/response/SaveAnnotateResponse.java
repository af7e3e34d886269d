/*
 * Types a response whose nested Data payload class declares no fields.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

public class SaveAnnotateResponse extends BaseResponse<SaveAnnotateResponse.Data>{


    public static class Data {

    }
}
