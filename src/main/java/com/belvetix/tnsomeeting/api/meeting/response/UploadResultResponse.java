/*
 * Carries the result of an attachment upload: its MD5, URL, attachment, meeting and user ids, and
 * name. isSuccess accepts only the code "0". toString prints each field on its own line, or falls
 * back to the message when data is null.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.util.StringUtils;

public class UploadResultResponse extends BaseResponse<UploadResultResponse.Data> {

    @Override
    public String toString() {
        // Only data itself is checked. Inside it, the String fields may still print as "null"
        // while the int ids print as 0.
        if (getData() != null){
            return "attachment_md5: " + getData().getAttachment_md5() + "\n" +
                    "attachment_url: " + getData().getAttachment_url() + "\n" +
                    "meeting_attachment_id: " + getData().getMeeting_attachment_id() + "\n" +
                    "meeting_id: " + getData().getMeeting_id() + "\n" +
                    "user_id: " + getData().getUser_id() + "\n" +
                    "attachment_name: " + getData().getAttachment_name() ;
        }else {
            return getMsg();
        }
    }

    public final static class Data{
        private String attachment_md5;

        private String attachment_url;
        /**
         * The ids are ints, so unset values read as 0 rather than null.
         */
        private int meeting_attachment_id;
        private int meeting_id;

        private int user_id;
        private String attachment_name;

        public String getAttachment_md5() {
            return attachment_md5;
        }

        public String getAttachment_url() {
            return attachment_url;
        }

        public int getMeeting_attachment_id() {
            return meeting_attachment_id;
        }

        public int getMeeting_id() {
            return meeting_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAttachment_name() {
            return attachment_name;
        }
    }

    /**
     * The codes are compared as strings, so a numeric-looking code like "00" is not a success.
     */
    public boolean isSuccess(){
        return StringUtils.isEquals(getCode(),"0");
    }
}
