/*
 * Gson-mapped packet holding a list of pages under p, where each page has a page id, file id and
 * file page under pi, fi and fp.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新页面
 */
public class PageNewPacket extends BasePacket {

    public static class Page {

        @SerializedName("pi")
        private String mPageId;//页面id

        @SerializedName("fi")
        private String mFileId;//文件id

        @SerializedName("fp")
        private int mFilePage;//文件页面

        public String getPageId() {
            return mPageId;
        }

        public void setPageId(String mPageId) {
            this.mPageId = mPageId;
        }

        public String getFileId() {
            return mFileId;
        }

        public void setFileId(String mFileId) {
            this.mFileId = mFileId;
        }

        public int getFilePage() {
            return mFilePage;
        }

        public void setFilePage(int mFilePage) {
            this.mFilePage = mFilePage;
        }
    }

    /**
     * Stays null until setPages is called, or when parsed JSON has no p key, so readers must check
     * before iterating.
     */
    @SerializedName("p")
    private List<Page> mPages;

    /**
     * Gson reuses this constructor when parsing, so mDataType stays 3 unless the JSON overrides
     * it.
     */
    public PageNewPacket() {
        mPacketType = 0;
        mDataType = 3;
    }

    public List<Page> getPages() {
        return mPages;
    }

    public void setPages(List<Page> mPages) {
        this.mPages = mPages;
    }
}
