/*
 * Gson-mapped packet carrying a single page id under pi, nested under p; it has the same shape as
 * PageClearPacket and differs only in mDataType, 6 here.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * 页面删除报文
 */
public class PageDeletePacket extends BasePacket {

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
    public PageDeletePacket() {
        mPacketType = 0;
        mDataType = 6;
    }

    public Page getPage() {
        return mPage;
    }

    public void setPage(Page mPage) {
        this.mPage = mPage;
    }
}
