/*
 * Map with the appType query parameter stored as an Integer, alongside the public constant
 * VERSION_TYPE, equal to 4.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * 查询参数：{"appType": "1001"}
 */
public class GetOnlineVersionRequest extends HashMap<String, Integer> {
    public static final int VERSION_TYPE = 4;

    public void setAppType(int appType) {
        put("appType", appType);
    }
}
