/*
 * Shows the signed-in user's name and avatar in the user-info window and offers close and logout
 * buttons. The presenter is bound in onResume and dropped in onDestroy, so it can be bound several
 * times in between. The presenter fills the screen through setUserInfo and the message and
 * progress callbacks. Back and key-up events are not consumed, since both handlers return false.
 */
package com.belvetix.tnsomeeting.ui.user;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.ui.app.GlideApp;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.alralor.baselibrary.roundimage.RoundedImageView;

import javax.inject.Inject;

public class UserInfoFragment extends BaseFragment implements UserInfoContract.View {

    @BindView(R.id.user_head)
    RoundedImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;

    private ProgressDialog mProgressDialog;

    @Inject
    UserInfoContract.Presenter mPresenter;

    @Inject
    public UserInfoFragment(){}

    @Override
    protected int getLayoutResId() {
        return R.layout.user_info_frag;
    }

    @Override
    protected void init() {
        // showProgressDialog uses this dialog, so it is only ready once init has run.
        mProgressDialog = new ProgressDialog(getActivity());
    }

    @Override
    public void showMsg(String msg) {
        // Posting to the UI thread lets callers report from a background thread; when no activity
        // is attached, the message is dropped.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void showMsg(int msg) {
        showMsg(getString(msg));
    }

    @Override
    public void showProgressDialog(boolean isShow, int message) {
        if(isShow) {
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void setUserInfo(TbMeetingUser userInfo) {

        userName.setText(userInfo.getUsername());

        // Glide shows the app logo when the avatar URL is null (fallback) or when loading fails
        // (error).
        GlideApp.with(this).load(userInfo.getHeadImg())
                .error(R.mipmap.logo)
                .fallback(R.mipmap.logo).into(userHead);

    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }

    @OnClick({R.id.close_btn, R.id.user_login_out})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                // 关闭窗口
                getActivity().finish();
                break;
            // Logout is left to the presenter; the fragment itself clears nothing.
            case R.id.user_login_out:
                // 退出登录
                mPresenter.logout();
                break;
        }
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
