/*
 * Body of loginBySmsCode, pairing the account with its code; both stay null until set.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "account":"13800000000", "code":"1234"}
 */
public class SmsCodeLoginRequest {

    private String account;
    private String code;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
