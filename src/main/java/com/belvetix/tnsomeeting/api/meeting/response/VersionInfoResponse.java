/*
 * Carries app version details: an upgrade type, a label, a number, a version info text and a
 * download URL. It prints them one per line, or prints the message when data is null.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

public class VersionInfoResponse extends BaseResponse<VersionInfoResponse.Data>{


    public final static class Data{

        /**
         * The int fields default to 0 when unset, so an upgradeType or versionNumber of 0 cannot
         * be told apart from a missing value.
         */
        private int upgradeType;
        private  String versionInfo;
        private  String downloadUrl;
        private  String versionLabel;
        private  int versionNumber;

        public String getVersionInfo() {
            return versionInfo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getUpgradeType() {
            return upgradeType;
        }

        public String getVersionLabel() {
            return versionLabel;
        }

        public int getVersionNumber() {
            return versionNumber;
        }
    }

    @Override
    public String toString() {
        if (getData() != null){
            return "version label: " + getData().getVersionLabel() + "\n" +
                    "version number: " + getData().getVersionNumber() + "\n" +
                    "version info: " + getData().getVersionInfo() + "\n" +
                    "download url: " + getData().getDownloadUrl() + "\n" +
                    "upgrade type: " + getData().getUpgradeType();
        }else {
            // With no data, the output is just the server message from getMsg(), which may itself
            // be null.
            return getMsg();
        }
    }
}
