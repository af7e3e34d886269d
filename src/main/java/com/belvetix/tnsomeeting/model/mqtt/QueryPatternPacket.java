/*
 * Gson-mapped packet with packet type 1 and data type 13. Its only payload is a Query holding a
 * meeting id under the key "mi", with no mode selector, unlike the full-data query.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class QueryPatternPacket extends BasePacket {
    @SerializedName("q")
    private Query mQuery;

    public  QueryPatternPacket() {
        super();
        this.mPacketType = 1;
        this.mDataType = 13;
    }

    public Query getQuery() {
        return mQuery;
    }

    public void setQuery(Query query) {
        mQuery = query;
    }

    public static class Query {
        @SerializedName("mi")
        private int mMeetingId;

        public int getMeetingId() {
            return mMeetingId;
        }

        public void setMeetingId(int meetingId) {
            mMeetingId = meetingId;
        }
    }
}
