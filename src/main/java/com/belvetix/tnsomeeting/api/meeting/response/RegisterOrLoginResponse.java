/*
 * Types a register-or-login response whose payload extends MeetingUser with token, appAuth,
 * noteToken and a needBind flag.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.MeetingUser;

public class RegisterOrLoginResponse extends BaseResponse<RegisterOrLoginResponse.Data>{

    public static class Data  extends MeetingUser{
        private String token;
        private String appAuth;
        private String noteToken;
        private boolean needBind;     // 是否需要绑定

        public String getToken() {
            return token;
        }

        public String getAppAuth() {
            return appAuth;
        }

        public String getNoteToken() {
            return noteToken;
        }

        /**
         * The getter is named getNeedBind, not isNeedBind. An unset flag reads as false, the
         * boolean default.
         */
        public boolean getNeedBind() {
            return needBind;
        }
    }
}
