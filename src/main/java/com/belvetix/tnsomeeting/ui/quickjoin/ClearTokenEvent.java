package com.belvetix.tnsomeeting.ui.quickjoin;

/**
 * 清除token
 */
public class ClearTokenEvent {
}
