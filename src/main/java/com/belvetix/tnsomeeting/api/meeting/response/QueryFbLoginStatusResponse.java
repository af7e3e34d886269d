/*
 * Holds a login status reply with an access token, code, error, message and expiry. Success is
 * judged by the token alone.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

public class QueryFbLoginStatusResponse {
    private String access_token;
    private String code;
    private String error;
    private int expires_in;
    private String message;

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    @Override
    public String toString() {
        return  "code : " + getCode() + "\n" +
                "error: " + getError() + "\n" +
                "message: " + getMessage() + "\n" +
                "access_token: " + getAccess_token() + "\n" +
                "expires_in: " + getExpires_in();
    }

    /**
     * Success means a non-empty access_token. Code, error and message are not consulted, so a
     * reply that carries both an error text and a token still counts as success.
     */
    public boolean isSuccess(){
        return (access_token != null && access_token.length() > 0);
    }
}
