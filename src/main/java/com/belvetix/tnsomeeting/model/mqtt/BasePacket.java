/*
 * Holds the header shared by the packet classes in this package, as Gson-mapped fields with short
 * JSON keys, plus the integer codes for packet type, data type and current state. Subclasses fix
 * the packet type and data type in their no-argument constructors, since those two fields have no
 * setters. Callers fill in the client id, sequence and data state through setters.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class BasePacket {

    // packet type
    public static final int PACKET_TYPE_DELTA = 0;
    public static final int PACKET_TYPE_TEMP = 1;
    public static final int PACKET_TYPE_FULL = 2;

    /**
     * These are the values carried in mDataType; each subclass shown here sets one of them in its
     * constructor.
     */
    public static final int DATA_TYPE_PATH_START = 0;
    public static final int DATA_TYPE_PATH_END = 1;
    public static final int DATA_TYPE_PATH_CONTROL = 2;
    public static final int DATA_TYPE_PAGE_NEW = 3;
    public static final int DATA_TYPE_PAGE_SWITCH = 4;
    public static final int DATA_TYPE_PAGE_CLEAR = 5;
    public static final int DATA_TYPE_PAGE_DELETE = 6;
    public static final int DATA_TYPE_FILE_TRANSCODE = 7;
    public static final int DATA_TYPE_NOTATION_ENTER = 8;
    public static final int DATA_TYPE_NOTATION_EXIT = 9;
    public static final int DATA_TYPE_QUERY_DATA = 10;
    public static final int DATA_TYPE_FULL_DATA = 11;
    public static final int DATA_TYPE_METTING_EXIT = 12;
    public static final int DATA_TYPE_QUERY_PATTERN = 13;
    public static final int DATA_TYPE_MEETING_PATTERN = 14;
    public static final int DATA_TYPE_SWITCH_PATTERN = 15;
    public static final int DATA_TYPE_ONLINE_MEETING = 16;
    public static final int DATA_TYPE_HOST_CHANGE = 17;
    public static final int DATA_TYPE_JOIN_MEETING_NOTIFY = 18;
    
    // 0：白板; 1: 标注; 2: 投影; 3: 视频
    public static final int DATA_STATE_UNKNOWN = -1;
    public static final int DATA_STATE_WHITE_BOARD  = 0;
    public static final int DATA_STATE_NOTATION     = 1;
    public static final int DATA_STATE_PROJECTION   = 2;
    public static final int DATA_STATE_VIDEO        = 3;
    /**
     * Adds a fifth code, 4, beyond the four states listed above; MeetingPatternPacket reuses it as
     * a pattern value.
     */
    public static final int DATA_STATE_VIDEO_SPECIAL_ONE = 4;

    @SerializedName("ci") private String mClientId;// 客户端ID
    @SerializedName("se") private long mSequence;// 消息序号
    /**
     * A newly constructed packet reports DATA_STATE_WHITE_BOARD until setDataState is called.
     */
    @SerializedName("ds") private int mDataState = 0;// 当前所处状态
    /**
     * This field is protected and has no setter, so subclass constructors assign it; Gson can
     * still overwrite it from the "pt" key when reading JSON.
     */
    @SerializedName("pt") protected int mPacketType;// 包类型
    @SerializedName("dt") protected int mDataType;// 数据类型

    public String getClientId() {
        return mClientId;
    }
    public void setClientId(String clientId) {
        mClientId = clientId;
    }
    public long getSequence() {
        return mSequence;
    }
    public void setSequence(long sequence) {
        mSequence = sequence;
    }
    public int getDataState() {
        return mDataState;
    }
    public void setDataState(int dataState) {
        mDataState = dataState;
    }
    public int getPacketType() {
        return mPacketType;
    }
    public int getDataType() {
        return mDataType;
    }

}
