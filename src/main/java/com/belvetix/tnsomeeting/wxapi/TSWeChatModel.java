package com.belvetix.tnsomeeting.wxapi;

/**
 * What the WeChat sign-in answer left for the login screen (pref WeChat_login_callback_info_key,
 * as JSON): errCode 0 means the user agreed, authCode is WeChat's code, state the request's own.
 */
public class TSWeChatModel {
    public String authCode;
    public int errCode;
    public String state;
}
