package com.belvetix.tnsomeeting.model.meeting;

/**
 * One attendee's application to become a host; applyId names it when a host agrees or refuses.
 */
public class ApplyHostModel {

    private String applyId;
    private String username;
    private String headImg;

    public String getApplyId() {
        return applyId;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadImg() {
        return headImg;
    }
}
