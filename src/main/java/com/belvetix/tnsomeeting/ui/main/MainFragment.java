/*
 * Draws the main screen and carries out the presenter's requests: it shows the account name and
 * avatar, the company name, toasts and three dialogs, and it starts the child screens. The
 * presenter is bound in onResume and dropped in onDestroy. Input flows the other way: each of the
 * nine buttons goes through onViewClicked to a single presenter call, and activity results,
 * permission results, dialog clicks and back presses are passed on unchanged. The dialogs are
 * built once in init and reused, so each show call just sets new text on the same instance.
 */
package com.belvetix.tnsomeeting.ui.main;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.app.GlideApp;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.join.JoinActivity;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageActivity;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.ui.setting.SettingActivity;
import com.belvetix.tnsomeeting.ui.user.UserInfoActivity;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.widget.ConfirmDialog;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.belvetix.tnsomeeting.widget.PromptDialog;
import com.alralor.baselibrary.roundimage.RoundedImageView;

import javax.inject.Inject;

public class MainFragment extends BaseFragment implements MainContract.View {
    @Inject
    MainContract.Presenter mPresenter;

    @BindView(R.id.main_head)
    RoundedImageView mainHead;
    @BindView(R.id.main_name)
    TextView mainName;
    @BindView(R.id.main_invitation_code)
    EditText mainInvitationCode;
    @BindView(R.id.main_app_company_name)
    TextView mainAppCompanyName;

    /**
     * Created in init and reused for every show. The progress dialog is also dismissed in
     * onDestroy so it does not outlive the screen.
     */
    private PromptDialog mPromptDialog;
    private ProgressDialog mProgressDialog;
    private ConfirmDialog mConfirmDialog;

    /**
     * The injectable no-argument constructor lets the activity's Lazy create the fragment and also
     * lets Android recreate it.
     */
    @Inject
    public MainFragment() {
    }

    @Override
    protected void init() {
        mPromptDialog = new PromptDialog(getActivity());
        mProgressDialog = new ProgressDialog(getActivity());
        // Back and outside taps can't close it, so only showProgressDialog(false, ...) or
        // onDestroy dismiss it.
        mProgressDialog.setCancelable(false);

        mConfirmDialog = new ConfirmDialog(getActivity());
        // Only which reaches the presenter; dialog, view and extra are dropped, and false is
        // returned to ConfirmDialog.
        mConfirmDialog.setOnDialogClickListener((dialog, view, which, extra) -> {
            mPresenter.handleDialogClick(which);
            return false;
        });
    }

    @Override
    public void setLoginAccount(String userName, String iconUrl) {
        mainName.setText(userName);
        // Glide shows the logo while the image loads, when the load fails, and when iconUrl is
        // null, so a missing or broken URL still leaves the logo in place.
        GlideApp.with(this).load(iconUrl).placeholder(R.mipmap.logo)
                .error(R.mipmap.logo).fallback(R.mipmap.logo).into(mainHead);
    }

    @Override
    public void setLogout() {
        // Only the name is reset. The avatar from setLoginAccount stays until another load
        // replaces it.
        mainName.setText(R.string.main_account_unlogined);
    }

    @Override
    public void showLoginActivity(int requestCode) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Starting from the fragment sends the result to this fragment's onActivityResult, which
        // hands it to the presenter with the caller's requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showUserInfoActivity(int requestCode) {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showSwitchLanguageActivity(int requestCode) {
        Intent intent = new Intent(getActivity(), SwitchLanguageActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showCreateMeetingActivity() {
        Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
        // The fixed code 5 here, and 6 in the join method below, reach handleActivityResult the
        // same way as caller-chosen codes.
        startActivityForResult(intent, 5);
    }

    @Override
    public void showJoinMeetingActivity() {
        Intent intent = new Intent(getActivity(), JoinActivity.class);
        startActivityForResult(intent, 6);
    }

    @Override
    public void showMeetingActivity(MeetingInfo meetingInfo) {
        // Types 1, 2 and 3 each start WhiteBoardMeetingActivity with the meeting under the
        // MEETING_INFO extra. Any other type starts nothing and shows no message.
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

    @Override
    public void showHistoryMeetingActivity() {
        // A plain start: no result comes back from history, local board or settings.
        Intent intent = new Intent(getActivity(), HistoryMeetingActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLocalBoardActivity() {
        Intent intent = new Intent(getActivity(), LocalBoardActivity.class);
        startActivity(intent);
    }

    @Override
    public void showSettingActivity() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void showToastMessage(int id) {
        Toast.makeText(getActivity(), id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPromptDialog(int messageId) {
        mPromptDialog.setMessage(messageId);
        mPromptDialog.show();
    }

    @Override
    public void showProgressDialog(boolean show, int messageId) {
        // Hiding ignores messageId. Showing while already shown just updates the message of the
        // single dialog.
        if (show) {
            mProgressDialog.setMessage(messageId);
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showConfirmDialog(int titleId, int messageId, int buttonId) {
        mConfirmDialog.setTitle(titleId);
        mConfirmDialog.setMessage(messageId);
        mConfirmDialog.setConfirmButtonText(buttonId);
        mConfirmDialog.show();
    }

    @Override
    public void closeConfirmDialog() {
        mConfirmDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume hands the presenter this view again each time the screen returns
        // to the foreground. dropView in onDestroy undoes it.
        mPresenter.bindView(this);
    }

    @Override
    protected void onNetworkChanged() {
        // Reads the current connectivity through DeviceUtils and passes it to updateNewtworkState.
        updateNewtworkState(DeviceUtils.isNetworkAvailable(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter handles the result first, then the base class.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        mPresenter.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBackPressed() {
        // The presenter's answer is returned unchanged, so all back-press logic lives in the
        // presenter.
        return mPresenter.handleBackPressed();
    }

    @Override
    public void onDestroy() {
        // Undoes the bindView from onResume before the dialog is dismissed and the base class
        // tears down.
        mPresenter.dropView();
        // Covers a destroy that happens before init created the dialog.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick({R.id.main_head_container, R.id.main_join_meeting, R.id.main_white_board,
            R.id.main_my_meeting, R.id.main_create_meeting, R.id.main_home, R.id.main_setting,
            R.id.main_switch_language, R.id.main_join_meeting_ext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_create_meeting:
                mPresenter.createMeeting();
                break;
            case R.id.main_head_container:
                mPresenter.loginOrLogout();
                break;
            case R.id.main_home:
                mPresenter.gotoHome(getActivity());
                break;
            case R.id.main_join_meeting:
                // The text goes through as typed, even when empty, with no trimming or checks
                // here.
                mPresenter.joinMeeting(mainInvitationCode.getText().toString());
                break;
            case R.id.main_join_meeting_ext:
                mPresenter.joinMeeting();
                break;
            case R.id.main_my_meeting:
                mPresenter.gotoHistoryMeeting();
                break;
            case R.id.main_setting:
                mPresenter.gotoSetting();
                break;
            case R.id.main_switch_language:
                mPresenter.switchLanguage();
                break;
            case R.id.main_white_board:
                mPresenter.gotoLocalBoard();
                break;
        }
    }

    @Override
    public void updateCompanyName(String companyName) {
        // The tail is appended directly after the name with no separator; for example, "Foo" plus
        // a tail of " Meeting" shows "Foo Meeting".
        String extra = getString(R.string.app_can_changed_name_tail);
        mainAppCompanyName.setText(companyName + extra);
    }

    @Override
    public void updateNewtworkState(boolean available) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_frag;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
