/*
 * Shows meeting attendees' video and audio in five display modes chosen by setShowPattern,
 * rendering through the AgoraThread supplied by bindMeeting and letting the user choose who plays.
 * Attendees enter through addAttendee and leave through removeAttendee; each keeps a stream id in
 * mStreamIds and an audio flag in mAudioPlays. Four fixed play slots (mVideoPlays) hold what is
 * rendered, while a parallel pending list (mVideoSelects) is edited from the attendee list and
 * then copied over by saveSelectAttendee or reverted by resetSelectList. Each state change ends in
 * updateVideoLayoutAndStream, which sets view visibility and then binds or unbinds each big, small
 * and single-focus tile through updateBigVideoStream and updateSmallVideoStream. Tile click
 * handlers and addAttendee, removeAttendee, setShowPattern and release lock mSyncLock, and callers
 * check that bindMeeting has supplied a thread before they do stream work.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.agora.AgoraScreenSource;
import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.AgoraDefaultRender;
import io.agora.rtc.mediaio.AgoraDefaultSource;
import io.agora.rtc.mediaio.AgoraSurfaceView;
import io.agora.rtc.mediaio.MediaIO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each of the three view constructors runs init, which inflates the layout and builds every tile
 * holder, so the bar can be used as soon as it is constructed.
 */
public class VideoBar extends ConstraintLayout {
    private static final String TAG = VideoBar.class.getSimpleName();

    /**
     * User id of the pseudo-attendee that renders the header above the playing rows; the
     * comparator sorts it first and the adapter shows it as a title row.
     */
    private static final int STATE_PLAYING_ATTENDEE_ID = -1;
    /**
     * User id of the second header pseudo-attendee, which the comparator places after every
     * selected attendee and before the unselected ones.
     */
    private static final int STATE_SELECTABLE_ATTENDEE_ID = -2;

    /**
     * Set by bindMeeting and cleared by release; all engine calls go through it, so stream updates
     * are guarded by null checks on this field.
     */
    private AgoraThread mAgoraThread;
    private int mUserId;
    private int mCreatorId;
    /**
     * True when the local user created the meeting; it lets list taps free and refill play slot 1
     * and changes how removeAttendee compacts the slots.
     */
    private boolean mIsCreator;
    @BindView(R.id.rv_attendee)
    ClickRecyclerView mRvAttendee;
    @BindView(R.id.ibtn_folding)
    ImageButton mIbtnFolding;
    @BindView(R.id.ibtn_align)
    ImageButton mIbtnAlign;
    @BindView(R.id.cl_operation)
    ConstraintLayout mClOperation;
    @BindView(R.id.cl_fullscreen)
    ConstraintLayout mClFullscreen;
    @BindView(R.id.view_big_video_unique)
    ConstraintLayout mViewBigVideoUnique;
    @BindView(R.id.view_big_video_1)
    ConstraintLayout mViewBigVideo1;
    @BindView(R.id.view_big_video_2)
    ConstraintLayout mViewBigVideo2;
    @BindView(R.id.view_big_video_3)
    ConstraintLayout mViewBigVideo3;
    @BindView(R.id.view_big_video_4)
    ConstraintLayout mViewBigVideo4;
    @BindView(R.id.gl_vertical)
    Guideline mGlVertical;
    @BindView(R.id.gl_horizontal)
    Guideline mGlHorizontal;
    @BindView(R.id.view_small_video_1)
    ConstraintLayout mViewSmallVideo1;
    @BindView(R.id.view_small_video_2)
    ConstraintLayout mViewSmallVideo2;
    @BindView(R.id.view_small_video_3)
    ConstraintLayout mViewSmallVideo3;
    @BindView(R.id.view_small_video_4)
    ConstraintLayout mViewSmallVideo4;
    /**
     * Four small tiles in slot order; in pattern 4, tiles 0 to 2 show play slots 1 to 3.
     */
    private List<SmallVideoViewHolder> mSmallVideoViewHolders;

    /**
     * Rows of the attendee list: the two header pseudo-attendees plus every added attendee,
     * re-sorted by mComparator after each change so adapter positions match the comparator order.
     */
    private List<MeetingAttendee> mAttendees;
    private AttendeeAdapter mAttendeeAdapter;
    /**
     * Committed play slots, holding four entries from init until release, with null meaning an
     * empty slot; tile i renders entry i, and the code writes slots with set(index), so the size
     * must stay four.
     */
    private List<MeetingAttendee> mVideoPlays;
    /**
     * Pending selection edited from the attendee list, with the same four-slot shape as
     * mVideoPlays; saveSelectAttendee copies it into mVideoPlays and resetSelectList copies
     * mVideoPlays back into it.
     */
    private List<MeetingAttendee> mVideoSelects;
    /**
     * Count of non-null play slots as of the last save, add or remove; updateBigVideoLayout uses
     * it to choose between one full tile and the 2x2 grid in pattern 3.
     */
    private int mVideoNumber;
    /**
     * Committed audio flag per attendee, true meaning audio plays; tile icons and engine mute
     * calls follow this map.
     */
    private Map<MeetingAttendee, Boolean> mAudioPlays;
    /**
     * Pending audio flags edited by the list's audio buttons and copied to and from mAudioPlays
     * together with the video selection.
     */
    private Map<MeetingAttendee, Boolean> mAudioSelects;
    /**
     * Last audio flag per user id, stored as a decimal string; it outlives removeAttendee, so an
     * attendee who is added again gets the same flag in addAttendee.
     */
    private HashMap<String, Boolean> mOldAudioRecords;
    private AttendeeComparator mComparator;
    /**
     * Stream id per user id; SparseIntArray.get returns 0 for an unknown id, so lookups for users
     * without a recorded stream yield 0.
     */
    private SparseIntArray mStreamIds;
    /**
     * Monitor shared by the click handlers, the delayed refresh runnables and the mutators that
     * reshape attendee and slot state.
     */
    private Object mSyncLock = new Object();

    /**
     * Tiles of the large grid in slot order; pattern 3 uses all four and pattern 4 only the first.
     */
    private List<BigVideoViewHolder> mBigVideoViewHolders;
    /**
     * Separate large tile that shows mAttendeeUnique on its own while one attendee is focused by
     * double-click.
     */
    private BigVideoViewHolder mHolderUnique;

    /**
     * Display mode: 0 whiteboard, 1 annotation, 2 projection, 3 video, 4 one big video plus small
     * videos. It starts at 0, so a first setShowPattern(0) changes no layout.
     */
    private int mShowPattern = 0;
    /**
     * Tracks which side the panel sits on; alignLeft and alignRight set it, and the folding icons
     * are chosen from it.
     */
    private boolean mIsAlignRight = true;
    /**
     * Whether the control panel is expanded; collapse and expand act only when this flag flips.
     */
    private boolean mIsExpand = true;
    /**
     * Gates rendering of remote small tiles: while false, updateSmallVideoStream binds remote
     * attendees without creating a render view.
     */
    private boolean mIsWillIsExpand = true;
    /**
     * Last visibility seen by setVisibility, where only VISIBLE counts as visible; while false,
     * every stream is unbound by updateVideoLayoutAndStream.
     */
    private boolean mIsVisible;

    /**
     * Set true around a single call so updateSmallVideoStream rebuilds a tile even when its
     * attendee and stream id are unchanged, then set back to false.
     */
    private boolean mUpdateSmallVideo = false;
    /**
     * Big-tile counterpart of mUpdateSmallVideo, used by the delayed rebind after a force refresh.
     */
    private boolean mUpdateBigVideo = false;

    /**
     * One-shot flag for the fade-in collapse that setShowPattern performs the first time pattern 0
     * is requested.
     */
    private boolean mFirstInitVideoBarWhiteBoardParten = true;


    /**
     * Attendee focused by double-click and shown in mHolderUnique; null means the normal
     * multi-tile layout.
     */
    private MeetingAttendee mAttendeeUnique;

    /**
     * Requested share state; the local user's small tile compares it with its own holder flag to
     * decide whether to switch between the camera and the screen source.
     */
    private boolean mIsShareWhiteBoard;
    /**
     * Screen source used while sharing; its EGL context initialises the local small tile's
     * AgoraSurfaceView.
     */
    private AgoraScreenSource mScreenSource;

    private ProgressDialog mProgressDialog;

    /**
     * Horizontal padding, in pixels, applied to the fullscreen area in patterns 3 and 4 while they
     * are expanded.
     */
    private int mDisplayPadding;
    /**
     * Right and bottom margin, in pixels, of big tile 1 when the 2x2 grid is laid out against the
     * guidelines.
     */
    private int mBigVideoMargin;

    private OnVideoBarClickListener mClickListener;
    private OnVideoBarViewChangedListener mViewChangedListener;

    @BindView(R.id.white_board_attendee_container)
    LinearLayout whiteBoardAttendeeContainer;
    @BindView(R.id.white_board_selected_container)
    LinearLayout whiteBoardSelectedContainer;

    /**
     * Orders list rows as: playing header, then selected attendees in slot order, then the
     * selectable header, then everyone else by username in descending order. Example with
     * selections [Self, Ann, null, null] and unselected Bob and Zed: playing header, Self, Ann,
     * selectable header, Zed, Bob.
     */
    private class AttendeeComparator implements Comparator<MeetingAttendee> {
        @Override
        public int compare(MeetingAttendee attendee1, MeetingAttendee attendee2) {
            if (attendee1.getUserId() == attendee2.getUserId()) {
                return 0;
            }

            // The playing header sorts ahead of everything; the selectable header is never placed
            // in mVideoSelects, so it falls through this block to the next one.
            if (attendee1.getUserId() == STATE_PLAYING_ATTENDEE_ID) {
                return -1;
            } else if (attendee2.getUserId() == STATE_PLAYING_ATTENDEE_ID) {
                return 1;
            } else {
                // indexOf matches with equals, so an attendee counts as selected when it equals a
                // slot entry; null slots never match a real attendee.
                int index1 = mVideoSelects.indexOf(attendee1);
                int index2 = mVideoSelects.indexOf(attendee2);
                if (index1 >= 0) {
                    if (index2 >= 0) {
                        // Both selected: the earlier slot comes first, e.g. slot 0 against slot 2
                        // gives -2.
                        return index1 - index2;
                    } else {
                        return -1;
                    }
                } else if (index2 >= 0) {
                    return 1;
                }
            }

            // Reached only when neither row is selected and neither is the playing header.
            if (attendee1.getUserId() == STATE_SELECTABLE_ATTENDEE_ID) {
                return -1;
            } else if (attendee2.getUserId() == STATE_SELECTABLE_ATTENDEE_ID) {
                return 1;
            } else {
                // Arguments are swapped, so usernames sort in reverse natural order.
                return attendee2.getUsername().compareTo(attendee1.getUsername());
            }
        }
    }

    /**
     * Header row; its divider line is shown only for the selectable header.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_line)
        View view;

        public TitleViewHolder(View itemView, boolean isShowLine) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Row for a real attendee; the bound attendee is replaced on every bind because RecyclerView
     * reuses holders.
     */
    public class AttendeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_identity)
        TextView mTxtIdentity;
        @BindView(R.id.ibtn_audio)
        ImageButton mIbtnAudio;
        @BindView(R.id.img_state)
        ImageView mImgState;

        private MeetingAttendee mAttendee;

        public AttendeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ibtn_audio})
        public void handleClick() {
            synchronized (mSyncLock) {
                // The presenter's audio can be toggled only when the local user is the presenter;
                // anyone else's can be toggled by everyone. Only the pending map changes, so
                // nothing reaches the engine until saveSelectAttendee commits it.
                if (mAttendee.getUserId() != mCreatorId || mAttendee.getUserId() == mUserId) {
                    mAudioSelects.put(mAttendee, !mAudioSelects.get(mAttendee));
                    mAttendeeAdapter.notifyDataSetChanged();
                }
            }
        }

        public void setAttendee(MeetingAttendee attendee) {
            mAttendee = attendee;
        }
    }

    private class AttendeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Maps rows to view types: 1 for the playing header, 5 for the selectable header and 2 for
         * attendee rows; onCreateViewHolder inflates by the same codes.
         */
        @Override
        public int getItemViewType(int position) {
            if (mAttendees.get(position).getUserId() == STATE_PLAYING_ATTENDEE_ID) {
                return 1;
            } else if (mAttendees.get(position).getUserId() == STATE_SELECTABLE_ATTENDEE_ID) {
                return 5;
            } else {
                return 2;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both header types share one layout and differ only in whether the divider is shown.
            if (viewType == 1) {
                View viewRvItem = LayoutInflater.from(getContext()).inflate(R.layout.videobar_rv_item_title, parent, false);
                return new TitleViewHolder(viewRvItem, false);
            } else if (viewType == 5) {
                View viewRvItem = LayoutInflater.from(getContext()).inflate(R.layout.videobar_rv_item_title, parent, false);
                return new TitleViewHolder(viewRvItem, true);
            } else {
                View viewRvItem = LayoutInflater.from(getContext()).inflate(R.layout.videobar_rv_item_attendee, parent, false);
                return new AttendeeViewHolder(viewRvItem);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position indexes mAttendees directly, so the list must be re-sorted before
            // notifyDataSetChanged for rows to appear in comparator order.
            MeetingAttendee attendee = mAttendees.get(position);
            if (holder instanceof TitleViewHolder) {
                String name = attendee.getUsername();
                ((TitleViewHolder) holder).mTxtTitle.setText(name);
            } else {
                //设置参会者视图
                AttendeeViewHolder viewHolder = (AttendeeViewHolder) holder;
                viewHolder.setAttendee(attendee);

                //设置参会者昵称
                String name = attendee.getUsername();
                viewHolder.mTxtName.setText(name);

                //设置参会者身份
                if (attendee.getUserId() == mUserId) {
                    CharSequence identity = getResources().getText(R.string.videobar_attendee_identity_self);
                    viewHolder.mTxtIdentity.setText(identity);
                    viewHolder.mTxtIdentity.setVisibility(View.VISIBLE);
                } else if (attendee.getUserId() == mCreatorId) {
                    CharSequence identity = getResources().getText(R.string.videobar_attendee_identity_presenter);
                    viewHolder.mTxtIdentity.setText(identity);
                    viewHolder.mTxtIdentity.setVisibility(View.VISIBLE);
                } else {
                    String identity = "";
                    viewHolder.mTxtIdentity.setText(identity);
                    viewHolder.mTxtIdentity.setVisibility(View.GONE);
                }

                //设置参会者语音状态
                if (mAudioSelects.get(attendee)) {
                    viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
                } else {
                    viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_muted);
                }

                //设置参会者播放状态
                if (mVideoSelects.contains(attendee)) {
                    viewHolder.mImgState.setImageResource(R.mipmap.ic_videobar_rv_item_attendee_state_selected
                    );
                } else {
                    viewHolder.mImgState.setImageResource(R.mipmap.ic_videobar_rv_item_attendee_state_selectable);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mAttendees == null ? 0 : mAttendees.size();
        }
    }

    /**
     * Binds one large tile's views; the tile's attendee, stream id and audio flag let
     * updateBigVideoStream tell whether anything needs rebuilding.
     */
    public class BigVideoViewHolder {
        @BindView(R.id.fl_video)
        FrameLayout mFlVideo;
        @BindView(R.id.txt_attendee_name)
        TextView mTxtAttendeeName;
        @BindView(R.id.txt_attendee_identity)
        TextView mTxtAttendeeIdentity;
        @BindView(R.id.ibtn_switch_camera)
        ImageButton mIbtnSwitchCamera;
        @BindView(R.id.ibtn_audio)
        ImageButton mIbtnAudio;
        @BindView(R.id.ibtn_force_refresh)
        ImageButton mIbtnForceRefresh;
        @BindView(R.id.spin_kit)
        SpinKitView spinKitView;

        private MeetingAttendee mAttendee;
        /**
         * -1 means no stream is bound; it is set back to -1 whenever the tile is unbound.
         */
        private int mStreamId = -1;
        /**
         * Audio flag the tile's icon currently shows, compared with mAudioPlays to decide whether
         * the icon needs updating.
         */
        private boolean mIsPlayAudio;

        /**
         * Time of a pending first click in milliseconds, or -1 when no click is pending.
         */
        private long mFirstClickTime = -1;

        public BigVideoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.fl_video, R.id.ibtn_switch_camera, R.id.ibtn_audio, R.id.ibtn_force_refresh})
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.fl_video:
                    synchronized (mSyncLock) {
                        if (mAttendee == null) {
                            return;
                        }

                        // 两次点击间隔不超过300毫秒视为双击
                        boolean isDoubleClick = false;
                        // Two clicks within 300 ms form a double-click. Example: clicks at 1000
                        // and 1200 ms differ by 200, so the second is a double-click and the timer
                        // resets to -1; a click at 1500 after one at 1000 differs by 500 and
                        // becomes a new first click.
                        if (mFirstClickTime == -1) {
                            mFirstClickTime = System.currentTimeMillis();
                        } else {
                            long secondClickTime = System.currentTimeMillis();
                            if (secondClickTime - mFirstClickTime > 300) {
                                mFirstClickTime = secondClickTime;
                            } else {
                                mFirstClickTime = -1;
                                isDoubleClick = true;
                            }
                        }

                        if (isDoubleClick) {
                            // Reference comparison: double-clicking the focused tile again returns
                            // to all tiles, otherwise the tapped attendee becomes the focus. The
                            // listener hears showAll=true only in pattern 0, and hears false in
                            // every pattern.
                            if (mAttendeeUnique == mAttendee) {
                                mAttendeeUnique = null;
                                if (mViewChangedListener != null && mShowPattern == 0) {
                                    mViewChangedListener.onViewChanged(true);
                                }
                                Log.d(TAG, "双击大视频视图=>观看所有选择的参会者");
                            } else {
                                mAttendeeUnique = mAttendee;
                                if (mViewChangedListener != null) {
                                    mViewChangedListener.onViewChanged(false);
                                }
                                Log.d(TAG, "双击大视频视图=>只观看一个参会者，参会者ID=" + mAttendeeUnique.getUserId() + "，参会者名称=" +
                                        mAttendeeUnique.getUsername());
                            }

                            // In patterns 3 and 4 while expanded, collapse(false) hides the panel
                            // and itself refreshes the streams; otherwise the refresh is done
                            // here.
                            if ((mShowPattern == 3 || mShowPattern == 4) && mIsExpand){
                                collapse(false);
                            } else {
                                if (mAgoraThread != null) {
                                    updateVideoLayoutAndStream(false);
                                }
                            }
                        }
                    }
                    break;
                case R.id.ibtn_switch_camera:
                    synchronized (mSyncLock) {
                        if (mAgoraThread != null) {
                            mAgoraThread.switchCamera();
                        }
                    }
                    break;
                case R.id.ibtn_audio:
                    synchronized (mSyncLock) {
                        // Toggles the committed flag directly, so the change takes effect at once
                        // without a save; the pending map is left unchanged.
                        boolean isPlay = !mAudioPlays.get(mAttendee);
                        mAudioPlays.put(mAttendee, !mAudioPlays.get(mAttendee));
                        if (isPlay) {
                            mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
                        } else {
                            mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_muted);
                        }
                        if (mAgoraThread != null) {
                            updateAudioStream(mAttendee, isPlay);
                        }

                        // Remembered by string user id so the flag is restored if this attendee is
                        // removed and added again.
                        String userId = String.valueOf(mAttendee.getUserId());
                        if (mOldAudioRecords.containsKey(userId)) {
                            mOldAudioRecords.put(userId, isPlay);
                        } else {
                            mOldAudioRecords.put(userId, isPlay);
                        }

                        // The local-audio listener hears only changes to the local user's own
                        // tile.
                        if (mAttendee != null && mVideoBarLocalAudioChangedListener != null && mAttendee.getUserId() == mUserId) {
                            mVideoBarLocalAudioChangedListener.onLoaclAudioChanged(isPlay);
                        }
                    }
                    break;
                case R.id.ibtn_force_refresh:
                    if (mAttendee == null) {
                        return;
                    }

                    synchronized (mSyncLock) {
                        // 显示转动效果
                        spinKitView.setVisibility(View.VISIBLE);
                        // Captured now because the tile may be bound to another attendee before
                        // the delayed runnable runs.
                        final MeetingAttendee attendee = mAttendee;

                        // Unbinds the tile at once; loadPreferences then runs after 1000 ms and
                        // the tile is rebound after 2000 ms, both posted on this bar's view
                        // handler.
                        updateBigVideoStream(this, null);
                        postDelayed(() -> {
                            if (mAgoraThread != null) {
                                mAgoraThread.loadPreferences();
                            }
                        }, 1000);
                        // Rebinds only if the attendee is still in mAttendees; mUpdateBigVideo
                        // forces a new render view even when another update has already rebound
                        // the same attendee meanwhile. Inside the lambda, this is the tile holder.
                        postDelayed(() -> {
                            synchronized (mSyncLock) {
                                if (mAgoraThread != null && mAttendees.contains(attendee)) {
                                    mUpdateBigVideo = true;
                                    updateBigVideoStream(this, attendee);
                                    mUpdateBigVideo = false;
                                }
                                spinKitView.setVisibility(GONE);
                            }
                        }, 2000);
                    }
                    break;
            }
        }

        public MeetingAttendee getAttendee() {
            return mAttendee;
        }

        /**
         * The force-refresh button is shown for other attendees and hidden for the local user; a
         * null attendee or a non-positive id leaves its visibility unchanged.
         */
        public void setAttendee(MeetingAttendee attendee) {
            mAttendee = attendee;
            if (attendee != null && attendee.getUserId() > 0 && mIbtnForceRefresh != null) {
                if (attendee.getUserId() == mUserId) {
                    mIbtnForceRefresh.setVisibility(GONE);
                } else {
                    mIbtnForceRefresh.setVisibility(VISIBLE);
                }
            }
        }

        public int getStreamId() {
            return mStreamId;
        }

        public void setStreamId(int streamId) {
            mStreamId = streamId;
        }

        public boolean isPlayAudio() {
            return mIsPlayAudio;
        }

        public void setPlayAudio(boolean isPlayAudio) {
            mIsPlayAudio = isPlayAudio;
        }
    }


    /**
     * Binds one small tile; besides the state a big tile keeps, it records whether the tile
     * renders the screen source and owns the refresh overlay shown for attendees with bad network
     * quality.
     */
    public class SmallVideoViewHolder {
        @BindView(R.id.fl_video)
        FrameLayout mFlVideo;
        @BindView(R.id.img_video_small_camera_logo)
        ImageView mImgVideoSmallCameraLogo;
        @BindView(R.id.ibtn_video_small_user_name_text)
        TextView mIbtnVideoSmallUserNameText;
        @BindView(R.id.ibtn_video_refresh)
        Button mIbtnVideoRefresh;
        @BindView(R.id.ibtn_video_refresh_title)
        TextView mIbtnVideoRefreshTitle;
        @BindView(R.id.ibtn_video_refresh_detail)
        TextView mIbtnVideoRefreshDetail;
        @BindView(R.id.ibtn_switch_camera)
        ImageButton mIbtnSwitchCamera;
        @BindView(R.id.ibtn_audio)
        ImageButton mIbtnAudio;
        @BindView(R.id.ibtn_force_refresh)
        ImageButton mIbtnForceRefresh;
        @BindView(R.id.spin_kit)
        SpinKitView spinKitView;

        private MeetingAttendee mAttendee;
        private int mStreamId = -1;
        private boolean mIsPlayAudio;
        /**
         * True while this tile renders the local user through the screen source rather than the
         * camera; compared with the bar's mIsShareWhiteBoard to detect that a switch is needed.
         */
        private boolean mIsShareWhiteBoard;

        private long mFirstClickTime = -1;
        /**
         * Root view of the tile, kept so setVisibility can show or hide the whole tile.
         */
        private View mView;

        public SmallVideoViewHolder(View view) {
            mView = view;
            ButterKnife.bind(this, view);
        }

        public void setVisibility(int visibility) {
            mView.setVisibility(visibility);
        }

        /**
         * The refresh button, name text, title and detail text are shown or hidden together as one
         * overlay.
         */
        public void setRefreshVisibility(int visibility) {
            mIbtnVideoRefresh.setVisibility(visibility);
            mIbtnVideoSmallUserNameText.setVisibility(visibility);
            mIbtnVideoRefreshTitle.setVisibility(visibility);
            mIbtnVideoRefreshDetail.setVisibility(visibility);
        }

        @OnClick({R.id.fl_video, R.id.ibtn_switch_camera, R.id.ibtn_audio, R.id.ibtn_force_refresh, R.id.ibtn_video_refresh})
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.fl_video:
                    synchronized (mSyncLock) {
                        if (mAttendee == null) {
                            return;
                        }

                        // 两次点击间隔不超过300毫秒视为双击
                        boolean isDoubleClick = false;
                        // Same 300 ms double-click rule as the big tiles.
                        if (mFirstClickTime == -1) {
                            mFirstClickTime = System.currentTimeMillis();
                        } else {
                            long secondClickTime = System.currentTimeMillis();
                            if (secondClickTime - mFirstClickTime > 300) {
                                mFirstClickTime = secondClickTime;
                            } else {
                                mFirstClickTime = -1;
                                isDoubleClick = true;
                            }
                        }

                        if (isDoubleClick) {
                            if (mAttendeeUnique == mAttendee) {
                                mAttendeeUnique = null;
                                if (mViewChangedListener != null && mShowPattern == 0) {
                                    mViewChangedListener.onViewChanged(true);
                                }
                                Log.d(TAG, "双击小视频视图=>观看所有选择的参会者");
                            } else {
                                mAttendeeUnique = mAttendee;
                                if (mViewChangedListener != null) {
                                    mViewChangedListener.onViewChanged(false);
                                }
                                Log.d(TAG, "双击小视频视图=>只观看一个参会者，参会者ID=" + mAttendeeUnique.getUserId() + "，参会者名称=" +
                                        mAttendeeUnique.getUsername());
                            }

                            // Unlike the big tiles, a small tile never collapses the panel after a
                            // double-click; it only refreshes the layout and streams.
                            if (mAgoraThread != null) {
                                updateVideoLayoutAndStream(false);
                            }
                        }
                    }
                    break;
                case R.id.ibtn_video_refresh:
                    if (mAttendee == null) {
                        return;
                    }
                    synchronized (mSyncLock) {
                        if (mAgoraThread != null) {
                            // Setting bForceOpenRemoteVideo makes updateSmallVideoStream render
                            // this attendee despite bad network quality, and mUpdateSmallVideo
                            // forces the rebuild since the attendee and stream id are unchanged.
                            // The force flag stays set on the attendee afterwards.
                            mAttendee.bForceOpenRemoteVideo = true;
                            mUpdateSmallVideo = true;
                            updateSmallVideoStream(this, mAttendee);
                            mUpdateSmallVideo = false;
                        }
                    }
                    break;
                case R.id.ibtn_switch_camera:
                    synchronized (mSyncLock) {
                        if (mAgoraThread != null) {
                            mAgoraThread.switchCamera();
                        }
                    }
                    break;
                case R.id.ibtn_audio:
                    if (mAttendee == null) {
                        return;
                    }
                    synchronized (mSyncLock) {
                        // Same toggle as the big tile's audio button: committed flag, icon, engine
                        // mute, remembered flag and local listener, in that order.
                        boolean isPlay = !mAudioPlays.get(mAttendee);
                        mAudioPlays.put(mAttendee, isPlay);
                        if (isPlay) {
                            mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
                        } else {
                            mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_muted);
                        }
                        if (mAgoraThread != null) {
                            updateAudioStream(mAttendee, isPlay);
                        }

                        String userId = String.valueOf(mAttendee.getUserId());
                        if (mOldAudioRecords.containsKey(userId)) {
                            mOldAudioRecords.put(userId, isPlay);
                        } else {
                            mOldAudioRecords.put(userId, isPlay);
                        }
                        if (mAttendee != null && mVideoBarLocalAudioChangedListener != null && mAttendee.getUserId() == mUserId) {
                            mVideoBarLocalAudioChangedListener.onLoaclAudioChanged(isPlay);
                        }
                    }
                    break;
                case R.id.ibtn_force_refresh:
                    if (mAttendee == null) {
                        return;
                    }
                    synchronized (mSyncLock) {
                        // Same unbind, reload-after-1000 ms and rebind-after-2000 ms sequence as
                        // the big tile, but only when a thread is bound; without one nothing
                        // happens, not even the spinner.
                        if (mAgoraThread != null) {
                            // 显示转动效果
                            spinKitView.setVisibility(View.VISIBLE);
                            final MeetingAttendee attendee = mAttendee;

                            updateSmallVideoStream(this, null);
                            postDelayed(() -> {
                                if (mAgoraThread != null) {
                                    mAgoraThread.loadPreferences();
                                }
                            }, 1000);
                            postDelayed(() -> {
                                synchronized (mSyncLock) {
                                    if (mAgoraThread != null && mAttendees.contains(attendee)) {
                                        mUpdateSmallVideo = true;
                                        updateSmallVideoStream(this, attendee);
                                        mUpdateSmallVideo = false;
                                    }
                                    spinKitView.setVisibility(GONE);
                                }
                            }, 2000);
                        }
                    }
                    break;
            }
        }

        public MeetingAttendee getAttendee() {
            return mAttendee;
        }

        public void setAttendee(MeetingAttendee attendee) {
            mAttendee = attendee;
            // Also writes the username into the refresh overlay's name text, which is seen only
            // while the overlay is visible.
            if (mIbtnVideoSmallUserNameText != null && attendee != null && attendee.getUsername() != null) {
                mIbtnVideoSmallUserNameText.setText(attendee.getUsername());
            }

            if (attendee != null && attendee.getUserId() > 0 && mIbtnForceRefresh != null) {
                if (attendee.getUserId() == mUserId) {
                    mIbtnForceRefresh.setVisibility(GONE);
                } else {
                    mIbtnForceRefresh.setVisibility(VISIBLE);
                }
            }
        }

        public int getStreamId() {
            return mStreamId;
        }

        public void setStreamId(int streamId) {
            mStreamId = streamId;
        }

        public boolean isShareWhiteBoard() {
            return mIsShareWhiteBoard;
        }

        public void setShareWhiteBoard(boolean isShareWhiteBoard) {
            mIsShareWhiteBoard = isShareWhiteBoard;
        }

        public boolean isPlayAudio() {
            return mIsPlayAudio;
        }

        public void setPlayAudio(boolean isPlayAudio) {
            mIsPlayAudio = isPlayAudio;
        }
    }

    /**
     * Receives the number of occupied play slots after each add or remove, not the number of
     * attendees in the list.
     */
    public interface OnVideoBarAttendeesCountChangedListener {
        void OnAttendeesCountChanged(int count);
    }

    /**
     * Action codes passed to onClick; the bar only reports collapse, expand and align requests and
     * changes no state itself, leaving that to collapse, expand, alignLeft or alignRight.
     */
    public interface OnVideoBarClickListener {
        int ALIGN_LEFT = 0;
        int ALIGN_RIGHT = 1;
        int COLLAPSE = 2;
        int EXPAND = 3;

        int ENTER_FULLSCREEN = 4;
        int EXIT_FULLSCREEN = 5;

        void onClick(int action, View view);
    }

    /**
     * showAll is true when the bar returns to every selected attendee and false when one attendee
     * becomes the focus.
     */
    public interface OnVideoBarViewChangedListener {
        void onViewChanged(boolean showAll);
    }

    /**
     * Called with the new flag when the local user's audio is toggled from a video tile's audio
     * button.
     */
    public interface OnVideoBarLocalAudioChangedListener {
        void onLoaclAudioChanged(boolean isPlayAudio);
    }

    private OnVideoBarAttendeesCountChangedListener mVideoBarAttendeesCountChangedListener;

    public void setOnVideoBarAttendeesCountChangedListener(OnVideoBarAttendeesCountChangedListener listener) {
        this.mVideoBarAttendeesCountChangedListener = listener;
    }

    private OnVideoBarLocalAudioChangedListener mVideoBarLocalAudioChangedListener;

    public void setOnVideoBarLocalAudioChangedListener(OnVideoBarLocalAudioChangedListener listener) {
        this.mVideoBarLocalAudioChangedListener = listener;
    }

    public VideoBar(Context context) {
        super(context);
        init(context);
    }

    public VideoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化视频栏控件
     */
    private void init(Context context) {
        // A transparent background keeps the content behind the bar visible in whiteboard,
        // annotation and projection modes.
        setBackgroundResource(android.R.color.transparent);

        // Attaches the layout as children of this bar, so ButterKnife.bind(this) can then resolve
        // every annotated view.
        LayoutInflater.from(context).inflate(R.layout.videobar, this, true);
        ButterKnife.bind(this);

        // Seeds the cached visibility so the first setVisibility call compares against the real
        // state.
        mIsVisible = getVisibility() == View.VISIBLE;

        // Each holder binds child views by id inside its tile layout, so every tile layout has to
        // contain all the ids its holder binds.
        mHolderUnique = new BigVideoViewHolder(mViewBigVideoUnique);
        mBigVideoViewHolders = new ArrayList<>();
        mBigVideoViewHolders.add(new BigVideoViewHolder(mViewBigVideo1));
        mBigVideoViewHolders.add(new BigVideoViewHolder(mViewBigVideo2));
        mBigVideoViewHolders.add(new BigVideoViewHolder(mViewBigVideo3));
        mBigVideoViewHolders.add(new BigVideoViewHolder(mViewBigVideo4));
        mSmallVideoViewHolders = new ArrayList<>();
        mSmallVideoViewHolders.add(new SmallVideoViewHolder(mViewSmallVideo1));
        mSmallVideoViewHolders.add(new SmallVideoViewHolder(mViewSmallVideo2));
        mSmallVideoViewHolders.add(new SmallVideoViewHolder(mViewSmallVideo3));
        mSmallVideoViewHolders.add(new SmallVideoViewHolder(mViewSmallVideo4));
        mDisplayPadding = getResources().getDimensionPixelOffset(R.dimen.videobar_display_padding);
        mBigVideoMargin = getResources().getDimensionPixelOffset(R.dimen.videobar_big_video_margin);

        // The two header rows live in mAttendees as pseudo-attendees so that one sorted list
        // drives the whole adapter.
        mAttendees = new ArrayList<>();
        mAttendees.add(new MeetingAttendee(STATE_PLAYING_ATTENDEE_ID, getResources().getString(R.string
                .videobar_rv_item_title_playing
        )));
        mAttendees.add(new MeetingAttendee(STATE_SELECTABLE_ATTENDEE_ID, getResources().getString(R.string
                .videobar_rv_item_title_selectable
        )));
        mStreamIds = new SparseIntArray();
        mComparator = new AttendeeComparator();

        mVideoPlays = new ArrayList<>();
        mVideoSelects = new ArrayList<>();
        // Fills four null slots so later code can call set(i) and get(i) for i from 0 to 3.
        for (int i = 0; i < 4; i++) {
            mVideoPlays.add(null);
            mVideoSelects.add(null);
        }
        mAudioPlays = new HashMap<>();
        mAudioSelects = new HashMap<>();
        mOldAudioRecords = new HashMap<>();

        mAttendeeAdapter = new AttendeeAdapter();
        mRvAttendee.setAdapter(mAttendeeAdapter);
        // List taps edit only mVideoSelects; header rows are ignored, and nothing changes on
        // screen beyond the list until saveSelectAttendee.
        mRvAttendee.setOnItemClickListener((parent, view, position) -> {
            synchronized (mSyncLock) {
                MeetingAttendee attendee = mAttendees.get(position);
                if (attendee.getUserId() == STATE_PLAYING_ATTENDEE_ID
                        || attendee.getUserId() == STATE_SELECTABLE_ATTENDEE_ID) {
                    return;
                }
                int index = mVideoSelects.indexOf(attendee);
                // Only selections in slot 1 or above for the creator, or slot 2 or above for
                // others, can be removed by a tap, so slot 0 and, for non-creators, slot 1 stay
                // fixed. Removing shifts later slots left. Example for the creator with [Self,
                // Ann, Bob, Cid]: tapping Ann (slot 1) gives [Self, Bob, Cid, null].
                if (index >= (mIsCreator ? 1 : 2)) {
                    if (mIsCreator && index == 1 && mVideoSelects.get(2) != null) {
                        mVideoSelects.set(1, mVideoSelects.get(2));
                        mVideoSelects.set(2, mVideoSelects.get(3));
                        mVideoSelects.set(3, null);
                    } else if (index == 2 && mVideoSelects.get(3) != null) {
                        mVideoSelects.set(2, mVideoSelects.get(3));
                        mVideoSelects.set(3, null);
                    } else {
                        // Covers slot 3, or a slot with nothing after it; that slot just becomes
                        // empty.
                        mVideoSelects.set(index, null);
                    }

                    Collections.sort(mAttendees, mComparator);
                    mAttendeeAdapter.notifyDataSetChanged();
                } else if (index < 0) {
                    if (mIsCreator && mVideoSelects.get(1) == null) {
                        mVideoSelects.set(1, attendee);
                    } else if (mVideoSelects.get(2) == null) {
                        mVideoSelects.set(2, attendee);
                    } else if (mVideoSelects.get(3) == null) {
                        mVideoSelects.set(3, attendee);
                    }

                    Collections.sort(mAttendees, mComparator);
                    mAttendeeAdapter.notifyDataSetChanged();
                }
            }
        });

        mProgressDialog = new ProgressDialog(context);
    }

    /**
     * 是否展开状态
     *
     * @return {@code true}展开状态，{@code false}收起状态
     */
    public boolean isExpandState() {
        return mIsExpand;
    }

    /**
     * 获取显示模式
     *
     * @return 显示模式
     */
    public int getShowPattern() {
        return mShowPattern;
    }

    /**
     * Toggles the local user's audio and returns the new flag, true meaning playing. If the local
     * user is in the list, the committed flag flips and goes to the engine, and tiles are
     * refreshed when expanded or fullscreen so their icons follow; otherwise only mLocalPlayAudio
     * flips and the local stream is muted or unmuted.
     */
    public boolean makeLocalSoundOpenOrMute() {
        int index = findAttendee(mUserId);
        boolean isPlay;
        if (index >= 0) {
            MeetingAttendee attendee = mAttendees.get(index);
            isPlay = !mAudioPlays.get(attendee);
            // Kept in step so a later addAttendee for the local user, when no flag is remembered,
            // starts from this value.
            mLocalPlayAudio = isPlay;
            mAudioPlays.put(attendee, isPlay);

            if (mAgoraThread != null) {
                updateAudioStream(attendee, isPlay);
                // The refresh is what updates the tile icons, because the stream updaters compare
                // each tile's isPlayAudio with mAudioPlays.
                if (mIsExpand || mClFullscreen.getVisibility() == View.VISIBLE) {
                    updateVideoLayoutAndStream(false);
                }
            }
        } else {
            // 用户自己尚未添加为参会者时，只切换本地音频流
            mLocalPlayAudio = !mLocalPlayAudio;
            isPlay = mLocalPlayAudio;
            if (mAgoraThread != null) {
                mAgoraThread.muteLocalAudioStream(!isPlay);
            }
        }
        return isPlay;
    }

    /**
     * Local audio state used before the local user has been added; starts as playing.
     */
    private boolean mLocalPlayAudio = true;

    /**
     * 通过用户ID来静音或还原声音
     * @param userID 用户ID
     * @return 是否播放音频
     */
    public boolean makeSoundOpenOrMute(int userID) {
        // Toggles any added attendee's committed audio and returns the new flag; for a user not in
        // the list nothing changes and true is returned.
        boolean isPlay = true;
        int index = 0;
        if ((index = findAttendee(userID))>=0) {
            MeetingAttendee attendee = mAttendees.get(index);
            isPlay = !mAudioPlays.get(attendee);
            mAudioPlays.put(attendee, isPlay);

            if (mAgoraThread != null) {
                updateAudioStream(attendee, isPlay);
                if (mIsExpand || mClFullscreen.getVisibility() == View.VISIBLE ) {
                    updateVideoLayoutAndStream(false);
                }
            }
        }
        return isPlay;
    }


    /**
     * Reads the committed audio flag; a user not in the list reads as true.
     */
    public boolean GetSoundOpenOrMute(int userID) {
        boolean isPlay = true;
        int index = 0;
        if ((index = findAttendee(userID))>=0) {
            MeetingAttendee attendee = mAttendees.get(index);
            isPlay = mAudioPlays.get(attendee);
        }
        return isPlay;
    }


    /**
     * The folding and align buttons only report a request to mClickListener, both passing the
     * align button as the view; the two whiteboard containers switch between the attendee list and
     * the small tiles.
     */
    @OnClick({R.id.ibtn_folding, R.id.ibtn_align, R.id.white_board_attendee_container, R.id.white_board_selected_container})
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_folding:
                if (mIsExpand) {
                    if (mClickListener != null) {
                        mClickListener.onClick(OnVideoBarClickListener.COLLAPSE, mIbtnAlign);
                    }
                } else {
                    if (mClickListener != null) {
                        mClickListener.onClick(OnVideoBarClickListener.EXPAND, mIbtnAlign);
                    }
                }
                break;
            case R.id.ibtn_align:
                if (mIsAlignRight) {
                    if (mClickListener != null) {
                        mClickListener.onClick(OnVideoBarClickListener.ALIGN_LEFT, mIbtnAlign);
                    }
                } else {
                    if (mClickListener != null) {
                        mClickListener.onClick(OnVideoBarClickListener.ALIGN_RIGHT, mIbtnAlign);
                    }
                }
                break;
            case R.id.white_board_attendee_container:
                showAttendeeList();
                break;
            case R.id.white_board_selected_container:
                selectComplete();
                break;

        }
    }

    public ImageButton getAlignButton() {
        return mIbtnAlign;
    }

    public ImageButton getFoldingButton() {
        return mIbtnFolding;
    }

    public ConstraintLayout getOperationView() {
        return mClOperation;
    }

    public boolean isAlignRight() {
        return mIsAlignRight;
    }

    /**
     * Moves the panel to the left edge, with the fullscreen area and buttons to its right; the
     * align icon shows the side the next tap moves to, and the folding icon depends on mIsExpand.
     */
    public void alignLeft() {
        mIsAlignRight = false;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mClFullscreen.getLayoutParams();
        // leftToRight on the panel plus rightToRight on the parent pins the fullscreen area
        // between the panel and the right edge; the opposite anchors are cleared so only these
        // constraints apply.
        lp.leftToRight = mClOperation.getId();
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        lp.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
        mClFullscreen.setLayoutParams(lp);

        lp = (ConstraintLayout.LayoutParams) mIbtnAlign.getLayoutParams();
        lp.leftToRight = mClOperation.getId();
        lp.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
        mIbtnAlign.setLayoutParams(lp);
        mIbtnAlign.setImageResource(R.mipmap.ic_videobar_align_right);

        lp = (ConstraintLayout.LayoutParams) mIbtnFolding.getLayoutParams();
        lp.leftToRight = mClOperation.getId();
        lp.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
        mIbtnFolding.setLayoutParams(lp);
        if (mIsExpand) {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_collapse_align_left);
        } else {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_expand_align_right);
        }

        // The panel is anchored to the parent's left edge last, after the views that are
        // constrained to it.
        lp = (ConstraintLayout.LayoutParams) mClOperation.getLayoutParams();
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.rightToRight = ConstraintLayout.LayoutParams.UNSET;
        mClOperation.setLayoutParams(lp);

        Log.d(TAG, "左对齐");
    }

    /**
     * Mirror of alignLeft: panel at the right edge, with the fullscreen area and buttons to its
     * left.
     */
    public void alignRight() {
        mIsAlignRight = true;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mClFullscreen.getLayoutParams();
        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.rightToLeft = mClOperation.getId();
        lp.leftToRight = ConstraintLayout.LayoutParams.UNSET;
        lp.rightToRight = ConstraintLayout.LayoutParams.UNSET;
        mClFullscreen.setLayoutParams(lp);

        lp = (ConstraintLayout.LayoutParams) mIbtnAlign.getLayoutParams();
        lp.rightToLeft = mClOperation.getId();
        lp.leftToRight = ConstraintLayout.LayoutParams.UNSET;
        mIbtnAlign.setLayoutParams(lp);
        mIbtnAlign.setImageResource(R.mipmap.ic_videobar_align_left);

        lp = (ConstraintLayout.LayoutParams) mIbtnFolding.getLayoutParams();
        lp.rightToLeft = mClOperation.getId();
        lp.leftToRight = ConstraintLayout.LayoutParams.UNSET;
        mIbtnFolding.setLayoutParams(lp);
        if (mIsExpand) {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_collapse_align_right);
        } else {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_expand_align_left);
        }

        lp = (ConstraintLayout.LayoutParams) mClOperation.getLayoutParams();
        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        mClOperation.setLayoutParams(lp);

        Log.d(TAG, "右对齐");
    }

    public void collapse() {
        // The public collapse saves the pending selection only in pattern 3.
        collapse(mShowPattern == 3);
    }

    private void collapse(boolean isSave) {
        // No-op unless expanded. Hides the panel and align button and drops the padding in pattern
        // 3, then either commits the selection, which refreshes the streams, or forces a
        // small-tile refresh.
        if (mIsExpand) {
            mIsExpand = false;

            if (mShowPattern == 3) {
                mClFullscreen.setPadding(0, 0, 0, 0);
            }

            if (mIsAlignRight) {
                mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_expand_align_left);
            } else {
                mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_expand_align_right);
            }
            mIbtnAlign.setVisibility(View.GONE);
            mClOperation.setVisibility(View.GONE);

            Log.d(TAG, "收缩视频栏=>是否保存=" + isSave);
            if (isSave) {
                saveSelectAttendee();
            } else {
                if (mAgoraThread != null) {
                    // Forced small-tile rebuild so remote tiles re-evaluate mIsWillIsExpand and
                    // network quality even when nothing else changed.
                    mUpdateSmallVideo = true;
                    updateVideoLayoutAndStream(false);
                    mUpdateSmallVideo = false;
                }
            }
        }
    }

    public void expand() {
        // No-op unless collapsed. Shows the panel, forces a small-tile refresh and, in pattern 3,
        // also adds the padding, keeps the align button hidden and reloads the pending selection
        // from what is playing.
        if (!mIsExpand) {
            mIsExpand = true;

            if (mShowPattern == 3) {
                mClFullscreen.setPadding(mDisplayPadding, 0, mDisplayPadding, 0);
            }

            if (mIsAlignRight) {
                mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_collapse_align_right);
            } else {
                mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_collapse_align_left);
            }

            if (mShowPattern == 3) {
                mIbtnAlign.setVisibility(View.GONE);
            } else {
                mIbtnAlign.setVisibility(View.VISIBLE);
            }
            mClOperation.setVisibility(View.VISIBLE);

            Log.d(TAG, "展开视频栏");
            if (mAgoraThread != null) {
                mUpdateSmallVideo = true;
                updateVideoLayoutAndStream(false);
                mUpdateSmallVideo = false;
            }

            // Runs after the refresh; resetSelectList touches only selection data and the list,
            // not the tiles.
            if (mShowPattern == 3) {
                // 重置选择列表
                resetSelectList();
            }
        }
    }

    public void setSmallVidoWillExpand(boolean isEnter) {
        // Only stores the flag; it takes effect on the next small-tile stream update.
        mIsWillIsExpand = isEnter;
    }

    /**
     * Swaps the small tiles for the attendee list. resetSelectList runs after the list is made
     * visible because it returns early while the list is gone.
     */
    private void showAttendeeList() {
        // 隐藏小视频，显示参会者列表
        mViewSmallVideo1.setVisibility(View.GONE);
        mViewSmallVideo2.setVisibility(View.GONE);
        mViewSmallVideo3.setVisibility(View.GONE);
        mViewSmallVideo4.setVisibility(View.GONE);
        mRvAttendee.setVisibility(View.VISIBLE);
        whiteBoardAttendeeContainer.setVisibility(View.INVISIBLE);
        whiteBoardSelectedContainer.setVisibility(View.VISIBLE);

        Log.d(TAG, "显示参会者列表");
        if (mAgoraThread != null) {
            updateVideoLayoutAndStream(false);
        }
        resetSelectList();
    }


    private void selectComplete() {
        // Commits the pending selection. In pattern 3 it first collapses by writing the state
        // directly, also setting mIsWillIsExpand false; in other modes it swaps the list back for
        // the small tiles.
        if (mShowPattern == 3) {
            mIsExpand = false;

            mIsWillIsExpand = false;
            mClFullscreen.setPadding(0, 0, 0, 0);

            if (mIsAlignRight) {
                mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_expand_align_left);
            } else {
                mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_expand_align_right);
            }
            mClOperation.setVisibility(View.GONE);
        } else {
            // 隐藏参会者列表，显示4个小视频
            mViewSmallVideo1.setVisibility(View.VISIBLE);
            mViewSmallVideo2.setVisibility(View.VISIBLE);
            mViewSmallVideo3.setVisibility(View.VISIBLE);
            mViewSmallVideo4.setVisibility(View.VISIBLE);
            mRvAttendee.setVisibility(View.GONE);
            whiteBoardAttendeeContainer.setVisibility(View.VISIBLE);
            whiteBoardSelectedContainer.setVisibility(View.INVISIBLE);
        }

        Log.d(TAG, "选择完成");
        // Saving last lets its layout and stream refresh see the final panel and list visibility.
        saveSelectAttendee();
    }


    @Override
    public void setVisibility(int visibility) {
        // Called before the lock so the view's own visibility always changes; the stream refresh
        // below runs only when the visible/not-visible state flips, with INVISIBLE and GONE both
        // counting as not visible.
        super.setVisibility(visibility);

        synchronized (mSyncLock) {
            boolean isVisiable = false;
            if (visibility == View.VISIBLE) {
                isVisiable = true;
            }

            if (mIsVisible != isVisiable) {
                mIsVisible = isVisiable;
                Log.d(TAG, "设置可见性，是否可见=" + mIsVisible);
                if (mAgoraThread != null) {
                    updateVideoLayoutAndStream(false);
                }
            }
        }
    }

    /**
     * 设置视频栏显示模式 = 0白板，1批注，2投屏，3视频
     *
     * @param showPattern 显示模式 = 0白板，1批注，2投屏，3视频
     */
    public void setShowPattern(int showPattern) {
        // On a change of mode, clears any focus and rebuilds the layout for the new mode.
        // Separately, the first request for pattern 0 hides the bar via alpha and shows it again
        // collapsed after 250 ms.
        synchronized (mSyncLock) {
            if (mShowPattern != showPattern) {
                mShowPattern = showPattern;

                // Focus is cleared on every mode change, and the listener is told to show all.
                if (mAttendeeUnique != null) {
                    mAttendeeUnique = null;
                    if (mViewChangedListener != null) {
                        mViewChangedListener.onViewChanged(true);
                    }
                }

                if (mShowPattern == 0) {
                    switchToWhiteBoardPattern();
                } else if (mShowPattern == 1) {
                    switchToNotationPattern();
                } else if (mShowPattern == 2) {
                    switchToProjectionPattern();
                } else if (mShowPattern == 3) {
                    switchToVideoPattern();
                } else if (mShowPattern == 4) {
                    switchToVideoSpecialOnePattern();
                }
            }


            // Runs whether or not the mode changed. If pattern 0 is requested before any other
            // mode, nothing is switched because mShowPattern already starts at 0 and mIsExpand at
            // true, so this delayed collapse is what folds the bar.
            if (mShowPattern == 0) {
                if (mFirstInitVideoBarWhiteBoardParten) {
                    mFirstInitVideoBarWhiteBoardParten = false;
                    setAlpha(0);
                    mIsWillIsExpand = false;
                    // new Handler() binds to the calling thread's looper, so the runnable runs on
                    // that thread; alpha 0 keeps the bar invisible until then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAlpha(1);
                            collapse();
                        }
                    }, 250);
                }
            }
        }
    }

    /**
     * 切换到会议白板模式
     */
    private void switchToWhiteBoardPattern() {
        // Enters the collapsed whiteboard layout: fullscreen area hidden, folding button shown,
        // panel hidden, small tiles shown and list hidden, then refreshes the streams and the
        // selection.
        setBackgroundResource(android.R.color.transparent);

        // Collapsed state is written directly rather than through collapse, so no save and no
        // forced refresh happens here.
        mIsExpand = false;

        mIsWillIsExpand = false;
        mClFullscreen.setPadding(0, 0, 0, 0);
        mClFullscreen.setVisibility(View.GONE);
        mIbtnAlign.setVisibility(View.VISIBLE);
        if (mIsAlignRight) {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_expand_align_left);
        } else {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_expand_align_right);
        }
        mIbtnFolding.setVisibility(View.VISIBLE);
        mIbtnAlign.setVisibility(View.GONE);
        if (mClOperation.getVisibility() == View.VISIBLE) {
            mClOperation.setVisibility(View.GONE);
        }
        mViewSmallVideo1.setVisibility(View.VISIBLE);
        mViewSmallVideo2.setVisibility(View.VISIBLE);
        mViewSmallVideo3.setVisibility(View.VISIBLE);
        mViewSmallVideo4.setVisibility(View.VISIBLE);
        mRvAttendee.setVisibility(View.GONE);
        whiteBoardAttendeeContainer.setVisibility(View.VISIBLE);
        whiteBoardSelectedContainer.setVisibility(View.INVISIBLE);

        Log.d(TAG, "切换到白板模式");
        if (mAgoraThread != null) {
            updateVideoLayoutAndStream(false);
        }
        resetSelectList();
    }

    /**
     * 切换到会议批注模式
     */
    private void switchToNotationPattern() {
        // Hides the fullscreen area and all controls; updateVideoLayoutAndStream then unbinds
        // every tile because pattern 1 is not one of the streaming modes.
        setBackgroundResource(android.R.color.transparent);

        mClFullscreen.setPadding(0, 0, 0, 0);
        mClFullscreen.setVisibility(View.GONE);
        mIbtnAlign.setVisibility(View.GONE);
        mIbtnFolding.setVisibility(View.GONE);
        mClOperation.setVisibility(View.GONE);

        Log.d(TAG, "切换到批注模式");
        if (mAgoraThread != null) {
            updateVideoLayoutAndStream(false);
        }
        resetSelectList();
    }

    /**
     * 切换到会议投屏模式
     */
    private void switchToProjectionPattern() {
        // Same layout as the annotation mode; pattern 2 also leaves every tile unbound.
        setBackgroundResource(android.R.color.transparent);

        mClFullscreen.setPadding(0, 0, 0, 0);
        mClFullscreen.setVisibility(View.GONE);
        mIbtnAlign.setVisibility(View.GONE);
        mIbtnFolding.setVisibility(View.GONE);
        mClOperation.setVisibility(View.GONE);

        Log.d(TAG, "切换到投屏模式");
        if (mAgoraThread != null) {
            updateVideoLayoutAndStream(false);
        }
        resetSelectList();
    }

    /**
     * 切换到会议视频模式
     */
    private void switchToVideoPattern() {
        // Collapsed video layout with a background, the padded fullscreen area for the big grid,
        // and the attendee list in place of the small tiles.
        setBackgroundResource(R.color.videobar_bg);

        mIsExpand = false;
        mIsWillIsExpand = false;
        mClFullscreen.setPadding(mDisplayPadding, 0, mDisplayPadding, 0);
        mClFullscreen.setVisibility(View.VISIBLE);

        mIbtnAlign.setVisibility(View.GONE);
        if (mIsAlignRight) {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_collapse_align_right);
        } else {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_collapse_align_left);
        }
        mIbtnFolding.setVisibility(View.VISIBLE);
        mClOperation.setVisibility(View.GONE);

        mViewSmallVideo1.setVisibility(View.GONE);
        mViewSmallVideo2.setVisibility(View.GONE);
        mViewSmallVideo3.setVisibility(View.GONE);
        mViewSmallVideo4.setVisibility(View.GONE);
        mRvAttendee.setVisibility(View.VISIBLE);
        whiteBoardAttendeeContainer.setVisibility(View.INVISIBLE);
        whiteBoardSelectedContainer.setVisibility(View.VISIBLE);

        Log.d(TAG, "切换到视频模式");
        if (mAgoraThread != null) {
            updateVideoLayoutAndStream(false);
        }
        resetSelectList();
    }


    /**
     * 切换到会议视频模式（一个大视频加小视频）
     */
    private void switchToVideoSpecialOnePattern() {
        // Like the video layout but keeps the small tiles and hides the list, so play slots 1 to 3
        // show as small tiles beside big tile 0.
        setBackgroundResource(R.color.videobar_bg);

        mIsExpand = false;
        mIsWillIsExpand = false;
        mClFullscreen.setPadding(mDisplayPadding, 0, mDisplayPadding, 0);
        mClFullscreen.setVisibility(View.VISIBLE);

        mIbtnAlign.setVisibility(View.GONE);
        if (mIsAlignRight) {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_collapse_align_left);
        } else {
            mIbtnFolding.setImageResource(R.mipmap.ic_videobar_folding_collapse_align_right);
        }
        mIbtnFolding.setVisibility(View.VISIBLE);
        mClOperation.setVisibility(View.GONE);

        mViewSmallVideo1.setVisibility(View.VISIBLE);
        mViewSmallVideo2.setVisibility(View.VISIBLE);
        mViewSmallVideo3.setVisibility(View.VISIBLE);
        mViewSmallVideo4.setVisibility(View.VISIBLE);
        mRvAttendee.setVisibility(View.GONE);
        whiteBoardAttendeeContainer.setVisibility(View.VISIBLE);
        whiteBoardSelectedContainer.setVisibility(View.INVISIBLE);

        Log.d(TAG, "切换到视频模式");
        if (mAgoraThread != null) {
            updateVideoLayoutAndStream(false);
        }
        resetSelectList();
    }

    /**
     * 重置选择列表，恢复为当前正在播放的画面
     *
     */
    private void resetSelectList() {
        // Reverts the pending video and audio choices to what is playing; skipped while the list
        // is gone, since the pending state is shown only in the list.
        synchronized (mSyncLock) {
            if (mRvAttendee.getVisibility() == View.GONE) {
                return;
            }

            for (int i = 0; i < mVideoPlays.size(); i++) {
                mVideoSelects.set(i, mVideoPlays.get(i));
            }
            // Clears before copying, so attendees missing from mAudioPlays also disappear from the
            // pending map.
            mAudioSelects.clear();
            for (Map.Entry<MeetingAttendee, Boolean> entry : mAudioPlays.entrySet()) {
                mAudioSelects.put(entry.getKey(), entry.getValue());
            }

            Collections.sort(mAttendees, mComparator);
            mAttendeeAdapter.notifyDataSetChanged();

            Log.d(TAG, "重置选择列表");
        }
    }

    /**
     * 保存选中的参会者为正在播放的画面，并更新显示和视频流
     *
     */
    private void saveSelectAttendee() {
        // Commits the pending selection, recounts mVideoNumber, copies audio, re-sorts the list,
        // then rebinds the tiles and pushes each committed audio flag to the engine. Example:
        // selections [Self, null, Bob, null] give mVideoNumber 2.
        synchronized (mSyncLock) {
            mVideoNumber = 0;
            for (int i = 0; i < mVideoSelects.size(); i++) {
                mVideoPlays.set(i, mVideoSelects.get(i));
                if (mVideoSelects.get(i) != null) {
                    mVideoNumber++;
                }
            }

            mAudioPlays.clear();
            for (Map.Entry<MeetingAttendee, Boolean> entry : mAudioSelects.entrySet()) {
                mAudioPlays.put(entry.getKey(), entry.getValue());
            }

            Collections.sort(mAttendees, mComparator);
            mAttendeeAdapter.notifyDataSetChanged();

            Log.d(TAG, "保存选择参会者");

            if (mAgoraThread != null) {
                updateVideoLayoutAndStream(false);
                // Audio is pushed per attendee after the video update, so each committed flag
                // reaches the engine even if a tile's icon did not change.
                for (Map.Entry<MeetingAttendee, Boolean> entry : mAudioPlays.entrySet()) {
                    updateAudioStream(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Forced small-tile rebuild so the bad-network check in updateSmallVideoStream is evaluated
     * again for every bound tile.
     */
    public void updateVideoNetworkQuality() {
        mUpdateSmallVideo = true;
        updateVideoLayoutAndStream(false);
        mUpdateSmallVideo = false;
    }

    /**
     * 更新视频栏的视频布局和视频流
     *
     * @param isRelease 是否释放，{@code true}释放，{@code false}不释放
     */
    private void updateVideoLayoutAndStream(boolean isRelease) {
        // The layouts are updated first; the stream code below reads panel and list visibility
        // that these calls may have changed.
        updateUniqueVideoLayout();
        updateBigVideoLayout();
        updateSmallVideoLayout();

        // When focus was cleared but the unique tile still holds an attendee, that tile is unbound
        // before the others are rebound.
        if (mAttendeeUnique == null && mHolderUnique.getAttendee() != null) {
            Log.d(TAG, "更新视频布局和流=>关闭唯一观看视频流");
            updateBigVideoStream(mHolderUnique, null);
        }

        // 释放、不可见或非白板和视频模式时关闭所有视频流，否则按显示模式更新视频流
        if (!isRelease && mIsVisible && (mShowPattern == 0 || mShowPattern == 3 || mShowPattern == 4)) {
            // Pattern 3: small tiles are unbound and big tile i shows play slot i. Under focus, a
            // slot stays bound only if it holds the local user and the local user is not the
            // focus; e.g. focus on Ann with slots [Self, Ann, Bob, null] keeps only Self bound.
            if (mShowPattern == 3) {
                Log.d(TAG, "更新视频布局和流=>开启并更新大视频");
                for (int i = 0; i < 4; i++) {
                    updateSmallVideoStream(mSmallVideoViewHolders.get(i), null);
                    MeetingAttendee attendee = mVideoPlays.get(i);
                    if (mAttendeeUnique == null) {
                        updateBigVideoStream(mBigVideoViewHolders.get(i), attendee);
                    } else {
                        if (attendee == null || attendee == mAttendeeUnique || attendee.getUserId() != mUserId) {
                            updateBigVideoStream(mBigVideoViewHolders.get(i), null);
                        } else {
                            updateBigVideoStream(mBigVideoViewHolders.get(i), attendee);
                        }
                    }
                }
            } else if (mShowPattern == 0) {
                // Pattern 0 mirrors pattern 3 with the roles swapped: big tiles are unbound and
                // small tile i shows play slot i, under the same focus rule.
                Log.d(TAG, "更新视频布局和流=>开启并更新小视频");
                boolean isCollapsed = !(mIsExpand && mClOperation.getVisibility() == View.VISIBLE && mRvAttendee.getVisibility() == View.GONE);
                for (int i = 0; i < 4; i++) {
                    updateBigVideoStream(mBigVideoViewHolders.get(i), null);
                    MeetingAttendee attendee = mVideoPlays.get(i);
                    if (mAttendeeUnique == null) {
                        if (isCollapsed || (attendee != null && attendee.getUserId() == mUserId)) {
                            updateSmallVideoStream(mSmallVideoViewHolders.get(i), attendee);
                        } else {
                            updateSmallVideoStream(mSmallVideoViewHolders.get(i), attendee);
                        }
                    } else {
                        if (attendee == null || attendee == mAttendeeUnique || attendee.getUserId() != mUserId) {
                            updateSmallVideoStream(mSmallVideoViewHolders.get(i), null);
                        } else {
                            updateSmallVideoStream(mSmallVideoViewHolders.get(i), attendee);
                        }
                    }
                }
            } else if (mShowPattern == 4) {
                // 第1个播放位置显示为大视频，其余位置依次显示在前3个小视频
                Log.d(TAG, "更新视频布局和流=>开启并更新小视频");
                // Pattern 4 first unbinds all four big tiles, then maps play slots 1 to 3 onto
                // small tiles 0 to 2, leaving small tile 3 untouched in this branch; big tile 0 is
                // bound to slot 0 afterwards, so it receives a new renderer on each pass.
                boolean isCollapsed = !(mIsExpand && mClOperation.getVisibility() == View.VISIBLE && mRvAttendee.getVisibility() == View.GONE);
                for (int k = 0; k < 4; k++) {
                    updateBigVideoStream(mBigVideoViewHolders.get(k), null);

                    if (k == 0) {
                        continue;
                    }
                    MeetingAttendee attendee = mVideoPlays.get(k);
                    if (mAttendeeUnique == null) {
                        if (isCollapsed || (attendee != null && attendee.getUserId() == mUserId)) {
                            updateSmallVideoStream(mSmallVideoViewHolders.get(k - 1), attendee);
                        } else {
                            updateSmallVideoStream(mSmallVideoViewHolders.get(k - 1), attendee);
                        }
                    } else {
                        if (attendee == null || attendee == mAttendeeUnique || attendee.getUserId() != mUserId) {
                            updateSmallVideoStream(mSmallVideoViewHolders.get(k - 1), null);
                        } else {
                            updateSmallVideoStream(mSmallVideoViewHolders.get(k - 1), attendee);
                        }
                    }
                }

                Log.d(TAG, "更新视频布局和流=>开启并更新大视频");
                // A loop of one over slot 0, applying the same focus rule as the other modes.
                for (int i = 0; i < 1; i++) {
                    MeetingAttendee attendee = mVideoPlays.get(i);
                    if (mAttendeeUnique == null) {
                        updateBigVideoStream(mBigVideoViewHolders.get(i), attendee);
                    } else {
                        if (attendee == null || attendee == mAttendeeUnique || attendee.getUserId() != mUserId) {
                            updateBigVideoStream(mBigVideoViewHolders.get(i), null);
                        } else {
                            updateBigVideoStream(mBigVideoViewHolders.get(i), attendee);
                        }
                    }
                }
            }

            // Bound last so the focused attendee's unique tile is set up after the other tiles
            // were adjusted.
            if (mAttendeeUnique != null) {
                Log.d(TAG, "更新视频布局和流=>开启唯一观看视频流");
                updateBigVideoStream(mHolderUnique, mAttendeeUnique);
            }
        } else {
            // Release, invisibility or a non-streaming mode unbinds the unique tile and all four
            // big and four small tiles.
            Log.d(TAG, "更新视频布局和流=>关闭所有视频流，是否释放=" + isRelease + "，是否可见=" + mIsVisible + "，显示模式=" + mShowPattern);

            updateBigVideoStream(mHolderUnique, null);
            for (int i = 0; i < 4; i++) {
                updateBigVideoStream(mBigVideoViewHolders.get(i), null);
                updateSmallVideoStream(mSmallVideoViewHolders.get(i), null);
            }
        }
    }

    /**
     * 更新唯一观看视频布局
     */
    private void updateUniqueVideoLayout() {
        // Shows or hides the controls around the unique tile per mode. Pattern 0 checks fullscreen
        // visibility and pattern 3 checks the folding button, so both change controls only on the
        // transition, while pattern 4 sets them on every call.
        if (mAttendeeUnique != null) {
            if (mShowPattern == 0 && mClFullscreen.getVisibility() == View.GONE) {
                mClFullscreen.setVisibility(View.VISIBLE);
                mIbtnAlign.setVisibility(View.GONE);
                mIbtnFolding.setVisibility(View.GONE);
                mClOperation.setVisibility(View.GONE);
                Log.d(TAG, "更新唯一观看视频布局=>当前为白板模式，显示全屏视图");
            } else if (mShowPattern == 3 && mIbtnFolding.getVisibility() == View.VISIBLE) {
                mIbtnFolding.setVisibility(View.GONE);
                Log.d(TAG, "更新唯一观看视频布局=>当前为视频模式，隐藏折叠按钮");
            } else if (mShowPattern == 4) {
                mIbtnFolding.setVisibility(View.GONE);
                mClOperation.setVisibility(View.GONE);
                Log.d(TAG, "更新唯一观看视频布局=>当前为视频模式，隐藏折叠按钮");
            }

            if (mViewBigVideoUnique.getVisibility() == View.GONE) {
                mViewBigVideoUnique.setVisibility(View.VISIBLE);
                Log.d(TAG, "更新唯一观看视频布局=>显示唯一观看视频布局");
            }
        } else {
            // Reverse of the focus case; in pattern 0 the align and folding buttons and the panel
            // are all set visible.
            if (mShowPattern == 0 && mClFullscreen.getVisibility() == View.VISIBLE) {
                mClFullscreen.setVisibility(View.GONE);
                mIbtnAlign.setVisibility(View.VISIBLE);
                mIbtnFolding.setVisibility(View.VISIBLE);
                mClOperation.setVisibility(View.VISIBLE);
                Log.d(TAG, "更新唯一观看视频布局=>当前为白板模式，显示操作视图");
            } else if (mShowPattern == 3 && mIbtnFolding.getVisibility() == View.GONE) {
                mIbtnFolding.setVisibility(View.VISIBLE);
                Log.d(TAG, "更新唯一观看视频布局=>当前为视频模式，显示折叠按钮");
            } else if (mShowPattern == 4) {
                mIbtnFolding.setVisibility(View.VISIBLE);
                Log.d(TAG, "更新唯一观看视频布局=>当前为视频模式，显示折叠按钮");
            }

            if (mViewBigVideoUnique.getVisibility() == View.VISIBLE) {
                mViewBigVideoUnique.setVisibility(View.GONE);
                Log.d(TAG, "更新唯一观看视频布局=>隐藏唯一观看视频布局");
            }
        }
    }

    /**
     * 更新大视频布局
     */
    private void updateBigVideoLayout() {
        // Under focus the grid is hidden, including the inner view of big tile 1; checking tile 1
        // first makes this run once per focus.
        if (mAttendeeUnique != null) {
            if (mViewBigVideo1.getVisibility() == View.VISIBLE) {
                mViewBigVideo1.setVisibility(View.GONE);
                View child = ((FrameLayout) mViewBigVideo1.getChildAt(0)).getChildAt(0);
                if (child != null) {
                    child.setVisibility(View.GONE);
                }
                mViewBigVideo2.setVisibility(View.GONE);
                mViewBigVideo3.setVisibility(View.GONE);
                mViewBigVideo4.setVisibility(View.GONE);
                Log.d(TAG, "更新大视频布局=>隐藏大视频布局");
            }
        } else if (mAttendeeUnique == null && mShowPattern == 3) {
            // Pattern 3 lays out one full tile for at most one video and a 2x2 grid for more. The
            // visibility checks detect which layout is current, so params are rewritten only on a
            // switch: going from 3 videos to 1, tile 2 is still visible, so the single layout is
            // applied.
            if (mVideoNumber <= 1 && (mViewBigVideo1.getVisibility() == View.GONE || (mViewBigVideo2.getVisibility() == View
                    .VISIBLE))) {
                // The single layout anchors tile 1 to the parent's right and bottom with no
                // margins.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mViewBigVideo1.getLayoutParams();
                lp.horizontalBias = 5.0f;
                lp.verticalBias = 0.5f;
                lp.rightMargin = 0;
                lp.bottomMargin = 0;
                lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                mViewBigVideoUnique.setVisibility(View.GONE);
                mViewBigVideo1.setLayoutParams(lp);
                mViewBigVideo1.setVisibility(View.VISIBLE);
                // The first child of tile 1's first child, which must be a FrameLayout, was hidden
                // under focus and is shown again here.
                View child = ((FrameLayout) mViewBigVideo1.getChildAt(0)).getChildAt(0);
                if (child != null) {
                    child.setVisibility(View.VISIBLE);
                }
                mViewBigVideo2.setVisibility(View.GONE);
                mViewBigVideo3.setVisibility(View.GONE);
                mViewBigVideo4.setVisibility(View.GONE);
                Log.d(TAG, "更新大视频布局=>选择播放视频数量=" + mVideoNumber + "，更新成1个视频的布局");
            } else if (mVideoNumber > 1 && (mViewBigVideo1.getVisibility() == View.GONE || mViewBigVideo2.getVisibility
                    () == View.GONE)) {
                // The grid layout anchors tile 1 left of the vertical guideline and above the
                // horizontal one, with mBigVideoMargin on the right and bottom, and shows the
                // other three tiles.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mViewBigVideo1.getLayoutParams();
                lp.horizontalBias = 1.0f;
                lp.verticalBias = 1.0f;
                lp.rightMargin = mBigVideoMargin;
                lp.bottomMargin = mBigVideoMargin;
                lp.rightToLeft = mGlVertical.getId();
                lp.bottomToTop = mGlHorizontal.getId();
                lp.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                mViewBigVideoUnique.setVisibility(View.GONE);
                mViewBigVideo1.setLayoutParams(lp);
                mViewBigVideo1.setVisibility(View.VISIBLE);
                View child = ((FrameLayout) mViewBigVideo1.getChildAt(0)).getChildAt(0);
                if (child != null) {
                    child.setVisibility(View.VISIBLE);
                }
                mViewBigVideo2.setVisibility(View.VISIBLE);
                mViewBigVideo3.setVisibility(View.VISIBLE);
                mViewBigVideo4.setVisibility(View.VISIBLE);
                Log.d(TAG, "更新大视频布局=>选择播放视频数量=" + mVideoNumber + "，更新成4个视频的布局");
            }
        } else if (mAttendeeUnique == null && mShowPattern == 4) {
            // Pattern 4 always uses the single-tile layout for tile 1, applied when tile 1 is
            // hidden or tile 2 is still visible.
            if (mViewBigVideo1.getVisibility() == View.GONE || (mViewBigVideo2.getVisibility() == View
                    .VISIBLE)) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mViewBigVideo1.getLayoutParams();
                lp.horizontalBias = 5.0f;
                lp.verticalBias = 0.5f;
                lp.rightMargin = 0;
                lp.bottomMargin = 0;
                lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                mViewBigVideoUnique.setVisibility(View.GONE);
                mViewBigVideo1.setLayoutParams(lp);
                mViewBigVideo1.setVisibility(View.VISIBLE);
                View child = ((FrameLayout) mViewBigVideo1.getChildAt(0)).getChildAt(0);
                if (child != null) {
                    child.setVisibility(View.VISIBLE);
                }
                mViewBigVideo2.setVisibility(View.GONE);
                mViewBigVideo3.setVisibility(View.GONE);
                mViewBigVideo4.setVisibility(View.GONE);
                Log.d(TAG, "更新大视频布局=>选择播放视频数量=" + mVideoNumber + "，更新成1个视频的布局");
            }
        }
    }

    /**
     * 更新小视频布局
     */
    private void updateSmallVideoLayout() {
        // Only pattern 0 changes anything here.
        if (mShowPattern != 0) {
            return;
        }

        // Under focus, hides the first child of small tile 1's second child, which must be a
        // FrameLayout, and shows it again once focus clears; the visibility checks avoid repeated
        // writes.
        if (mAttendeeUnique != null) {
            // 隐藏用户自己的视频
            View child = ((FrameLayout) mViewSmallVideo1.getChildAt(1)).getChildAt(0);

            if (child != null && child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
                Log.d(TAG, "更新小视频布局=>隐藏用户自己的视频");
            }
        } else {
            View child = ((FrameLayout) mViewSmallVideo1.getChildAt(1)).getChildAt(0);
            if (child != null && child.getVisibility() == View.GONE) {
                child.setVisibility(View.VISIBLE);
                Log.d(TAG, "更新小视频布局=>重新显示用户自己的视频");
            }
        }
    }

    /**
     * 更新视频视图绑定的参会者视频流
     *
     * @param viewHolder 视频视图
     * @param attendee   参会者
     */
    private void updateBigVideoStream(BigVideoViewHolder viewHolder, MeetingAttendee attendee) {
        // Brings one large tile in line with an attendee. With the same attendee, it rebuilds the
        // renderer only if the stream id changed or mUpdateBigVideo forces it, and refreshes the
        // audio icon if the flag changed; with a different attendee it unbinds the old one and
        // binds the new one.
        String prefix = viewHolder == mHolderUnique ? "更新唯一观看视频流" : "更新大视频流";
        if (viewHolder.getAttendee() == attendee) {
            if (attendee == null) {
                Log.d(TAG, prefix + "=>绑定参会者没有变化，参会者=null");
            } else {
                boolean isChanged = false;
                // The stream id comes from mStreamIds, so an updateStreamId for the bound user, or
                // a forced refresh, leads here.
                if (viewHolder.getStreamId() != mStreamIds.get(attendee.getUserId()) || mUpdateBigVideo) {
                    isChanged = true;

                    int oldStreamId = viewHolder.getStreamId();
                    viewHolder.mFlVideo.removeAllViews();

                    // The old renderer is detached from the engine with the old stream id before
                    // the new view is created; for the local user the preview is stopped first.
                    if (attendee.getUserId() == mUserId) {
                        mAgoraThread.stopPreview();
                        mAgoraThread.setupLocalVideo(null, oldStreamId);
                    } else {
                        mAgoraThread.setupRemoteVideo(null, oldStreamId);
                    }

                    // RtcEngine.CreateRendererView creates the SurfaceView the engine renders
                    // into; setZOrderOnTop and setZOrderMediaOverlay set its surface's stacking
                    // relative to the window.
                    SurfaceView videoView = RtcEngine.CreateRendererView(getContext());
                    videoView.setZOrderOnTop(true);
                    videoView.setZOrderMediaOverlay(true);
                    viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                            .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    int newStreamId = mStreamIds.get(attendee.getUserId());
                    viewHolder.setStreamId(newStreamId);

                    if (attendee.getUserId() == mUserId) {
                        mAgoraThread.setupLocalVideo(videoView, newStreamId);
                        mAgoraThread.startPreview();
                    } else {
                        mAgoraThread.setupRemoteVideo(videoView, newStreamId);
                    }

                    Log.d(TAG, prefix + "=>更新绑定参会者视频流，参会者ID=" + attendee.getUserId() + "，参会者名称=" + attendee
                            .getUsername() + "，旧的流ID=" + oldStreamId + "，新的流ID=" + newStreamId);
                }

                // The Boolean from mAudioPlays is unboxed, so the bound attendee needs an entry
                // there.
                if (viewHolder.isPlayAudio() != mAudioPlays.get(attendee)) {
                    isChanged = true;

                    boolean isPlayAudio = mAudioPlays.get(attendee);
                    if (isPlayAudio) {
                        viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
                    } else {
                        viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_muted);
                    }
                    viewHolder.setPlayAudio(isPlayAudio);

                    Log.d(TAG, prefix + "=>更新绑定参会者音频图标，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                            attendee.getUsername() + "，是否播放音频=" + isPlayAudio);
                }

                if (!isChanged) {
                    Log.d(TAG, prefix + "=>绑定参会者没有变化，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                            attendee.getUsername());
                }
            }

            return;
        }

        // Resets the tile's text and controls and detaches the old stream, stopping the preview
        // first when the old attendee is the local user.
        if (viewHolder.getAttendee() != null) {
            viewHolder.mFlVideo.removeAllViews();
            viewHolder.mTxtAttendeeName.setText("");
            viewHolder.mTxtAttendeeName.setVisibility(View.GONE);
            viewHolder.mTxtAttendeeIdentity.setText("");
            viewHolder.mTxtAttendeeIdentity.setVisibility(View.GONE);
            viewHolder.mIbtnSwitchCamera.setVisibility(View.GONE);
            viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
            viewHolder.mIbtnAudio.setVisibility(View.GONE);
            viewHolder.mIbtnForceRefresh.setVisibility(View.GONE);
            viewHolder.setPlayAudio(false);

            int userId = viewHolder.getAttendee().getUserId();
            int streamId = viewHolder.getStreamId();
            // The stream id is read before being reset to -1 because the engine call below needs
            // the old id.
            viewHolder.setStreamId(-1);

            if (userId == mUserId) {
                mAgoraThread.stopPreview();
                mAgoraThread.setupLocalVideo(null, streamId);
            } else {
                mAgoraThread.setupRemoteVideo(null, streamId);
            }

            Log.d(TAG, prefix + "=>解除原来绑定的参会者，参会者ID=" + viewHolder.getAttendee().getUserId() + "，参会者名称=" +
                    viewHolder.getAttendee().getUsername() + "，流ID=" + streamId);
        }

        if (attendee != null) {
            viewHolder.mTxtAttendeeName.setText(attendee.getUsername());
            viewHolder.mTxtAttendeeName.setVisibility(View.VISIBLE);
            // A presenter other than the local user gets the presenter label, no switch-camera,
            // audio or force-refresh controls here, and is recorded as playing audio whatever
            // mAudioPlays says.
            if (attendee.getUserId() == mCreatorId && attendee.getUserId() != mUserId) {
                if (attendee.getUserId() == mCreatorId) {
                    viewHolder.mTxtAttendeeIdentity.setText(getResources().getText(R.string.videobar_attendee_identity_presenter));
                    viewHolder.mTxtAttendeeIdentity.setVisibility(View.VISIBLE);
                    viewHolder.mIbtnSwitchCamera.setVisibility(View.GONE);
                    viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
                    viewHolder.mIbtnAudio.setVisibility(View.GONE);
                    viewHolder.mIbtnForceRefresh.setVisibility(View.GONE);
                    viewHolder.setPlayAudio(true);
                }
            } else {
                // For the local user, switch-camera appears only with more than one camera; other
                // attendees get no identity label. Both get the audio button showing their
                // committed flag.
                if (attendee.getUserId() == mUserId) {
                    viewHolder.mTxtAttendeeIdentity.setText(getResources().getText(R.string.videobar_attendee_identity_self));
                    viewHolder.mTxtAttendeeIdentity.setVisibility(View.VISIBLE);
                    viewHolder.mIbtnSwitchCamera.setVisibility(mAgoraThread.getCameraNumber() > 1 ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.mTxtAttendeeIdentity.setText("");
                    viewHolder.mTxtAttendeeIdentity.setVisibility(View.GONE);
                    viewHolder.mIbtnSwitchCamera.setVisibility(View.GONE);
                }
                boolean isPlayAudio = mAudioPlays.get(attendee);
                if (isPlayAudio) {
                    viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
                } else {
                    viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_muted);
                }
                viewHolder.mIbtnAudio.setVisibility(View.VISIBLE);
                viewHolder.mIbtnForceRefresh.setVisibility(View.VISIBLE);
                viewHolder.setPlayAudio(isPlayAudio);
            }

            SurfaceView videoView = RtcEngine.CreateRendererView(getContext());
            videoView.setZOrderOnTop(true);
            videoView.setZOrderMediaOverlay(true);
            viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                    .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            int userId = attendee.getUserId();
            // 0 if the user has no recorded stream id.
            int newStreamId = mStreamIds.get(userId);
            viewHolder.setStreamId(newStreamId);

            // Local video starts the preview after the view is attached; remote video only binds
            // the view to the stream id.
            if (userId == mUserId) {
                mAgoraThread.setupLocalVideo(videoView, newStreamId);
                mAgoraThread.startPreview();
            } else {
                mAgoraThread.setupRemoteVideo(videoView, newStreamId);
            }

            Log.d(TAG, prefix + "=>绑定新的参会者，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                    attendee.getUsername() + "，流ID=" + newStreamId);
        }

        // The holder's attendee is updated last; the next call's equality check compares against
        // it, and setAttendee also sets the force-refresh button's visibility.
        viewHolder.setAttendee(attendee);
    }

    /**
     * 更新小视频视图绑定的参会者视频流
     *
     * @param viewHolder 视频视图
     * @param attendee   参会者
     */
    private void updateSmallVideoStream(SmallVideoViewHolder viewHolder, MeetingAttendee attendee) {
        // Small-tile counterpart of updateBigVideoStream with two additions: for the local user it
        // chooses between camera and screen source from mIsShareWhiteBoard, and for remote users
        // it skips the renderer when network quality is bad (unless forced) or mIsWillIsExpand is
        // false.
        String prefix = "更新小视频流";
        if (viewHolder.getAttendee() == attendee) {
            if (attendee == null) {
                Log.d(TAG, prefix + "=>绑定参会者没有变化，参会者=null");
            } else {
                boolean isChanged = false;
                // Rebuild trigger: a changed stream id, or mUpdateSmallVideo set by the caller.
                if (viewHolder.getStreamId() != mStreamIds.get(attendee.getUserId()) || mUpdateSmallVideo) {
                    isChanged = true;

                    int oldStreamId = viewHolder.getStreamId();
                    viewHolder.mFlVideo.removeAllViews();

                    if (attendee.getUserId() == mUserId) {
                        mAgoraThread.stopPreview();

                        // If this tile was showing the screen source, the default renderer,
                        // preferences and camera source are restored before rebinding; otherwise
                        // the local view is detached by stream id.
                        if (viewHolder.isShareWhiteBoard()) {
                            mAgoraThread.setLocalVideoRenderer(new AgoraDefaultRender());
                            mAgoraThread.loadPreferences();
                            mAgoraThread.setVideoSource(new AgoraDefaultSource());
                        } else {
                            mAgoraThread.setupLocalVideo(null, oldStreamId);
                            viewHolder.setRefreshVisibility(View.GONE);
                        }
                    } else {
                        mAgoraThread.setupRemoteVideo(null, oldStreamId);
                        viewHolder.setRefreshVisibility(View.GONE);
                    }

                    int newStreamId = mStreamIds.get(attendee.getUserId());
                    viewHolder.setStreamId(newStreamId);

                    if (attendee.getUserId() == mUserId) {
                        // Sharing: an AgoraSurfaceView is initialised with the screen source's EGL
                        // context and fed OES textures, then installed as the local renderer
                        // together with the share preferences and the screen source.
                        if (mIsShareWhiteBoard) {
                            AgoraSurfaceView videoView = new AgoraSurfaceView(getContext());
                            videoView.setZOrderOnTop(true);
                            videoView.setZOrderMediaOverlay(true);
                            videoView.init(mScreenSource.getEglContext());
                            videoView.setBufferType(MediaIO.BufferType.TEXTURE);
                            videoView.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
                            viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout
                                    .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            viewHolder.setShareWhiteBoard(true);

                            mAgoraThread.setLocalVideoRenderer(videoView);
                            mAgoraThread.loadShareScreenPreferences();
                            mAgoraThread.setVideoSource(mScreenSource);
                        } else {
                            SurfaceView videoView = RtcEngine.CreateRendererView(getContext());
                            videoView.setZOrderOnTop(true);
                            videoView.setZOrderMediaOverlay(true);
                            viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout
                                    .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            viewHolder.setShareWhiteBoard(false);

                            mAgoraThread.setupLocalVideo(videoView, newStreamId);
                        }

                        mAgoraThread.startPreview();
                    } else {
                        // Bad network without the force flag gives no renderer and shows the
                        // refresh overlay for a manual open; otherwise, with mIsWillIsExpand
                        // false, no renderer and no overlay; otherwise a normal remote renderer is
                        // attached.
                        if (attendee.isBadNetworkQuality() && !attendee.bForceOpenRemoteVideo) {
                            viewHolder.setShareWhiteBoard(false);
                            mAgoraThread.setupRemoteVideo(null, newStreamId);
                            viewHolder.setRefreshVisibility(View.VISIBLE);
                        } else if (!mIsWillIsExpand) {
                            viewHolder.setShareWhiteBoard(false);
                            mAgoraThread.setupRemoteVideo(null, newStreamId);
                            viewHolder.setRefreshVisibility(View.GONE);
                        } else {
                            SurfaceView videoView = RtcEngine.CreateRendererView(getContext());
                            videoView.setZOrderOnTop(true);
                            videoView.setZOrderMediaOverlay(true);
                            viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout
                                    .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            viewHolder.setShareWhiteBoard(false);
                            viewHolder.setRefreshVisibility(View.GONE);

                            mAgoraThread.setupRemoteVideo(videoView, newStreamId);
                        }
                    }

                    Log.d(TAG, prefix + "=>更新绑定参会者视频流，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                            attendee.getUsername() + "，旧的流ID=" + oldStreamId + "，新的流ID=" + newStreamId);
                }

                // Handles a share toggle for the local tile when the stream id did not change: the
                // tile switches source if its own flag differs from mIsShareWhiteBoard. Example:
                // sharing turns on while the tile's flag is false, so the camera view is detached
                // and the screen source installed.
                if (viewHolder.getAttendee().getUserId() == mUserId && mIsShareWhiteBoard != viewHolder
                        .isShareWhiteBoard()) {
                    isChanged = true;

                    mAgoraThread.stopPreview();

                    if (viewHolder.isShareWhiteBoard()) {
                        //退出共享
                        mAgoraThread.setLocalVideoRenderer(new AgoraDefaultRender());
                        mAgoraThread.loadPreferences();
                        mAgoraThread.setVideoSource(new AgoraDefaultSource());
                    } else {
                        int newStreamId = mStreamIds.get(attendee.getUserId());
                        mAgoraThread.setupLocalVideo(null, newStreamId);
                        viewHolder.setRefreshVisibility(View.GONE);
                    }

                    // The flag and views are cleared before the new source is set up, so the
                    // branch below starts from an empty tile.
                    viewHolder.setShareWhiteBoard(false);
                    viewHolder.mFlVideo.removeAllViews();

                    if (mIsShareWhiteBoard) {
                        viewHolder.mIbtnSwitchCamera.setVisibility(View.GONE);
                        AgoraSurfaceView videoView = new AgoraSurfaceView(getContext());
                        videoView.setZOrderOnTop(true);
                        videoView.setZOrderMediaOverlay(true);
                        videoView.init(mScreenSource.getEglContext());
                        videoView.setBufferType(MediaIO.BufferType.TEXTURE);
                        videoView.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
                        viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout
                                .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        viewHolder.setShareWhiteBoard(true);

                        mAgoraThread.setLocalVideoRenderer(videoView);
                        mAgoraThread.loadShareScreenPreferences();
                        mAgoraThread.setVideoSource(mScreenSource);
                        // 再次开始预览
                        mAgoraThread.startPreview();
                    } else {
                        viewHolder.mIbtnSwitchCamera.setVisibility(mAgoraThread.getCameraNumber() > 1 ? View.VISIBLE : View.GONE);
                        SurfaceView videoView = RtcEngine.CreateRendererView(getContext());
                        videoView.setZOrderOnTop(true);
                        videoView.setZOrderMediaOverlay(true);
                        viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout
                                .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        viewHolder.setShareWhiteBoard(false);

                        int newStreamId = mStreamIds.get(attendee.getUserId());
                        mAgoraThread.setupLocalVideo(videoView, newStreamId);

                        mAgoraThread.startPreview();
                    }

                    Log.d(TAG, prefix + "=>更新绑定参会者视频源，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                            attendee.getUsername() + "，是否共享白板=" + viewHolder
                            .isShareWhiteBoard());
                }

                // The audio icon follows the same rule as the big tiles.
                if (viewHolder.isPlayAudio() != mAudioPlays.get(attendee)) {
                    isChanged = true;

                    boolean isPlayAudio = mAudioPlays.get(attendee);
                    if (isPlayAudio) {
                        viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
                    } else {
                        viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_muted);
                    }
                    viewHolder.setPlayAudio(isPlayAudio);

                    Log.d(TAG, prefix + "=>更新绑定参会者音频图标，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                            attendee.getUsername() + "，是否播放音频=" + isPlayAudio);
                }

                if (!isChanged) {
                    Log.d(TAG, prefix + "=>绑定参会者没有变化，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                            attendee.getUsername());
                }
            }

            return;
        }

        // Unbinding restores the camera source when the tile was sharing, so the next binding
        // starts from the default renderer and source.
        if (viewHolder.getAttendee() != null) {
            viewHolder.mFlVideo.removeAllViews();
            viewHolder.mIbtnSwitchCamera.setVisibility(View.GONE);
            viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
            viewHolder.mIbtnAudio.setVisibility(View.GONE);
            viewHolder.mIbtnForceRefresh.setVisibility(View.GONE);
            viewHolder.setPlayAudio(false);

            int userId = viewHolder.getAttendee().getUserId();
            int streamId = viewHolder.getStreamId();
            viewHolder.setStreamId(-1);

            if (userId == mUserId) {
                mAgoraThread.stopPreview();

                if (viewHolder.isShareWhiteBoard()) {
                    mAgoraThread.setLocalVideoRenderer(new AgoraDefaultRender());
                    mAgoraThread.loadPreferences();
                    mAgoraThread.setVideoSource(new AgoraDefaultSource());
                } else {
                    mAgoraThread.setupLocalVideo(null, streamId);
                    viewHolder.setRefreshVisibility(View.GONE);
                }
            } else {
                mAgoraThread.setupRemoteVideo(null, streamId);
                viewHolder.setRefreshVisibility(View.GONE);
            }

            // Cleared for every unbound tile so a later binding decides the share state afresh.
            viewHolder.setShareWhiteBoard(false);

            Log.d(TAG, prefix + "=>解除原来绑定的参会者，参会者ID=" + viewHolder.getAttendee().getUserId() + "，参会者名称=" +
                    viewHolder.getAttendee().getUsername() + "，流ID=" + streamId);
        }

        if (attendee != null) {
            // A presenter other than the local user gets the audio and force-refresh buttons
            // hidden here and audio recorded as playing, as in the big tiles.
            if (attendee.getUserId() == mCreatorId && attendee.getUserId() != mUserId) {
                viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
                viewHolder.mIbtnAudio.setVisibility(View.GONE);
                viewHolder.mIbtnForceRefresh.setVisibility(View.GONE);
                viewHolder.setPlayAudio(true);
            } else {
                boolean isPlayAudio = mAudioPlays.get(attendee);
                if (isPlayAudio) {
                    viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_playing);
                } else {
                    viewHolder.mIbtnAudio.setImageResource(R.mipmap.ic_videobar_audio_muted);
                }
                viewHolder.mIbtnAudio.setVisibility(View.VISIBLE);
                viewHolder.mIbtnForceRefresh.setVisibility(View.VISIBLE);
                viewHolder.setPlayAudio(isPlayAudio);
            }

            int userId = attendee.getUserId();
            int streamId = mStreamIds.get(userId);
            viewHolder.setStreamId(streamId);
            if (userId == mUserId) {
                // Same camera-or-screen choice as the rebuild path; the switch-camera button is
                // hidden while sharing and otherwise shown only with more than one camera.
                if (mIsShareWhiteBoard) {
                    viewHolder.mIbtnSwitchCamera.setVisibility(View.GONE);
                    AgoraSurfaceView videoView = new AgoraSurfaceView(getContext());
                    videoView.setZOrderOnTop(true);
                    videoView.setZOrderMediaOverlay(true);
                    videoView.init(mScreenSource.getEglContext());
                    videoView.setBufferType(MediaIO.BufferType.TEXTURE);
                    videoView.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
                    viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                            .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    viewHolder.setShareWhiteBoard(true);

                    mAgoraThread.setLocalVideoRenderer(videoView);
                    mAgoraThread.loadShareScreenPreferences();
                    mAgoraThread.setVideoSource(mScreenSource);
                } else {
                    viewHolder.mIbtnSwitchCamera.setVisibility(mAgoraThread.getCameraNumber() > 1 ? View.VISIBLE : View.GONE);
                    SurfaceView videoView = RtcEngine.CreateRendererView(getContext());
                    videoView.setZOrderOnTop(true);
                    videoView.setZOrderMediaOverlay(true);
                    viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                            .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    viewHolder.setShareWhiteBoard(false);

                    mAgoraThread.setupLocalVideo(videoView, streamId);
                }

                mAgoraThread.startPreview();
            } else {
                // Same three-way choice as the rebuild path, with the switch-camera button hidden
                // for every remote attendee.
                if (attendee.isBadNetworkQuality() && !attendee.bForceOpenRemoteVideo) {
                    viewHolder.mIbtnSwitchCamera.setVisibility(View.GONE);
                    viewHolder.setShareWhiteBoard(false);
                    viewHolder.setRefreshVisibility(View.VISIBLE);

                    mAgoraThread.setupRemoteVideo(null, streamId);
                } else if (!mIsWillIsExpand) {
                    viewHolder.mIbtnSwitchCamera.setVisibility(View.GONE);
                    viewHolder.setShareWhiteBoard(false);
                    viewHolder.setRefreshVisibility(View.GONE);

                    mAgoraThread.setupRemoteVideo(null, streamId);
                } else {
                    viewHolder.mIbtnSwitchCamera.setVisibility(View.GONE);
                    SurfaceView videoView = RtcEngine.CreateRendererView(getContext());
                    videoView.setZOrderOnTop(true);
                    videoView.setZOrderMediaOverlay(true);
                    viewHolder.mFlVideo.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                            .MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    viewHolder.setShareWhiteBoard(false);
                    viewHolder.setRefreshVisibility(View.GONE);

                    mAgoraThread.setupRemoteVideo(videoView, streamId);
                }
            }

            Log.d(TAG, prefix + "=>绑定新的参会者，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                    attendee.getUsername() + "，流ID=" + streamId + "，是否共享白板=" + viewHolder
                    .isShareWhiteBoard());
        }

        // Set last, as in updateBigVideoStream, so the next call's equality check sees the new
        // binding.
        viewHolder.setAttendee(attendee);
    }


    /**
     * 更新音频流
     *
     * @param attendee    参会者
     * @param isPlayAudio 是否播放音频
     */
    private void updateAudioStream(MeetingAttendee attendee, boolean isPlayAudio) {
        // The local user's flag controls sending via muteLocalAudioStream; anyone else's controls
        // receiving via muteRemoteAudioStream. Both take a mute flag, so the play flag is
        // inverted.
        if (attendee.getUserId() == mUserId) {
            mAgoraThread.muteLocalAudioStream(!isPlayAudio);

            Log.d(TAG, "更新音频流=>暂停发送本地音频流，参会者ID=" + attendee.getUserId() + "，参会者名称=" + attendee.getUsername() +
                    "，是否暂停发送=" + (!isPlayAudio));
        } else {
            mAgoraThread.muteRemoteAudioStream(attendee.getUserId(), !isPlayAudio);

            Log.d(TAG, "更新音频流=>暂停接收远端音频流，参会者ID=" + attendee.getUserId() + "，参会者名称=" + attendee
                    .getUsername() + "，是否暂停接收=" + (!isPlayAudio));
        }
    }

    /**
     * 绑定会议，需要在此绑定会议，才能接收参会者视频流数据
     *
     * @param userId      用户ID
     * @param creatorId   创建人ID
     * @param agoraThread 声网线程
     */
    public void bindMeeting(int userId, int creatorId, AgoraThread agoraThread) {
        // Must run before streams can render, since callers skip stream work while mAgoraThread is
        // null.
        mUserId = userId;
        mCreatorId = creatorId;
        // mIsCreator decides which play slots list taps and removals may shift.
        mIsCreator = mUserId == mCreatorId;
        mAgoraThread = agoraThread;

        Log.d(TAG, "绑定会议=>用户ID=" + mUserId + "，创建人ID=" + mCreatorId);
    }

    /**
     * 添加参会者，添加后才会进行参会者排序，才会获取和渲染视频流
     *
     * @param attendee 参会者
     * @param streamId 流ID
     */
    public void addAttendee(MeetingAttendee attendee, int streamId) {
        // Adds an attendee once; a repeat call only updates the stream id. A new attendee gets a
        // play slot, an audio flag and a list row, then streams and audio are refreshed and the
        // count listener gets the occupied slot count.
        synchronized (mSyncLock) {
            if (findAttendee(attendee.getUserId()) >= 0) {
                Log.d(TAG, "添加参会者=>已添加参会者，更新参会者流ID");
                updateStreamId(attendee, streamId);
                return;
            }

            // The stream id is stored before the slot update so updateVideoLayoutAndStream finds
            // it.
            mAttendees.add(attendee);
            mStreamIds.put(attendee.getUserId(), streamId);
            // 其他参会者占用第一个空位置，用户自己总是占用第1个位置，原有参会者依次后移
            if (attendee.getUserId()!=mUserId) {
                // Others take the first empty slot in both lists; with all four full they join the
                // list without playing.
                for (int i = 0; i < mVideoPlays.size(); i++) {
                    if (mVideoPlays.get(i) == null) {
                        mVideoNumber++;
                        mVideoPlays.set(i, attendee);
                        mVideoSelects.set(i, attendee);
                        Log.d(TAG, "添加参会者=>用户自己强制占用第1个位置，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                                attendee.getUsername() + "，流ID=" + streamId);
                        break;
                    }
                }
            }
            else{
                // The local user always takes slot 0. If it is taken, slots 0 to 2 shift to 1 to 3
                // and slot 3 drops out; selections are copied from the shifted play slots,
                // replacing pending edits. Example: [Ann, Bob, Cid, Dan] becomes [Self, Ann, Bob,
                // Cid].
                mVideoNumber++;
                if(mVideoPlays.get(0)==null){
                    mVideoPlays.set(0, attendee);
                    mVideoSelects.set(0, attendee);
                    Log.d(TAG, "添加参会者=>用户自己强制占用第1个位置，参会者ID="+attendee.getUserId()+"，参会者名称="+attendee.getUsername() +"，流ID="+streamId);
                }
                else{
                    mVideoPlays.set(3,mVideoPlays.get(2));
                    mVideoSelects.set(3,mVideoPlays.get(2));
                    mVideoPlays.set(2,mVideoPlays.get(1));
                    mVideoSelects.set(2,mVideoPlays.get(1));
                    mVideoPlays.set(1,mVideoPlays.get(0));
                    mVideoSelects.set(1,mVideoPlays.get(0));
                    mVideoPlays.set(0, attendee);
                    mVideoSelects.set(0, attendee);
                    Log.d(TAG, "添加参会者=>用户自己强制占用第1个位置，参会者ID="+attendee.getUserId()+"，参会者名称="+attendee.getUsername() +"，流ID="+streamId);
                }
            }

            // A flag remembered from an earlier removal wins; otherwise the local user starts with
            // mLocalPlayAudio and others start playing.
            boolean isPlayAudio = true;
            String userId = String.valueOf(attendee.getUserId());
            if (mOldAudioRecords.containsKey(userId)) {
                isPlayAudio = mOldAudioRecords.get(userId);
            } else {
                if (attendee.getUserId() == mUserId) {
                    isPlayAudio = mLocalPlayAudio;
                }
            }

            mAudioPlays.put(attendee, isPlayAudio);
            mAudioSelects.put(attendee, isPlayAudio);

            // Sorted after the slot update because the comparator reads mVideoSelects.
            Collections.sort(mAttendees, mComparator);
            mAttendeeAdapter.notifyDataSetChanged();

            // Audio is pushed after the tiles are rebound so the engine gets the new attendee's
            // flag even if no tile shows it.
            if (mAgoraThread != null) {
                updateVideoLayoutAndStream(false);
                updateAudioStream(attendee, isPlayAudio);
            }

            if (mVideoBarAttendeesCountChangedListener != null) {
                int count = getOnlineUserCount();
                mVideoBarAttendeesCountChangedListener.OnAttendeesCountChanged(count);
            }
        }
    }

    /**
     * 查找参会者
     *
     * @param userId 用户ID
     *
     * @return 当参会者已经添加时返回对应索引，否则返回-1
     */
    private int findAttendee(int userId) {
        // Linear scan of mAttendees, which includes the header rows, so ids -1 and -2 are found
        // too.
        for (int i = 0; i < mAttendees.size(); i++) {
            if (mAttendees.get(i).getUserId() == userId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 更新参会者流ID，更新后立即获取和渲染视频流
     *
     * @param attendee 参会者
     * @param streamId 流ID
     */
    public void updateStreamId(MeetingAttendee attendee, int streamId) {
        // Not locked itself; addAttendee calls it under mSyncLock. Changing the stored id makes
        // the next stream update rebuild any tile showing this user, since tiles compare their
        // stream id with mStreamIds.
        if (findAttendee(attendee.getUserId()) >= 0) {
            int oldStreamId = mStreamIds.get(attendee.getUserId());
            mStreamIds.put(attendee.getUserId(), streamId);
            Log.d(TAG, "更新参会者流ID=>参会者ID=" + attendee.getUserId() + "，参会者名称=" + attendee
                    .getUsername() + "，旧的流ID=" + oldStreamId + "，新的流ID=" + streamId);
            if (mAgoraThread != null) {
                updateVideoLayoutAndStream(false);
            }
        } else {
            Log.d(TAG, "更新参会者流ID=>参会者未添加，无法更新，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                    attendee.getUsername() + "，新的流ID=" + streamId);
        }
    }

    // 统计播放位置中的参会者数量
    public int getOnlineUserCount() {
        // Counts occupied play slots, so the result is between 0 and 4.
        int count = 0;
        for (int i = 0; i < 4; i++) {
            if (mVideoPlays.get(i) != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * 移除参会者，移除后立即更新视频布局和流
     *
     * @param userId 参会者ID
     */
    public void removeAttendee(int userId) {
        // Removes an attendee: compacts the play and pending slots, remembers its audio flag,
        // clears focus on it, re-sorts, unbinds and rebinds the tiles, mutes its audio and reports
        // the slot count. Any exception inside is caught and printed.
        try {
            synchronized (mSyncLock) {

                int index = findAttendee(userId);

                if (index != -1) {
                    // The removed attendee stays referenced locally for the slot, map and unbind
                    // steps after leaving the list and mStreamIds.
                    MeetingAttendee attendee = mAttendees.remove(index);
                    int streamId = mStreamIds.get(userId);
                    mStreamIds.delete(userId);

                    index = mVideoPlays.indexOf(attendee);
                    if (index >= 0) {
                        mVideoNumber--;
                        // Compaction depends on role and slot. Creator removing slot 1 with slot 2
                        // filled shifts slots 2 and 3 left; slot 2 with slot 3 filled shifts slot
                        // 3 left; the local user in slot 0 shifts everything left; otherwise the
                        // slot is emptied. Example [Self, Ann, Bob, null] minus Ann: creator gets
                        // [Self, Bob, null, null], others get [Self, null, Bob, null].
                        if (mIsCreator && index == 1 && mVideoPlays.get(2) != null) {
                            mVideoPlays.set(1, mVideoPlays.get(2));
                            mVideoPlays.set(2, mVideoPlays.get(3));
                            mVideoPlays.set(3, null);
                            Log.d(TAG, "移除参会者=>移除当前播放的第2个参会者，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                                    attendee.getUsername() + "，流ID=" + streamId);
                        } else if (index == 2 && mVideoPlays.get(3) != null) {
                            mVideoPlays.set(2, mVideoPlays.get(3));
                            mVideoPlays.set(3, null);
                            Log.d(TAG, "移除参会者=>移除当前播放的第3个参会者，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                                    attendee.getUsername() + "，流ID=" + streamId);
                        } else {
                            if (index == 0 && mUserId == attendee.getUserId()) {
                                mVideoPlays.set(0, mVideoPlays.get(1));
                                mVideoPlays.set(1, mVideoPlays.get(2));
                                mVideoPlays.set(2, mVideoPlays.get(3));
                                mVideoPlays.set(3, null);
                            } else {
                                mVideoPlays.set(index, null);
                            }
                            Log.d(TAG, "移除参会者=>移除当前播放的第" + (index + 1) + "个参会者，参会者ID=" + attendee.getUserId() +
                                    "，参会者名称=" + attendee.getUsername() + "，流ID=" + streamId);
                        }
                    } else {
                        Log.d(TAG, "移除参会者=>参会者当前未播放，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                                attendee.getUsername() + "，流ID=" + streamId);
                    }

                    // Saves the committed flag by string id before the entry is removed, so
                    // addAttendee can restore it.
                    if (mAudioPlays.containsKey(attendee)) {
                        String userId1 = String.valueOf(attendee.getUserId());
                        if (mOldAudioRecords.containsKey(userId1)) {
                            boolean isPlay = mAudioPlays.get(attendee);
                            mOldAudioRecords.put(userId1, isPlay);
                        } else {
                            boolean isPlay = mAudioPlays.get(attendee);
                            mOldAudioRecords.put(userId1, isPlay);
                        }
                    }
                    mAudioPlays.remove(attendee);

                    // Pending selections are compacted by the same rules as the play slots.
                    index = mVideoSelects.indexOf(attendee);
                    if (index >= 0) {
                        if (mIsCreator && index == 1 && mVideoSelects.get(2) != null) {
                            mVideoSelects.set(1, mVideoSelects.get(2));
                            mVideoSelects.set(2, mVideoSelects.get(3));
                            mVideoSelects.set(3, null);
                            Log.d(TAG, "移除参会者=>移除选择列表的第3个参会者，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                                    attendee.getUsername() + "，流ID=" + streamId);
                        } else if (index == 2 && mVideoSelects.get(3) != null) {
                            mVideoSelects.set(2, mVideoSelects.get(3));
                            mVideoSelects.set(3, null);
                            Log.d(TAG, "移除参会者=>移除选择列表的第3个参会者，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                                    attendee.getUsername() + "，流ID=" + streamId);
                        } else {

                            if (index == 0 && mUserId == attendee.getUserId()) {
                                mVideoSelects.set(0, mVideoSelects.get(1));
                                mVideoSelects.set(1, mVideoSelects.get(2));
                                mVideoSelects.set(2, mVideoSelects.get(3));
                                mVideoSelects.set(3, null);
                            } else {
                                mVideoSelects.set(index, null);
                            }

                            Log.d(TAG, "移除参会者=>移除选择列表的第" + (index + 1) + "个参会者，参会者ID=" + attendee.getUserId
                                    () + "，参会者名称=" + attendee.getUsername() + "，流ID=" + streamId);
                        }
                    } else {
                        Log.d(TAG, "移除参会者=>参会者当前未选择，参会者ID=" + attendee.getUserId() + "，参会者名称=" +
                                attendee.getUsername() + "，流ID=" + streamId);
                    }
                    mAudioSelects.remove(attendee);

                    // Focus on a removed attendee is cleared; the listener is told only in pattern
                    // 0.
                    if (mAttendeeUnique == attendee) {
                        mAttendeeUnique = null;
                        if (mViewChangedListener != null && mShowPattern == 0) {
                            mViewChangedListener.onViewChanged(true);
                        }
                    }

                    Collections.sort(mAttendees, mComparator);
                    mAttendeeAdapter.notifyDataSetChanged();

                    if (mAgoraThread != null) {
                        // The releasing pass unbinds every tile using the stream ids the holders
                        // still hold, then the normal pass rebinds from the compacted slots, so no
                        // tile keeps a view for the removed stream.
                        updateVideoLayoutAndStream(true);
                        updateVideoLayoutAndStream(false);
                        // Mutes the removed attendee's audio; for the local user this mutes
                        // sending.
                        updateAudioStream(attendee, false);
                    }

                    if (mVideoBarAttendeesCountChangedListener != null) {
                        int count = getOnlineUserCount();
                        mVideoBarAttendeesCountChangedListener.OnAttendeesCountChanged(count);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置是否共享白板，设置后立即更新视频布局和流
     *
     * @param isSharePlate      true共享白板，false退出共享
     * @param agoraScreenSource 屏幕视频源
     */
    public void setShareWhiteBoard(boolean isSharePlate, AgoraScreenSource agoraScreenSource) {
        // Acts only on a change. Sharing stores the screen source and hides align, folding and
        // panel; stopping drops the source and shows align and folding again. The refresh then
        // lets the local small tile switch source.
        if (mIsShareWhiteBoard != isSharePlate) {
            mIsShareWhiteBoard = isSharePlate;
            if (mIsShareWhiteBoard) {
                mScreenSource = agoraScreenSource;
                mIbtnAlign.setVisibility(View.GONE);
                mIbtnFolding.setVisibility(View.GONE);
                mClOperation.setVisibility(View.GONE);
            } else {
                mScreenSource = null;
                mIbtnAlign.setVisibility(View.VISIBLE);
                mIbtnFolding.setVisibility(View.VISIBLE);
            }

            Log.d(TAG, "设置是否共享白板，是否共享白板=" + isSharePlate+"，屏幕视频源="+mScreenSource);
            if (mAgoraThread != null) {
                updateVideoLayoutAndStream(false);
            }
            // Runs after the stream refresh and returns early while the attendee list is hidden.
            resetSelectList();
        }
    }

    public void setOnVideoBarClickListener(OnVideoBarClickListener listener) {
        mClickListener = listener;
    }

    public void setOnVideoBarViewChangedListener(OnVideoBarViewChangedListener listener) {
        mViewChangedListener = listener;
    }

    /**
     * 释放视频栏资源，包括释放参会者列表，释放列表选择数据，释放所有视频流，解除声网线程绑定
     */
    public void release() {
        // Tears down all state under the lock: clears attendees and stream ids, unbinds every
        // tile, mutes each committed audio stream, clears the maps and forgets the user ids and
        // the thread.
        synchronized (mSyncLock) {
            Log.d(TAG, "释放");
            // The header pseudo-attendees are cleared along with the real attendees.
            mAttendees.clear();
            mStreamIds.clear();
            mAttendeeAdapter.notifyDataSetChanged();

            if (mAgoraThread != null) {
                // Unbinding runs before the slot lists are cleared; it uses the stream ids stored
                // in the holders, not mStreamIds, which is already empty.
                updateVideoLayoutAndStream(true);
            }

            mVideoPlays.clear();
            mVideoSelects.clear();
            if (mAgoraThread != null) {
                // Audio is muted per attendee while the thread is still set.
                for (Map.Entry<MeetingAttendee, Boolean> entry : mAudioPlays.entrySet()) {
                    updateAudioStream(entry.getKey(), false);
                }
            }
            mAudioPlays.clear();
            mAudioSelects.clear();
            mOldAudioRecords.clear();

            mUserId = 0;
            mCreatorId = 0;
            // With no thread, later stream updates are skipped until bindMeeting runs again.
            mAgoraThread = null;
        }
    }
}
