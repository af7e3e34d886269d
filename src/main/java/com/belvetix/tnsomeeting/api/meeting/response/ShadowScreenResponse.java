/*
 * Types a response whose nested Data payload class declares no fields.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

public class ShadowScreenResponse extends BaseResponse<ShadowScreenResponse.Data>{

    public  static class Data {
    }
}
