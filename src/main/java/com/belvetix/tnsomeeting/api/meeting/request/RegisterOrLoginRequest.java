/*
 * Body of login: account and password, set through setters and left null when not set.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "account":"13800000000", "password":"123456"}
 */
public class RegisterOrLoginRequest {

    private String account;
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
