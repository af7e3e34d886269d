/*
 * Body of loginByFBPwd; its one field, password, stays null until set.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "password":"facebook access token"}
 */
public class FBLoginRequest {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
