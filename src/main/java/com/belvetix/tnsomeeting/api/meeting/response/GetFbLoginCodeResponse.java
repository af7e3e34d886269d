/*
 * Holds a login code reply with code, user_code, verification_uri, expires_in and interval. It
 * stands alone rather than extending BaseResponse and judges success from its own fields.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

public class GetFbLoginCodeResponse {
    private String code;
    private String user_code;
    private String verification_uri;
    private int expires_in;
    private int interval;

    public String getCode() {
        return code;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getVerification_uri() {
        return verification_uri;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public int getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        return "code : " + getCode() + "\n" +
                "user_code: " + getUser_code() + "\n" +
                "verification_uri: " + getVerification_uri() + "\n" +
                "expires_in: " + getExpires_in() + "\n" +
                "interval: " + getInterval();
    }

    /**
     * Success needs code and user_code to be both non-null and non-empty. For example, code "abc"
     * with user_code "" fails.
     */
    public boolean isSuccess(){
        return code != null && user_code != null && code.length() > 0 && user_code.length() > 0;
    }
}
