/*
 * Drives the meeting history screen. It keeps two paged lists fetched from the meeting API: type
 * 1, held in newestInfos, and type 2, held in historyInfos. mListType decides which of them
 * refresh and load-more act on. Tapping an item in the type 1 list joins that meeting, but only
 * after camera, audio and storage permissions are checked. If any of these is missing, the
 * presenter requests it, and handleRequestPermissionsResult repeats the tap once none was denied.
 * The bound view must be a BaseFragment, since it is cast for permission checks and for tying
 * requests to the view's lifecycle.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.MeetingListRequest;
import com.belvetix.tnsomeeting.api.meeting.response.JoinMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.MeetingListResponse;
import com.belvetix.tnsomeeting.api.note.NoteApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryMeetingPresenter implements HistoryMeetingContract.Presenter {

    private static final String TAG = HistoryMeetingPresenter.class.getSimpleName();

    private HistoryMeetingContract.View mView;
    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;
    private NoteApiService mApi;
    private MeetingApiService mMeetingApi;

    /**
     * Stays true until the first bindView, so binding the same presenter again after dropView does
     * not reload the lists.
     */
    private boolean mFirstLoad = true;
    private String mLastHour;
    /**
     * Set by handleActivityResult after the lists are cleared; the next switchToHistoryList
     * reloads the list it opens and resets the flag.
     */
    private boolean mIsNeedRefresh;
    /**
     * 1 selects newestInfos and type-1 requests; any other value selects historyInfos and type-2
     * requests. switchToHistoryList sets it to 1 or 2.
     */
    private int mListType = 1;

    /**
     * Saved so handleRequestPermissionsResult can retry the same item after permissions are
     * granted.
     */
    private int mPosition;

    private List<MeetingInfo> newestInfos = new ArrayList<>();
    private List<MeetingInfo> historyInfos = new ArrayList<>();

    /**
     * Item totals from the last successful list response of each type; loadmoreMeetings turns them
     * into page counts.
     */
    private long newestInfosTotal = Long.MAX_VALUE;
    private long historyInfosTotal = Long.MAX_VALUE;

    @Inject
    public HistoryMeetingPresenter(PreferencesUtils preferencesUtils, DaoSession daoSession,
                                   NoteApiService noteApiService, MeetingApiService meetingApiService) {

        mPreferencesUtils = preferencesUtils;
        mDaoSession = daoSession;
        mApi = noteApiService;
        mMeetingApi = meetingApiService;
    }

    @Override
    public void bindView(HistoryMeetingContract.View view) {
        // The view is stored before firstInit, because firstInit ends in switchToHistoryList,
        // which calls the view.
        mView = view;
        if (mFirstLoad) {
            mFirstLoad = false;
            firstInit();
        }
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void handleItemClick(int position) {
        // Taps in the type-2 list are ignored; only type-1 items can be joined.
        if (mListType != 1) {
            return;
        }
        // The position is saved and permissions are checked before the bounds check, so a tap that
        // lacks permissions still triggers the request and can be retried later.
        mPosition = position;
        if (!checkNetworkMeetingPermission()) {
            return;
        }
        // A position past the loaded items sends no request, and shows no progress.
        if (mPosition >= newestInfos.size()) {
            return;
        }
        // The dialog is closed in onNext whatever the outcome, or in onError.
        mView.showProgressDialog(R.string.history_meeting_join_meeting_prompt);
        MeetingInfo info = newestInfos.get(mPosition);
        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setInvitationCode(info.getInvitationCode());
        // The API host is read from preferences on each request, falling back to the given default
        // when none is stored.
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApi.joinMeeting(apiHost, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment)mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<JoinMeetingResponse>() {
                    @Override
                    public void onNext(JoinMeetingResponse response) {
                        if (response.isSuccess()) {
                            mView.showMeetingActivity(response.getData());
                        } else {
                            // A failed response with no message falls back to the generic
                            // join-failure text.
                            if (StringUtils.isNullOrEmpty(response.getMsg())) {
                                mView.showToastMessage(R.string.history_meeting_join_meeting_failure_prompt);
                            } else {
                                mView.showToastMessage(response.getMsg());
                            }
                        }
                        mView.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToastMessage(R.string.history_meeting_join_meeting_failure_prompt);
                        mView.closeProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 权限校验（包括相机、录音、存储）
     */
    private boolean checkNetworkMeetingPermission() {
        // Collects whichever of camera, audio and storage is currently denied. If any is missing,
        // they are requested together under code 1, which handleRequestPermissionsResult matches,
        // and false is returned so handleItemClick stops.
        BaseFragment fragment = (BaseFragment)mView;
        List<String> permissions = new ArrayList<>();
        // 申请拍照权限（必选）
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        // 申请录音权限（必选）
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        // 申请文件读写权限（必选）
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() > 0) {
            fragment.requestPermissions(permissions.toArray(new String[permissions.size()])
                    , 1);
            return false;
        }
        return true;
    }

    @Override
    public void refreshMeetings() {
        if (mListType == 1) {
            getMeetingListNet(1, 1);
        } else {
            getMeetingListNet(2, 1);
        }
    }

    @Override
    public void loadmoreMeetings() {
        if (mListType == 1) {
            int totalPage = 1;
            // Ceiling division at 10 items per page: a total of 25 gives 24 / 10 + 1 = 3 pages,
            // and any total of 10 or less stays at 1 page.
            if (newestInfosTotal > 10) {
                totalPage = (int) ((newestInfosTotal - 1) / 10 + 1);
            }
            int page = 2;
            // Next page from the loaded count: up to 10 items, including an empty list, asks for
            // page 2; 20 items give 2 + 19 / 10 = 3; 25 items give 2 + 24 / 10 = 4.
            if (newestInfos.size() > 10) {
                page = 2 + (newestInfos.size() - 1) / 10;
            }
            Log.i(TAG, "request page: " + page);
            // With 25 of 25 items loaded, page 4 exceeds 3 pages, so nothing is requested.
            if (page <= totalPage) {
                getMeetingListNet(1, page);
            }
        } else {
            // Same page arithmetic, applied to the type-2 list.
            int totalPage = 1;
            if (historyInfosTotal > 10) {
                totalPage = (int) ((historyInfosTotal - 1) / 10 + 1);
            }
            int page = 2;
            if (historyInfos.size() > 10) {
                page = 2 + (historyInfos.size() - 1) / 10;
            }
            Log.i(TAG, "request page: " + page);
            if (page <= totalPage) {
                getMeetingListNet(2, page);
            }
        }
    }

    @Override
    public void switchToHistoryList(boolean isOpen) {
        // The mode is set before any refresh, because refreshMeetings picks the request type from
        // mListType.
        mListType = isOpen ? 2 : 1;
        if (isOpen) {
            // The opened list is reloaded when it is empty or marked stale; clearing the flag here
            // means only the first switch after an activity result forces a reload of a non-empty
            // list.
            if (historyInfos.size() < 1 || mIsNeedRefresh) {
                mIsNeedRefresh = false;
                refreshMeetings();
            }
        } else {
            if (mIsNeedRefresh || newestInfos.size() < 1) {
                mIsNeedRefresh = false;
                refreshMeetings();
            }
        }
        // The view is switched even when no reload was started.
        mView.switchToHistoryList(isOpen);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode) {
        // Request codes 7, 8 and 9 clear both lists, reload the current one, and leave the other
        // to be reloaded on the next switch; resultCode is not consulted.
        if (requestCode == 7 || requestCode == 8 || requestCode == 9) {
            clearAllOldListData();
            refreshMeetings();
            mIsNeedRefresh = true;
        }
    }

    @Override
    public void handleRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
        // Answers the request made with code 1 in checkNetworkMeetingPermission. An empty
        // permissions array, which Android delivers when the request is interrupted, does nothing.
        if (requestCode == 1 && (permissions.length
                > 0)) {
            BaseFragment fragment = (BaseFragment)mView;
            // Starts true, so an all-granted result leads to the retry below; the loop stops at
            // the first of the three permissions found denied.
            boolean isTouchMainlandMeet = true;
            for (int i = 0; i < permissions.length; i++) {
                if (StringUtils.isEquals(permissions[i], Manifest.permission.CAMERA)) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isTouchMainlandMeet = false;
                        // 当用户点击了授权弹窗上的不再询问选项,则不会再弹出授权弹窗,权限始终得不到获取
                        // shouldShowRequestPermissionRationale为false,需要后续手动提供授权引导
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.getActivity(), permissions[i])) {
                            // Reached only when the system will no longer show its own dialog for
                            // this permission, so the app explains the denial itself.
                            mView.showPromptDialog(R.string.app_permission_camera_denied_prompt);
                        }
                        break;
                    }
                } else if (StringUtils.isEquals(permissions[i], Manifest.permission.RECORD_AUDIO)) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isTouchMainlandMeet = false;
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.getActivity(), permissions[i])) {
                            mView.showPromptDialog(R.string.app_permission_record_denied_prompt);
                        }
                        break;
                    }
                } else if (StringUtils.isEquals(permissions[i], Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isTouchMainlandMeet = false;
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                fragment.getActivity(), permissions[i])) {
                            mView.showPromptDialog(R.string.app_permission_storage_denied_prompt);
                        }
                        break;
                    }
                }
            }
            // 权限拒绝，则不执行加入会议的操作
            if (isTouchMainlandMeet) {
                // handleItemClick checks permissions again before it joins the meeting at the
                // saved position.
                handleItemClick(mPosition);
            }
        }
    }

    private void firstInit() {
        // Both lists start empty, so switchToHistoryList(false) is sure to load the type-1 list.
        newestInfos.clear();
        historyInfos.clear();
        switchToHistoryList(false);
    }

    private void getMeetingListNet(int type, int page) {
        // Without a bound view no request is sent, since the callbacks and the lifecycle binding
        // both need the view.
        if (mView == null) {
            return;
        }
        MeetingListRequest request = new MeetingListRequest();
        request.setType(type);
        request.setPageNum(page);
        // Page size 10 matches the page arithmetic in loadmoreMeetings.
        request.setPageSize(10);
        Log.d(TAG, "call meeting list net");
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApi.meetingList(apiHost, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Only page 1 shows the loading dialog; onComplete or onError close it for
                    // every page.
                    if (page == 1) {
                        mView.showProgressDialog(R.string.history_meeting_loading);
                    }
                })
                .compose(((BaseFragment)mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<MeetingListResponse>() {
                    @Override
                    public void onNext(MeetingListResponse response) {
                        if (response.isSuccess()) {
                            // Results are stored by the requested type, not the current mode, so a
                            // response that arrives after a switch still updates the right list.
                            if (type == 1) {
                                newestInfosTotal = response.getTotal();
                                newestInfos = progressMeetingList(newestInfos, response, page);
                                mView.refreshNewestAdapter(newestInfos);
                            } else if (type == 2) {
                                historyInfosTotal = response.getTotal();
                                historyInfos = progressMeetingList(historyInfos, response, page);
                                mView.refreshHistoryAdapyer(historyInfos);
                            }
                        } else {
                            // A failed response shows the server message; the dialog is left to
                            // onComplete.
                            mView.showToastMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "meeting list response error: " + e);
                        mView.closeProgressDialog();
                        mView.showToastMessage(R.string.history_meeting_request_fail);
                    }

                    @Override
                    public void onComplete() {
                        mView.closeProgressDialog();
                        Log.i(TAG, "meeting list complete!");
                    }
                });
    }

    private List<MeetingInfo> progressMeetingList(List<MeetingInfo> list, MeetingListResponse response,
                                                  int page) {
        List<MeetingInfo> newList;
        // Later pages are appended to list in place, unless it already holds the reported total;
        // for example, with 20 items held and a total of 20, the page is dropped and list is
        // returned unchanged.
        if (page > 1) {
            if (list.size() > 0) {
                if (list.size() >= response.getTotal()) {
                    return list;
                }
                list.addAll(response.getData());
            }
            newList = list;
        } else {
            // For page 1 the old list object is emptied and the response data is returned instead,
            // so the caller must replace its field with the returned list.
            list.clear();
            newList = response.getData();
        }
        return newList;
    }

    private void clearAllOldListData() {
        // Empties the current list objects in place; the fields keep pointing at them.
        newestInfos.clear();
        historyInfos.clear();
    }
}
