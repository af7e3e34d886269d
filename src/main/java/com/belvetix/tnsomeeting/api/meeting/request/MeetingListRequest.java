/*
 * Map of string parameters for a paged meeting list. The constructor fills in paging defaults, and
 * the setters overwrite pageNum, pageSize and the type key t.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * {"t": "3",  "pageNum": "2", "pageSize": "10"}
 */
public class MeetingListRequest extends HashMap<String, String> {

    public static final int TYPE_NEWEST = 1;
    public static final int TYPE_HISTORY = 2;

    /**
     * Starts at page 1 with 10 items, so both paging keys exist before any setter runs.
     */
    public MeetingListRequest() {
        put("pageNum", "1");
        put("pageSize", "10");
    }

    public void setPageNum(int pageNum) {
        this.put("pageNum", String.valueOf(pageNum));
    }

    public void setPageSize(int pageSize) {
        this.put("pageSize", String.valueOf(pageSize));
    }

    /**
     * The type goes under the key t, so TYPE_HISTORY is stored as "2"; if this is never called, t
     * is absent.
     */
    public void setType(int type) {
        this.put("t", String.valueOf(type));
    }
}
