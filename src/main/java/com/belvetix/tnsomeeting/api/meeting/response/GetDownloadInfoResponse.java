/*
 * Carries the download record of a meeting attachment: its URL, MD5, ids, creation time, transcode
 * state and name. isSuccess treats the code "0" as success. toString lists every Data field on its
 * own line and falls back to getMsg() when data is absent. AttachmentName is a separate nested
 * holder of a type string and a raw list.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.util.StringUtils;

import java.util.ArrayList;

public class GetDownloadInfoResponse extends BaseResponse<GetDownloadInfoResponse.Data> {

    @Override
    public String toString() {
        if (getData() != null){
            return "attachment_md5: " + getData().getAttachment_md5() + "\n" +
                    "attachment_url: " + getData().getAttachment_url() + "\n" +
                    "meeting_attachment_id: " + getData().getMeeting_attachment_id() + "\n" +
                    "meeting_id: " + getData().getMeeting_id() + "\n" +
                    "user_id: " + getData().getUser_id() + "\n" + "create_time: " + getData().getCreate_time() +
                    "\ntranscode_status: " + getData().getTranscode_status() +
                    "\ntranscode_attachment_url: " + getData().getTranscode_attachment_url() +
                    "\nattachment_name: " + getData().getAttachment_name() ;
        }else {
            return getMsg();
        }
    }

    public final static class Data{
        private String attachment_md5;

        private String attachment_url;
        /**
         * The ids are ints, so an unset id reads as 0, the int default, never null.
         */
        private int meeting_attachment_id;
        private int meeting_id;

        private int user_id;
        private String attachment_name;

        public String getCreate_time() {
            return create_time;
        }

        private String create_time;
        private String transcode_attachment_url;
        /**
         * An unset transcode status also reads as 0. No meaning is assigned to its values in this
         * class.
         */
        private int transcode_status;



        public String getTranscode_attachment_url() {
            return transcode_attachment_url;
        }



        public int getTranscode_status() {
            return transcode_status;
        }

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
     * Only the exact string "0" counts as success. For example, "00" fails.
     */
    public boolean isSuccess(){
        return StringUtils.isEquals(getCode(),"0");
    }

    /**
     * Its data field is a raw ArrayList, so the element type is unchecked and callers must cast
     * what they read.
     */
    public final static class AttachmentName{
        private String type;
        private ArrayList data;

        public String getType() {
            return type;
        }

        public ArrayList getData() {
            return data;
        }
    }
}
