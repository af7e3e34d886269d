/*
 * Gson-mapped packet carrying one page id under pi, nested under p; its mDataType is 4.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * 页面切换报文
 */
public class PageSwitchPacket extends BasePacket {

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
    public PageSwitchPacket() {
        mPacketType = 0;
        mDataType = 4;
    }

    public Page getPage() {
        return mPage;
    }

    public void setPage(Page mPage) {
        this.mPage = mPage;
    }
}
