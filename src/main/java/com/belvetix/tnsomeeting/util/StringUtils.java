/*
 * Null-tolerant string checks, format validators and placeholder filling for share texts. The
 * three public replace methods all go through the private replace, which treats a null value as
 * empty and passes a null text straight through.
 */
package com.belvetix.tnsomeeting.util;

/**
 * 字符串辅助类
 */

public class StringUtils {

    /**
     * 服务器分享文案中的占位符
     */
    private static final String PLACEHOLDER_USER = "{user}";
    private static final String PLACEHOLDER_MEETING = "{meeting}";
    private static final String PLACEHOLDER_CODE = "{code}";

    /**
     * Only null or zero length counts as empty; a string of spaces does not.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Two nulls count as equal; one null against a non-null string does not.
     */
    public static boolean isEquals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * 大陆手机号：1 开头，第二位 3/4/5/7/8，共 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // matches must cover the whole string, so 13812345678 passes while 12812345678 and any 10-
        // or 12-digit number fail.
        return mobile != null && mobile.matches("^1[34578]\\d{9}$");
    }

    /**
     * 会议邀请码：去掉首尾空格后为 6 位字母或数字
     */
    public static boolean isInviteCode(String code) {
        // The trim applies only to this check, so " Ab12C3 " passes; callers must trim again
        // before using the code.
        return code != null && code.trim().matches("^[A-Za-z0-9]{6}$");
    }

    /**
     * 微信请求的 transaction：类型 + 当前毫秒数
     */
    public static String buildTransaction(String type) {
        // A null type gives only the millisecond count; "img" gives "img" followed by the count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static String replaceShareUrl(String url, String inviteCode) {
        return replace(url, PLACEHOLDER_CODE, inviteCode);
    }

    public static String replaceShareText(String text, String userName, String meetingName, String inviteCode) {
        return replaceUserMeetingCode(text, userName, meetingName, inviteCode);
    }

    public static String replaceCopyLinkText(String text, String userName, String meetingName, String inviteCode) {
        return replaceUserMeetingCode(text, userName, meetingName, inviteCode);
    }

    private static String replaceUserMeetingCode(String text, String userName, String meetingName, String inviteCode) {
        // Replacement runs in this order, so a user name that contains "{code}" is itself replaced
        // in the last step.
        text = replace(text, PLACEHOLDER_USER, userName);
        text = replace(text, PLACEHOLDER_MEETING, meetingName);
        return replace(text, PLACEHOLDER_CODE, inviteCode);
    }

    private static String replace(String text, String placeholder, String value) {
        if (text == null) {
            return null;
        }
        return text.replace(placeholder, value == null ? "" : value);
    }
}
