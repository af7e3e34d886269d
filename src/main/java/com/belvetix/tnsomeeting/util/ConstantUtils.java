/*
 * App-wide constant holder. It defines intent action, category and extra keys under namespaced
 * prefixes, and request codes for activity results and permission requests. It also holds network
 * timeouts, UI timing values, update types, folder names and the pieces of the external-open URI.
 * Values are only declared here, so any change must match every place that compares against them.
 */
package com.belvetix.tnsomeeting.util;

/**
 * 常量辅助类
 */

public class ConstantUtils {

    /**
     * Each action, category and extra string is built from a package-style prefix so the app's
     * keys stay apart from other apps' keys.
     */
    private static final String ACTION_PREFIX = "com.belvetix.tnsomeeting.action.";
    /**
     * The full action is ACTION_PREFIX followed by DESKTOP_TOOL.
     */
    public static final String ACTION_DESKTOP_TOOL = ACTION_PREFIX + "DESKTOP_TOOL";

    /**
     * Category constants below concatenate this prefix with their own suffix, spelling included,
     * so the stored string must match exactly.
     */
    private static final String CATEGORY_PREFIX = "com.belvetix.tnsomeeting.category.";
    /**
     * 本地会议
     */
    public static final String CATEGORY_LOCAL_BOARD = CATEGORY_PREFIX + "LOCAL_BOARD";

    /**
     * 快速批注
     */
    public static final String CATEGORY_QUCIK_NOTATION = CATEGORY_PREFIX + "QUCIK_NOTATION";
    /**
     * 白板演示
     */
    public static final String CATEGORY_WHITE_BOARD = CATEGORY_PREFIX + "WHITE_BOARD";

    /**
     * Extras built from this prefix must be read back with the same constant, because the key is
     * the full prefixed string.
     */
    private static final String EXTRA_PREFIX = "com.belvetix.tnsomeeting.extra.";
    /**
     * 会议信息 extra
     */
    public static final String EXTRA_MEETING_INFO = EXTRA_PREFIX + "MEETING_INFO";

    /**
     * These two keys are not prefixed, and they are compared as exact, case-sensitive strings.
     */
    public static final String AREA_CODE_LIST_DATA = "area_code_list_data";
    public static final String SEL_AREA_CODE_DATA = "sel_AREA_CODE_DATA";

    /**
     * 图片路径
     */
    public static final String EXTRA_IMAGE_PATH = EXTRA_PREFIX + "IMAGE_PATH";
    public static final String EXTRA_IS_EXTERNAL_OPEN = EXTRA_PREFIX + "IS_EXTERNAL_OPEN";

    /**
     * 跳转包
     */
    public static final String EXTRA_JUMP_PACKET = EXTRA_PREFIX + "JUMP_PACKET";

    /**
     * 微信APPID
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Activity request codes run from 0 to 16 with no repeats inside this group, so each result
     * can be told apart by its code.
     */
    public static final int REQUEST_USER_INFO = 0;
    /**
     * 仅登录，无需跳转到指定页面
     **/
    public static final int REQUEST_ONLY_LOGIN = 1;
    /**
     * 登录后跳转到创建会议页面
     */
    public static final int REQUEST_LOGIN_TO_CREATE_MEETING = 2;
    /**
     * 登录后跳转到加入会议页面
     */
    public static final int REQUEST_LOGIN_TO_JOIN_MEETING = 3;
    /**
     * 登录后跳转到历史会议页面
     */
    public static final int REQUEST_LOGIN_TO_GOTO_HISTORY_MEETING = 4;
    /**
     * 请求创建会议
     */
    public static final int REQUEST_CREATE_MEETING = 5;
    /**
     * 请求加入会议
     */
    public static final int REQUEST_JOIN_MEETING = 6;
    /**
     * 请求白板会议
     */
    public static final int REQUEST_WHITE_BOARD_MEETING = 7;
    /**
     * 视频会议
     */
    public static final int REQUEST_VIDEO_MEETING = 8;
    /**
     * 投影
     */
    public static final int REQUEST_PROJECTION_MEETING = 9;


    /**
     * 悬浮窗权限
     */
    public static final int REQUEST_OVERLAY_PERMISSION = 10;

    /**
     * 截屏
     */
    public static final int REQUEST_SCREEN_CAPTURE = 11;

    /**
     * 切换语言
     */
    public static final int REQUEST_SWITCH_LANGUAGE = 12;

    /**
     * 勾选用户协议
     */
    public static final int REQUEST_USER_AGREEMENT = 13;

    /**
     * 快速入会(扫码入会)
     */
    public static final int REQUEST_QUICK_JOIN_MEETING = 14;

    /**
     * 选择区号
     */
    public static final int REQUEST_SEL_AREA_CODE = 15;

    /**
     * 选服务器区域
     */
    public static final int REQUEST_SEL_SERVER_AREA = 16;
    
    /**
     * 网络会议权限相关常量定义
     */
    public static final int REQUEST_PERMISSIONS_NETWORK_MEETING = 1;
    /**
     * 本地会议权限相关常量定义
     */
    public static final int REQUEST_PERMISSIONS_LOCAL_MEETING = 2;

    /**
     * 文件选择权限相关常量定义
     */
    public static final int REQUEST_PERMISSIONS_FILE_PICKER = 3;

    /**
     * Permission request codes start again at 1, so values 1 to 5 also appear among the activity
     * request codes. A code therefore means something only together with the kind of request it
     * was sent with.
     */
    public static final int REQUEST_PERMISSIONS_SHOW_PICURE = 4;

    /**
     * 截屏 分享权限相关常量定义
     */
    public static final int REQUEST_PERMISSIONS_SAVE_CAPTURE = 5;

    /**
     * Default number of items per page.
     */
    public static final int PAGESIZE_DEFAULT = 10;

    /**
     * 45 * 1000 = 45000, which is 45 seconds when taken as milliseconds; WRITE_TIMEOUT uses the
     * same value.
     */
    public static final int READ_TIMEOUT = 45 * 1000;

    public static final int WRITE_TIMEOUT = 45 * 1000;

    /**
     * 25 * 1000 = 25000, or 25 seconds as milliseconds, for connection setup.
     */
    public static final int CONNECT_TIMEOUT = 25 * 1000;

    /**
     * 1500 ms, the window within which a second back press counts as a double press.
     */
    public final static int EXIT_INTERVAL_TIME = 1500; //双击退出应用的时间间隔

    public final static int SPLASH_STAY_TIME = 1500; //闪屏界面停留时间

    public final static String FOLDNAME_CAPTURE_PROJECTION = "projection";

    /**
     * Update types: 0 is a normal update and 1 is a forced update.
     */
    public static final int UPDATE_TYPE_NORMAL = 0;
    public static final int UPDATE_TYPE_FORCED = 1;

    public static final String EXTERNAL_OPEN_SCREENSHOT_SAVE_DIR = "externalOpen";

    /**
     * token 过期时间
     */
    public static final long TOKEN_EXPIRE_TIME = 1000 * 60 * 60 * 24 * 7;


    //外部程序打开 会议app相关常量
    public static final String EXTERNAL_OPEN_SCHEME = "hhy";
    public static final String EXTERNAL_OPEN_HOST = "open";
    public static final String EXTERNAL_OPEN_PATH_LOCAL = "/local";
    public static final String EXTERNAL_OPEN_PARAMETER_IMAGE_PATH = "image_path";
    public static final String EXTERNAL_OPEN_PARAMETER_VALUE_SCREENSHOT = "screenshot";


    // 定义已经登陆用户的类型
    public static final String TS_CLIENT_TYPE = "0";    //0:本地用户登录
}
