/*
 * Map with Integer values naming a meeting plus the addId and removeId of a presenter change. Each
 * setter writes one key, and a repeated call replaces that key.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * {"meetingId":"73502", "addId":"xxx", "removeId":"xxx"}
 */
public class PresenterShiftRequest extends HashMap<String, Integer> {
    public PresenterShiftRequest() {
    }

    public void setMeetingId(int meetingId) {
        this.put("meetingId", meetingId);
    }

    public void setAddId(int addId) {
        this.put("addId", addId);
    }

    public void setRemoveId(int removeId) {
        this.put("removeId", removeId);
    }

}
