/*
 * Shows a meeting host-management panel with three lists: current hosts, all attendees, and
 * pending host applications. It forwards the user's actions to an outside listener. Data arrives
 * through setters: setAttendees fills the host list and the attendee list, and setmApplyHostList
 * fills the application list; each adapter reads items back through listener callbacks defined in
 * init. Add, remove, switch and agree actions go through one shared confirm dialog. They store the
 * pending target and type in fields, and confirmDialogAction reads those fields when the confirm
 * button is pressed. A switch takes two taps in order: a host row first, which turns on select
 * mode in the attendee list, then an attendee row.
 */
package com.belvetix.tnsomeeting.ui.meeting.host;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.ApplyHostModel;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.widget.ConfirmDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Host-management panel; init must run before any setter because the setters rely on the adapters
 * and bound views it creates.
 */
public class TSHostManageView extends ConstraintLayout {

    private LayoutInflater mLayoutInflater;

    @BindView(R.id.close_btn)
    ImageView mCloseBtn;

    /**
     * Host rows come from mHostMen, attendee rows from mAllAttendees, and application rows from
     * mApplyHostList.
     */
    @BindView(R.id.ts_host_list_view)
    RecyclerView mHostListView;
    @BindView(R.id.ts_attend_list_view)
    RecyclerView mAttendListView;

    @BindView(R.id.ts_apply_list_view)
    RecyclerView mApplyListView;
    /**
     * Shown only while the current user is a host; see setIsHostOfUser.
     */
    @BindView(R.id.apply_container)
    ConstraintLayout applyContainer;

    /**
     * Badge holding the number of pending applications, hidden when there are none.
     */
    @BindView(R.id.ts_apply_list_count)
    TextView mApplyListCount;

    @BindView(R.id.meeting_wechat_invite)
    Button mMeetingWeChatInvite;

    private IWXAPI wechatApi;

    private MeetingInfo mMeetingInfo;
    private MeetingUser mMeetingUser;

    /**
     * mAttendees is the source passed to TSHostManager.assingHostMen to fill mHostMen, while
     * mAllAttendees backs the attendee list directly.
     */
    private List<MeetingAttendee> mAttendees;
    private List<MeetingAttendee> mAllAttendees;
    private List<MeetingAttendee> mHostMen;
    /**
     * Replaced as a whole by setmApplyHostList and never copied, so the adapter reads the caller's
     * list.
     */
    private List<ApplyHostModel> mApplyHostList;

    private TSAttendeeAdapter mAttendeeViewAdapter;
    private TSHostManageAdapter mHostViewAdapter;
    private TSApplyHostAdapter mApplyHostAdapter;

    /**
     * Index into mHostMen of the host picked in the first step of a switch, read back in
     * confirmDialogAction.
     */
    private int mSwitchSourcePosition;

    /**
     * Holds one of the TS_CONFIRM_TYPE_* values; only one confirmation is pending at a time, so
     * each new dialog overwrites the previous type and target.
     */
    private int mConfirmType;
    /**
     * Used only for agree-apply, which keeps an index into mApplyHostList rather than the model
     * itself.
     */
    private int mConfirmPosition;
    /**
     * Target attendee for add, remove and switch confirmations.
     */
    private MeetingAttendee mConfirmAttendee;

    /**
     * Keyed by the user id as a decimal string, with true meaning that user's video view is
     * switched on.
     */
    private HashMap<String, Boolean> mViewVideoMap;

    private boolean isHostOfUser;

    private ConfirmDialog mConfirmDialog;

    /**
     * Values for mConfirmType, used by confirmDialogAction to choose which listener call to make;
     * the field starts at 0, which is ADD_HOST.
     */
    public static final int TS_CONFIRM_TYPE_ADD_HOST = 0;
    public static final int TS_CONFIRM_TYPE_REMOVE_HOST = 1;
    public static final int TS_CONFIRM_TYPE_SWITCH_HOST = 2;
    public static final int TS_CONFIRM_TYPE_AGREE_APPLY = 3;

    /**
     * Hides the invite button when the API reports the app is not installed; nothing here shows it
     * again, and a null API leaves the button as it is.
     */
    public void setWechatApi(IWXAPI wechatApi) {
        this.wechatApi = wechatApi;
        if (wechatApi != null && !wechatApi.isWXAppInstalled() && mMeetingWeChatInvite != null) {
            mMeetingWeChatInvite.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks through which the panel hands every host, audio, video, invite and application
     * action to its owner; the panel itself changes no meeting state.
     */
    public interface OnHostManageViewListener {
        void OnAddHostAction(MeetingAttendee attendee);

        void OnRemoveHostAction(MeetingAttendee attendee);

        void OnSwitchHostAction(MeetingAttendee sourceAttendee, MeetingAttendee targetAttendee);

        boolean OnGetSoundOpenOrMute(int userId);

        boolean OnMakeSoundOpenOrMute(int userId);

        void OnClose();

        void OnViewVideoStateChange();

        void OnCopyLinkInvite();

        void OnWeChatInvite();

        void onAgreeAction(ApplyHostModel applyHostModel);

        void onDisagreeAction(ApplyHostModel applyHostModel);
    }

    private OnHostManageViewListener mOnHostManageViewListener;

    public void setmOnHostManageViewListener(OnHostManageViewListener mOnHostManageViewListener) {
        this.mOnHostManageViewListener = mOnHostManageViewListener;
    }

    /**
     * meetingUser must be non-null here, because init always creates the attendee adapter and its
     * current user id is read straight from meetingUser.
     */
    public void setMeetingInfo(MeetingInfo meetingInfo, MeetingUser meetingUser) {
        mMeetingInfo = meetingInfo;
        mMeetingUser = meetingUser;
        if (mAttendeeViewAdapter != null) {
            mAttendeeViewAdapter.setCurUserId(meetingUser.getUserId());
        }
    }

    public void setViewVideoMap(HashMap<String, Boolean> viewVideoMap) {
        mViewVideoMap = viewVideoMap;
    }

    /**
     * Rebuilds mHostMen from the new attendees, refreshes the host list, and turns off select mode
     * in the attendee list, so a switch still waiting for its target is dropped.
     */
    public void setAttendees(List<MeetingAttendee> attendees, List<MeetingAttendee> allAttendees) {
        mAttendees = attendees;
        mAllAttendees = allAttendees;

        if (mAttendees == null) {
            mHostMen.clear();
        }

        // mHostMen is the same list object the host adapter reads through OnGetItem, so it is
        // filled in place before notifyDataSetChanged.
        TSHostManager.assingHostMen(mAttendees, mHostMen);
        if (mHostViewAdapter != null) {
            mHostViewAdapter.notifyDataSetChanged();
        }

        if (mAttendeeViewAdapter != null) {
            change2SelectModel(false);
        }
    }

    /**
     * Refreshes the application list and updates the badge; for example, a list of 3 applications
     * sets the badge text to "3", and a null or empty list hides it.
     */
    public void setmApplyHostList(List<ApplyHostModel> applyHostList) {
        this.mApplyHostList = applyHostList;

        if (mApplyHostAdapter != null) {
            mApplyHostAdapter.notifyDataSetChanged();
        }

        if (applyHostList != null && applyHostList.size() > 0) {
            String sCount = String.valueOf(applyHostList.size());

            mApplyListCount.setText(sCount);
            mApplyListCount.setVisibility(VISIBLE);
        } else {
            mApplyListCount.setVisibility(GONE);
        }
    }

    /**
     * Each constructor runs init, so every instance gets its dialog, lists and adapters no matter
     * how it is inflated.
     */
    public TSHostManageView(Context context) {
        super(context);
        init(context);
    }

    public TSHostManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TSHostManageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the confirm dialog, inflates the layout, binds the views, then wires the three
     * adapters to this view's data.
     */
    private void init(Context context) {
        mConfirmDialog = new ConfirmDialog(context);
        mConfirmDialog.create();
        mConfirmDialog.setOnDialogClickListener((dialog, view, dialogID, bundle) -> {
            // 3 is the id of the dialog's confirm button
            if (dialogID == 3) {
                confirmDialogAction();
            }
            return false;
        });

        // Allocated before any adapter is attached, so the host adapter's item count is 0 rather
        // than failing before setAttendees is called.
        mHostMen = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
        // Inflation must come before ButterKnife.bind, because binding looks up the annotated
        // views inside this layout.
        LayoutInflater.from(context).inflate(R.layout.host_manage_view_frag, this, true);
        ButterKnife.bind(this);

        mHostViewAdapter = new TSHostManageAdapter();
        mHostViewAdapter.setmLayoutInflater(mLayoutInflater);
        mHostViewAdapter.setmOnHostManageAdapterListener(new TSHostManageAdapter.OnHostManageAdapterListener() {
            @Override
            public MeetingAttendee OnGetItem(int position) {
                // Returns null past the end of the list, so the adapter receives null instead of
                // an exception.
                if (mHostMen != null && position < mHostMen.size()) {
                    return mHostMen.get(position);
                }
                return null;
            }

            @Override
            public int OnGetItemCount() {
                if (mHostMen != null) {
                    return mHostMen.size();
                }
                return 0;
            }

            @Override
            public boolean isMeetingCreator(int userId) {
                return TSHostManageView.this.isMeetingCreator(userId);
            }

            // Does not act right away; it records the host and the type, and removal happens only
            // after the dialog is confirmed.
            @Override
            public void OnRemoveHostAction(int position) {
                if (mHostMen != null && position >= 0 && position < mHostMen.size()) {
                    MeetingAttendee attendee = mHostMen.get(position);
                    mConfirmAttendee = attendee;
                    mConfirmType = TS_CONFIRM_TYPE_REMOVE_HOST;
                    String title = getResources().getString(R.string.ts_meeting_host_identity_exit);
                    String message = getResources().getString(R.string.ts_meeting_host_identity_exit_message);
                    showConfirmDialog(title, message,
                            R.string.dialog_confirm_btn_confirm,
                            R.string.dialog_confirm_btn_cancel, true);
                }
            }

            // First step of a switch: remember which host is handing over, then let the attendee
            // list pick the new host through its own OnSwitchHostAction.
            @Override
            public void OnSwitchHostAction(int position) {
                mSwitchSourcePosition = position;
                change2SelectModel(true);
            }

            // Returns true when the index is out of range or there is no listener; otherwise it
            // returns whatever the listener reports for that user.
            @Override
            public boolean OnMakeSoundOpenOrMute(int position) {
                if (mHostMen != null && position >= 0 && position < mHostMen.size() && mOnHostManageViewListener != null) {
                    MeetingAttendee attendee = mHostMen.get(position);
                    return mOnHostManageViewListener.OnMakeSoundOpenOrMute(attendee.getUserId());
                }
                return true;
            }

            @Override
            public boolean OnGetSoundOpenOrMute(int userId) {
                if (mOnHostManageViewListener != null) {
                    return mOnHostManageViewListener.OnGetSoundOpenOrMute(userId);
                }
                return true;
            }

            // Users missing from the map, or a null map, count as video off.
            @Override
            public boolean OnGetViewVideoState(int userId) {
                if (mViewVideoMap != null) {
                    String key = String.valueOf(userId);
                    if (mViewVideoMap.containsKey(key)) {
                        return mViewVideoMap.get(key);
                    }
                }
                return false;
            }

            // Toggles one host's video view and returns the new state; a user not yet in the map
            // is added as off, and the call returns false.
            @Override
            public boolean OnSetViewVideoState(int position) {
                if (mHostMen != null && position >= 0 && position < mHostMen.size()) {
                    String key = String.valueOf(mHostMen.get(position).getUserId());
                    if (mViewVideoMap.containsKey(key)) {
                        boolean isOpenOrClose = mViewVideoMap.get(key);
                        isOpenOrClose = !isOpenOrClose;

                        // at most 4 video views may be switched on at once
                        if (isOpenOrClose == true){
                            // Counts the views already on; the toggled user is off at this point,
                            // so the count covers only the others. With 3 on, a fourth is allowed;
                            // with 4 on, a fifth is refused with a toast and false.
                            int videoStatusOpenCount=0;
                            for (String mViewVideoMapKey: mViewVideoMap.keySet()){
                                if (mViewVideoMap.get(mViewVideoMapKey)){
                                    videoStatusOpenCount++;
                                }
                            }
                            if (videoStatusOpenCount >= 4){
                                Toast.makeText(getContext(),R.string.white_board_meeting_view_too_much_attendees,Toast.LENGTH_SHORT).show();
                                return false;
                            }
                        }

                        // The map is stored before the listener is told, so OnViewVideoStateChange
                        // sees the new value.
                        mViewVideoMap.put(key, isOpenOrClose);

                        if (mOnHostManageViewListener != null) {
                            mOnHostManageViewListener.OnViewVideoStateChange();
                        }
                        return isOpenOrClose;
                    } else {
                        mViewVideoMap.put(key, false);
                    }
                }
                return false;
            }


        });

        GridLayoutManager hostLayoutManage = new GridLayoutManager(getContext(), 1);
        mHostListView.setLayoutManager(hostLayoutManage);
        mHostListView.setAdapter(mHostViewAdapter);

        mAttendeeViewAdapter = new TSAttendeeAdapter();

        mAttendeeViewAdapter.setmLayoutInflater(mLayoutInflater);
        mAttendeeViewAdapter.setmOnAttendeeAdapterListener(new TSAttendeeAdapter.OnAttendeeAdapterListener() {
            @Override
            public MeetingAttendee OnGetItem(int position) {
                // Items come from mAllAttendees, not mAttendees, so this list can hold people who
                // are not passed to the host split.
                if (mAllAttendees != null && position < mAllAttendees.size()) {
                    return mAllAttendees.get(position);
                }
                return null;
            }

            @Override
            public int OnGetItemCount() {
                if (mAllAttendees != null) {
                    return mAllAttendees.size();
                }
                return 0;
            }

            @Override
            public boolean isMeetingCreator(int userId) {
                return TSHostManageView.this.isMeetingCreator(userId);
            }

            // Second step of a switch: the chosen attendee becomes the target, and the source
            // index saved earlier from the host list is used on confirm.
            @Override
            public void OnSwitchHostAction(int position) {
                if (mAllAttendees != null && position >= 0 && position < mAllAttendees.size()) {
                    MeetingAttendee attendee = mAllAttendees.get(position);
                    mConfirmAttendee = attendee;
                    mConfirmType = TS_CONFIRM_TYPE_SWITCH_HOST;
                    String title = getResources().getString(R.string.ts_meeting_host_identity_setting);
                    String message = getResources().getString(R.string.ts_meeting_host_identity_setting_message, attendee.getUsername());
                    showConfirmDialog(title, message,
                            R.string.dialog_confirm_btn_confirm,
                            R.string.dialog_confirm_btn_cancel, true);
                }
            }

            // Records the attendee and shows the same setting dialog as a switch; only
            // mConfirmType tells the two apart on confirm.
            @Override
            public void OnAddHostAction(int position) {
                if (mAllAttendees != null && position >= 0 && position < mAllAttendees.size()) {
                    MeetingAttendee attendee = mAllAttendees.get(position);
                    mConfirmAttendee = attendee;
                    mConfirmType = TS_CONFIRM_TYPE_ADD_HOST;
                    String title = getResources().getString(R.string.ts_meeting_host_identity_setting);
                    String message = getResources().getString(R.string.ts_meeting_host_identity_setting_message, attendee.getUsername());
                    showConfirmDialog(title, message,
                            R.string.dialog_confirm_btn_confirm,
                            R.string.dialog_confirm_btn_cancel, true);
                }
            }
        });

        GridLayoutManager attendLayoutManage = new GridLayoutManager(getContext(), 1);
        mAttendListView.setLayoutManager(attendLayoutManage);
        mAttendListView.setAdapter(mAttendeeViewAdapter);


        mApplyHostAdapter = new TSApplyHostAdapter();
        mApplyHostAdapter.setmLayoutInflater(mLayoutInflater);
        mApplyHostAdapter.setmOnApplyHostAdapterListener(new TSApplyHostAdapter.OnApplyHostAdapterListener() {
            @Override
            public ApplyHostModel OnGetItem(int position) {
                if (mApplyHostList != null && position >= 0 && position < mApplyHostList.size()) {
                    return mApplyHostList.get(position);
                }
                return null;
            }

            @Override
            public int OnGetItemCount() {
                if (mApplyHostList != null) {
                    return mApplyHostList.size();
                }
                return 0;
            }

            // Does nothing without a listener or a list; the index is stored and the entry is
            // looked up again on confirm, against whatever list is current at that time.
            @Override
            public void onAgreeAction(int position) {
                if (mOnHostManageViewListener == null) return;
                if (mApplyHostList == null) return;
                if (position >= 0 && position < mApplyHostList.size()) {
                    mConfirmPosition = position;
                    mConfirmType = TS_CONFIRM_TYPE_AGREE_APPLY;
                    ApplyHostModel item = mApplyHostList.get(position);
                    String title = getResources().getString(R.string.ts_meeting_host_identity_setting);
                    String username = item.getUsername();
                    // When the applicant has no name, a fixed literal is put into the message.
                    if (username == null || username.length() == 0) username = "9527";
                    String message = getResources().getString(R.string.ts_meeting_host_identity_setting_message, username);
                    showConfirmDialog(title, message,
                            R.string.dialog_confirm_btn_confirm,
                            R.string.dialog_confirm_btn_cancel, true);
                }
            }

            // Declining an application skips the confirm dialog and goes straight to the listener.
            @Override
            public void onDisagreeAction(int position) {
                if (mOnHostManageViewListener == null) return;
                if (mApplyHostList == null) return;
                if (position >= 0 && position < mApplyHostList.size()) {
                    ApplyHostModel item = mApplyHostList.get(position);
                    mOnHostManageViewListener.onDisagreeAction(item);
                }
            }
        });

        GridLayoutManager applyLayoutManager = new GridLayoutManager(getContext(), 1);
        mApplyListView.setLayoutManager(applyLayoutManager);
        mApplyListView.setAdapter(mApplyHostAdapter);
    }

    /**
     * Returns true only when both the meeting info and the meeting user are set and userId equals
     * the meeting's owner id; in any other case it returns false.
     */
    private boolean isMeetingCreator(int userId) {
        if (mMeetingUser != null) {
            if (mMeetingInfo != null) {
                if (userId == mMeetingInfo.getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each of the three buttons only notifies the listener, and the click is ignored when no
     * listener is set.
     */
    @OnClick({R.id.meeting_wechat_invite, R.id.close_btn, R.id.meeting_copy_invite_code})
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                if (mOnHostManageViewListener != null) {
                    mOnHostManageViewListener.OnClose();
                }
                break;
            case R.id.meeting_copy_invite_code:
                if (mOnHostManageViewListener != null) {
                    mOnHostManageViewListener.OnCopyLinkInvite();
                }
                break;
            case R.id.meeting_wechat_invite:
                if (mOnHostManageViewListener != null) {
                    mOnHostManageViewListener.OnWeChatInvite();
                }
                break;
        }
    }

    /**
     * Every confirmation reuses the one dialog built in init, resetting its title, message, button
     * texts and cancel behaviour before each show.
     */
    public void showConfirmDialog(String title, String message, int okButtonTxtId, int cancelButtonTxtId, boolean cancelable) {
        mConfirmDialog.setAutoCloseMode(false);
        mConfirmDialog.setTitle(title);
        mConfirmDialog.setMessage(message);
        mConfirmDialog.setConfirmButtonText(okButtonTxtId);
        mConfirmDialog.setCancelButtonText(cancelButtonTxtId);
        mConfirmDialog.setCancelable(cancelable);
        // The same flag controls both back-key cancel and cancel on an outside touch.
        mConfirmDialog.setCanceledOnTouchOutside(cancelable);
        mConfirmDialog.setTxtTitleVisible(View.VISIBLE);
        mConfirmDialog.show();
    }

    /**
     * Runs the action recorded by the last dialog that was opened; if that dialog was dismissed
     * without confirming, its type and target stay stored until the next one overwrites them.
     */
    public void confirmDialogAction() {
        if (mConfirmType == TS_CONFIRM_TYPE_ADD_HOST) {
            if (mOnHostManageViewListener != null) {
                mOnHostManageViewListener.OnAddHostAction(mConfirmAttendee);
            }
        } else if (mConfirmType == TS_CONFIRM_TYPE_REMOVE_HOST) {
            if (mOnHostManageViewListener != null) {
                mOnHostManageViewListener.OnRemoveHostAction(mConfirmAttendee);
            }
        } else if (mConfirmType == TS_CONFIRM_TYPE_SWITCH_HOST) {
            if (mConfirmAttendee != null) {
                // The source host is read from mHostMen at confirm time, so the saved index is
                // checked against the current list size first.
                if (mSwitchSourcePosition >= 0 && mSwitchSourcePosition < mHostMen.size()) {
                    if (mOnHostManageViewListener != null) {
                        MeetingAttendee attendee = mHostMen.get(mSwitchSourcePosition);
                        mOnHostManageViewListener.OnSwitchHostAction(attendee, mConfirmAttendee);
                    }
                }
            }
        } else if (mConfirmType == TS_CONFIRM_TYPE_AGREE_APPLY) {

            if (mOnHostManageViewListener == null) return;

            // The index is checked again here because setmApplyHostList may have swapped in a
            // different list while the dialog was open.
            if (mApplyHostList != null && mConfirmPosition >= 0 && mConfirmPosition < mApplyHostList.size()) {
                mOnHostManageViewListener.onAgreeAction(mApplyHostList.get(mConfirmPosition));
            }
        }
    }

    /**
     * Select mode is the attendee-list state in which a tap picks the new host for a switch; true
     * enters it and false leaves it.
     */
    void change2SelectModel(boolean isSelMode) {
        if (mAttendeeViewAdapter != null) {
            mAttendeeViewAdapter.setIsSelMode(isSelMode);
        }
    }

    /**
     * Shows the application area only for a host, and passes the flag to both the attendee and
     * host adapters so their rows can change to match.
     */
    public void setIsHostOfUser(boolean isHostOfUser) {
        this.isHostOfUser = isHostOfUser;
        applyContainer.setVisibility(this.isHostOfUser ? VISIBLE : GONE);
        if (this.mAttendeeViewAdapter != null && this.mHostViewAdapter != null) {
            this.mAttendeeViewAdapter.setHostOfUser(isHostOfUser);
            this.mHostViewAdapter.setHostOfUser(isHostOfUser);
        }
    }
}
