/*
 * Drives a screen that picks the app language and can log the user out. bindView stores the view
 * and, only on the first bind of this presenter, reads the saved language choice (or infers one
 * from the locale) and pushes it to the view. logout checks a stored login flag, then calls the
 * meeting API's logout on the IO scheduler and delivers the result on the main thread. The stream
 * is cut when the fragment's view is destroyed. On success it clears local login state and closes
 * the hosting activity with RESULT_OK. The view must be a BaseFragment, since both paths cast it.
 */
package com.belvetix.tnsomeeting.ui.language;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.LogoutRequest;
import com.belvetix.tnsomeeting.api.meeting.response.LogoutResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.LanguageUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SwitchLanguagePresenter implements  SwitchLanguageContract.Presenter{
    private static final String TAG = SwitchLanguagePresenter.class.getSimpleName();

    /**
     * Set by bindView and nulled by dropView; firstLoad and the network callbacks dereference it,
     * so they rely on a bound view.
     */
    SwitchLanguageContract.View mView;

    /**
     * Guards firstLoad so that binding the same presenter again does not reload the user or reset
     * the language the view already shows.
     */
    private boolean mFirstLoad = true;

    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;
    private MeetingApiService mMeetingApi;
    /**
     * Loaded once in firstLoad; logOutSuccess deletes by its phone and skips the delete when the
     * load found no row and left it null.
     */
    private TbMeetingUser mMeetingUser;

    private String mLastHour;

    @Inject
    public SwitchLanguagePresenter(PreferencesUtils preferencesUtils, DaoSession daoSession, MeetingApiService meetingApiService){
        mPreferencesUtils = preferencesUtils;
        mDaoSession = daoSession;
        mMeetingApi = meetingApiService;
    }

    @Override
    public void bindView(SwitchLanguageContract.View view) {
        mView = view;

        if (mFirstLoad){
            mFirstLoad = false;
            firstLoad();
        }
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void saveLanguage(Context context, int selectedLanguage) {
        LanguageUtils.saveSelectLanguage(context,selectedLanguage,mPreferencesUtils);
    }

    @Override
    public void logout(){
        // When the flag is false no request is sent and only a message is shown.
        boolean logined = mPreferencesUtils.getBoolean("is_logined");
        if (logined) {
            logOutNet();
        } else {
            mView.showMsg(R.string.userinfo_no_login);
        }
    }


    private void logOutNet() {
        final LogoutRequest request = new LogoutRequest();
        // Falls back to the given default when no host has been saved.
        final String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        // doOnSubscribe sits below subscribeOn, so the progress dialog is shown on the calling
        // thread before the request moves to IO. bindUntilEvent disposes the subscription at
        // DESTROY_VIEW, so no callback runs after the fragment's view is gone.
        mMeetingApi.logout(apiHost, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.showProgressDialog(true, R.string.userinfo_logout_prompt))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment)mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<LogoutResponse>() {
                    @Override
                    public void onNext(LogoutResponse logoutResponse) {
                        // The dialog is hidden before logOutSuccess, which may close the activity.
                        mView.showProgressDialog(false,0);
                        logOutSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"log out error: " + e);
                        mView.showProgressDialog(false,0);
                        mView.showMsg(R.string.userinfo_logout_fail);
                    }

                    @Override
                    public void onComplete() {
                        //do nothing
                    }
                });
    }

    private void firstLoad(){
        // The user is loaded now, keyed by the stored app number, which logout clears.
        mMeetingUser = mDaoSession.getTbMeetingUserDao().load(mPreferencesUtils.getString("app_number"));
        int selectedLanguage = LanguageUtils.getSelectLanguage(mPreferencesUtils);
        // 0 means nothing was saved; the locale language then maps zh to 1, es to 3 and anything
        // else to 2. For example, a Spanish locale with no saved choice shows option 3, and a
        // French one shows 2.
        if (selectedLanguage == 0){
            //查看当前语言 是否是中文/西班牙文/英文
            String currentLanguage = LanguageUtils.getSetLanguageLocale(((BaseFragment)mView).getActivity(),mPreferencesUtils).getLanguage();
            if (currentLanguage.compareTo("zh")==0){
                selectedLanguage = 1;
            }else if (currentLanguage.compareTo("es")==0){
                selectedLanguage = 3;
            }else {
                selectedLanguage = 2;
            }
        }

        mView.setSelectLanguage(selectedLanguage);
    }


    private void logOutSuccess(){

        // The login flag is cleared first, then the local user row, if one was loaded, is deleted
        // by its phone key.
        mPreferencesUtils.putBoolean("is_logined",false);

        if (mMeetingUser != null) {
            mDaoSession.getTbMeetingUserDao().deleteByKey(mMeetingUser.getPhone());
        }

        mView.showMsg(R.string.userinfo_logout_success);

        // RESULT_OK goes back to the activity that started this one for a result, and
        // onBackPressed then closes this screen as the back key would. Nothing happens if the
        // fragment is detached and getActivity returns null.
        if (mView != null && mView instanceof BaseFragment){
            Activity activity = ((BaseFragment)mView).getActivity();
            if (activity != null){
                activity.setResult(Activity.RESULT_OK);
                activity.onBackPressed();
            }
        }
    }
}
