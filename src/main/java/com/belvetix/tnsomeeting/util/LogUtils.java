/*
 * Appends timestamped lines to network.log in the app's internal files directory, reopening the
 * file in append mode on every call.
 */
package com.belvetix.tnsomeeting.util;

import android.content.Context;

import java.io.FileWriter;
import java.io.IOException;
import java.io.File;

/**
 * 日志辅助类
 */

public class LogUtils {

    private static final String NETWORK_LOG_FILE = "network.log";

    /**
     * 在应用 files 目录的 network.log 末尾追加一条带时间的记录
     */
    public static synchronized void writeNetworkLog(Context context, String message) {
        // synchronized on the class keeps concurrent callers in this process from interleaving
        // lines; on an I/O error the line is printed and dropped.
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(context.getFilesDir(), NETWORK_LOG_FILE), true);
            writer.write(DateTimeUtils.getNowTimeWithMs() + " " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(writer);
        }
    }
}
