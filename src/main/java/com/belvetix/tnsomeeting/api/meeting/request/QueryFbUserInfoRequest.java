package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * 查询参数：{"fields": "Fake facebook user's field list.", "access_token": "Fake facebook user's field list."}
 */
public class QueryFbUserInfoRequest extends HashMap<String, String> {

    /**
     * String.valueOf turns a null argument into the text "null", which is stored as is.
     */
    public void setFields(String fields) {
        put("fields", String.valueOf(fields));
    }

    public void setAccess_token(String access_token) {
        put("access_token", String.valueOf(access_token));
    }
}
