/*
 * Carries what an upload needs, split into AuthInfo credentials (key id, secret, expiration,
 * security token) and UploadInfo target details (bucket, endpoint, object key, callback URL and
 * body, present URL). isSuccess accepts only the code "0". toString prints selected fields, or the
 * message when data is null.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.util.StringUtils;

public class GetUploadInfoResponse extends BaseResponse<GetUploadInfoResponse.Data> {

    @Override
    public String toString() {
        // Once data is non-null, both authInfo and uploadInfo must be present, because the chained
        // getters dereference them without checks.
        if (getData() != null){
            return "AccessKeyId: " + getData().getAuthInfo().getAccessKeyId() + "\n" +
                    "AccessKeySecret: " + getData().getAuthInfo().getAccessKeySecret() + "\n" +
                    "SecurityToken: " + getData().getAuthInfo().getSecurityToken() + "\n" +
                    "CallbackUrl: " + getData().getUploadInfo().getCallbackUrl() + "\n" +
                    "PresentUrl: " + getData().getUploadInfo().getPresentUrl();
        }else {
            return getMsg();
        }
    }

    public final static class Data{
        private AuthInfo authInfo;
        private UploadInfo uploadInfo;

        public AuthInfo getAuthInfo() {
            return authInfo;
        }

        public UploadInfo getUploadInfo() {
            return uploadInfo;
        }
    }

    public final static class AuthInfo{
        private String AccessKeyId;
        private String AccessKeySecret;
        /**
         * Expiration is kept here but is not part of the toString output.
         */
        private String Expiration;
        private String SecurityToken;

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public String getExpiration() {
            return Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }
    }

    public final static class UploadInfo{
        private String bucket;
        /**
         * callbackBody, bucket, endpoint and objectKey are exposed through getters but are not
         * printed by toString.
         */
        private String callbackBody;
        private String callbackUrl;
        private String endpoint;
        private String objectKey;
        private String presentUrl;

        public String getBucket() {
            return bucket;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public String getCallbackBody() {
            return callbackBody;
        }

        public String getPresentUrl() {
            return presentUrl;
        }

        public String getObjectKey() {
            return objectKey;
        }
    }

    /**
     * Only the exact string "0" counts as success. Any other code, including a numeric-looking
     * "00", fails.
     */
    public boolean isSuccess(){
        return StringUtils.isEquals(getCode(),"0");
    }
}
