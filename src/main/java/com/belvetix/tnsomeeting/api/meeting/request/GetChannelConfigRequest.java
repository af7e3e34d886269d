/*
 * Map holding the channel query parameter as an Integer; seChannel is the setter that writes it.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

import java.util.HashMap;

/**
 * 请求参数:
 * 查询参数：{"channel": "0"}
 */
public class GetChannelConfigRequest extends HashMap<String, Integer> {

    public void seChannel(int channel) {
        put("channel", channel);
    }
}
