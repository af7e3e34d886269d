/*
 * Bottom toolbar of the meeting screen: it inflates its layout into itself, binds the views and
 * starts a duration clock. handleClick turns clicks on the bound items into the listener's integer
 * action codes plus the clicked view, while the collapse and expand buttons are handled inside the
 * bar. The public setters let the screen update labels, icons and which items are visible.
 * setApplyListCount and collapse share mApplyListNumber, so the badge on the collapsed bar shows
 * the latest apply count.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

public class BottomActionBar extends LinearLayout {
    public interface OnBottomActionBarClickListener {
        int OPEN_OR_HIDE_MICROPHONE = 0;
        int SWITCH_VIDEO_SOURCE = 1;
        int WHITE_BOARD = 2;
        int SHARE_SCREEN = 3;
        int OPEN_FILE = 4;
        int SWITCH_FRAME_LAYOUT = 5;
        int OPEN_OR_HIDE_MEMBERS = 6;
        int EXIT = 7;
        int COLLAPSE = 8;
        int EXPAND = 9;
        int VIDEO = 10;
        int APPLY_HOST = 11;
        int SPEAKER = 12;

        /**
         * id is one of the constants above, not an Android view id; view is the bound item that
         * was clicked.
         */
        void onClick(int id, View view);
    }

    @BindView(R.id.ly_video_microphone)
    LinearLayout mlyVideoMicrophone;
    @BindView(R.id.ly_video_source)
    LinearLayout mlyVideoSource;
    @BindView(R.id.ly_white_board)
    LinearLayout mlyWhiteBoard;
    @BindView(R.id.ly_share_screen)
    LinearLayout mLyShareScreen;
    @BindView(R.id.ly_open_file)
    LinearLayout mLyOpenFile;
    @BindView(R.id.ly_frame_layout)
    LinearLayout mlyFrameLayout; //布局切换
    @BindView(R.id.ly_exit)
    LinearLayout mLyExit; //退出
    @BindView(R.id.ly_hide_white_board)
    LinearLayout mlyHideWhiteBoard; //隐藏白板
    @BindView(R.id.ly_meeting_info_name)
    TextView mLyMeetingInfoName; //会议名称
    @BindView(R.id.ly_meeting_info_code)
    TextView mLyMeetingInfoCode; //邀请码
    @BindView(R.id.ibtn_bottom_bar_collapse)
    ImageButton mIbtnCollapse; //收起
    @BindView(R.id.ibtn_bottom_bar_expand)
    ImageButton mIbtnExpand; //展开
    @BindView(R.id.ly_meeting_info_duration)
    Chronometer mlyMeetingInfoDuration; //当前时长
    @BindView(R.id.ly_meeting_info_online_users)
    TextView mlyMeetingInfoOnlineUsers; //当前在线人数
    @BindView(R.id.ly_members)
    RelativeLayout mlyMembers; //成员
    @BindView(R.id.ly_apply_host)
    LinearLayout mLyApplyHost;

    /**
     * Count badge that setApplyListCount shows whenever the count is above zero, whether the bar
     * is expanded or collapsed.
     */
    @BindView(R.id.ts_apply_list_count)
    TextView mApplyListCount;
    /**
     * Second count badge, shown only while the items container is GONE, that is while the bar is
     * collapsed.
     */
    @BindView(R.id.ts_apply_list_count_raw)
    TextView mApplyListCountRaw;
    @BindView(R.id.bottom_bar_items_container)
    RelativeLayout mBottomBarItemsContainer;
    @BindView(R.id.ly_video_speak_on)
    LinearLayout mLyVideoSpeakOn;
    @BindView(R.id.ly_video_speak_on_image_view)
    ImageView mImageVideoSpeakOn;
    @BindView(R.id.ly_video_speak_on_text_view)
    TextView mTextVideoSpeakOn;
    @BindView(R.id.ly_video_microphone_image_view)
    ImageView mlyVideoMicrophoneImageView;

    private OnBottomActionBarClickListener mListener;
    /**
     * Last value given to setApplyListCount; collapse reads it to decide whether the collapsed
     * badge is shown.
     */
    private int mApplyListNumber = 0;

    /**
     * Starts at 3, so a first setShowPattern(3) returns early and does not hide the white-board
     * items.
     */
    private int mShowPattern = 3;

    public BottomActionBar(Context context) {
        super(context);
        init(context);
    }

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * The layout must be inflated with attachToRoot true before ButterKnife.bind, because the
     * bound views are found in it. The chronometer's base is the moment the bar is built, so it
     * counts from 00:00 at construction.
     */
    private void init(Context context) {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bottom_actionbar, this, true);
        ButterKnife.bind(this);
        mlyMeetingInfoDuration.setBase(SystemClock.elapsedRealtime());
        mlyMeetingInfoDuration.start();
    }

    /**
     * With count 5 the text becomes the online-users label followed by ":5".
     */
    public void setOnLineCount(int count) {
        String onLine = this.getResources().getString(R.string.ts_meeting_online_users);
        mlyMeetingInfoOnlineUsers.setText(onLine + ":" + count);
    }

    @OnClick({R.id.ly_video_microphone, R.id.ly_video_source, R.id.ly_white_board,
            R.id.ly_share_screen, R.id.ly_open_file, R.id.ly_frame_layout,
            R.id.ly_exit, R.id.ly_hide_white_board, R.id.ly_members,
            R.id.ibtn_bottom_bar_collapse, R.id.ibtn_bottom_bar_expand, R.id.ly_apply_host,
            R.id.ly_video_speak_on})
    public void handleClick(View view) {
        // Every reported case checks mListener first, so clicks made before
        // setOnActionBarClickListener are dropped.
        switch (view.getId()) {
            case R.id.ly_video_microphone:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.OPEN_OR_HIDE_MICROPHONE, mlyVideoMicrophone);
                }
                break;
            case R.id.ly_video_source:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.SWITCH_VIDEO_SOURCE, mlyVideoSource);
                }
                break;
            case R.id.ly_white_board:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.WHITE_BOARD, mlyWhiteBoard);
                }
                break;
            case R.id.ly_share_screen:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.SHARE_SCREEN, mLyShareScreen);
                }
                break;
            case R.id.ly_open_file:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.OPEN_FILE, mLyOpenFile);
                }
                break;
            case R.id.ly_frame_layout:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.SWITCH_FRAME_LAYOUT, mlyFrameLayout);
                }
                break;
            case R.id.ly_exit:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.EXIT, mLyExit);
                }
                break;
            case R.id.ly_members:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.OPEN_OR_HIDE_MEMBERS, mlyMembers);
                }
                break;
            // Collapse and expand change only this bar and call no listener.
            case R.id.ibtn_bottom_bar_collapse:
                collapse();
                break;
            case R.id.ibtn_bottom_bar_expand:
                expand();
                break;
            // The hide-white-board item reports the VIDEO code.
            case R.id.ly_hide_white_board:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.VIDEO, mlyHideWhiteBoard);
                }
                break;
            case R.id.ly_apply_host:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.APPLY_HOST, mLyApplyHost);
                }
                break;
            case R.id.ly_video_speak_on:
                if (null != mListener) {
                    mListener.onClick(OnBottomActionBarClickListener.SPEAKER, mLyVideoSpeakOn);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches both the speaker icon and its label between the on and off resources.
     */
    public void setSpeakOn(boolean isOpen) {
        if (isOpen) {
            mImageVideoSpeakOn.setImageResource(R.mipmap.ic_videobar_speaker_on);
            mTextVideoSpeakOn.setText(R.string.white_board_video_seaker_on);
        } else {
            mImageVideoSpeakOn.setImageResource(R.mipmap.ic_videobar_speaker_off);
            mTextVideoSpeakOn.setText(R.string.white_board_video_seaker_off);
        }
    }

    /**
     * 收起
     */
    public void collapse() {
        // Hides the items and swaps the two buttons, so only the expand button and the optional
        // badge stay. The badge shows the stored apply count; e.g. with 2 pending it shows "2",
        // with 0 it is hidden.
        mIbtnExpand.setVisibility(VISIBLE);
        mIbtnCollapse.setVisibility(GONE);
        mBottomBarItemsContainer.setVisibility(GONE);
        if (mApplyListNumber > 0) {
            String count = String.valueOf(mApplyListNumber);
            mApplyListCountRaw.setText(count);
            mApplyListCountRaw.setVisibility(VISIBLE);
        } else {
            mApplyListCountRaw.setVisibility(GONE);
        }
    }

    /**
     * 展开
     */
    private void expand() {
        // The collapsed-bar badge is hidden here because mApplyListCount carries the count while
        // the bar is expanded. This method is private and runs only from the expand button.
        mIbtnExpand.setVisibility(GONE);
        mIbtnCollapse.setVisibility(VISIBLE);
        mBottomBarItemsContainer.setVisibility(VISIBLE);
        mApplyListCountRaw.setVisibility(GONE);
    }

    /**
     * The name is joined to its label with ":", while the invitation code is appended right after
     * its label.
     */
    public void setMeetingBaseInfo(String meetingName, String meetingCode) {
        String name = this.getResources().getString(R.string.ts_meeting_meeting); //会议
        String code = this.getResources().getString(R.string.meeting_invitation_code); //邀请码

        mLyMeetingInfoName.setText(name + ":" + meetingName);
        mLyMeetingInfoCode.setText(code + meetingCode);
    }

    public void setOnActionBarClickListener(OnBottomActionBarClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Changes only the microphone item's icon, to the playing or muted image.
     */
    public void setSoundPlay(boolean isPlay) {
        mlyVideoMicrophoneImageView.setImageResource(isPlay ? R.mipmap.ic_videobar_audio_playing : R.mipmap.ic_videobar_audio_muted);
    }

    /**
     * Repeating the current pattern does nothing. Pattern 0 hides both white-board items and
     * collapses the bar; 1 and 2 only store the value; 3 hides both white-board items; any other
     * value is only stored.
     */
    public void setShowPattern(int pattern) {
        if (mShowPattern == pattern) {
            return;
        }
        mShowPattern = pattern;
        if (mShowPattern == 0) {
            mlyHideWhiteBoard.setVisibility(GONE);
            mlyWhiteBoard.setVisibility(GONE);
            this.collapse();
        } else if (mShowPattern == 1 || mShowPattern == 2) {
            // these patterns keep the current visibility
        } else if (mShowPattern == 3) {
            mlyHideWhiteBoard.setVisibility(GONE);
            mlyWhiteBoard.setVisibility(GONE);
        }
    }

    /**
     * When isMe is true the apply-host item is hidden and the microphone shown, and video source
     * and open file appear only if isHostRole is true as well. When isMe is false isHostRole is
     * ignored: apply-host is shown and the microphone, video source and open file are hidden. The
     * speaker item is shown in both cases.
     */
    public void setIsHostMode(boolean isMe, boolean isHostRole) {
        if (isMe) {
            mLyApplyHost.setVisibility(GONE);
            mLyVideoSpeakOn.setVisibility(VISIBLE);
            mlyVideoMicrophone.setVisibility(VISIBLE);
            if (isHostRole) {
                mlyVideoSource.setVisibility(VISIBLE);
                mLyOpenFile.setVisibility(VISIBLE);
            } else {
                mlyVideoSource.setVisibility(GONE);
                mLyOpenFile.setVisibility(GONE);
            }
        } else {
            mLyApplyHost.setVisibility(VISIBLE);
            mLyVideoSpeakOn.setVisibility(VISIBLE);
            mlyVideoMicrophone.setVisibility(GONE);
            mlyVideoSource.setVisibility(GONE);
            mLyOpenFile.setVisibility(GONE);
        }
    }

    /**
     * With number 3 on a collapsed bar both badges show "3"; on an expanded bar only
     * mApplyListCount is visible. Zero or a negative number hides both badges. The value is stored
     * first, so a later collapse shows the right count.
     */
    public void setApplyListCount(int number) {
        mApplyListNumber = number;
        if (number > 0) {
            String count = String.valueOf(number);
            mApplyListCount.setText(count);
            mApplyListCount.setVisibility(VISIBLE);
            mApplyListCountRaw.setText(count);
            if (mBottomBarItemsContainer.getVisibility() == GONE) {
                mApplyListCountRaw.setVisibility(VISIBLE);
            } else {
                mApplyListCountRaw.setVisibility(GONE);
            }
        } else {
            mApplyListCount.setVisibility(GONE);
            mApplyListCountRaw.setVisibility(GONE);
        }
    }
}
