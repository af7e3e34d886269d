/*
 * Gson-mapped packet for one path: the Path object under pa ties a page id (pi) and a path id
 * (pai) to an End point holding x and y floats under e. The outer layout matches PathControlPacket
 * apart from the inner key and mDataType 1.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * 路径结束报文
 */
public class PathEndPacket extends BasePacket {

    /**
     * A single point; both coordinates default to 0.0 when absent from parsed JSON.
     */
    public static class End {

        @SerializedName("x")
        private float mX;

        @SerializedName("y")
        private float mY;

        public float getX() {
            return mX;
        }

        public void setX(float mX) {
            this.mX = mX;
        }

        public float getY() {
            return mY;
        }

        public void setY(float mY) {
            this.mY = mY;
        }
    }

    /**
     * mEnd is null when e is missing from the JSON, so readers must check it before reading
     * coordinates.
     */
    public static class Path {
        @SerializedName("pi")
        private String mPageId;//所属页面id

        @SerializedName("pai")
        private String mPathId;//路径id

        @SerializedName("e")
        private End mEnd;

        public String getPageId() {
            return mPageId;
        }

        public void setPageId(String mPageId) {
            this.mPageId = mPageId;
        }

        public String getPathId() {
            return mPathId;
        }

        public void setPathId(String mPathId) {
            this.mPathId = mPathId;
        }

        public End getEnd() {
            return mEnd;
        }

        public void setEnd(End mEnd) {
            this.mEnd = mEnd;
        }
    }

    @SerializedName("pa")
    private Path mPath;

    /**
     * Gson reuses this constructor when parsing, so these type values stand unless the JSON
     * supplies others.
     */
    public PathEndPacket() {
        mPacketType = 0;
        mDataType = 1;
    }

    public Path getPath() {
        return mPath;
    }

    public void setPath(Path mPath) {
        this.mPath = mPath;
    }
}
