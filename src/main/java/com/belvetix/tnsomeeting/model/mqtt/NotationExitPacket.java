/*
 * Gson-mapped packet whose Notation carries only an integer type under t, nested under the key n.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * 批注退出报文
 */
public class NotationExitPacket extends BasePacket {

    public static class Notation {

        /**
         * The only type constant; mType defaults to 0, which equals TYPE_EXIT even when setType is
         * never called.
         */
        public static final int TYPE_EXIT = 0;

        @SerializedName("t")
        private int mType;

        public int getType() {
            return mType;
        }

        public void setType(int aType) {
            this.mType = aType;
        }
    }

    @SerializedName("n")
    private Notation mNotation;

    public NotationExitPacket() {
        mPacketType = 0;
        mDataType = 9;
    }

    public Notation getNotation() {
        return mNotation;
    }

    public void setNotation(Notation mNotation) {
        this.mNotation = mNotation;
    }
}
