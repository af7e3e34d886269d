/*
 * Declares the meeting host's calls for Retrofit: each method becomes one HTTP request whose
 * relative path resolves against the Retrofit base URL. The host parameter fills the header that
 * CallFactoryProxy turns into another address, and Retrofit leaves out a header whose value is
 * null. Observable methods start their request when subscribed, while methods returning Call run
 * only when executed or enqueued. The Facebook Graph methods and the two assist calls without a
 * host parameter pass through CallFactoryProxy unchanged.
 */
package com.belvetix.tnsomeeting.api.meeting;

import com.belvetix.tnsomeeting.api.Interceptor.CallFactoryProxy;
import com.belvetix.tnsomeeting.api.meeting.request.ApplyManageRequest;
import com.belvetix.tnsomeeting.api.meeting.request.ApplyQueryRequest;
import com.belvetix.tnsomeeting.api.meeting.request.ApplySubmitRequest;
import com.belvetix.tnsomeeting.api.meeting.request.AttendeeListRequest;
import com.belvetix.tnsomeeting.api.meeting.request.AttendeeUserRequest;
import com.belvetix.tnsomeeting.api.meeting.request.BindMobSmsCodeLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.BindMobSmsCodeRequest;
import com.belvetix.tnsomeeting.api.meeting.request.CheckAttachmentRequest;
import com.belvetix.tnsomeeting.api.meeting.request.CreateMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.FBLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.GetChannelConfigRequest;
import com.belvetix.tnsomeeting.api.meeting.request.GetDownloadInfoRequest;
import com.belvetix.tnsomeeting.api.meeting.request.GetFbLoginCodeRequest;
import com.belvetix.tnsomeeting.api.meeting.request.GetOnlineVersionRequest;
import com.belvetix.tnsomeeting.api.meeting.request.GetUploadInfoRequest;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.LogoutRequest;
import com.belvetix.tnsomeeting.api.meeting.request.MeetingListRequest;
import com.belvetix.tnsomeeting.api.meeting.request.PresenterShiftRequest;
import com.belvetix.tnsomeeting.api.meeting.request.QueryFbLoginStatusRequest;
import com.belvetix.tnsomeeting.api.meeting.request.QuickJoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.QuitMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.RegisterOrLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.SaveAnnotateRequest;
import com.belvetix.tnsomeeting.api.meeting.request.ScreenCaptureShareRequest;
import com.belvetix.tnsomeeting.api.meeting.request.ShadowScreenRequest;
import com.belvetix.tnsomeeting.api.meeting.request.SmsCodeLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.SmsCodeRequest;
import com.belvetix.tnsomeeting.api.meeting.request.TerminateMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.UploadAttachmentRequest;
import com.belvetix.tnsomeeting.api.meeting.request.WeChatLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.request.WeiXinLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.response.ApplyHostListResponse;
import com.belvetix.tnsomeeting.api.meeting.response.AttendeeListResponse;
import com.belvetix.tnsomeeting.api.meeting.response.AttendeeUserResponse;
import com.belvetix.tnsomeeting.api.meeting.response.BaseResponse;
import com.belvetix.tnsomeeting.api.meeting.response.CheckAttachmentResponse;
import com.belvetix.tnsomeeting.api.meeting.response.CreateMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetAreaCodeResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetChannelConfigResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetDownloadInfoResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetFbLoginCodeResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetMeetingShareInfoResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetUploadInfoResponse;
import com.belvetix.tnsomeeting.api.meeting.response.JoinMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.LogoutResponse;
import com.belvetix.tnsomeeting.api.meeting.response.MeetingListResponse;
import com.belvetix.tnsomeeting.api.meeting.response.QueryFbLoginStatusResponse;
import com.belvetix.tnsomeeting.api.meeting.response.QuickJoinMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.QuitMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.RegisterOrLoginResponse;
import com.belvetix.tnsomeeting.api.meeting.response.SaveAnnotateResponse;
import com.belvetix.tnsomeeting.api.meeting.response.ScreenCaptureShareResponse;
import com.belvetix.tnsomeeting.api.meeting.response.ShadowScreenResponse;
import com.belvetix.tnsomeeting.api.meeting.response.TerminateMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.UploadAttachmentResponse;
import com.belvetix.tnsomeeting.api.meeting.response.VersionInfoResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The meeting host's API. The host argument is the value of pref_api_host_key; it travels in the
 * CallFactoryProxy.HEADER_BASE_URL_NAME header, from which CallFactoryProxy picks the host.
 */
public interface MeetingApiService {
    /**
     * Absolute, so paths built on it replace the Retrofit base URL entirely.
     */
    String FB_GRAPH_URL = "https://graph.facebook.com/v2.6/";

    // ---------------- user ----------------

    @POST("user/login")
    Observable<RegisterOrLoginResponse> login(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body RegisterOrLoginRequest request);

    /**
     * Sends the account with a code instead of a password and answers with the same type as login.
     */
    @POST("user/loginBySmsCode")
    Observable<RegisterOrLoginResponse> loginBySmsCode(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body SmsCodeLoginRequest request);

    /**
     * Raw BaseResponse: data has no declared type, so only code, msg and total carry typed values.
     */
    @POST("user/sendSmsCode")
    Observable<BaseResponse> sendSmsCode(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body SmsCodeRequest request);

    /**
     * Answers only the envelope; of the two WeChat calls, checkWeixinLogin is the one that answers
     * with RegisterOrLoginResponse.
     */
    @POST("user/weChatLogin")
    Observable<BaseResponse> WeChatLogin(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body WeChatLoginRequest request);

    /**
     * Its body carries only the state value that WeChatLogin also sends.
     */
    @POST("user/checkWeixinLogin")
    Observable<RegisterOrLoginResponse> checkWeixinLogin(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body WeiXinLoginRequest request);

    /**
     * Same body shape as sendSmsCode but a separate path.
     */
    @POST("user/sendBindMobSmsCode")
    Observable<BaseResponse> sendBindMobSmsCode(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body BindMobSmsCodeRequest request);

    /**
     * Same body shape as loginBySmsCode, yet it answers only the envelope rather than a login
     * result.
     */
    @POST("user/bindMobSmsCode")
    Observable<BaseResponse> bindMobSmsCode(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body BindMobSmsCodeLoginRequest request);

    /**
     * Facebook device login: asks for the code the user enters at facebook.com/device.
     */
    @POST(FB_GRAPH_URL + "device/login")
    Observable<GetFbLoginCodeResponse> getFbLoginCode(@QueryMap GetFbLoginCodeRequest request);

    /**
     * With no body parameter Retrofit sends an empty POST body; the map's entries become the query
     * string, and Retrofit rejects a null value in it.
     */
    @POST(FB_GRAPH_URL + "device/login_status")
    Observable<QueryFbLoginStatusResponse> queryFbLoginStatus(@QueryMap QueryFbLoginStatusRequest request);

    /**
     * Unlike the Graph calls above, this one goes to the meeting host and answers like the other
     * logins.
     */
    @POST("user/fbLogin")
    Observable<RegisterOrLoginResponse> loginByFBPwd(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body FBLoginRequest request);

    /**
     * Answers with LogoutResponse rather than the bare envelope.
     */
    @POST("user/logout")
    Observable<LogoutResponse> logout(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body LogoutRequest request);

    // ---------------- assist ----------------

    @GET("assist/areaCode")
    Observable<GetAreaCodeResponse> queryAreaCodeInfo();

    @GET("assist/channelConfig")
    Observable<GetChannelConfigResponse> getChannelConfig(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @QueryMap GetChannelConfigRequest request);

    /**
     * Same query form as getChannelConfig; the answer is VersionInfoResponse.
     */
    @GET("assist/version")
    Observable<VersionInfoResponse> getOnlineVersion(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @QueryMap GetOnlineVersionRequest request);

    /**
     * No host parameter, so CallFactoryProxy sees no header and the base URL is used.
     */
    @GET("assist/shareInfo")
    Observable<GetMeetingShareInfoResponse> queryMeetingShareInfo();

    // ---------------- meeting ----------------

    @POST("meeting/create")
    Observable<CreateMeetingResponse> createMeeting(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body CreateMeetingRequest request);

    /**
     * Shares its path with quickJoinMeeting; Retrofit allows this since each method builds its own
     * request.
     */
    @POST("meeting/join")
    Observable<JoinMeetingResponse> joinMeeting(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body JoinMeetingRequest request);

    /**
     * The same address as joinMeeting: sent without a token, MeetingInterceptor takes the token of
     * the answer.
     */
    @POST("meeting/join")
    Observable<QuickJoinMeetingResponse> quickJoinMeeting(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body QuickJoinMeetingRequest request);

    /**
     * Answers one page; total in the envelope counts every item, so a caller can tell whether more
     * pages remain.
     */
    @POST("meeting/list")
    Observable<MeetingListResponse> meetingList(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body MeetingListRequest request);

    /**
     * Plural path for the list; getAttendeeUserInfo below uses the singular one.
     */
    @POST("meeting/attendees")
    Observable<AttendeeListResponse> attendeeList(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body AttendeeListRequest request);

    /**
     * Singular path, answering AttendeeUserResponse.
     */
    @POST("meeting/attendee")
    Observable<AttendeeUserResponse> getAttendeeUserInfo(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body AttendeeUserRequest request);

    /**
     * quit and terminate are separate paths with separate response types.
     */
    @POST("meeting/quit")
    Observable<QuitMeetingResponse> quitMeeting(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body QuitMeetingRequest request);

    @POST("meeting/terminate")
    Observable<TerminateMeetingResponse> terminateMeeting(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body TerminateMeetingRequest request);

    /**
     * Returns a Call, not an Observable: nothing is sent until execute or enqueue, and one Call
     * runs only once, so a retry needs clone.
     */
    @POST("meeting/shadowScreen")
    Call<ShadowScreenResponse> shadowScreen(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body ShadowScreenRequest request);

    @POST("meeting/saveAnnotate")
    Observable<SaveAnnotateResponse> saveAnnotate(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body SaveAnnotateRequest request);

    /**
     * submit and manage answer the bare envelope; only the list call below has a typed answer.
     */
    @POST("meeting/apply/submit")
    Observable<BaseResponse> applySubmit(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body ApplySubmitRequest request);

    /**
     * Despite its name, this posts to meeting/apply/list and answers ApplyHostListResponse.
     */
    @POST("meeting/apply/list")
    Observable<ApplyHostListResponse> applySubmitQuery(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body ApplyQueryRequest request);

    @POST("meeting/apply/manage")
    Observable<BaseResponse> applyManage(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body ApplyManageRequest request);

    /**
     * Answers only the envelope, like the apply calls.
     */
    @POST("meeting/presenter/shift")
    Observable<BaseResponse> presenterShift(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body PresenterShiftRequest request);

    // ---------------- attachment ----------------

    @POST("attachment/check")
    Call<CheckAttachmentResponse> checkAttachment(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body CheckAttachmentRequest request);

    @Multipart
    @POST("attachment/upload")
    Call<UploadAttachmentResponse> uploadAttachment(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @PartMap UploadAttachmentRequest request);

    /**
     * Answers GetUploadInfoResponse; getDownloadInfo below has the same form for downloads.
     */
    @POST("attachment/uploadInfo")
    Observable<GetUploadInfoResponse> getUploadInfo(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body GetUploadInfoRequest request);

    @POST("attachment/downloadInfo")
    Observable<GetDownloadInfoResponse> getDownloadInfo(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Body GetDownloadInfoRequest request);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFileWithDynamicUrlASync(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @Url String url);

    // ---------------- capture ----------------

    @Multipart
    @POST("capture/share")
    Observable<ScreenCaptureShareResponse> shareScreenCapture(@Header(CallFactoryProxy.HEADER_BASE_URL_NAME) String host, @PartMap ScreenCaptureShareRequest request);
}
