/*
 * Join-meeting screen. ButterKnife wires the close and join buttons and the invite-code field, and
 * the field's text decides whether the join button is enabled. Tapping join passes the trimmed
 * code to the injected presenter. The presenter is bound on each onResume and dropped in
 * onDestroy, and it calls back into showProgressDialog, showMsg and showMeetingActivity. init must
 * run before any showProgressDialog call, because it creates the dialog those calls use.
 */
package com.belvetix.tnsomeeting.ui.join;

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

public class JoinFragment extends BaseFragment implements JoinContract.View {

    @Inject
    JoinContract.Presenter mPresenter;


    @BindView(R.id.join_meeting_btn)
    Button mQuickJoinMeetingConfirm;

    @BindView(R.id.join_meeting_invitation_code)
    EditText mQuickJoinInviteCode;

    private ProgressDialog mProgressDialog;

    /**
     * The injectable constructor lets Dagger build the fragment for JoinActivity's Lazy field.
     */
    @Inject
    public JoinFragment() {

    }

    @Override
    protected void init() {


        mProgressDialog = new ProgressDialog(getActivity());

    }

    public void showMsg(final String msg) {
        final Activity activity = getActivity();
        if (activity != null) {
            // Posted to the UI thread so that callers on any thread can show a toast; skipped when
            // the fragment has no activity.
            activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void showMsg(final int id) {
        // Looks up the resource string first; getString needs the fragment to be attached to a
        // context.
        showMsg(getString(id));
    }

    @Override
    public void showProgressDialog(boolean show, int text) {
        if (show) {
            mProgressDialog.setMessage(text);
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding in onResume runs bindView on every resume, not only once, so presenters must
        // handle repeated binds.
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // The presenter releases its view reference first. The null check covers the case where
        // init never created the dialog.
        mPresenter.dropView();
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick({R.id.close_btn, R.id.join_meeting_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                getActivity().finish();
                break;
            case R.id.join_meeting_btn:
                // Trimmed so that spaces around the code do not count toward its length, e.g. "
                // 123456 " becomes "123456"; a null Editable becomes an empty string.
                String inviteCode = mQuickJoinInviteCode.getText() != null ? mQuickJoinInviteCode.getText().toString().trim() : "";
                mPresenter.joinMeeting(inviteCode);
                break;
        }
    }

    @OnTextChanged(value = R.id.join_meeting_invitation_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void handleQuickJoinInviteCodeChanged(Editable editable) {
        boolean isNumber = StringUtils.isInviteCode(editable.toString());
        // Runs after every edit; join stays disabled until StringUtils.isInviteCode accepts the
        // current text.
        mQuickJoinMeetingConfirm.setEnabled(isNumber);
    }

    @Override
    public void showMeetingActivity(MeetingInfo meetingInfo) {
        Intent intent;
        // Types 1, 2 and 3 all open WhiteBoardMeetingActivity with the MeetingInfo under the same
        // extra key; any other type opens nothing.
        if (meetingInfo.getType() == 1) {
            intent = new Intent(getActivity(), WhiteBoardMeetingActivity.class);
            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", meetingInfo);
            startActivity(intent);
        } else if (meetingInfo.getType() == 2) {
            intent = new Intent(getActivity(), WhiteBoardMeetingActivity.class);
            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", meetingInfo);
            startActivity(intent);
        } else if (meetingInfo.getType() == 3) {
            intent = new Intent(getActivity(), WhiteBoardMeetingActivity.class);
            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", meetingInfo);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.join_meeting_ext_frag;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }


}
