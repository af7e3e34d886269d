/*
 * Body of checkWeixinLogin, carrying only the state value.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

/**
 * 请求参数：
 * { "state":"uuid"}
 */
public class WeiXinLoginRequest {

    private String state;

    public void setState(String state) {
        this.state = state;
    }
}
