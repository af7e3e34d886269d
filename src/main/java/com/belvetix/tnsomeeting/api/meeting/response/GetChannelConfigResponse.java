/*
 * Carries a channel config payload made of an api string, a share-screen flag and a pcode. It
 * reports success only when the response code is the string "0", and toString prints the payload
 * or falls back to the message.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.util.StringUtils;

public class GetChannelConfigResponse extends BaseResponse<GetChannelConfigResponse.Data> {

    @Override
    public String toString() {
        if (getData() != null){
            return "api: " + getData().getApi() + "\n"
                    + "isShareScreen: " + getData().isShareScreen() + "\n"
                    + "pcode: " + getData().getPcode();
        }else {
            return getMsg();
        }
    }

    public final static class Data{

        private String api;
        private boolean isShareScreen;
        private String pcode;

        public String getApi() {
            return api;
        }

        public String getPcode() {
            return pcode;
        }

        public boolean isShareScreen() {
            return isShareScreen;
        }
    }

    /**
     * StringUtils.isEquals is compared against "0", so any other code, such as "1", counts as
     * failure.
     */
    public boolean isSuccess(){
        return StringUtils.isEquals(getCode(),"0");
    }
}
