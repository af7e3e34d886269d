/*
 * Runs the login screen: a choice screen, then a main area with three swappable panels (WX web
 * page, phone number with password or SMS code, FB device code) and a bind-phone variant. Clicks
 * and text changes are checked here and passed to the injected presenter. The presenter answers
 * through the LoginContract.View callbacks, which update the panels, the timer and the dialogs or
 * start other activities. Shared state is the pair of modes shown on the two switch buttons, which
 * panel is visible, the selected area code (which also writes the API host preference), and the
 * bind-mode flag. The presenter is bound in onResume and dropped in onDestroy.
 */
package com.belvetix.tnsomeeting.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementActivity;
import com.belvetix.tnsomeeting.ui.app.GlideApp;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaActivity;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageActivity;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinActivity;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.belvetix.tnsomeeting.widget.CodeWebView;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.belvetix.tnsomeeting.widget.TimerTextView;
import com.alralor.baselibrary.roundimage.RoundedImageView;

import java.util.UUID;

import javax.inject.Inject;

/**
 * 登录页面View
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {
    /**
     * Used only as the log tag for the WX authorisation callback.
     */
    private static final String TAG = "LoginFragment";
    /**
     * Views below are injected by ButterKnife from their layout ids, and the handlers in this
     * class read them and toggle their visibility.
     */
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.login_get)
    TimerTextView loginGet;
    @BindView(R.id.login_submit)
    Button loginSubmit;
    /**
     * Shows the icon of mLoginModeOne; the FB image below shows mLoginModeTwo. Both are set
     * through setLoginModeImage.
     */
    @BindView(R.id.login_wx)
    ImageView CheckBoxWX;
    @BindView(R.id.login_fb)
    ImageView CheckBoxFB;
    @BindView(R.id.login_code_container)
    RelativeLayout loginCodeContainer;
    @BindView(R.id.login_pwd_container)
    LinearLayout loginPwdContainer;
    @BindView(R.id.login_user_container)
    LinearLayout loginUserContainer;
    @BindView(R.id.login_text)
    TextView mLoginText;
    /**
     * The web, user and FB containers are the three mode panels. The switch logic finds the
     * current mode by testing which of the three is VISIBLE, in the order FB, user, web.
     */
    @BindView(R.id.login_web_container)
    RelativeLayout loginWebContainer;
    @BindView(R.id.login_web)
    CodeWebView loginWeb;
    @BindView(R.id.login_user)
    EditText loginUser;
    @BindView(R.id.login_back)
    TextView mloginBack;
    @BindView(R.id.login_choose_container)
    LinearLayout mloginChooseContainer;
    @BindView(R.id.login_line_container)
    RelativeLayout mloginlinecontainer;
    @BindView(R.id.login_line_container_checkbox)
    LinearLayout mloginlinecontainercheckbox;
    @BindView(R.id.login_fb_container)
    RelativeLayout loginFbContainer;
    @BindView(R.id.login_fb_code_info_container)
    RelativeLayout mloginFbCodeInfoContainer;
    @BindView(R.id.login_fb_user_head_img)
    RoundedImageView mloginFbUserHeadImg;
    @BindView(R.id.login_fb_user_code_text)
    TextView mFbUserCodeText;
    @BindView(R.id.login_fb_info_two)
    TextView mloginfbinfotwo;
    @BindView(R.id.login_fb_loading_container)
    LinearLayout mloginfbloadingcontainer;
    @BindView(R.id.login_fb_user_success_name)
    TextView mloginFbuserSuccessName;
    @BindView(R.id.login_fb_success_container)
    LinearLayout mloginFbSuccessContainer;
    @BindView(R.id.login_fb_error_container)
    LinearLayout mloginFbErrorContainer;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.login_main_container)
    RelativeLayout mloginMainContainer;
    @BindView(R.id.main_switch_area)
    Button mMainSwitchArea;
    @BindView(R.id.main_switch_language)
    Button mMainSwitchLanguage;
    @BindView(R.id.main_home)
    ImageView mMainHome;
    /**
     * Injected dependencies: preferences hold the area code, the API host choice and the invite
     * code, and mJumpPacket is forwarded to MainActivity.
     */
    @Inject
    PreferencesUtils mPreferencesUtils;
    @Inject
    LoginContract.Presenter mPresenter;
    @Inject
    JumpPacket mJumpPacket;
    /**
     * Set only by setBindMobState. When true, back finishes with RESULT_OK, and SMS requests and
     * code submits use the presenter's bind calls.
     */
    private boolean mbBindMobMode;
    private ProgressDialog mProgressDialog;
    /**
     * The two switch buttons' modes. Together with the visible panel they cover all three
     * TSLoginMode values, and a button click swaps its mode with the visible one.
     */
    private TSLoginMode mLoginModeOne;
    private TSLoginMode mLoginModeTwo;
    /**
     * Dialing prefix without "+". Outside mainland it is prepended to the typed number, and init
     * replaces it with generateLocalAreaCode's result.
     */
    private String mSelAreaCode = "86";//默认是中国

    /**
     * Empty constructor so the fragment itself can be injected.
     */
    @Inject
    public LoginFragment() {
    }

    /**
     * 初始化界面
     */
    @Override
    protected void init() {
        // The buttons start on WX and FB, so the switch logic treats the visible panel as
        // SmsCodeLoginMode.
        mLoginModeOne = TSLoginMode.WXLoginMode;
        mLoginModeTwo = TSLoginMode.FBCodeLoginMode;

        mProgressDialog = new ProgressDialog(getActivity());

        // One random state value per fragment goes both into the page URL and into the presenter
        // check, so the authorisation that the page reports is matched to this screen.
        final UUID uuid = UUID.randomUUID();
        // Runs when the web page signals success. The presenter then asks the server whether that
        // same state has logged in.
        loginWeb.setHtmlCallback(() -> {
            Log.e(TAG, "授权成功");
            mPresenter.checkWeixinLogin(getActivity(), uuid.toString());
        });
        loginWeb.loadUrl("https://w.login-host.example/h5/weixinLogin.html?state=" + uuid.toString());

        // Colours the device link text and appends the localized second instruction line after it.
        Spanned spanned = Html.fromHtml("<font color='#376CE3'>facebook.com/device</font>" + getResources().getString(R.string.ts_login_fb_info_two));

        mloginfbinfotwo.setText(spanned);

        // Resolves the starting prefix before it is shown, for example "86" shown as "+86".
        mSelAreaCode = generateLocalAreaCode();
        tvAreaCode.setText("+" + mSelAreaCode);

    }

    /**
     * 输入手机号码变更
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.login_user, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void handleLoginUserChanged(Editable editable) {
        // In mainland, the get-code button needs a valid mobile number, and submit needs that plus
        // a non-empty password or code. Elsewhere any non-empty number is accepted, and submit
        // needs a non-empty code; the password is not considered.
        if (DeviceUtils.isInMainLand(mPreferencesUtils)) {
            boolean bMobile = StringUtils.isMobileNO(editable.toString());
            loginGet.setEnabled(bMobile);
            loginSubmit.setEnabled(bMobile && (!StringUtils.isNullOrEmpty(loginPwd.getText().toString()) || !StringUtils.isNullOrEmpty(loginCode.getText().toString())));
        } else {
            loginGet.setEnabled(!StringUtils.isNullOrEmpty(editable.toString()));
            loginSubmit.setEnabled(!StringUtils.isNullOrEmpty(editable.toString()) && !StringUtils.isNullOrEmpty(loginCode.getText().toString()));
        }
    }

    /**
     * 输入登录密码变更
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.login_pwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void handleLoginPwdChanged(Editable editable) {
        // Submit turns on only when the password is non-empty and the user field holds a valid
        // mobile number.
        loginSubmit.setEnabled(!StringUtils.isNullOrEmpty(editable.toString()) && StringUtils.isMobileNO(loginUser.getText().toString()));
    }

    /**
     * 输入验证码变更
     *
     * @param editable
     */
    @OnTextChanged(value = R.id.login_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void handleLoginCodeChanged(Editable editable) {
        // Mainland pairs the code with a valid mobile number; elsewhere any non-empty number is
        // enough.
        if (DeviceUtils.isInMainLand(mPreferencesUtils)) {
            loginSubmit.setEnabled(!StringUtils.isNullOrEmpty(editable.toString()) && StringUtils.isMobileNO(loginUser.getText().toString()));
        } else {
            loginSubmit.setEnabled(!StringUtils.isNullOrEmpty(editable.toString()) && !StringUtils.isNullOrEmpty(loginUser.getText().toString()));
        }
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(int message) {
        // Reuses the single dialog created in init, so only one progress message shows at a time.
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void closeProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * 绑定View
     */
    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume lets presenter callbacks reach this view; it is undone by
        // dropView in onDestroy.
        mPresenter.bindView(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refused meeting permission (code 1) drops the stored invite code, so the next resume
        // does not ask again. After a grant, that resume joins with it.
        for (int result : grantResults) {
            if (requestCode == 1 && result == PackageManager.PERMISSION_DENIED) {
                mPreferencesUtils.putString("pref_pull_up_meeting_invite_code_key", "");
            }
        }
    }

    /**
     * 释放View
     */
    @Override
    public void onDestroy() {
        // The presenter is detached before the dialog and web view are released, which mirrors the
        // bind in onResume.
        mPresenter.dropView();
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        if (null != loginWeb) {
            // Clears the web view cache and removes the "android" JavaScript interface name before
            // the fragment is destroyed.
            loginWeb.clearCache(true);
            loginWeb.removeJavascriptInterface("android");
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_frag;
    }

    @OnClick({R.id.login_back, R.id.start_user_login_btn, R.id.quick_join_meeting_btn, R.id.login_code_type, R.id.login_pwd_type, R.id.login_get, R.id.login_submit, R.id.login_wx, R.id.login_fb, R.id.main_switch_area, R.id.main_switch_language, R.id.main_home, R.id.tv_area_code, R.id.login_user_agreement_text})
    public void onViewClicked(View view) {
        // Handles every clickable id listed in @OnClick. Ids without a case do nothing.
        switch (view.getId()) {
            case R.id.login_back: {
                // In bind mode, back opens MainActivity, reports RESULT_OK and leaves through the
                // activity's back handling. Otherwise it returns from the main login area to the
                // choice screen.
                if (mbBindMobMode) {
                    showMainActivity();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().onBackPressed();
                } else {
                    mloginChooseContainer.setVisibility(View.VISIBLE);
                    mloginMainContainer.setVisibility(View.GONE);
                    mloginBack.setVisibility(View.GONE);
                }
                break;
            }
            // The code and password rows swap. The visible one decides the submit type in the
            // login_submit case.
            case R.id.login_code_type: {
                loginCodeContainer.setVisibility(View.VISIBLE);
                loginPwdContainer.setVisibility(View.GONE);
                break;
            }
            case R.id.login_pwd_type: {
                loginCodeContainer.setVisibility(View.GONE);
                loginPwdContainer.setVisibility(View.VISIBLE);
                break;
            }
            // On a phone device this button only starts WX login through the presenter. Otherwise
            // it swaps modes. Example from the start state (one=WX, two=FB, user panel visible):
            // the user panel is found, one becomes Sms, two is FB, so the web panel shows and the
            // button gets the account icon.
            case R.id.login_wx: {
                if (DeviceUtils.isPhoneRunning(getActivity())) {
                    mPresenter.startWXlogin();
                } else {
                    if (loginFbContainer.getVisibility() == View.VISIBLE) {
                        mLoginModeOne = TSLoginMode.FBCodeLoginMode;
                        if (mLoginModeTwo == TSLoginMode.WXLoginMode) {
                            loginWebContainer.setVisibility(View.INVISIBLE);
                            loginUserContainer.setVisibility(View.VISIBLE);
                            loginFbContainer.setVisibility(View.INVISIBLE);
                        } else if (mLoginModeTwo == TSLoginMode.SmsCodeLoginMode) {
                            loginWebContainer.setVisibility(View.VISIBLE);
                            loginUserContainer.setVisibility(View.INVISIBLE);
                            loginFbContainer.setVisibility(View.INVISIBLE);
                        }
                    } else if (loginUserContainer.getVisibility() == View.VISIBLE) {
                        mLoginModeOne = TSLoginMode.SmsCodeLoginMode;
                        if (mLoginModeTwo == TSLoginMode.WXLoginMode) {
                            loginWebContainer.setVisibility(View.INVISIBLE);
                            loginUserContainer.setVisibility(View.INVISIBLE);
                            loginFbContainer.setVisibility(View.VISIBLE);
                            // Reaching the FB panel asks for a device code, but only the first
                            // time (see checkAndStartReqestFbCode).
                            checkAndStartReqestFbCode();
                        } else if (mLoginModeTwo == TSLoginMode.FBCodeLoginMode) {
                            loginWebContainer.setVisibility(View.VISIBLE);
                            loginUserContainer.setVisibility(View.INVISIBLE);
                            loginFbContainer.setVisibility(View.INVISIBLE);
                        }
                    } else if (loginWebContainer.getVisibility() == View.VISIBLE) {
                        mLoginModeOne = TSLoginMode.WXLoginMode;
                        if (mLoginModeTwo == TSLoginMode.FBCodeLoginMode) {
                            loginWebContainer.setVisibility(View.INVISIBLE);
                            loginUserContainer.setVisibility(View.VISIBLE);
                            loginFbContainer.setVisibility(View.INVISIBLE);
                        } else if (mLoginModeTwo == TSLoginMode.SmsCodeLoginMode) {
                            loginWebContainer.setVisibility(View.INVISIBLE);
                            loginUserContainer.setVisibility(View.INVISIBLE);
                            loginFbContainer.setVisibility(View.VISIBLE);
                            checkAndStartReqestFbCode();
                        }
                    }
                    setLoginModeImage(CheckBoxWX, mLoginModeOne);
                }
                break;
            }
            // Same swap for the second button, with no phone check. Example from the start state:
            // the user panel is found, two becomes Sms, one is WX, so the FB panel shows, the host
            // is set to oversea, a code is requested, and the button shows the account icon.
            case R.id.login_fb: {
                if (loginFbContainer.getVisibility() == View.VISIBLE) {
                    mLoginModeTwo = TSLoginMode.FBCodeLoginMode;
                    if (mLoginModeOne == TSLoginMode.WXLoginMode) {
                        loginWebContainer.setVisibility(View.INVISIBLE);
                        loginUserContainer.setVisibility(View.VISIBLE);
                        loginFbContainer.setVisibility(View.INVISIBLE);
                    } else if (mLoginModeOne == TSLoginMode.SmsCodeLoginMode) {
                        // Moving to the web panel from this button also asks the presenter to
                        // start WX login.
                        mPresenter.startWXlogin();
                        loginWebContainer.setVisibility(View.VISIBLE);
                        loginUserContainer.setVisibility(View.INVISIBLE);
                        loginFbContainer.setVisibility(View.INVISIBLE);
                    }
                } else if (loginUserContainer.getVisibility() == View.VISIBLE) {
                    mLoginModeTwo = TSLoginMode.SmsCodeLoginMode;
                    if (mLoginModeOne == TSLoginMode.WXLoginMode) {
                        loginWebContainer.setVisibility(View.INVISIBLE);
                        loginUserContainer.setVisibility(View.INVISIBLE);
                        loginFbContainer.setVisibility(View.VISIBLE);
                        // Entering the FB panel from the user panel stores the oversea API host
                        // before the code request.
                        mPreferencesUtils.putString("pref_api_host_key", "pref_api_host_value_oversea");
                        checkAndStartReqestFbCode();
                    } else if (mLoginModeOne == TSLoginMode.FBCodeLoginMode) {
                        mPresenter.startWXlogin();
                        loginWebContainer.setVisibility(View.VISIBLE);
                        loginUserContainer.setVisibility(View.INVISIBLE);
                        loginFbContainer.setVisibility(View.INVISIBLE);
                    }
                } else if (loginWebContainer.getVisibility() == View.VISIBLE) {
                    mLoginModeTwo = TSLoginMode.WXLoginMode;
                    if (mLoginModeOne == TSLoginMode.FBCodeLoginMode) {
                        loginWebContainer.setVisibility(View.INVISIBLE);
                        loginUserContainer.setVisibility(View.VISIBLE);
                        loginFbContainer.setVisibility(View.INVISIBLE);
                    } else if (mLoginModeOne == TSLoginMode.SmsCodeLoginMode) {
                        loginWebContainer.setVisibility(View.INVISIBLE);
                        loginUserContainer.setVisibility(View.INVISIBLE);
                        loginFbContainer.setVisibility(View.VISIBLE);
                        checkAndStartReqestFbCode();
                    }
                }
                setLoginModeImage(CheckBoxFB, mLoginModeTwo);
                break;
            }
            case R.id.quick_join_meeting_btn: {
                // Request code 14 marks the quick-join result.
                showQuickJoinActivity(14);
                break;
            }
            case R.id.start_user_login_btn: {
                // Leaves the choice screen for the main login area and shows back, which reverses
                // this step.
                mloginChooseContainer.setVisibility(View.GONE);
                mloginMainContainer.setVisibility(View.VISIBLE);
                mloginBack.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.login_get: {
                //如果为国内获取验证码需要校验手机号码是否为标准的手机号
                String strPhone = "";
                if (null != loginUser.getText()) {
                    strPhone = loginUser.getText().toString().trim();
                }
                // Mainland numbers must pass the presenter's mobile check. Elsewhere the area code
                // is prepended, for example "1" + "5551234" gives "15551234".
                if (DeviceUtils.isInMainLand(mPreferencesUtils)) {
                    if (!mPresenter.isMobile(strPhone)) {
                        showToastMessage(R.string.login_key_in_standard_mobile);
                        return;
                    }
                } else {
                    strPhone = mSelAreaCode + strPhone;
                }
                // The countdown starts before the request; a transport failure stops it again
                // (codeTimeReset).
                loginGet.startTimer();
                // Bind mode asks for a binding SMS code; otherwise it asks for a login code. Both
                // use the same prefixed number.
                if (mbBindMobMode) {
                    mPresenter.requestBindMobSmsCode(strPhone);
                } else {
                    mPresenter.requestSmsCode(strPhone);
                }
                break;
            }
            case R.id.login_user_agreement_text: {
                // Request code 13 marks the agreement screen's result.
                startActivityForResult(new Intent(getActivity(), UserAgreementActivity.class), 13);
                break;
            }
            case R.id.login_submit: {
                // The account is trimmed and must be non-empty before any prefixing, so spaces
                // alone count as empty.
                String strAccount = "";
                if (null != loginUser.getText()) {
                    strAccount = loginUser.getText().toString().trim();
                }
                if (TextUtils.isEmpty(strAccount)) {
                    showToastMessage(R.string.login_account_is_null);
                    return;
                }
                if (!DeviceUtils.isInMainLand(mPreferencesUtils)) {
                    strAccount = mSelAreaCode + strAccount;
                }
                String strSubmit;
                int nLoginType = 0;
                int nStringId = 0;
                // The visible row chooses the input. A code sets nLoginType to 1 and a password
                // leaves it at 0, each with its own empty-field message.
                if (loginCodeContainer.getVisibility() == View.VISIBLE) {
                    nStringId = R.string.login_code_is_null;
                    strSubmit = loginCode.getText().toString().trim();
                    nLoginType = 1;
                } else {
                    nStringId = R.string.login_password_is_null;
                    strSubmit = loginPwd.getText().toString().trim();
                }
                if (TextUtils.isEmpty(strSubmit)) {
                    showToastMessage(nStringId);
                    return;
                }
                // Inputs shorter than 4 characters are rejected, for example "123"; "1234" passes
                // this check.
                if (strSubmit.length() < 4) {
                    showToastMessage(R.string.login_password_code_not_correct);
                    return;
                }
                //查询是否国内的手机
                if (DeviceUtils.isInMainLand(mPreferencesUtils)) {
                    if (!mPresenter.isMobile(strAccount)) {
                        showToastMessage(R.string.login_key_in_standard_mobile);
                        return;
                    }
                }

                // Code submits go to bind or SMS login depending on mbBindMobMode. Password
                // submits always use plain login.
                if (0 != nLoginType) {
                    if (mbBindMobMode) {
                        mPresenter.bindMobBySmsCode(getActivity(), strAccount, strSubmit);
                    } else {
                        mPresenter.loginBySmsCode(getActivity(), strAccount, strSubmit);
                    }
                } else {
                    mPresenter.login(getActivity(), strAccount, strSubmit);
                }
                break;
            }
            case R.id.tv_area_code: {
                // Request code 15 marks the area-code picker's result.
                mPresenter.showSelectAreaCodeActivity(15);
                break;
            }
            case R.id.main_switch_language: {
                mPresenter.switchLanguage();
                break;
            }
            case R.id.main_switch_area: {
                mPresenter.switchArea();
                break;
            }
            case R.id.main_home: {
                mPresenter.gotoHome(getActivity());
                break;
            }
        }
    }

    /**
     * Requests an FB device code only once per fragment. The flag is never cleared here, so later
     * visits to the FB panel keep the code already shown.
     */
    public void checkAndStartReqestFbCode() {
        if (!bFirstRequestFBCode) {
            mPresenter.requestFbLoginCode();
            bFirstRequestFBCode = true;
        }

    }

    /**
     * Maps each TSLoginMode to its button icon: WX, account, or FB.
     */
    public void setLoginModeImage(ImageView iv, TSLoginMode lm) {
        switch (lm) {
            case WXLoginMode:
                iv.setImageResource(R.mipmap.login_wx);
                break;
            case SmsCodeLoginMode:
                iv.setImageResource(R.mipmap.login_account);
                break;
            case FBCodeLoginMode:
                iv.setImageResource(R.mipmap.ic_facebook);
                break;
        }
    }

    @Override
    public void codeTimeReset() {
        // Called when the code request fails, stopping the countdown that login_get started.
        loginGet.stopTimer();
    }

    /**
     * Set after the first device-code request and read only by checkAndStartReqestFbCode.
     */
    private boolean bFirstRequestFBCode;

    @Override
    public void setFbUserCode(String str) {
        // Replaces the FB loading indicator with the received code.
        mloginfbloadingcontainer.setVisibility(View.GONE);
        mloginFbCodeInfoContainer.setVisibility(View.VISIBLE);
        mFbUserCodeText.setText(str);
    }

    @Override
    public void setFbLoginError() {
        // Hides loading and the code info, and shows the error block.
        mloginfbloadingcontainer.setVisibility(View.GONE);
        mloginFbErrorContainer.setVisibility(View.VISIBLE);
        mloginFbCodeInfoContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setFbLoginSuccess(String headUrl, String userName) {
        // Hides the error and code blocks and shows the success block. A null name keeps the
        // current text, and a null or empty URL skips the image load. Glide falls back to the logo
        // while loading or on failure.
        mloginFbErrorContainer.setVisibility(View.INVISIBLE);
        mloginFbCodeInfoContainer.setVisibility(View.INVISIBLE);
        mloginFbSuccessContainer.setVisibility(View.VISIBLE);
        if (userName != null) {
            mloginFbuserSuccessName.setText(userName);
        }
        if (headUrl != null && headUrl.length() > 0) {
            GlideApp
                    .with(this)
                    .load(headUrl)
                    .placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo)
                    .fallback(R.mipmap.logo)
                    .into(mloginFbUserHeadImg);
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

    /**
     * 设置绑定手机界面
     */
    @Override
    public void setBindMobState() {
        // Turns the screen into phone binding: only the user panel stays, the mode switch rows and
        // FB panel are gone, the title changes, and back is hidden.
        mbBindMobMode = true;
        loginUserContainer.setVisibility(View.VISIBLE);
        loginWebContainer.setVisibility(View.GONE);
        mloginlinecontainer.setVisibility(View.GONE);
        mloginlinecontainercheckbox.setVisibility(View.GONE);
        loginFbContainer.setVisibility(View.GONE);
        mLoginText.setText(getResources().getString(R.string.login_bind_mob_text));
        mloginBack.setVisibility(View.GONE);
    }

    @Override
    public void showMainActivity() {
        // Forwards the injected JumpPacket to MainActivity under the JUMP_PACKET extra.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("com.belvetix.tnsomeeting.extra.JUMP_PACKET", mJumpPacket);
        startActivity(intent);
    }

    @Override
    public void showQuickJoinActivity(int requestCode) {
        startActivityForResult(new Intent(getActivity(), QuickJoinActivity.class), requestCode);
    }

    /**
     * A stored non-empty code wins. With none, channel "201" stores the oversea host and returns
     * "1", and any other channel returns "86" without touching the host.
     */
    public String generateLocalAreaCode() {
        String strCode = mPreferencesUtils.getString("pref_moblie_pcode");
        if ((null != strCode) && (strCode.length() > 0)) {
            return strCode;
        } else {
            //渠道201默认使用海外服务器
            String strMarketName = DeviceUtils.getChannel(getActivity());
            if (strMarketName.equals("201")) {
                mPreferencesUtils.putString("pref_api_host_key", "pref_api_host_value_oversea");
                return "1";
            }
        }
        return "86";
    }

    @Override
    public void updateSelMobileAreaCode(String strAreaCode) {
        mSelAreaCode = strAreaCode;
        tvAreaCode.setText("+" + mSelAreaCode);
        if (strAreaCode.equals("86")) {
            mPreferencesUtils.putString("pref_api_host_key", "pref_api_host_value_mainland");
        } else {
            mPreferencesUtils.putString("pref_api_host_key", "pref_api_host_value_oversea");
        }
        bAleadySetAreaCode = true;
    }

    private boolean bAleadySetAreaCode = false;

    @Override
    public void setMobileAreaCode(String str) {
        if (bAleadySetAreaCode) {
            return;
        }
        updateSelMobileAreaCode(str);
    }

    @Override
    public void showSwitchLanguageActivity(int requestCode) {
        startActivityForResult(new Intent(getActivity(), SwitchLanguageActivity.class), requestCode);
    }

    @Override
    public void showSwitchAreaActivity(int requestCode) {
        startActivityForResult(new Intent(getActivity(), SwitchAreaActivity.class), requestCode);
    }

    @Override
    public void showMeetingActivity(MeetingInfo meetingInfo) {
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

    /**
     * The three login modes: two are shown on the switch buttons and one on the visible panel.
     */
    public enum TSLoginMode {
        WXLoginMode, SmsCodeLoginMode, FBCodeLoginMode
    }
}
