/*
 * Reply to the file upload. Its success is judged by a result code inside the payload, not by the
 * envelope's error code.
 */
package com.belvetix.tnsomeeting.api.note.response;

import com.belvetix.tnsomeeting.util.StringUtils;

public class UploadFileResponse extends BaseResponse<UploadFileResponse.Data> {
    @Override
    public boolean isSuccess() {
        return getData() != null && StringUtils.isEquals(getData().getReCode(), "9000");
    }

    /**
     * Holder for the upload result fields. Unlike the envelope, it has setters.
     */
    public static class Data {
        private String reCode;
        private String userPhone;
        private String contentId;

        public String getReCode() {
            return reCode;
        }

        public void setReCode(String reCode) {
            this.reCode = reCode;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }
    }
}
