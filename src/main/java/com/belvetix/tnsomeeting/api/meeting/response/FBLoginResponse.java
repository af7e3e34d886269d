/*
 * Types a login response whose payload is RegisterOrLoginResponse.Data, the user record carrying
 * token fields.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.MeetingUser;

public class FBLoginResponse extends BaseResponse<RegisterOrLoginResponse.Data>{

    /**
     * Adds three token strings to MeetingUser and offers getters only, no setters.
     */
    public static class Data extends MeetingUser{
        private String token;
        private String appAuth;
        private String noteToken;

        public String getToken() {
            return token;
        }

        public String getAppAuth() {
            return appAuth;
        }

        public String getNoteToken() {
            return noteToken;
        }
    }
}
