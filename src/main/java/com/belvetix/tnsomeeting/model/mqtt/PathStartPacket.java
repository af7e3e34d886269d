/*
 * Gson-mapped message that announces the start of a drawn stroke. The outer packet carries one
 * Path under the key "pa". The Path names its page, stroke id, tool type, colour and size, plus a
 * Start point with x and y. The constructor sets the inherited packet and data type codes to 0 and
 * 0, so a new instance is ready to serialize once setPath is called. Offset and scale are
 * transient fields on Path, so Gson neither writes nor reads them, and they stay local to the
 * object.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

public class PathStartPacket extends BasePacket {
    @SerializedName("pa")
    private Path mPath;


    public PathStartPacket() {
        super();
        // Assigned after super(), so these values win over any set in the base constructor.
        this.mPacketType = 0;
        this.mDataType = 0;
    }

    public Path getPath() {
        return mPath;
    }

    public void setPath(Path path) {
        mPath = path;
    }


    /**
     * Start point of the stroke, written under the JSON keys "x" and "y".
     */
    public static class Start {
        @SerializedName("x")
        private float mX;

        @SerializedName("y")
        private float mY;

        public float getX() {
            return mX;
        }

        public void setX(float x) {
            mX = x;
        }

        public float getY() {
            return mY;
        }

        public void setY(float y) {
            mY = y;
        }
    }

    public static class Path {
        /**
         * Values expected in mType; nothing here checks that a received type is one of these
         * three.
         */
        public static final int TYPE_BRUSH = 0;
        public static final int TYPE_ERASER = 1;
        public static final int TYPE_HIGH_LIGHT = 2;

        @SerializedName("pi")
        private String mPageId;

        @SerializedName("pai")
        private String mPathId;

        @SerializedName("t")
        private int mType;

        @SerializedName("c")
        private String mColor;

        @SerializedName("s")
        private float mSize;

        /**
         * Gson skips transient fields on both toJson and fromJson, so this is 0 after parsing and
         * is never sent to the peer.
         */
        private transient float mOffsetX;

        private transient float mOffsetY;

        /**
         * Starts at 1 rather than 0; Gson builds Path through its implicit no-arg constructor, so
         * parsed paths also begin with scale 1.
         */
        private transient float mScale = 1f;



        @SerializedName("st")
        private Start mStart;

        public String getPageId() {
            return mPageId;
        }

        public void setPageId(String pageId) {
            mPageId = pageId;
        }

        public String getPathId() {
            return mPathId;
        }

        public void setPathId(String pathId) {
            mPathId = pathId;
        }

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }

        public String getColor() {
            return mColor;
        }

        public void setColor(String color) {
            mColor = color;
        }

        public float getSize() {
            return mSize;
        }

        public void setSize(float size) {
            mSize = size;
        }

        public float getOffsetX() {
            return mOffsetX;
        }

        public void setOffsetX(float offsetX) {
            mOffsetX = offsetX;
        }

        public float getOffsetY() {
            return mOffsetY;
        }

        public void setOffsetY(float offsetY) {
            mOffsetY = offsetY;
        }

        public float getScale() {
            return mScale;
        }

        public void setScale(float scale) {
            mScale = scale;
        }

        public Start getStart() {
            return mStart;
        }

        public void setStart(Start start) {
            mStart = start;
        }
    }
}
