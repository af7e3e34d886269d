/*
 * Gson-mapped packet carrying a single page id under pi, nested under p; it has the same shape as
 * PageDeletePacket and differs only in mDataType, 5 here.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * 页面清空报文
 */
public class PageClearPacket extends BasePacket {

    public static class Page {

        @SerializedName("pi")
        private String mPageId;

        public String getPageId() {
            return mPageId;
        }

        public void setPageId(String mPageId) {
            this.mPageId = mPageId;
        }
    }

    @SerializedName("p")
    private Page mPage;

    /**
     * Gson reuses this constructor when parsing, so these type values stand unless the JSON
     * supplies others.
     */
    public PageClearPacket() {
        mPacketType = 0;
        mDataType = 5;
    }

    public Page getPage() {
        return mPage;
    }

    public void setPage(Page mPage) {
        this.mPage = mPage;
    }
}
