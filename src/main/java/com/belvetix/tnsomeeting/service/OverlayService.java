/*
 * Runs a floating tool window over other apps through the WindowManager, plus a second top-left
 * window with a pulsing status text when the recording is not local. A client binds through
 * OverlayConnection, which hands its click listener to the service; it then calls
 * showOverlayWindow and hideOverlayWindow. While shown, the service runs in the foreground with an
 * ongoing notification. The window sits at offsets measured from the bottom-right corner. Separate
 * saved offsets exist for portrait and landscape: each drag writes them, and onCreate and the
 * configuration-change receiver read them back, sharing mLayoutParams and mPreferencesUtils.
 */
package com.belvetix.tnsomeeting.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;

/**
 * 桌面悬浮窗服务
 * <p>利用窗口管理器实现悬浮窗功能
 *
 */
public class OverlayService extends Service {

    /**
     * 前台服务通知相关配置 悬浮窗显示时,该通知显示在系统通知栏
     */
    private static final int NOTIFICATION_ID = 0x0000001;
    /**
     * Channel id and name are the same string; createNotification registers this channel on
     * Android O and later before building the notification.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "com.belvetix.tnsomeeting.notification.SHARE_SCREEN";
    private static final String NOTIFICATION_CHANNEL_ID = "com.belvetix.tnsomeeting.notification.SHARE_SCREEN";
    private static final String NOTIFICATION_CONTENT_TITLE = "正在进行屏幕共享...";
    private static final String NOTIFICATION_CONTENT_TEXT = "点击返回白板";

    /**
     * Used only on Android O and later, to register the notification channel.
     */
    private NotificationManager mNotificationManager;

    /**
     * 窗口管理器和相关配置
     */
    private WindowManager mWindowManager;
    /**
     * One instance serves the first addView, every drag update and every orientation reload;
     * because gravity is bottom-right, x and y are distances from the right and bottom edges.
     */
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * Created once in registerReceiver and reused if that method runs again.
     */
    private IntentFilter mFilter;
    private DDConfigurationChangedReceiver mReceiver;

    /**
     * 桌面悬浮窗工具在横/竖屏下x轴/y轴可移动的最大偏移量
     */
    private int mLandscapeMaxXOffset;
    /**
     * Limits for the offsets in each orientation. initLayoutParams fills all four, getting the
     * other orientation's limits by swapping width and height. Example: a 1080x1920 portrait
     * screen with a 100x100 logo gives portrait limits of 980 and 1820, and landscape limits of
     * 1820 and 980.
     */
    private int mLandscapeMaxYOffset;
    private int mPortraitMaxXOffset;
    private int mPortraitMaxYOffset;

    /**
     * The expanded state shows these buttons and the collapse icon; the collapsed state shows only
     * mImgDesktopTool. mIsExpand starts true, matching an expanded layout.
     */
    RelativeLayout   rlQuickNotation;
    RelativeLayout   rlWhiteBoard;
    ImageView        mImgCollapse;
    ImageView        mImgDesktopTool;
    boolean          mIsExpand = true;
    PreferencesUtils mPreferencesUtils;

    /**
     * 用户是否可以移动悬浮窗 默认不可移动
     */
    private boolean mIsMovable;

    /**
     * Raw screen coordinates of the previous touch event, so each ACTION_MOVE can compute the
     * distance moved since the last one.
     */
    private float   mLastX;
    private float   mLastY;
    /**
     * Guards showOverlayWindow and hideOverlayWindow so that each window is added and removed only
     * once per show.
     */
    private boolean mIsShow;
    //true：本地录屏；false：网络录屏
    private boolean mIsLocal;

    /**
     * 桌面悬浮窗View容器
     */
    private View                mOverlayWindow;
    /**
     * Created in onCreate and returned unchanged by every onBind call.
     */
    private OverlayBinder       mOverlayBinder;
    /**
     * May be null; button taps are then ignored.
     */
    private OnOverlayWindowClickListener mListener;

    /**
     * 保持当前屏幕横竖屏状态
     */
    private int mOrientation;

    //用来显示网络录屏时候的网络质量
    private ViewGroup    mBreathWindow;
    /**
     * The only child of mBreathWindow; updateNetworkStateIcon swaps its left drawable.
     */
    private TextView     mBreathText;
    /**
     * Recreated by each startBreath call; stopBreath cancels the latest one.
     */
    private AnimationSet mBreathAs;

    /**
     * Lets a client in the same process get the service instance straight from the IBinder passed
     * to onServiceConnected.
     */
    public class OverlayBinder extends Binder {
        public OverlayService getService() {
            return OverlayService.this;
        }
    }

    /**
     * Holds a listener until the service connects, then installs it on the service;
     * onServiceDisconnected clears it. getService returns null before the first connection and
     * after a disconnect.
     */
    public static class OverlayConnection implements ServiceConnection {

        private OnOverlayWindowClickListener mListener;
        private OverlayService                     mService;

        public OverlayConnection(OnOverlayWindowClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast succeeds only for the binder returned by this service's onBind, meaning a
            // local binding in the same process.
            mService = ((OverlayBinder) service).getService();
            mService.setOnOverlayWindowClickListener(mListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService.setOnOverlayWindowClickListener(null);
            mService = null;
        }

        public OverlayService getService() {
            return mService;
        }
    }

    @Override
    public void onCreate() {
        // Builds both windows' views, wires the buttons and reads the saved position; nothing is
        // added to the screen until showOverlayWindow runs.
        super.onCreate();
        //实例化一个桌面悬浮窗服务绑定器的实例mOverlayBinder
        mOverlayBinder = new OverlayBinder();
        //通过系统服务初始化mNotificationManager对象
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //获取系统窗口管理器实例,进而调用添加悬浮窗的方法
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        //填充桌面悬浮窗的布局
        mOverlayWindow = LayoutInflater.from(this).inflate(com.belvetix.tnsomeeting.R.layout.overlay_window_extend, null);
        //获取当前屏幕方向 1：竖屏  2：横屏
        mOrientation = getResources().getConfiguration().orientation;
        //获取信号图标，并设置好bounds
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_xinhao_good);
        // setCompoundDrawables draws the drawable with the bounds it already has, so without these
        // 24x24-pixel bounds the icon would not be sized.
        drawable.setBounds(0, 0, 24, 24);
        //实例化一个文字viewgroup容纳布局,用来显示网络录屏时的HUD信息

        mBreathWindow = new RelativeLayout(this);
        //设置文字上下左右的padding值  30 15 30 15
        TextView text = new TextView(this);
        //主动添加一个空格，用来和信号图标分隔
        text.setText(" " + getString(R.string.white_board_is_videoing));
        text.setTextColor(Color.WHITE);
        // Padding in pixels: 30 on the left and right, 15 on the top and bottom.
        text.setPadding(30, 15, 30, 15);
        text.setBackgroundResource(R.drawable.bg_living_bar);
        text.setCompoundDrawables(drawable, null, null, null);
        //保存TextView引用
        mBreathText = text;
        // startBreath animates getChildAt(0), which relies on this TextView being the first child.
        mBreathWindow.addView(text);
        //标注笔布局以及笔按钮
        rlQuickNotation = mOverlayWindow.findViewById(R.id.ly_notation);
        final ImageView imgNotation = mOverlayWindow.findViewById(R.id.img_quick_notation);
        // Forwards a tap to the listener with NOTATION as the button code, along with the tapped
        // view.
        imgNotation.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(OnOverlayWindowClickListener.NOTATION, imgNotation);
            }
        });
        //白板布局以及白板按钮
        rlWhiteBoard = mOverlayWindow.findViewById(R.id.ly_white_board);
        final ImageView imgLocalBoard = mOverlayWindow.findViewById(R.id.img_local_board);
        // Same pattern as the notation button, using the WHITE_BOARD code.
        imgLocalBoard.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(OnOverlayWindowClickListener.WHITE_BOARD, imgLocalBoard);
            }
        });
        //收起
        mImgCollapse = mOverlayWindow.findViewById(R.id.img_collapse);
        // Collapsing hides the buttons and reveals the draggable icon, which is the only view
        // whose touches drag the window.
        mImgCollapse.setOnClickListener(v -> {
            collapseOverlayWindow();
        });
        //展开
        mImgDesktopTool = mOverlayWindow.findViewById(R.id.img_desktop_tool);
        // The same icon takes both a click, which expands the window, and touches, which drag it.
        // This works because handleOnTouch returns false, so the view still handles the event as a
        // click.
        mImgDesktopTool.setOnClickListener(v -> {
            expandOverlayWindow();
        });
        mImgDesktopTool.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return handleOnTouch(motionEvent);
            }
        });
        //初始化偏好参数
        mPreferencesUtils = new PreferencesUtils(this);
        //初始化窗口参数
        initLayoutParams();
        // Runs after initLayoutParams, because the receiver writes into mLayoutParams and reads
        // mPreferencesUtils, and both must already exist.
        registerReceiver();
    }

    /**
     * Sets up the main window's parameters and the drag limits for both orientations, then places
     * the window at the saved offsets for the current orientation.
     */
    private void initLayoutParams() {
        //创建并设置悬浮窗的布局参数
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need TYPE_APPLICATION_OVERLAY for a window over other apps;
            // older versions use TYPE_SYSTEM_ALERT.
            mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            //窗口类型为WindowManager.LayoutParams.TYPE_SYSTEM_ALERT 显示在其他应用之上
            mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        //设置窗口标志（不获取焦点，不影响后面其他应用交互）
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //窗口图像格式为PixelFormat.RGBA_8888 每个像素用4个字节来描述 同时为A,R,G,B各分配8位
        mLayoutParams.format = PixelFormat.RGBA_8888;
        //设置窗口显示的宽度和高度
        mLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        //设置对齐方式为右下角（x和y轴偏移量从右下角算起）
        mLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        //获取屏幕横竖(宽高)值
        int screenWidth = DeviceUtils.getScreenWidth(this);
        // Screen size in the current orientation; the other orientation's limits below are derived
        // by swapping the two values.
        int screenHeight = DeviceUtils.getScreenHeight(this);
        int logoWidth = getResources().getDimensionPixelOffset(R.dimen.desktop_tool_serv_overlay_window_logo_width);
        int logoHeight = getResources().getDimensionPixelOffset(R.dimen.desktop_tool_serv_overlay_window_logo_height);
        //当前横/竖屏窗口的位置
        //最大偏移量是屏幕的宽/高减去logo的宽/高

        //竖屏
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait: the limits use width and height as given, and landscape swaps them.
            mPortraitMaxXOffset = screenWidth - logoWidth;
            mPortraitMaxYOffset = screenHeight - logoHeight;

            mLandscapeMaxXOffset = screenHeight - logoWidth;
            mLandscapeMaxYOffset = screenWidth - logoHeight;

            //当前情况的偏移量居右下角
            int x = mPreferencesUtils.getInt("PREF_OTHER_IS_MEETING_TOOL_PORTRAIT_X_OFFSET", 0);
            // A y of -1 marks an offset that was never saved; x defaults to 0, flush against the
            // right edge.
            int y = mPreferencesUtils.getInt("PREF_OTHER_IS_MEETING_TOOL_PORTRAIT_Y_OFFSET", -1);
            //如果是第一次进入，那么Y轴偏移量就是最大Y轴偏移量的一半
            if (y == -1) {
                // The first placement is halfway up the allowed range. Example: a limit of 1820
                // gives y = 910, which is then saved so later reads find a real value.
                y = mPortraitMaxYOffset / 2;
                //偏移量设置为当前情况
                mPreferencesUtils.putInt("PREF_OTHER_IS_MEETING_TOOL_PORTRAIT_Y_OFFSET", y);
            }
            mLayoutParams.x = x;
            mLayoutParams.y = y;
        }
        //横屏
        else {

            // Landscape: the same rule with the roles of the screen dimensions reversed.
            mLandscapeMaxXOffset = screenWidth - logoWidth;
            mLandscapeMaxYOffset = screenHeight - logoHeight;

            mPortraitMaxXOffset = screenHeight - logoWidth;
            mPortraitMaxYOffset = screenWidth - logoHeight;

            int x = mPreferencesUtils.getInt("PREF_OTHER_IS_MEETING_TOOL_LANDSCAPE_X_OFFSET", 0);
            int y = mPreferencesUtils.getInt("PREF_OTHER_IS_MEETING_TOOL_LANDSCAPE_Y_OFFSET", -1);
            //如果是第一次进入，那么Y轴偏移量就是最大Y轴偏移量的一半
            if (y == -1) {
                // Same first-run rule with the landscape limit. Example: a limit of 980 gives y =
                // 490.
                y = mLandscapeMaxYOffset / 2;
                //偏移量设置为当前情况
                mPreferencesUtils.putInt("PREF_OTHER_IS_MEETING_TOOL_LANDSCAPE_Y_OFFSET", y);
            }
            mLayoutParams.x = x;
            mLayoutParams.y = y;
        }
    }

    /**
     * Acts only when expanded, so repeated taps do nothing.
     */
    void collapseOverlayWindow() {
        if (mIsExpand) {
            mIsExpand = false;
            rlQuickNotation.setVisibility(View.GONE);
            rlWhiteBoard.setVisibility(View.GONE);
            mImgCollapse.setVisibility(View.GONE);
            mImgDesktopTool.setVisibility(View.VISIBLE);//可拖动的图标显示出来
        }
    }

    /**
     * Reverses collapseOverlayWindow, and again acts only on a change of state.
     */
    void expandOverlayWindow() {
        if (!mIsExpand) {
            mIsExpand = true;
            rlQuickNotation.setVisibility(View.VISIBLE);
            rlWhiteBoard.setVisibility(View.VISIBLE);
            mImgCollapse.setVisibility(View.VISIBLE);
            mImgDesktopTool.setVisibility(View.GONE);
        }

    }

    /**
     * Dragging happens only when ACTION_DOWN arrives while the window is collapsed. The method
     * always returns false, so the icon's own click handling still runs after the listener.
     */
    public boolean handleOnTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //如果是收起状态就开始拖动
                if (!mIsExpand) {
                    //记录用户单击事件和点的位置切换到可移动母图标
                    mIsMovable = true;
                    // Shows the movable look of the icon for as long as the finger stays down.
                    mImgDesktopTool.setImageResource(R.drawable.ic_desktop_tool_serv_overlay_window_desktop_tool_movable);
                }
                //记录x轴/y轴的位置,用来更新x轴和y轴的偏移量,实现拖动过程中更新桌面悬浮窗显示
                mLastX = motionEvent.getRawX();
                // Recorded even when the window is expanded, so the first move always measures
                // from the last known point.
                mLastY = motionEvent.getRawY();
                break;
            }

            case MotionEvent.ACTION_UP:
            // Ends the drag and restores the normal icon, both on release and when the system
            // cancels the gesture.
            case MotionEvent.ACTION_CANCEL: {
                //松手或取消时设置为不可移动，同时切换为普通母图标
                mIsMovable = false;
                mImgDesktopTool.setImageResource(R.drawable.ic_desktop_tool_serv_overlay_window_desktop_tool_normal);
                break;
            }

            // The window moves by the difference between this event and the previous one, not by
            // the total distance from the press.
            case MotionEvent.ACTION_MOVE: {
                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();
                // 判断当前的母图标是可移动的状态
                if (mIsMovable) {
                    //收起状态=可移  才能处理移动事件
                    moveDesktopToolOverlayWindow(x - mLastX, y - mLastY);
                }

                // Updated even when no drag is active, keeping later differences relative to the
                // latest point.
                mLastX = x;
                mLastY = y;
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }

    /**
     * Because the offsets count from the right and bottom edges, moving the finger right or down
     * makes them smaller. Each axis is clamped to the range from 0 to its limit for the current
     * orientation. Example: x = 100 dragged right by 30 gives 70; dragged right by 150 it gives
     * -50, clamped to 0.
     */
    private void moveDesktopToolOverlayWindow(float deltaX, float deltaY) {
        //窗口靠右下角对齐，偏移量与手指移动方向相反，且限制在0到最大偏移量之间
        if (deltaX >= 0) {
            // The cast to int drops the fraction of the subtracted delta.
            int nextX = (int) (mLayoutParams.x - deltaX);
            nextX = nextX < 0 ? 0 : nextX;
            mLayoutParams.x = nextX;
        } else {
            // A move left or up increases the offset. Example: in portrait, x = 960 with deltaX =
            // -50 gives 1010, clamped to the limit of 980.
            int nextX = (int) (mLayoutParams.x - deltaX);
            nextX = mOrientation == Configuration.ORIENTATION_PORTRAIT ? (nextX <= mPortraitMaxXOffset ? nextX : mPortraitMaxXOffset) : (nextX <= mLandscapeMaxXOffset ? nextX : mLandscapeMaxXOffset);
            mLayoutParams.x = nextX;
        }

        if (deltaY >= 0) {
            int nextY = (int) (mLayoutParams.y - deltaY);
            nextY = nextY < 0 ? 0 : nextY;
            mLayoutParams.y = nextY;
        } else {
            int nextY = (int) (mLayoutParams.y - deltaY);
            nextY = mOrientation == Configuration.ORIENTATION_PORTRAIT ? (nextY <= mPortraitMaxYOffset ? nextY : mPortraitMaxYOffset) : (nextY <= mLandscapeMaxYOffset ? nextY : mLandscapeMaxYOffset);
            mLayoutParams.y = nextY;
        }

        // Saved on every move event under the current orientation's keys; initLayoutParams and the
        // receiver read these same keys back.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mPreferencesUtils.putInt("PREF_OTHER_IS_MEETING_TOOL_PORTRAIT_X_OFFSET", mLayoutParams.x);
            mPreferencesUtils.putInt("PREF_OTHER_IS_MEETING_TOOL_PORTRAIT_Y_OFFSET", mLayoutParams.y);
        } else {
            mPreferencesUtils.putInt("PREF_OTHER_IS_MEETING_TOOL_LANDSCAPE_X_OFFSET", mLayoutParams.x);
            mPreferencesUtils.putInt("PREF_OTHER_IS_MEETING_TOOL_LANDSCAPE_Y_OFFSET", mLayoutParams.y);
        }

        // updateViewLayout needs a view that is already in the WindowManager, so the position is
        // applied to the screen only after showOverlayWindow has added it.
        if (mOverlayWindow.isAttachedToWindow()) {
            //更新窗口的参数
            mWindowManager.updateViewLayout(mOverlayWindow, mLayoutParams);
        }
    }

    /**
     * Reuses an existing receiver and filter, creating each only the first time.
     */
    private void registerReceiver() {
        if (mReceiver == null) {
            mReceiver = new DDConfigurationChangedReceiver();
        }
        if (mFilter == null) {
            mFilter = new IntentFilter();
            //监听屏幕方向的改变事件
            mFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        }
        //注册广播
        registerReceiver(mReceiver, mFilter);
    }

    private void unregisterReceiver() {
        // Only the receiver is checked; it is non-null whenever registerReceiver has run in
        // onCreate.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Repositions the window when a configuration change switches the orientation. The limits are
     * not recalculated here; they keep the values from initLayoutParams.
     */
    private class DDConfigurationChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.isEquals(intent.getAction(), Intent.ACTION_CONFIGURATION_CHANGED)) {
                int orientation = getResources().getConfiguration().orientation;
                // Configuration changes that leave the orientation alone, such as locale or font
                // changes, end here.
                if (orientation == mOrientation) {
                    return;
                }
                mOrientation = orientation;
                //竖屏
                if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    int x = mPreferencesUtils.getInt("PREF_OTHER_IS_MEETING_TOOL_PORTRAIT_X_OFFSET", 0);
                    int y = mPreferencesUtils.getInt("PREF_OTHER_IS_MEETING_TOOL_PORTRAIT_Y_OFFSET", -1);
                    // Same first-run rule as initLayoutParams: -1 means the offset was never
                    // saved, so the window goes to half the limit and that value is stored.
                    if (y == -1) {
                        y = mPortraitMaxYOffset / 2;
                        mPreferencesUtils.putInt("PREF_OTHER_IS_MEETING_TOOL_PORTRAIT_Y_OFFSET", y);
                    }
                    mLayoutParams.x = x;
                    mLayoutParams.y = y;
                }
                //横屏
                else {
                    int x = mPreferencesUtils.getInt("PREF_OTHER_IS_MEETING_TOOL_LANDSCAPE_X_OFFSET", 0);
                    int y = mPreferencesUtils.getInt("PREF_OTHER_IS_MEETING_TOOL_LANDSCAPE_Y_OFFSET", -1);
                    if (y == -1) {
                        y = mLandscapeMaxYOffset / 2;
                        mPreferencesUtils.putInt("PREF_OTHER_IS_MEETING_TOOL_LANDSCAPE_Y_OFFSET", y);
                    }
                    mLayoutParams.x = x;
                    mLayoutParams.y = y;
                }
                //判断当前是否正在显示，然后判断更新布局操作
                if (mIsShow && mOverlayWindow.isAttachedToWindow()) {
                    mWindowManager.updateViewLayout(mOverlayWindow, mLayoutParams);
                }
            }
        }
    }

    /**
     * Keeps the text and swaps the signal icon, with the same 24x24 bounds used in onCreate.
     */
    public void updateNetworkStateIcon(boolean isGood) {
        if (mBreathText != null) {
            if (isGood) {
                //得到图标
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_xinhao_good);
                //设定图标大小
                drawable.setBounds(0, 0, 24, 24);
                // Takes effect whether or not the status window is on screen.
                mBreathText.setCompoundDrawables(drawable, null, null, null);
            } else {
                //得到图标
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_xinhao_bad);
                //设定图标大小
                drawable.setBounds(0, 0, 24, 24);
                mBreathText.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        //返回桌面悬浮窗服务绑定器的实例mOverlayBinder 供外部调用使用
        return mOverlayBinder;
    }

    /**
     * 显示桌面悬浮窗 网络录屏时同时显示网络质量提示
     */
    public void showOverlayWindow(boolean isLocal) {
        // A second call while the window is shown returns early, so the same view is never added
        // twice.
        if (mIsShow) {
            return;
        }
        mIsShow = true;
        // Remembered so that hideOverlayWindow removes the status window only if this call added
        // it.
        mIsLocal = isLocal;
        //动态显示桌面悬浮窗 这时用户就可以操作悬浮窗了
        mWindowManager.addView(mOverlayWindow, mLayoutParams);
        //如果是网络录屏
        if (!mIsLocal) {
            // Same window type and flags as the main window, but anchored at the top-left with no
            // offsets, so this window is not draggable.
            WindowManager.LayoutParams viewLayoutParams = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                viewLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                //窗口类型为WindowManager.LayoutParams.TYPE_SYSTEM_ALERT 显示在其他应用之上
                viewLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            //设置窗口标志（不获取焦点，不影响后面其他应用交互）
            viewLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            //窗口图像格式为PixelFormat.RGBA_8888 每个像素用4个字节来描述 同时为A,R,G,B各分配8位
            viewLayoutParams.format = PixelFormat.RGBA_8888;
            //设置窗口显示的宽度和高度
            viewLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            viewLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            //设置对齐方式为左上角
            viewLayoutParams.gravity = Gravity.START | Gravity.TOP;
            // The pulse starts only after the view is attached to the window.
            mWindowManager.addView(mBreathWindow, viewLayoutParams);
            startBreath();
        }

        //加入前台服务，这样就不会因为应用在后台，系统杀死进程
        //startForeground给当前应用的服务分配一个前台进程优先级
        //可以避免因为内存压力, 被系统回收
        //同时也会在下拉通知栏，显示一个通知
        startForeground(NOTIFICATION_ID, createNotification());
    }

    /**
     * On Android O and later, registers the low-importance channel with lights and vibration off
     * before building, then builds an ongoing notification whose tap opens the app.
     */
    private Notification createNotification() {
        Notification.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID
                    , NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            //Sets whether notifications posted to this channel should display notification lights.
            notificationChannel.enableLights(false);
            //Sets whether notifications posted to this channel should vibrate.
            notificationChannel.enableVibration(false);
            // Registering a channel with an id that already exists does not create a second
            // channel, so calling this on every show is allowed.
            mNotificationManager.createNotificationChannel(notificationChannel);
            //返回一个建造者，建造者对象可以用于建造Notification及设置其属性值
            notificationBuilder = new Notification.Builder(this,
                    NOTIFICATION_CHANNEL_ID);
        } else {
            //返回一个建造者，建造者对象可以用于建造Notification及设置其属性值
            notificationBuilder = new Notification.Builder(this);
        }
        // Launches the splash screen with the launcher's action and category in a new task, as a
        // launcher icon tap would.
        Intent messageWindow = new Intent(this, SplashActivity.class);
        messageWindow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        messageWindow.setAction(Intent.ACTION_MAIN);
        messageWindow.addCategory(Intent.CATEGORY_LAUNCHER);
        //FLAG_UPDATE_CURRENT flag表示，如果描述的PendingIntent已经存在，则保持该PendingIntent，只是替换它的Extra数据。
        //通过PendingIntent指定当前通知所要打开的界面
        PendingIntent sendIntent = PendingIntent.getActivity(this, 0, messageWindow, PendingIntent.FLAG_UPDATE_CURRENT);
        // Ongoing with auto-cancel off, so the user cannot swipe the notification away while the
        // window is shown; stopForeground(true) removes it.
        Notification notification = notificationBuilder
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(com.belvetix.tnsomeeting.R.mipmap.ic_notification)
                .setContentIntent(sendIntent)
                .setContentTitle(NOTIFICATION_CONTENT_TITLE)
                .setContentText(NOTIFICATION_CONTENT_TEXT)
                .setOngoing(true)
                .setSound(null)
                .setVibrate(null)
                .setAutoCancel(false)
                .build();
        return notification;
    }

    /**
     * Fades the text from 0.54 to 0.1 alpha over 2000 ms and back, repeating without end, so one
     * full pulse takes 4 seconds.
     */
    private void startBreath() {
        mBreathAs = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.54f, 0.1f);
        mBreathAs.addAnimation(alphaAnimation);
        alphaAnimation.setDuration(2000);
        // Repeat count and mode are set on the child animation, not on the set.
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        mBreathWindow.getChildAt(0).startAnimation(mBreathAs);
    }

    /**
     * Does nothing if startBreath never ran, for example when only local recording was shown.
     */
    private void stopBreath() {
        if (mBreathAs != null) {
            mBreathAs.cancel();
        }
    }

    /**
     * Leaves the foreground state and removes the notification, then takes the windows off the
     * screen. Each removal sits in its own try block, so a failure with the main window does not
     * keep the status window on screen.
     */
    public void hideOverlayWindow() {
        if (!mIsShow) {
            return;
        }
        //防止重复移除悬浮窗
        mIsShow = false;
        //stopForeground把当前应用的服务，降低为一个后台进程，同时移除通知
        stopForeground(true);
        try {
            //动态隐藏桌面悬浮窗
            mWindowManager.removeViewImmediate(mOverlayWindow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //如果网络录屏结束，移除HUD
        if (!mIsLocal) {
            try {
                // stopBreath runs only if this removal did not throw.
                mWindowManager.removeViewImmediate(mBreathWindow);
                //同时记得停止呼吸
                stopBreath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null is allowed and makes the buttons' taps do nothing.
     */
    public void setOnOverlayWindowClickListener(OnOverlayWindowClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 桌面悬浮窗各子模块按钮的事件监听接口
     */
    public interface OnOverlayWindowClickListener {
        /**
         * Passed as the which argument of onClick to tell the two buttons apart.
         */
        public static final int NOTATION = 0;//标注笔
        public static final int WHITE_BOARD = 1;//白板

        void onClick(int which, View view);
    }

    @Override
    public void onDestroy() {
        // Hides the windows before unregistering the receiver, so nothing is left on screen after
        // the service ends.
        Log.i("JC_breath", "ondestroy");
        //服务销毁时关闭悬浮窗
        if (mIsShow) {
            hideOverlayWindow();
        }
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * When the user swipes the app's task away, the windows and notification are removed, even if
     * the service keeps running.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        //滑动关闭进程的时候也关闭悬浮窗
        if (mIsShow) {
            hideOverlayWindow();
        }
        super.onTaskRemoved(rootIntent);
    }
}
