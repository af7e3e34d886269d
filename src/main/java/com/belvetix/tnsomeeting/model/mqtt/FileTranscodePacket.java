/*
 * Marks a file transcode with PACKET_TYPE_TEMP and DATA_TYPE_FILE_TRANSCODE, and carries one
 * file's attachment id nested under the JSON keys "f" then "fi".
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class FileTranscodePacket extends BasePacket {

    @SerializedName("f") private File mFile;// 文件

    public FileTranscodePacket() {
        mPacketType = PACKET_TYPE_TEMP;
        mDataType = DATA_TYPE_FILE_TRANSCODE;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        mFile = file;
    }

    /**
     * Within this file, the name File means this nested class, not java.io.File.
     */
    public static class File {

        @SerializedName("fi") private String mFileId;// 文件附件ID

        public String getFileId() {
            return mFileId;
        }

        public void setFileId(String fileId) {
            this.mFileId = fileId;
        }
    }

}
