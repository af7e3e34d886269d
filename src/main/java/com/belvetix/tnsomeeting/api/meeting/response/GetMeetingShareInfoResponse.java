/*
 * Holds five share strings: copy text, image, text, title and URL, each with a getter and a
 * setter. It stands alone rather than extending BaseResponse, so it carries no code or message.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

public class GetMeetingShareInfoResponse {
    /**
     * Every field starts as null until it is set, so callers should expect null for any piece that
     * was not provided.
     */
    private String copyText;
    private String shareImg;
    private String shareText;
    private  String shareTitle;
    private String shareUrl;


    public String getCopyText() {
        return copyText;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
