/*
 * Row object for a recently opened file, keyed by its path. The open time is stored as a plain
 * string, and nothing here checks its format. The DAO rebuilds it through the two-argument
 * constructor.
 */
package com.belvetix.tnsomeeting.greendao;

public class TSRecentOpenFile {
    private String filePath;
    private String openTime;

    public TSRecentOpenFile(String filePath, String openTime) {
        this.filePath = filePath;
        this.openTime = openTime;
    }

    public TSRecentOpenFile() {
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
