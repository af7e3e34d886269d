/*
 * Body of sendSmsCode, whose only field is the account.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "account":"13800000000"}
 */
public class SmsCodeRequest {

    private String account;

    public void setAccount(String account) {
        this.account = account;
    }
}
