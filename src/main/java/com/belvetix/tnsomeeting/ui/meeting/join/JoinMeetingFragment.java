/*
 * Join-meeting screen UI. Text typed into the code field is mirrored one character per box into
 * four text views, the submit button passes the raw text to the presenter, and the presenter
 * answers through the View methods with toasts, dialogs, the AM/PM label and the network icon. The
 * presenter is bound in onResume and dropped in onDestroy. init must run before any dialog method,
 * since it creates both dialogs.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.app.GlideApp;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.belvetix.tnsomeeting.widget.PromptDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Calendar;

import javax.inject.Inject;

public class JoinMeetingFragment extends BaseFragment implements JoinMeetingContract.View{

    @BindView(R.id.txt_ampm)
    TextView mTxtAmpm;

    @BindView(R.id.img_network)
    ImageView mImgNetwork;

    @BindView(R.id.edt_code)
    EditText mCodeInput;

    @BindView(R.id.txt_code_one)
    TextView mCodeOne;

    @BindView(R.id.txt_code_two)
    TextView mCodeTwo;

    @BindView(R.id.txt_code_three)
    TextView mCodeThree;

    @BindView(R.id.txt_code_four)
    TextView mCodeFour;

    @BindView(R.id.txt_title_join)
    TextView mJoinTitle;

    @BindView(R.id.autoll_meeting_code_show)
    AutoLinearLayout mJoinLayout;

    @Inject
    JoinMeetingContract.Presenter mPresenter;

    private ProgressDialog mProgressDialog;

    private PromptDialog mPromptDialog;

    /**
     * The injectable constructor lets Dagger build the fragment for the activity's Lazy field.
     */
    @Inject
    public JoinMeetingFragment() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.join_meeting_frag;
    }

    @Override
    protected void init() {
        // Each edit re-renders all four boxes from the whole current text, not just the changed
        // characters.
        mCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setCodeText(editable.toString());
            }
        });

        mProgressDialog = new ProgressDialog(getActivity());
        // Set non-cancelable; in this class it is closed by showProgressDialog(false) or
        // onDestroy.
        mProgressDialog.setCancelable(false);

        mPromptDialog = new PromptDialog(getActivity());
    }

    /**
     * 事件绑定设置获取，用于更新显示 AMorPM
     * @param editable
     */
    @OnTextChanged(value = R.id.tc_time, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void handleTextChanged(Editable editable){
        // The edited text is ignored; the device's current hour 0 to 23 is sent as a string, so
        // 15:30 gives "15", which updateAmOrPm maps to PM.
        String pm = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+"";
        mPresenter.handleTimeChanged(pm);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Puts focus on the code field so typing goes straight into it.
        mCodeInput.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is bound on every resume but dropped only in onDestroy, so returning from
        // a pause binds the same view again.
        mPresenter.bindView(this);
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onNetworkChanged() {
        // Redraws the network icon from the connectivity state at the moment of the change.
        updateNewtworkState(DeviceUtils.isNetworkAvailable(getActivity()));
    }

    private void setCodeText(String str){
        // Lower-cases first, so "xY" shows x, y, then a single space in each empty box; characters
        // past the fourth are not shown.
        char[] strChar = str.toLowerCase().toCharArray();
        if (strChar.length >0) mCodeOne.setText(String.valueOf(strChar[0])); else mCodeOne.setText(" ");
        if (strChar.length >1) mCodeTwo.setText(String.valueOf(strChar[1])); else mCodeTwo.setText(" ");
        if (strChar.length >2) mCodeThree.setText(String.valueOf(strChar[2])); else mCodeThree.setText(" ");
        if (strChar.length >3) mCodeFour.setText(String.valueOf(strChar[3])); else mCodeFour.setText(" ");
    }

    @OnClick({R.id.iv_back,R.id.btn_join_submit})
    public void onHandleClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_join_submit:
                // Sends the full text as typed; any length or format check is left to the
                // presenter.
                mPresenter.submitJoinMeeting(mCodeInput.getText().toString());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The presenter sees the result before the base class handles it.
        mPresenter.handleRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showMsg(String msg) {
        final Activity activity = getActivity();
        // Posts the toast onto the UI thread, so callers may be on any thread; the toast is
        // skipped when getActivity returns null because the fragment is detached.
        if (activity!=null)
            activity.runOnUiThread(()-> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showProgressDialog(boolean isShow, int resID) {
        if (isShow){
            mProgressDialog.setMessage(resID);
            mProgressDialog.show();
        } else
            mProgressDialog.dismiss();
    }

    @Override
    public void showPromptDialog(int resId) {
        mPromptDialog.setMessage(resId);
        mPromptDialog.show();
    }

    @Override
    public void updateAmOrPm(String pm) {
        // Parses the hour, so 0 to 11 shows AM and 12 to 23 shows PM, noon included; a non-numeric
        // string throws NumberFormatException.
        if (Integer.parseInt(pm) >= 12){
            mTxtAmpm.setText("PM");
        } else {
            mTxtAmpm.setText("AM");
        }
    }

    @Override
    public void updateNewtworkState(boolean connected) {
        // strId holds a drawable resource id, which Glide loads into the network image.
        int strId;
        if (connected)
            strId = R.drawable.ic_main_network_connected;
        else
            strId = R.drawable.ic_main_network_disconnected;
        GlideApp.with(this)
                .load(strId)
                .into(mImgNetwork);
    }

    @Override
    public void onDestroy() {
        // The view is dropped before super.onDestroy; the null check covers a destroy with no
        // dialog created, and dismissing keeps the dialog from outliving the fragment.
        mPresenter.dropView();
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
