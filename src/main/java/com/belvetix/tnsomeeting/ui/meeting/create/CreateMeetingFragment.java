/*
 * Renders the meeting-creation screen and forwards every tapped button to the injected presenter.
 * The presenter calls back through the View methods to fill fields, swap between the create form
 * and the enter page, and show dialogs or the share panel. The presenter is bound in onResume and
 * dropped in onDestroy. The dialogs and the share panel are built once in init against the host
 * activity and reused afterwards. The WeChat button is hidden when isWXAppInstalled is false, and
 * the share panel is given the same result.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DateTimeUtils;
import com.belvetix.tnsomeeting.widget.MeetingCopyLinkShareView;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.belvetix.tnsomeeting.widget.PromptDialog;
import com.alralor.baselibrary.roundimage.RoundedImageView;

import javax.inject.Inject;

public class CreateMeetingFragment extends BaseFragment implements CreateMeetingContract.View {
    @BindView(R.id.meeting_name)
    EditText meetingName;
    @BindView(R.id.meeting_theme)
    TextView meetingTheme;
    @BindView(R.id.meeting_invitation_code)
    TextView meetingInvitationCode;
    @BindView(R.id.meeting_head)
    RoundedImageView meetingHead;
    @BindView(R.id.meeting_creator)
    TextView meetingCreator;
    @BindView(R.id.meeting_period)
    TextView meetingPeriod;
    @BindView(R.id.meeting_enter_container)
    LinearLayout meetingEnterContainer;
    @BindView(R.id.meeting_create_container)
    LinearLayout meetingCreateContainer;
    @BindView(R.id.meeting_wechat_invite)
    Button mMeetingWechatInvite;

    @Inject
    CreateMeetingContract.Presenter mPresenter;

    private ProgressDialog mProgressDialog;

    private PromptDialog mPromptDialog;

    private MeetingCopyLinkShareView mMeetingCopyLinkShareView;

    /**
     * The injectable constructor lets CreateMeetingFragment_Factory build this fragment for the
     * activity's Lazy field.
     */
    @Inject
    public CreateMeetingFragment() {
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.create_meeting_frag;
    }

    @Override
    protected void init() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setCancelable(false);
        mPromptDialog = new PromptDialog(getActivity());
        mMeetingCopyLinkShareView = new MeetingCopyLinkShareView(getActivity());
        mMeetingCopyLinkShareView.setWXAppInstalled(mPresenter.isWXAppInstalled());
        // Sharing to WeChat from the share panel takes the same presenter path as the on-screen
        // WeChat invite button.
        mMeetingCopyLinkShareView.setmOnMeetingCopyLinkShareViewListener(new MeetingCopyLinkShareView.OnMeetingCopyLinkShareViewListener() {
            @Override
            public void onShareWeChat() {
                mPresenter.wechatInvite();
            }
        });
        // Hidden rather than left visible when WeChat is not installed, matching what the share
        // panel was told just above.
        if (mMeetingWechatInvite != null && !mPresenter.isWXAppInstalled()) {
            mMeetingWechatInvite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume re-attaches this view each time the fragment returns to the
        // foreground. It is paired with dropView in onDestroy.
        mPresenter.bindView(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The presenter sees the permission result before the base fragment does.
        mPresenter.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void defaultInputMeetingName(String nickName) {
        // The nickName argument is not used. The default name is the current date-time, formatted
        // with the pattern string resource and then inserted into the create_meeting_input_help
        // template.
        String tp = DateTimeUtils.getFormatDateTime(getResources().getString(R.string.ts_home_create_meeting_default_fromat));
        String string = getResources().getString(R.string.create_meeting_input_help, tp);
        meetingName.setText(string);
    }

    @Override
    public void showMsg(String msg) {
        final Activity activity = getActivity();
        if (activity != null) {
            // Posting to the UI thread lets the presenter call this from any thread. A fragment
            // with no attached activity drops the message without showing it.
            activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void switchPage(boolean showEnter, String meetingTheme, String meetingInvitationCode, String meetingCreator, String meetingPeriod) {
        // The two containers are toggled together, so exactly one of the create form and the enter
        // page is visible.
        if (showEnter) {
            meetingEnterContainer.setVisibility(View.VISIBLE);
            meetingCreateContainer.setVisibility(View.GONE);
            this.meetingTheme.setText(getResources().getString(R.string.create_meeting_name, meetingTheme));
            this.meetingInvitationCode.setText(getResources().getString(R.string.create_meeting_code, meetingInvitationCode));
            this.meetingCreator.setText(getResources().getString(R.string.meeting_creator, meetingCreator));
            this.meetingPeriod.setText(getResources().getString(R.string.meeting_period, meetingPeriod));
        } else {
            meetingEnterContainer.setVisibility(View.GONE);
            meetingCreateContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressDialog(boolean isshow, int strid) {
        // strid is used only when showing; hiding ignores it.
        if (isshow) {
            mProgressDialog.setMessage(strid);
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showPromptDialog(int resId) {
        mPromptDialog.setMessage(resId);
        mPromptDialog.show();
    }

    @Override
    public void onDestroy() {
        // The presenter's view is dropped first. Then any progress dialog is dismissed before the
        // base class tears down, so the dialog does not outlive the fragment.
        mPresenter.dropView();
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * One handler serves five click targets, wired by CreateMeetingFragment_ViewBinding.
     * meeting_enter passes null to enterMeeting rather than the typed name, while meeting_create
     * passes the EditText contents.
     */
    @OnClick({R.id.close_btn, R.id.meeting_create, R.id.meeting_enter, R.id.meeting_copy_invite_code, R.id.meeting_wechat_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                getActivity().finish();
                break;
            case R.id.meeting_copy_invite_code:
                mPresenter.copyInviteCode();
                break;
            case R.id.meeting_create:
                mPresenter.submitCreateMeeting(meetingName.getText().toString());
                break;
            case R.id.meeting_enter:
                mPresenter.enterMeeting(null);
                break;
            case R.id.meeting_wechat_invite:
                mPresenter.wechatInvite();
                break;
        }
    }

    @Override
    public void showCopyLinkShareView(String inviteUrl) {
        mMeetingCopyLinkShareView.showWithInit(inviteUrl);
        mMeetingCopyLinkShareView.show();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
