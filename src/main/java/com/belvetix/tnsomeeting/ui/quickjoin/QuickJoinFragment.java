/*
 * Quick-join form that collects an invite code and nickname, passes them to the injected presenter
 * and carries out the presenter's display requests. The presenter is bound in onResume and dropped
 * in onDestroy, so it holds this view from resume until destroy. The confirm button is enabled
 * only while the invite code passes StringUtils.isInviteCode, and a MeetingInfo handed back opens
 * the meeting screen by its type.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.belvetix.tnsomeeting.widget.ProgressDialog;

import javax.inject.Inject;

/**
 * 快捷加入会议
 */
public class QuickJoinFragment extends BaseFragment implements QuickJoinContract.View {

    @Inject
    QuickJoinContract.Presenter mPresenter;

    @BindView(R.id.quick_join_meeting_confirm)
    Button mQuickJoinMeetingConfirm;

    @BindView(R.id.quick_join_invite_code)
    EditText mQuickJoinInviteCode;

    @BindView(R.id.quick_join_nick_name)
    EditText mQuickJoinNickName;

    private ProgressDialog mProgressDialog;

    @Inject
    public QuickJoinFragment() {
    }

    @Override
    protected void init() {
        // Created here rather than in the constructor because it needs the host activity;
        // onDestroy null-checks it in case init never ran.
        mProgressDialog = new ProgressDialog(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.quick_join_meeting_frag;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void showMsg(String message) {
        // The activity is read once and captured, so the toast keeps its context if the fragment
        // detaches before the posted code runs. With no activity the message is dropped, and
        // runOnUiThread lets callers on any thread use this.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    public void showMsg(int messageId) {
        showMsg(getString(messageId));
    }

    @Override
    public void showProgressDialog(boolean showOrhide, int messageId) {
        // false dismisses the dialog and ignores messageId.
        if (showOrhide) {
            mProgressDialog.setMessage(messageId);
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume re-attaches the view each time the screen returns to the
        // foreground.
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // Dropping the view first keeps the presenter from calling into a fragment that is being
        // torn down.
        mPresenter.dropView();
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick({R.id.quick_join_meeting_confirm, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quick_join_meeting_confirm:
                // Null text becomes "" and surrounding spaces are trimmed, so the presenter never
                // receives null; "  AB12 " is sent as "AB12".
                String inviteCode = mQuickJoinInviteCode.getText() != null ? mQuickJoinInviteCode.getText().toString().trim() : "";
                String nickName = mQuickJoinNickName.getText() != null ? mQuickJoinNickName.getText().toString().trim() : "";
                mPresenter.joinMeeting(inviteCode, nickName);
                break;
            case R.id.close_btn: {
                getActivity().finish();
                break;
            }
        }
    }

    @OnTextChanged(value = R.id.quick_join_invite_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void handleQuickJoinInviteCodeChanged(Editable editable) {
        // Runs after every edit, so the button follows the current text.
        boolean isInviteCode = StringUtils.isInviteCode(editable.toString());
        mQuickJoinMeetingConfirm.setEnabled(isInviteCode);
    }

    @Override
    public void showMeetingActivity(MeetingInfo meetingInfo) {
        // Types 1, 2 and 3 all open WhiteBoardMeetingActivity with the MeetingInfo as an extra
        // under the same key; any other type opens nothing.
        if (meetingInfo.getType() == 1) {
            Intent intent = new Intent(getActivity(), WhiteBoardMeetingActivity.class);
            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", meetingInfo);
            startActivity(intent);
        } else if (meetingInfo.getType() == 2) {
            Intent intent = new Intent(getActivity(), WhiteBoardMeetingActivity.class);
            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", meetingInfo);
            startActivity(intent);
        } else if (meetingInfo.getType() == 3) {
            Intent intent = new Intent(getActivity(), WhiteBoardMeetingActivity.class);
            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", meetingInfo);
            startActivity(intent);
        }
    }
}
