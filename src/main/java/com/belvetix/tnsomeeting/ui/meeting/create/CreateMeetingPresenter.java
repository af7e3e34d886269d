/*
 * Drives the create-meeting screen: it checks a meeting name, asks the server to create the
 * meeting, then lets the user join it, share it to WeChat or copy an invitation text. Network
 * calls run on the IO scheduler, report back on the main thread and are tied to the fragment's
 * view lifecycle. The meeting returned by creation is kept in mMeetingInfo and read again by
 * joining and sharing, so creation has to succeed before those steps run. Joining first checks
 * camera, audio and storage permissions. If any is missing they are requested with code 1, and
 * handleRequestPermissionsResult retries the join. The view must be a BaseFragment, because its
 * resources, activity and lifecycle binding are all reached by casting it.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.CreateMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.response.CreateMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetMeetingShareInfoResponse;
import com.belvetix.tnsomeeting.api.meeting.response.JoinMeetingResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DateTimeUtils;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreateMeetingPresenter implements CreateMeetingContract.Presenter {

    private static final String TAG = "CreateMeetingPresenter";

    /**
     * Upper limit for the name length as measured in submitCreateMeeting, where each GB2312 byte
     * counts as one, so it allows 26 ASCII characters or 13 Chinese ones.
     */
    private static final int MEETING_NAME_MAXLENGTH = 26;

    /**
     * Set to false by the first bindView, so the default meeting name is filled in only once for
     * this presenter.
     */
    private boolean isFirstLoad = true;

    /**
     * Current view: set by bindView and cleared to null by dropView.
     */
    private CreateMeetingContract.View mView;

    /**
     * app的偏好设置集合。
     */
    private PreferencesUtils mPreferencesUtils;

    /**
     * Local database session; the current user's row is loaded from it, keyed by the "app_number"
     * preference, to get the user name.
     */
    private DaoSession mDaoSession;

    /**
     * 创建会议时使用的会议类型。
     */
    private int mMeetingType = 1;

    /**
     * 服务的一些请求接口实例对象。
     */
    private MeetingApiService mApi;

    /**
     * 创建一个新的会议后，会返回该会议的相关信息。
     */
    private MeetingInfo mMeetingInfo;

    /**
     * Dagger supplies all four collaborators; the presenter keeps them for its whole life and
     * creates none of them itself.
     */
    @Inject
    public CreateMeetingPresenter(PreferencesUtils preferencesUtils, DaoSession daoSession, MeetingApiService apiService, IWXAPI api) {
        this.mPreferencesUtils = preferencesUtils;
        this.mDaoSession = daoSession;
        this.mApi = apiService;
        this.wechatApi = api;
    }

    /**
     * WeChat SDK handle used to send share requests and to ask whether the WeChat app is
     * installed.
     */
    private IWXAPI wechatApi;

    /**
     * 保存当前参加会议的邀请码
     */
    private String mInvitationCode;

    /**
     * 定义分享的来源
     *
     * @see SendMessageToWX.Req#WXSceneSession  聊天界面
     * @see SendMessageToWX.Req#WXSceneTimeline 朋友圈
     * @see SendMessageToWX.Req#WXSceneFavorite 收藏
     */
    private int mTargetScene = 0;

    @Override
    public void bindView(CreateMeetingContract.View view) {
        // 保存视图引用
        this.mView = view;
        // Only the first binding fills in the default name, so binding this presenter again does
        // not overwrite the name field.
        if (isFirstLoad) {
            isFirstLoad = false;
            autoInputMeetingName();
        }
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void autoInputMeetingName() {
        // Loads the current user by the stored app number and offers that user's name as the
        // default meeting name; it does nothing while no view is bound.
        if (mView != null) {
            TbMeetingUser tbMeetingUser = mDaoSession.getTbMeetingUserDao().load(mPreferencesUtils.getString("app_number"));
            mView.defaultInputMeetingName(tbMeetingUser.getUsername());
        }
    }

    @Override
    public void submitCreateMeeting(String meetingName) {


        // A null or empty name is rejected before any length check. The message is shown only when
        // the view is a BaseFragment, since the text comes from its resources.
        if (meetingName == null || meetingName.isEmpty()) {
            if (mView instanceof BaseFragment) {
                mView.showMsg(((BaseFragment) mView).getResources().getString(R.string.create_meeting_fail_noname));
            }
            return;
        }
        int len;
        // Measures the name in GB2312 bytes, because decoding those bytes as ISO-8859-1 gives one
        // char per byte; for example "会议ab" counts 2+2+1+1 = 6. If an encoding is unsupported, it
        // falls back to the plain character count.
        try {
            len = new String(meetingName.getBytes("gb2312"), "iso-8859-1").length();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            len = meetingName.length();
        }
        if (len > MEETING_NAME_MAXLENGTH) {
            mView.showMsg(((BaseFragment) mView).getResources().getString(R.string.create_meeting_fail_tooLong));
            return;
        }

        // 创建会议默认有效时间为10天
        long currentTime = System.currentTimeMillis() + 10 * 24 * 60 * 60 * 1000L;
        // The device ID sent as the client ID needs the fragment's activity, so creation is
        // requested only for a BaseFragment view.
        if (mView instanceof BaseFragment) {
            createMeetingNet(meetingName, mMeetingType,
                    DateTimeUtils.getFormatDateTime(currentTime, "yyyy-MM-dd HH:mm:ss"),
                    DeviceUtils.getDeviceID(((BaseFragment) mView).getActivity()));
        }

    }

    @Override
    public void enterMeeting(String invitationCode) {

        // With an empty code, the join uses the meeting this presenter just created. The chosen
        // code is saved first so that a retry after the permission prompt can use it.
        if (StringUtils.isNullOrEmpty(invitationCode)) {
           mInvitationCode = mMeetingInfo.getInvitationCode();
        } else {
            mInvitationCode = invitationCode;
        }

        // Stops here if permissions had to be requested; the join resumes from
        // handleRequestPermissionsResult once they are granted.
        if (!checkNetworkMeetingPermission()) return;

        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setInvitationCode(mInvitationCode);

        // Reads the chosen API host from preferences, defaulting to
        // "pref_api_host_value_mainland", and sends the join request to it.
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        // doOnSubscribe sits after subscribeOn, so the progress dialog is shown on the calling
        // thread. The result is delivered on the main thread, and the subscription is disposed
        // when the fragment's view is destroyed.
        mApi.joinMeeting(apiHost, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.showProgressDialog(true, R.string.create_meeting_join_meeting_prompt))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<JoinMeetingResponse>() {

                    @Override
                    public void onNext(JoinMeetingResponse joinMeetingResponse) {

                        mView.showProgressDialog(false, 0);

                        Log.e(TAG, joinMeetingResponse.toString());

                        // On success, the activity is finished with RESULT_OK and the created
                        // meeting's info under the MEETING_INFO extra, handing it to the screen
                        // that opened this one.
                        if (joinMeetingResponse.isSuccess()) {

                            // 将会议信息返回给调用方
                            Activity activity = ((BaseFragment) mView).getActivity();
                            Intent intent = new Intent();
                            intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO",
                                    mMeetingInfo);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.onBackPressed();

                        } else {
                            // Shows the server's message when it has one, otherwise a generic
                            // failure text.
                            if (StringUtils.isNullOrEmpty(joinMeetingResponse.getMsg())) {
                                mView.showMsg(((BaseFragment) mView).getResources().getString(R.string.create_meeting_join_meeting_failure_prompt));
                            } else {
                                mView.showMsg(joinMeetingResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error only hides the dialog and shows the generic
                        // failure text.
                        mView.showProgressDialog(false, 0);
                        mView.showMsg(((BaseFragment) mView).getResources().getString(R.string.create_meeting_join_meeting_failure_prompt));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Share texts fetched from the server once and then cached; wechatInvite and copyInviteCode
     * skip the request while this is set.
     */
    private GetMeetingShareInfoResponse mGetMeetingShareInfoResponse;

    @Override
    public void wechatInvite() {
        // Shares at once from the cached share info; otherwise fetches it, caches it, then shares.
        // A failed fetch only hides the dialog.
        if (mGetMeetingShareInfoResponse != null) {
            weChatShareAction();
            return;
        }
        mApi.queryMeetingShareInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.showProgressDialog(true, R.string.history_meeting_loading))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<GetMeetingShareInfoResponse>() {
                    @Override
                    public void onNext(@NonNull GetMeetingShareInfoResponse getMeetingShareInfoResponse) {
                        mView.showProgressDialog(false, 0);
                        if (getMeetingShareInfoResponse != null) {
                            mGetMeetingShareInfoResponse = getMeetingShareInfoResponse;
                            weChatShareAction();

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showProgressDialog(false, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a WeChat webpage message from the server's share title, text and URL templates,
     * filled with the user name, meeting name and invitation code, and sends it to mTargetScene.
     * Nothing is sent unless both the current user's row and a created meeting exist.
     */
    private void weChatShareAction() {
        String appNumber = mPreferencesUtils.getString("app_number");
        TbMeetingUser tbMeetingUser = mDaoSession.getTbMeetingUserDao().load(appNumber);
        if (tbMeetingUser != null && mMeetingInfo != null) {
            String invitationCode = mMeetingInfo.getInvitationCode();
            String meetingName = mMeetingInfo.getName();
            //微信分享时的描述内容。
            String shareText = StringUtils.replaceShareText(mGetMeetingShareInfoResponse.getShareText(), tbMeetingUser.getUsername(), meetingName, invitationCode);
            String shareUrl = StringUtils.replaceShareUrl(mGetMeetingShareInfoResponse.getShareUrl(), mMeetingInfo.getInvitationCode());
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = mGetMeetingShareInfoResponse.getShareTitle();
            msg.description = shareText;
            // The app's share logo is decoded from resources and converted to bytes for the
            // message thumbnail.
            Bitmap bmp = BitmapFactory.decodeResource(((BaseFragment) mView).getResources(), R.mipmap.ic_share_meeting_logo);
            msg.thumbData = FileUtils.bmpToByteArray(bmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = StringUtils.buildTransaction("webpage");
            req.message = msg;
            req.scene = mTargetScene;
            wechatApi.sendReq(req);
        }
    }

    @Override
    public void copyInviteCode() {
        // Fills the server's copy-text template with the user name, meeting name and invitation
        // code and passes the text to the view. When no template is cached yet, it fetches and
        // caches one first.
        if (mGetMeetingShareInfoResponse != null) {
            String appNumber = mPreferencesUtils.getString("app_number");
            TbMeetingUser tbMeetingUser = mDaoSession.getTbMeetingUserDao().load(appNumber);
            String copyLinkContent = StringUtils.replaceCopyLinkText(mGetMeetingShareInfoResponse.getCopyText(), tbMeetingUser.getUsername(), mMeetingInfo.getName(), mMeetingInfo.getInvitationCode());
            mView.showCopyLinkShareView(copyLinkContent);
            return;
        }
        mApi.queryMeetingShareInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.showProgressDialog(true, R.string.history_meeting_loading))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<GetMeetingShareInfoResponse>() {
                    @Override
                    public void onNext(@NonNull GetMeetingShareInfoResponse getMeetingShareInfoResponse) {
                        mView.showProgressDialog(false, 0);
                        if (getMeetingShareInfoResponse != null) {
                            // Cache the response so that later copy or share calls need no
                            // request.
                            mGetMeetingShareInfoResponse = getMeetingShareInfoResponse;

                            String appNumber = mPreferencesUtils.getString("app_number");
                            TbMeetingUser tbMeetingUser = mDaoSession.getTbMeetingUserDao().load(appNumber);
                            String copyLinkContent = StringUtils.replaceCopyLinkText(mGetMeetingShareInfoResponse.getCopyText(), tbMeetingUser.getUsername(), mMeetingInfo.getName(), mMeetingInfo.getInvitationCode());
                            mView.showCopyLinkShareView(copyLinkContent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showProgressDialog(false, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 1, the code used by checkNetworkMeetingPermission, is handled; any
        // other code is ignored.
        switch (requestCode) {
            case 1:

                // An empty permissions array counts as not granted and ends the handling here.
                boolean isGranted = permissions.length > 0;
                if (!isGranted){
                    return;
                }
                BaseFragment fragment = (BaseFragment) mView;
                // Each of the three watched permissions overwrites isGranted, and the first denial
                // among them breaks the loop, leaving it false. For example, camera granted then
                // audio denied gives true then false, the loop stops and no join follows.
                for (int i = 0; i < permissions.length; i++) {
                    if (StringUtils.isEquals(permissions[i],
                            Manifest.permission.CAMERA)) {
                        isGranted = grantResults[i] != PackageManager.PERMISSION_DENIED;
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions[i])){//被赋予否定并且不再弹出时，肯定会进入这个分支
                                mView.showPromptDialog(R.string.app_permission_camera_denied_prompt);
                            }
                            break;
                        }
                    } else if (StringUtils.isEquals(permissions[i],
                            Manifest.permission.RECORD_AUDIO)) {
                        isGranted = grantResults[i] != PackageManager.PERMISSION_DENIED;
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions[i])){//被赋予否定并且不再弹出时，肯定会进入这个分支
                                mView.showPromptDialog(R.string.app_permission_record_denied_prompt);
                            }
                            break;
                        }
                    } else if (StringUtils.isEquals(permissions[i],
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        isGranted = grantResults[i] != PackageManager.PERMISSION_DENIED;
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions[i])){//被赋予否定并且不再弹出时，肯定会进入这个分支
                                mView.showPromptDialog(R.string.app_permission_storage_denied_prompt);
                            }
                            break;
                        }
                    }

                }
                // Only when none of the listed permissions was denied is the join retried with the
                // saved code, which runs checkNetworkMeetingPermission again.
                if (isGranted){
                    enterMeeting(mInvitationCode);
                }
                break;
        }

    }


    /**
     * 检测是否有使用会议的权限。
     */
    private boolean checkNetworkMeetingPermission() {

        BaseFragment fragment = (BaseFragment) mView;

        // Collects each missing permission among camera, audio and storage and requests them all
        // in one call with code 1. It returns true only when none is missing.
        List<String> permissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }

        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissions.size() > 0) {
            fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), 1);
            return false;
        }

        return true;
    }


    /**
     * 请求网络创建会议。
     *
     * @param mMeetingName         会议名称
     * @param mType                会议类型
     * @param currentTime          会议结束时间
     * @param mClientId            客户端设备ID
     */
    private void createMeetingNet(String mMeetingName, int mType,
                                  String currentTime,
                                  String mClientId) {

        // Fills the request; the end time arrives already formatted by submitCreateMeeting.
        CreateMeetingRequest request = new CreateMeetingRequest();
        request.setName(mMeetingName);
        request.setEndTime(currentTime);
        request.setType(mType);
        request.setClientId(mClientId);

        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mApi.createMeeting(apiHost, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.showProgressDialog(true, R.string.create_meeting_prompt))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<CreateMeetingResponse>() {

                    @Override
                    public void onNext(CreateMeetingResponse createMeetingResponse) {
                        mView.showProgressDialog(false, 0);
                        if (createMeetingResponse.isSuccess()) {

                            // Keeps the created meeting; joining with an empty code, WeChat
                            // sharing and copying the invitation all read it from here.
                            mMeetingInfo = createMeetingResponse.getData();

                            Log.e(TAG, mMeetingInfo.toString());

                            // 会议创建成功，切换页面显示会议信息
                            mView.switchPage(true, mMeetingInfo.getName(), mMeetingInfo.getInvitationCode(), mMeetingInfo.getUsername(), mMeetingInfo.getEndTime());

                            // 成功跳转后提示信息
                            mView.showMsg(((BaseFragment) mView).getResources().getString(R.string.ts_meeting_create_meeting_success_notify_tip));

                        } else {
                            // When the server rejects the request, its message is shown as is.
                            mView.showMsg(createMeetingResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error logs it, hides the dialog and shows a fixed failure text.
                        Log.e(TAG, "error: " + e);
                        mView.showProgressDialog(false, 0);
                        mView.showMsg("创建会议出错: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "create meeting response on complete");
                    }
                });
    }
    @Override
    public boolean isWXAppInstalled() {
        // Reports false when no WeChat API was injected.
        if (wechatApi != null) {
            return wechatApi.isWXAppInstalled();
        }
        return false;
    }
}
