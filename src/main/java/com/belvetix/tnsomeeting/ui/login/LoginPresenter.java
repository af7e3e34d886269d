/*
 * Drives the login screen by checking input, calling the meeting API on an I/O thread and
 * reporting back on the main thread through the bound view, which most streams cast to
 * BaseFragment and tie to its DESTROY_VIEW event. Password, SMS code, FB device code and WeChat
 * logins share one success path: the returned user is copied into a TbMeetingUser row,
 * "is_logined" is set, and then either the main activity is shown or a phone bind is requested.
 * bindView must be called first, since nearly every method uses mView, and dropView cancels the FB
 * polling timer. The class also joins a meeting from a stored or typed invite code and stores
 * per-channel server settings in preferences.
 */
package com.belvetix.tnsomeeting.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.BindMobSmsCodeLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.BindMobSmsCodeRequest;
import com.belvetix.tnsomeeting.api.meeting.request.FBLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.GetChannelConfigRequest;
import com.belvetix.tnsomeeting.api.meeting.request.GetFbLoginCodeRequest;
import com.belvetix.tnsomeeting.api.meeting.request.QueryFbLoginStatusRequest;
import com.belvetix.tnsomeeting.api.meeting.request.QuickJoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.RegisterOrLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.SmsCodeLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.SmsCodeRequest;
import com.belvetix.tnsomeeting.api.meeting.request.WeChatLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.WeiXinLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.response.BaseResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetAreaCodeResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetChannelConfigResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetFbLoginCodeResponse;
import com.belvetix.tnsomeeting.api.meeting.response.QueryFbLoginStatusResponse;
import com.belvetix.tnsomeeting.api.meeting.response.QuickJoinMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.RegisterOrLoginResponse;
import com.belvetix.tnsomeeting.api.note.NoteApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeActivity;
import com.belvetix.tnsomeeting.ui.quickjoin.ClearTokenEvent;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.KeyboardUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.belvetix.tnsomeeting.wxapi.TSWeChatModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter implements LoginContract.Presenter {
    private static final String TAG = LoginPresenter.class.getSimpleName();

    // Facebook app access token in the form "app id|client token"
    private static final String FB_ACCESS_TOKEN = "YOUR_FB_APP_ID|YOUR_FB_CLIENT_TOKEN";

    /**
     * Set by bindView and cleared by dropView. The callbacks cast it to BaseFragment for its
     * activity and lifecycle, so the bound view has to be a BaseFragment.
     */
    @Nullable
    private LoginContract.View mView;
    private MeetingApiService mMeetingApiService;
    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;
    /**
     * Injected WeChat SDK handle. startWXlogin uses it to check that the app is installed and to
     * send the auth request.
     */
    private IWXAPI mWeChatApi;
    private NoteApiService mNoteApiService;
    /**
     * Milliseconds counted against the current FB code. It is reset to 0 when a code arrives, and
     * each poll adds its wait plus the request's round-trip time.
     */
    private long fb_code_cur_expires_in;
    /**
     * Lifetime of the current FB code in milliseconds, taken from the response's expires_in
     * seconds. Polling ends with an error once the counter above reaches it.
     */
    private long fb_code_total_expires_in;
    /**
     * Timer for FB polling, created on the main thread in requestFbLoginCode. mRunnable is the
     * single poll task it reposts. requestFbLoginCode and dropView both remove that task, so no
     * poll runs after a new code arrives or after the view goes.
     */
    private Handler mHandler;
    private Runnable mRunnable;

    private String mLastHour;
    private boolean mIsDynamicType=false;

    /**
     * Called by the injector. It only stores the dependencies, so no view is bound until bindView.
     */
    @Inject
    public LoginPresenter(PreferencesUtils preferencesUtils, DaoSession daoSession, MeetingApiService meetingApiService, NoteApiService noteApiService, IWXAPI weChatApi) {
        mPreferencesUtils = preferencesUtils;
        mDaoSession = daoSession;
        mMeetingApiService = meetingApiService;
        mNoteApiService = noteApiService;
        mWeChatApi = weChatApi;
    }

    @Override
    public void bindView(LoginContract.View view) {
        // The view is stored before the invite-code check because that check, and the join it may
        // start, both read mView.
        mView = view;

        // Handles an invite code already waiting in preferences as soon as the view is bound.
        checkJoinMeetingAction();
    }

    @Override
    public void dropView() {
        // Removing the pending poll stops the FB runnable from firing against a null view.
        // Requests already in flight are ended separately by their DESTROY_VIEW binding.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mView = null;
    }

    @Override
    public void login(final Activity activity, String account, String password) {
        // The empty checks run before anything else, so an invalid form costs no request. Each one
        // shows its own prompt and returns.
        if (StringUtils.isNullOrEmpty(account)) {
            mView.showToastMessage(R.string.login_account_empty_prompt);
            return;
        }

        if (StringUtils.isNullOrEmpty(password)) {
            mView.showToastMessage(R.string.login_password_empty_prompt);
            return;
        }
        //隐藏软键盘
        KeyboardUtils.hideKeyboard(((BaseFragment) mView).getActivity());

        RegisterOrLoginRequest request = new RegisterOrLoginRequest();
        request.setAccount(account);
        request.setPassword(password);

        // The host choice is read on every request, so a change to pref_api_host_key takes effect
        // on the next login. The mainland value is the fallback.
        String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        // The network call runs on the I/O scheduler. The later subscribeOn(mainThread) affects
        // only the doOnSubscribe above it, so the progress dialog is shown on the main thread, and
        // observeOn delivers results there too. bindUntilEvent disposes the request when the
        // fragment's view is destroyed.
        mMeetingApiService.login(host, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog(R.string.login_login_prompt);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<RegisterOrLoginResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<RegisterOrLoginResponse>() {
                    @Override
                    public void onNext(RegisterOrLoginResponse response) {
                        // On success the server's user is copied field by field into a new
                        // TbMeetingUser row and inserted, then is_logined records the signed-in
                        // state.
                        if (response.isSuccess()) {
                            MeetingUser user = response.getData();

                            TbMeetingUser meetingUser = new TbMeetingUser();
                            meetingUser.setUserId(user.getUserId());
                            meetingUser.setUsername(user.getUsername());
                            meetingUser.setHeadImg(user.getHeadImg());
                            meetingUser.setPhone(user.getPhone());

                            mDaoSession.getTbMeetingUserDao().insert(meetingUser);

                            mPreferencesUtils.putBoolean("is_logined", true);

                            mView.showToastMessage(R.string.login_login_success_prompt);
                            mView.closeProgressDialog();
                            // Password login, like SMS login, shows the main activity and also
                            // returns RESULT_OK and closes this one.
                            mView.showMainActivity();
                            // setResult comes before onBackPressed so that RESULT_OK is already
                            // set when the activity closes.
                            activity.setResult(Activity.RESULT_OK);
                            activity.onBackPressed();
                        } else {
                            // The server's own message is preferred. An empty one falls back to
                            // the generic failure text and is logged.
                            if (StringUtils.isNullOrEmpty(response.getMsg())) {
                                mView.showToastMessage(R.string.login_login_failure_prompt);
                                Log.i(TAG, "登录失败: response msg is null!");
                            } else {
                                mView.showToastMessage(response.getMsg());
                            }

                            mView.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showToastMessage(R.string.login_login_failure_prompt);
                        mView.closeProgressDialog();
                        Log.i(TAG, "登录失败: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loginBySmsCode(final Activity activity, String account, String code) {
        if (StringUtils.isNullOrEmpty(account)) {
            mView.showToastMessage(R.string.login_account_empty_prompt);
            return;
        }

        if (StringUtils.isNullOrEmpty(code)) {
            mView.showToastMessage(R.string.login_code_is_null);
            return;
        }

        SmsCodeLoginRequest request = new SmsCodeLoginRequest();
        request.setAccount(account);
        request.setCode(code);

        String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        mMeetingApiService.loginBySmsCode(host, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog(R.string.login_login_prompt);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<RegisterOrLoginResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<RegisterOrLoginResponse>() {
                    @Override
                    public void onNext(RegisterOrLoginResponse response) {
                        if (response.isSuccess()) {
                            MeetingUser user = response.getData();

                            TbMeetingUser meetingUser = new TbMeetingUser();
                            meetingUser.setUserId(user.getUserId());
                            meetingUser.setUsername(user.getUsername());
                            meetingUser.setHeadImg(user.getHeadImg());
                            meetingUser.setPhone(user.getPhone());

                            mDaoSession.getTbMeetingUserDao().insert(meetingUser);

                            mPreferencesUtils.putBoolean("is_logined", true);

                            mView.showToastMessage(R.string.login_login_success_prompt);
                            mView.closeProgressDialog();
                            mView.showMainActivity();
                            activity.setResult(Activity.RESULT_OK);
                            activity.onBackPressed();
                        } else {
                            if (StringUtils.isNullOrEmpty(response.getMsg())) {
                                mView.showToastMessage(R.string.login_login_failure_prompt);
                                Log.i(TAG, "登录失败: response msg is null!");
                            } else {
                                mView.showToastMessage(response.getMsg());
                            }

                            mView.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showToastMessage(R.string.login_login_failure_prompt);
                        mView.closeProgressDialog();
                        Log.i(TAG, "登录失败: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void requestFbLoginCode() {
        GetFbLoginCodeRequest request = new GetFbLoginCodeRequest();
        request.setAccess_token(FB_ACCESS_TOKEN);
        mMeetingApiService.getFbLoginCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<GetFbLoginCodeResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<GetFbLoginCodeResponse>() {
                    @Override
                    public void onNext(@NonNull GetFbLoginCodeResponse response) {
                        // The dialog is closed first, whatever the result.
                        mView.closeProgressDialog();

                        if (response.isSuccess()) {
                            mView.setFbUserCode(response.getUser_code());

                            // The poll delay is the server interval plus 500 ms of margin. For an
                            // interval of 5 and an expires_in of 600, this gives a 5500 ms delay
                            // and a 600000 ms lifetime.
                            final long delayTime = response.getInterval() * 1000 + 500;
                            fb_code_cur_expires_in = 0;
                            fb_code_total_expires_in = response.getExpires_in() * 1000;
                            final String code = response.getCode();

                            // Any earlier poll is cancelled before the new code replaces it, so
                            // only one polling loop runs at a time.
                            if (mHandler != null) {
                                mHandler.removeCallbacks(mRunnable);
                            }
                            // The handler is created here, on the main thread where observeOn
                            // delivers, so the polls are posted to the main looper.
                            mHandler = new Handler();
                            // queryFbLoginStatus reposts this same runnable for every later poll,
                            // always with this code and this delay.
                            mRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    queryFbLoginStatus(delayTime, code);
                                }
                            };
                            // The first poll runs after one full delay.
                            mHandler.postDelayed(mRunnable, delayTime);
                        } else {
                            // A refused code request ends the flow in the view's error state, and
                            // no poll is scheduled.
                            mView.setFbLoginError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        mView.setFbLoginError();
                        mView.closeProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeProgressDialog();
                    }
                });
    }

    /**
     * One poll of the FB login status. The count is cumulative: the delay just waited is added up
     * front, and the request's round trip is added when it answers. With a 5500 ms delay and 300
     * ms round trips, each poll adds 5800 ms. Against a 600000 ms lifetime, the 103rd poll
     * (597400) reposts and the 104th (603200) ends with setFbLoginError.
     */
    public void queryFbLoginStatus(final long delayTime, final String code) {
        fb_code_cur_expires_in += delayTime;
        Date curDate = new Date(System.currentTimeMillis());
        // The send time is captured so that both callbacks can add the round-trip time to the
        // counter.
        final long curDateL = curDate.getTime();

        QueryFbLoginStatusRequest request = new QueryFbLoginStatusRequest();
        request.setAccess_token(FB_ACCESS_TOKEN);
        request.setCode(code);
        mMeetingApiService.queryFbLoginStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<QueryFbLoginStatusResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<QueryFbLoginStatusResponse>() {
                    @Override
                    public void onNext(@NonNull QueryFbLoginStatusResponse response) {
                        // A success carries the FB access token, which is handed on to the server
                        // login. Polling stops because nothing is reposted.
                        if (response.isSuccess()) {
                            queryFbLoginSuccess(response.getAccess_token());
                        } else {
                            // A non-success answer is treated as still pending. The elapsed time
                            // is added, and the same runnable is reposted while time remains.
                            Date date = new Date(System.currentTimeMillis());
                            long difference = date.getTime() - curDateL;
                            fb_code_cur_expires_in += difference;
                            if (fb_code_cur_expires_in >= fb_code_total_expires_in) {
                                mView.setFbLoginError();
                            } else {
                                mHandler.postDelayed(mRunnable, delayTime);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network errors count like a pending answer: they add their elapsed time
                        // and repost, so a brief outage does not end the flow before the code's
                        // lifetime runs out.
                        e.printStackTrace();
                        Date date = new Date(System.currentTimeMillis());
                        long difference = date.getTime() - curDateL;
                        fb_code_cur_expires_in += difference;
                        if (fb_code_cur_expires_in >= fb_code_total_expires_in) {
                            mView.setFbLoginError();
                        } else {
                            mHandler.postDelayed(mRunnable, delayTime);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Signs in to the meeting server with the FB access token sent as the password. Unlike
     * password and SMS login, it closes the activity reached through the fragment rather than one
     * passed in. It stops at setBindMobState when the server sets needBind.
     */
    public void queryFbLoginSuccess(final String access_token) {
        String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        FBLoginRequest request = new FBLoginRequest();
        request.setPassword(access_token);
        mMeetingApiService.loginByFBPwd(host, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog(R.string.login_login_prompt);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<RegisterOrLoginResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<RegisterOrLoginResponse>() {
                    @Override
                    public void onNext(RegisterOrLoginResponse response) {
                        if (response.isSuccess()) {
                            MeetingUser user = response.getData();

                            TbMeetingUser meetingUser = new TbMeetingUser();
                            meetingUser.setUserId(user.getUserId());
                            meetingUser.setUsername(user.getUsername());
                            meetingUser.setHeadImg(user.getHeadImg());
                            meetingUser.setPhone(user.getPhone());

                            mDaoSession.getTbMeetingUserDao().insert(meetingUser);

                            mPreferencesUtils.putBoolean("is_logined", true);

                            mView.showToastMessage(R.string.login_login_success_prompt);
                            mView.closeProgressDialog();

                            // The user row and is_logined are written before this check, so a user
                            // sent to the bind step is already stored as signed in.
                            if(response.getData().getNeedBind()){
                                mView.setBindMobState();
                            }else {
                                mView.showMainActivity();
                                ((BaseFragment) mView).getActivity().setResult(Activity.RESULT_OK);
                                ((BaseFragment) mView).getActivity().onBackPressed();
                            }
                        } else {
                            if (StringUtils.isNullOrEmpty(response.getMsg())) {
                                mView.showToastMessage(R.string.login_login_failure_prompt);
                                Log.i(TAG, "登录失败: response msg is null!");
                            } else {
                                mView.showToastMessage(response.getMsg());
                            }

                            mView.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showToastMessage(R.string.login_login_failure_prompt);
                        mView.closeProgressDialog();
                        Log.i(TAG, "登录失败: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void requestSmsCode(String account) {
        if (StringUtils.isNullOrEmpty(account)) {
            mView.showToastMessage(R.string.login_account_empty_prompt);
            return;
        }

        //隐藏软键盘
        KeyboardUtils.hideKeyboard(((BaseFragment) mView).getActivity());

        SmsCodeRequest request = new SmsCodeRequest();
        request.setAccount(account);

        String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        mMeetingApiService.sendSmsCode(host, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<BaseResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.isSuccess()) {
                            mView.showToastMessage(R.string.login_require_sms_code_success);
                        } else {
                            if (response.getMsg() != null && response.getMsg().length() > 0) {
                                mView.showToastMessage(response.getMsg());
                            } else {
                                mView.showToastMessage(R.string.login_require_sms_code_failed);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // codeTimeReset is called only on a network failure. A refusal in onNext
                        // just shows a toast.
                        e.printStackTrace();

                        mView.codeTimeReset();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean isMobile(String phone) {
        // matches() needs the whole string to fit: a leading 1, one of 3/4/5/7/8, then
        // exactly nine digits. "13812345678" matches and "12812345678" does not.
        // phone must be non-null.
        String regex = "^[1][34578]\\d{9}";
        return phone.matches(regex);
    }



    @Override
    public void checkWeixinLogin(Activity activity, String state) {
        WeiXinLoginRequest request = new WeiXinLoginRequest();
        request.setState(state);

        String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        mMeetingApiService.checkWeixinLogin(host, request)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Turning a non-success answer into an error lets retry treat a not-ready
                    // login the same as a network failure. As a result, onNext only receives
                    // responses that passed this check.
                    if (!response.isSuccess()) {
                        throw new Exception("wei xin login error");
                    }
                    return response;
                })
                .retry((i, e1) -> {
                    Thread.sleep(2000);
                    return mView != null && i < 3;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<RegisterOrLoginResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<RegisterOrLoginResponse>() {
                    @Override
                    public void onNext(RegisterOrLoginResponse response) {
                        if (response.isSuccess()) {
                            MeetingUser user = response.getData();

                            TbMeetingUser meetingUser = new TbMeetingUser();
                            meetingUser.setUserId(user.getUserId());
                            meetingUser.setUsername(user.getUsername());
                            meetingUser.setHeadImg(user.getHeadImg());
                            meetingUser.setPhone(user.getPhone());

                            long ret = mDaoSession.getTbMeetingUserDao().insert(meetingUser);
                            Log.e(TAG, "insert ret = " + ret);
                            mPreferencesUtils.putBoolean("is_logined", true);
                            // This closes the dialog opened in checkWeChatCallBackInfo, which
                            // hands over to this method.
                            mView.closeProgressDialog();
                            mView.showToastMessage(R.string.login_login_success_prompt);

                            if(response.getData().getNeedBind()){
                                mView.setBindMobState();
                            }else {
                                mView.showMainActivity();
                                activity.setResult(Activity.RESULT_OK);
                                activity.onBackPressed();
                            }

                        } else {
                            Log.e(TAG, "wei xin = " + response.getMsg());
                            mView.closeProgressDialog();
                            mView.showToastMessage(R.string.login_login_failure_prompt);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.closeProgressDialog();
                        mView.showToastMessage(R.string.login_login_failure_prompt);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void bindMobBySmsCode(final Activity activity,String account, String code) {
        if (StringUtils.isNullOrEmpty(account)) {
            mView.showToastMessage(R.string.login_account_empty_prompt);
            return;
        }

        if (StringUtils.isNullOrEmpty(code)) {
            mView.showToastMessage(R.string.login_code_is_null);
            return;
        }

        BindMobSmsCodeLoginRequest request = new BindMobSmsCodeLoginRequest();
        request.setAccount(account);
        request.setCode(code);

        String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        mMeetingApiService.bindMobSmsCode(host, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showProgressDialog(R.string.login_login_prompt);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<BaseResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // On success the main activity shows and the bound screen closes with
                            // RESULT_OK. No toast or user row is written here.
                            mView.showMainActivity();
                            activity.setResult(Activity.RESULT_OK);
                            activity.onBackPressed();
                        } else {
                            if (StringUtils.isNullOrEmpty(response.getMsg())) {
                                mView.showToastMessage(R.string.login_login_failure_prompt);
                                Log.i(TAG, "登录失败: response msg is null!");
                            } else {
                                mView.showToastMessage(response.getMsg());
                            }

                            mView.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showToastMessage(R.string.login_login_failure_prompt);
                        mView.closeProgressDialog();
                        Log.i(TAG, "登录失败: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void requestBindMobSmsCode(String account) {
        if (StringUtils.isNullOrEmpty(account)) {
            mView.showToastMessage(R.string.login_account_empty_prompt);
            return;
        }

        //隐藏软键盘
        KeyboardUtils.hideKeyboard(((BaseFragment) mView).getActivity());

        BindMobSmsCodeRequest request = new BindMobSmsCodeRequest();
        request.setAccount(account);

        String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        mMeetingApiService.sendBindMobSmsCode(host, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<BaseResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.isSuccess()) {
                            mView.showToastMessage(R.string.login_require_sms_code_success);
                        } else {
                            if (StringUtils.isNullOrEmpty(response.getMsg())) {
                                mView.showToastMessage(R.string.login_require_sms_code_failed);
                            } else {
                                mView.showToastMessage(response.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                        mView.codeTimeReset();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void createWeChatApi(Context context) {

    }

    @Override
    public void startWXlogin() {
        boolean isWXInstalled = mWeChatApi.isWXAppInstalled();
        if (isWXInstalled) {

            // Clearing the stored callback first means checkWeChatCallBackInfo cannot act on an
            // answer from an earlier attempt.
            mPreferencesUtils.putString("WeChat_login_callback_info_key", "");

            // A fresh random state for each request. It is sent on in WeChatLoginRequest and then
            // to checkWeixinLogin, which identifies the login by it.
            UUID uuid = UUID.randomUUID();
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = uuid.toString();
            mWeChatApi.sendReq(req);

        } else {
            mView.showToastMessage(R.string.login_we_chat_not_install);
        }

    }

    @Override
    public void checkWeChatCallBackInfo() {
        String wechat_callback_info = mPreferencesUtils.getString("WeChat_login_callback_info_key", "");

        if (wechat_callback_info.length() > 0) {
            Gson gson = new Gson();
            TSWeChatModel weChatModel = gson.fromJson(wechat_callback_info, TSWeChatModel.class);
            mPreferencesUtils.putString("WeChat_login_callback_info_key", "");
            // Only a zero errCode together with a non-empty authCode goes on to the server.
            // Anything else is dropped without a message.
            if ((weChatModel.errCode == 0) && (weChatModel.authCode.length() > 0)) {

                WeChatLoginRequest request = new WeChatLoginRequest();
                request.setState(weChatModel.state);
                request.setCode(weChatModel.authCode);
                request.setClient("0");

                String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

                mMeetingApiService.WeChatLogin(host, request)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                mView.showProgressDialog(R.string.login_login_prompt);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(((BaseFragment) mView).<BaseResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new DisposableObserver<BaseResponse>() {
                            @Override
                            public void onNext(BaseResponse response) {
                                // A successful code exchange is not yet a login. checkWeixinLogin
                                // is then called with the same state to fetch the user.
                                if (response.isSuccess()) {
                                    checkWeixinLogin(((BaseFragment) mView).getActivity(), weChatModel.state);
                                } else {
                                    Log.e(TAG, "wei xin = " + response.getMsg());
                                    mView.closeProgressDialog();
                                    mView.showToastMessage(R.string.login_login_failure_prompt);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mView.closeProgressDialog();
                                mView.showToastMessage(R.string.login_login_failure_prompt);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        }
    }

    @Override
    public void gotoHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        activity.startActivity(intent);
    }

    @Override
    public void showSelectAreaCodeActivity(final int requestCode) {
        mView.showProgressDialog(R.string.history_meeting_loading);
        mMeetingApiService.queryAreaCodeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).<GetAreaCodeResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<GetAreaCodeResponse>() {
                    @Override
                    public void onNext(@NonNull GetAreaCodeResponse response) {
                        mView.closeProgressDialog();
                        // A missing list and an empty list both count as no data and show the
                        // history_meeting_null prompt.
                        if (response.getData()!=null&&response.getData().size() > 0) {
                        Intent intent = new Intent(((BaseFragment) mView).getActivity(), CountryCodeActivity.class);
                        intent.putParcelableArrayListExtra("area_code_list_data", response.getData());
                        ((BaseFragment) mView).getActivity().startActivityForResult(intent, requestCode);
                        } else {
                            mView.showToastMessage(R.string.history_meeting_null);
                        }
                    }

                    // A failure only closes the dialog; no message is shown.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.closeProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeProgressDialog();
                    }
                });
    }

    @Override
    public void updateSelMobileAreaCode(String pcode) {
        mView.updateSelMobileAreaCode(pcode);
    }

    @Override
    public void switchLanguage() {
        mView.showSwitchLanguageActivity(12);
    }

    @Override
    public void switchArea() {
        mView.showSwitchAreaActivity(16);
    }

    private void checkJoinMeetingAction() {
        // Both null and empty count as no pending invite code.
        String quick_join_invite_code = mPreferencesUtils.getString("pref_pull_up_meeting_invite_code_key");
        if (quick_join_invite_code != null && quick_join_invite_code.length() > 0) {
            // The stored invite code is kept until the permissions are granted, then cleared
            // before joining, so it is used once whatever the outcome.
            if (!checkNetworkMeetingPermission()) {
                return;
            }
            mPreferencesUtils.putString("pref_pull_up_meeting_invite_code_key", "");

            joinMeeting(quick_join_invite_code, null);
        }
    }

    /**
     * Joins a meeting as a temporary user. The code must be exactly 6 characters, or the join
     * fails with a toast. The permission check may stop the join while it asks, and a later call
     * is needed once the permissions are granted.
     */
    public void joinMeeting(String invitationCode, String username) {
        if (invitationCode.length() == 6) {
            if (!checkNetworkMeetingPermission()) {
                return;
            }

            // Listeners of ClearTokenEvent are told before the join request is sent.
            EventBus.getDefault().post(new ClearTokenEvent());

            QuickJoinMeetingRequest request = new QuickJoinMeetingRequest();
            request.setInvitationCode(invitationCode);

            // Name fallback: the given name, else the device name, else the first 8 characters of
            // a random UUID. Those are the hex digits before its first hyphen, so
            // "3f2a9c1e-7b4d-..." gives "3f2a9c1e".
            if (username == null || username.length() == 0) {
                username = DeviceUtils.getDeviceName();

                if (username == null || username.length() == 0) {
                    username = String.valueOf(UUID.randomUUID().toString());
                    username = username.substring(0, 8);
                }
            }

            request.setUsername(username);

            String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
            // A final copy for the anonymous observer, which stores the name that was actually
            // sent.
            final String ramdonName = username;

            mMeetingApiService.quickJoinMeeting(host, request)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            mView.showProgressDialog(R.string.join_meeting_prompt);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((BaseFragment) mView).<QuickJoinMeetingResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new DisposableObserver<QuickJoinMeetingResponse>() {
                        @Override
                        public void onNext(QuickJoinMeetingResponse response) {
                            mView.closeProgressDialog();

                            if (response.isSuccess()) {
                                // The token is saved only when present, so an empty one leaves the
                                // stored token in place.
                                String meetingToken = response.getData().getToken();
                                if (!StringUtils.isNullOrEmpty(meetingToken)) {
                                    mPreferencesUtils.putString("meeting_token", meetingToken);
                                }
                                TbMeetingUser user = new TbMeetingUser();
                                user.setUserId(response.getData().getTemporayUserId());
                                user.setUsername(ramdonName);
                                user.setHeadImg("");
                                user.setPhone("");
                                // deleteAll before insert leaves the temporary user as the only
                                // local row, replacing whatever account was stored.
                                mDaoSession.getTbMeetingUserDao().deleteAll();
                                long ret = mDaoSession.getTbMeetingUserDao().insert(user);
                                Log.e(TAG, "insert ret = " + ret);
                                // The meeting details are copied field by field into MeetingInfo
                                // for the meeting screen.
                                MeetingInfo info = new MeetingInfo();
                                info.setMeetingId(response.getData().getMeetingId());
                                info.setName(response.getData().getName());
                                info.setType(response.getData().getType());
                                info.setInvitationCode(response.getData().getInvitationCode());
                                info.setMeetingStatus(response.getData().getMeetingStatus());
                                info.setEndTime(response.getData().getEndTime());
                                info.setUserId(response.getData().getUserId());
                                info.setUsername(response.getData().getUsername());
                                info.setChannelName(response.getData().getChannelName());
                                mView.showMeetingActivity(info);
                            } else {
                                // A refusal shows the server message as it is. The dialog was
                                // already closed at the top of onNext.
                                mView.showToastMessage(response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.closeProgressDialog();
                            mView.showToastMessage(R.string.join_meeting_fail_error);
                        }

                        @Override
                        public void onComplete() {
                            mView.closeProgressDialog();
                        }
                    });
        } else {
            mView.showToastMessage(R.string.join_meeting_fail_error);
        }
    }

    /**
     * Collects whichever of camera, microphone and storage are still denied and requests them in
     * one call with request code 1. It returns false while any is missing.
     * fragment.requestPermissions sends the answer to the fragment's onRequestPermissionsResult;
     * the join is not resumed here.
     */
    private boolean checkNetworkMeetingPermission() {
        BaseFragment fragment = (BaseFragment) mView;

        List<String> permissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            permissions.add("android.permission.CAMERA");
        }

        if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_DENIED) {
            permissions.add("android.permission.RECORD_AUDIO");
        }

        if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (permissions.size() > 0) {
            String[] permissionItems = permissions.toArray(new String[permissions.size()]);

            fragment.requestPermissions(permissionItems, 1);

            return false;
        }

        return true;
    }

    @Override
    public void handleOpenMeeting() {
        checkJoinMeetingAction();
    }

    @Override
    public void getChannelConfig(Context context) {
        String channel = DeviceUtils.getChannel(context);
        if (channel == null || channel.length() == 0) {
            return;
        }

        GetChannelConfigRequest request = new GetChannelConfigRequest();
        request.seChannel(Integer.parseInt(channel));

        String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.getChannelConfig(host, request)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GetChannelConfigResponse>() {
                    @Override
                    public void onNext(GetChannelConfigResponse response) {
                        // Only a successful response with data changes anything, and each setting
                        // below is applied independently.
                        if(response.isSuccess() && response.getData()!=null){
                            // Reading with a null default shows whether a host was ever stored.
                            // The server's suggestion is applied only when none was.
                            String host_value = mPreferencesUtils.getString("pref_api_host_key", null);
                            if(response.getData().getApi()!=null && host_value==null){
                                // These are substring checks. "api1.meeting.example" does not
                                // contain "api.meeting.example", so each branch matches its own
                                // server. An API value that matches neither leaves the host unset.
                                if(response.getData().getApi().contains("api.meeting.example")){
                                    mPreferencesUtils.putString("pref_api_host_key", "pref_api_host_value_mainland");
                                }else if(response.getData().getApi().contains("api1.meeting.example")) {
                                    mPreferencesUtils.putString("pref_api_host_key", "pref_api_host_value_oversea");
                                }
                            }
                            if(response.getData().getPcode()!=null) {
                                // The area code is stored, and pushed to the view when one is
                                // bound.
                                mPreferencesUtils.putString("pref_moblie_pcode", response.getData().getPcode());

                                if (mView != null) {
                                    mView.setMobileAreaCode(response.getData().getPcode());
                                }
                            }

                            // The share-screen flag is overwritten on every successful response,
                            // unlike the host, which is written only while it is unset.
                            mPreferencesUtils.putBoolean("pref_share_screen_open_key", response.getData().isShareScreen());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
