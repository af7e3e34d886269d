/*
 * Body of WeChatLogin; all three fields are strings, including client, and each stays null until
 * its setter runs.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "state":"uuid", "code":"WeChat auth code", "client":"0"}
 */
public class WeChatLoginRequest {

    private String state;
    private String code;
    private String client;

    public void setState(String state) {
        this.state = state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
