/*
 * Gson-mapped packet for one path: the Path object under pa ties a page id (pi) and a path id
 * (pai) to a Control holding two float coordinate pairs. The keys pi, pai and pa match
 * PathEndPacket; only the inner key co and mDataType 2 differ.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * 路径控制点报文
 */
public class PathControlPacket extends BasePacket {

    /**
     * Two coordinate pairs serialized as x1, y1, x2 and y2; all four default to 0.0 when absent
     * from parsed JSON.
     */
    public static class Control {

        @SerializedName("x1")
        private float mX1;

        @SerializedName("y1")
        private float mY1;

        @SerializedName("x2")
        private float mX2;

        @SerializedName("y2")
        private float mY2;

        public float getX1() {
            return mX1;
        }

        public void setX1(float mX1) {
            this.mX1 = mX1;
        }

        public float getY1() {
            return mY1;
        }

        public void setY1(float mY1) {
            this.mY1 = mY1;
        }

        public float getX2() {
            return mX2;
        }

        public void setX2(float mX2) {
            this.mX2 = mX2;
        }

        public float getY2() {
            return mY2;
        }

        public void setY2(float mY2) {
            this.mY2 = mY2;
        }
    }

    /**
     * Links the Control to its page and path ids; mControl is null when co is missing from the
     * JSON.
     */
    public static class Path {
        @SerializedName("pi")
        private String mPageId;//所属页面id

        @SerializedName("pai")
        private String mPathId;//路径id

        @SerializedName("co")
        private Control mControl;//控制点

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

        public Control getControl() {
            return mControl;
        }

        public void setControl(Control mControl) {
            this.mControl = mControl;
        }
    }

    @SerializedName("pa")
    private Path mPath;

    /**
     * Gson reuses this constructor when parsing, so these type values stand unless the JSON
     * supplies others.
     */
    public PathControlPacket() {
        mPacketType = 0;
        mDataType = 2;
    }

    public Path getPath() {
        return mPath;
    }

    public void setPath(Path mPath) {
        this.mPath = mPath;
    }
}
