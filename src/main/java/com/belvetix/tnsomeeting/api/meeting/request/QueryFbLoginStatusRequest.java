package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * 查询参数：{"access_token": "APP_ID|CLIENT_TOKEN", "code": "the code from device/login"}
 */
public class QueryFbLoginStatusRequest extends HashMap<String, String> {

    public void setAccess_token(String access_token) {
        put("access_token", access_token);
    }

    public void setCode(String code) {
        put("code", code);
    }
}
