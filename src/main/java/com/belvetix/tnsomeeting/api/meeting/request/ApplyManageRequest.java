/*
 * Map of parameters for acting on one application in a meeting. Each setter stores its value under
 * a fixed key, and a repeated call replaces the earlier value.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数：
 * { "meetingId":"32015", "applyId":"xxxx", "opType":"1"}
 */
public class ApplyManageRequest extends HashMap<String, Object> {
    private String applyId;
    private int meetingId;
    private int opType;

    public void setMeetingId(int meetingId) {
        this.put("meetingId", meetingId);
    }

    public void setApplyId(String applyId) {
        this.put("applyId", applyId);
    }

    public void setOpType(int opType) {
        this.put("opType", opType);
    }
}
