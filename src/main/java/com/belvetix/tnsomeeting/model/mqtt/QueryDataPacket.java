/*
 * Gson-mapped request for the full data of one mode in a meeting. Query holds the mode under "t"
 * and the meeting id under "mi", and the constructor sets packet type 1 and data type 10 in the
 * inherited fields.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class QueryDataPacket extends BasePacket {
    @SerializedName("q")
    private Query mQuery;

    public QueryDataPacket() {
        super();
        this.mPacketType = 1;
        this.mDataType = 10;
    }

    public Query getQuery() {
        return mQuery;
    }

    public void setQuery(Query query) {
        mQuery = query;
    }

    public static class Query {
        /**
         * Constants for mType, one per mode whose full data can be requested; a Query left unset
         * sends 0.
         */
        public static final int TYPE_WHITE_BOARD_FULL_DATA = 0;
        public static final int TYPE_NOTATION_FULL_DATA = 1;
        public static final int TYPE_PROJECTION_FULL_DATA = 2;

        @SerializedName("t")
        private int mType;

        @SerializedName("mi")
        private int mMeetingId;

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }

        public int getMeetingId() {
            return mMeetingId;
        }

        public void setMeetingId(int meetingId) {
            mMeetingId = meetingId;
        }
    }
}
