/*
 * Adds headers and stored credentials to outgoing OkHttp requests for two backends, a note service
 * and a meeting service, and rewrites their responses, picking up new credentials from login,
 * refresh, logout and quick-join replies. Credentials sit in volatile fields mirrored to
 * PreferencesUtils and are changed only while holding the static mLock. intercept also holds that
 * lock while it chooses headers and, when the note credentials are missing or stale, while it runs
 * a refresh call before the real one. Note API responses are rewritten into a JSON envelope built
 * from their headers, with error codes mapped to readable messages. Failed calls are written to
 * the network log with secrets masked, and the IOException is rethrown.
 */
package com.belvetix.tnsomeeting.api.Interceptor;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvetix.tnsomeeting.api.meeting.request.UploadAttachmentRequest;
import com.belvetix.tnsomeeting.api.meeting.response.LogoutResponse;
import com.belvetix.tnsomeeting.api.meeting.response.QuickJoinMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.RegisterOrLoginResponse;
import com.belvetix.tnsomeeting.api.note.request.UploadFileRequest;
import com.belvetix.tnsomeeting.api.note.response.UpdateNoteTokenResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbNoteUser;
import com.belvetix.tnsomeeting.model.meeting.QuickJoinMeetingInfo;
import com.belvetix.tnsomeeting.ui.quickjoin.ClearTokenEvent;
import com.belvetix.tnsomeeting.util.DateTimeUtils;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.LogUtils;
import com.belvetix.tnsomeeting.util.NetUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds its token state in memory for every request it handles and writes each change through to
 * preferences, so a new instance picks up the last saved values in its constructor.
 */
public class MeetingInterceptor implements Interceptor {
    /**
     * Sent as the x-api-version header on every request to the meeting hosts.
     */
    private static final String CUR_API_VERSION = "1";
    /**
     * Sent as CP_VERSION on note requests and as cpVersion on meeting login requests.
     */
    private static final String CP_VERSION = "2.13.1";
    /**
     * Default charset for logging bodies whose content type names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Static, so every instance and any outside code that syncs on it share one lock; header
     * building, token refresh and all credential writes go through it.
     */
    public static final Object mLock = new Object();
    private final Context mContext;
    private final Gson mGson;
    private final DaoSession mDaoSession;
    private final PreferencesUtils mPreferencesUtils;
    /**
     * The note credentials (number, auth, token) and the refresh timestamp are volatile so that
     * sendRequest, which runs outside the lock, reads the latest values written under the lock.
     */
    private volatile String mAppNumber;
    private volatile String mAppAuth;
    private volatile String mNoteToken;
    private volatile String mUpdateTokenTime;
    private volatile String mMeetingToken;

    public MeetingInterceptor(Context context, Gson gson, DaoSession daoSession, PreferencesUtils preferencesUtils) {
        mContext = context;
        mGson = gson;
        mDaoSession = daoSession;
        mPreferencesUtils = preferencesUtils;
        // Restores the five values saved by earlier sessions; the keys must match the ones used by
        // the put calls in the update and clear methods.
        mAppNumber = mPreferencesUtils.getString("app_number");
        mAppAuth = mPreferencesUtils.getString("app_auth");
        mNoteToken = mPreferencesUtils.getString("note_token");
        mUpdateTokenTime = mPreferencesUtils.getString("update_token_time");
        mMeetingToken = mPreferencesUtils.getString("meeting_token");
        // Registers for ClearTokenEvent so other screens can wipe the stored credentials through
        // onMessageEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * The refresh path calls chain.proceed twice, once for the refresh and once for the real call;
     * OkHttp allows more than one proceed only from an application interceptor, so this must be
     * added with addInterceptor.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        // Holding the lock across the check and the refresh means concurrent calls that find stale
        // note credentials wait here, and after the first refresh succeeds the others see fresh
        // values and skip their own refresh.
        synchronized (mLock) {
            request = createNewRequest(chain.request());
            if (request == null) {
                // A non-null result is the refresh call's failed response already wrapped in the
                // error envelope; it goes back to the caller in place of the real call.
                Response response = sendUpdateTokenRequest(chain);
                if (response != null) {
                    return response;
                }
                // Rebuilt from the untouched original request so that the refreshed credentials
                // from updateNoteToken go into the headers.
                request = createNewRequest(chain.request());
            }
        }
        // Sent outside the lock so slow calls do not block other requests from building their
        // headers.
        return sendRequest(chain, request);
    }

    /**
     * Chooses headers by URL prefix and returns null only for a note API call that needs
     * credentials which are missing or too old; any URL outside the known hosts is returned
     * unchanged.
     */
    private Request createNewRequest(Request originalRequest) {
        String requestUrl = originalRequest.url().toString();
        // Note API branch: calls outside the tokenless list carry credentials, and the rest get
        // only the common headers.
        if (requestUrl.startsWith("http://mnote.caiyun.feixin.10086.cn/AppServer/api/")) {
            boolean needNoteTokenInHeader = isNeedNoteToken(requestUrl);
            if (needNoteTokenInHeader) {
                // Reads as refresh-endpoint OR (all four values non-empty AND age below the
                // limit). The refresh endpoint always passes so the refresh call cannot itself
                // trigger a refresh. The limit 604800000 equals 7 × 24 × 60 × 60 × 1000; for
                // example, a timestamp saved eight days earlier gives a larger difference and
                // falls through to return null.
                if (requestUrl.endsWith("updateNoteToken.do") || !StringUtils.isNullOrEmpty(mAppNumber)
                        && !StringUtils.isNullOrEmpty(mAppAuth)
                        && !StringUtils.isNullOrEmpty(mNoteToken)
                        && !StringUtils.isNullOrEmpty(mUpdateTokenTime)
                        && DateTimeUtils.differeMilliSecond(DateTimeUtils.getNowTimeWithMs(), mUpdateTokenTime)
                        < 604800000L) {
                    // Credentials are known good here, so all three go into the headers.
                    return addNoteRequestHeader(originalRequest, true);
                } else {
                    //重新更新签名
                    return null;
                }
            } else {
                // Tokenless endpoints such as upgrade or login get only the common headers.
                return addNoteRequestHeader(originalRequest, false);
            }
        } else if (requestUrl.startsWith("http://mnote.caiyun.feixin.10086.cn/")) {
            // Other paths on the note host get the common headers only when the multipart body
            // contains at least one UploadFileRequest file part; any other request to that host
            // falls through and is sent unchanged.
            if (originalRequest.body() instanceof MultipartBody) {
                boolean hasFilePart = false;
                for (MultipartBody.Part part : ((MultipartBody) originalRequest.body()).parts()) {
                    if (part.body() instanceof UploadFileRequest.FileRequestBody) {
                        hasFilePart = true;
                        break;
                    }
                }
                if (hasFilePart) {
                    return addNoteRequestHeader(originalRequest, false);
                }
            }
        } else if (requestUrl.startsWith("http://api.meeting.example") || requestUrl.startsWith("http://api.meeting.example/assist/")
                || requestUrl.startsWith("http://api1.meeting.example") || requestUrl.startsWith("http://api1.meeting.example/assist/")) {
            // Meeting hosts: login endpoints go without a token, and every other path carries the
            // stored meeting token.
            boolean needMeetingTokenInHeader = isNeedMeetingToken(requestUrl);
            if (needMeetingTokenInHeader) {
                return addMeetingRequestHeader(originalRequest, requestUrl, true);
            } else {
                return addMeetingRequestHeader(originalRequest, requestUrl, false);
            }
        }
        // Reached for unknown hosts and for note-host requests without a file part.
        return originalRequest;
    }

    /**
     * Lists the note API calls that are sent without credentials; getUploadRecode is matched
     * anywhere in the URL, so it may carry a query string, while the others must end the URL.
     */
    private boolean isNeedNoteToken(String requestUrl) {
        return !requestUrl.endsWith("upgrade.do")
                && !requestUrl.endsWith("thirdlogin.do")
                && !requestUrl.endsWith("getDyncPasswd.do")
                && !requestUrl.contains("getUploadRecode.do");
    }

    /**
     * Common headers are set with header(), which replaces any value of the same name the caller
     * already set. With needNoteToken the three credential headers are added from the current
     * fields.
     */
    private Request addNoteRequestHeader(Request request, boolean needNoteToken) {
        Request.Builder builder = request.newBuilder();
        builder.header("Charset", "UTF-8");
        builder.header("Connection", "Keep-Alive");
        builder.header("User-Agent", "mobile");
        builder.header("APP_CP", "android");
        builder.header("CP_VERSION", CP_VERSION);
        builder.header("x-huawei-channelsrc", "10001400");
        if (needNoteToken) {
            builder.header("APP_NUMBER", mAppNumber);
            builder.header("APP_AUTH", mAppAuth);
            builder.header("NOTE_TOKEN", mNoteToken);
        }
        return builder.build();
    }

    /**
     * Builds the refresh call from the original request so its other headers carry over, then
     * replaces the URL, the common headers and the credentials. The original body is dropped for
     * an empty JSON POST.
     */
    private Response sendUpdateTokenRequest(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.url("http://mnote.caiyun.feixin.10086.cn/AppServer/api/updateNoteToken.do");
        builder.header("Charset", "UTF-8");
        builder.header("Connection", "Keep-Alive");
        builder.header("User-Agent", "mobile");
        builder.header("APP_CP", "android");
        builder.header("CP_VERSION", CP_VERSION);
        builder.header("x-huawei-channelsrc", "10001400");
        builder.header("APP_NUMBER", mAppNumber);
        builder.header("APP_AUTH", mAppAuth);
        builder.header("NOTE_TOKEN", mNoteToken);
        // An empty JSON body, since the refresh endpoint reads the credentials from the headers
        // only.
        builder.post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), ""));
        Request request = builder.build();
        try {
            // The refresh goes through the rest of the chain, so later interceptors and the
            // network layer see it like any other call.
            Response originalResponse = chain.proceed(request);
            String errorCode = originalResponse.header("ERRORCODE");
            // An ERRORCODE header of "0" marks success: the new credentials come from the headers,
            // the profile from the body, and null tells intercept to go on with the real call.
            if (StringUtils.isEquals(errorCode, "0")) {
                updateNoteToken(originalResponse);
                updateTbNoteUser(originalResponse);
                return null;
            } else {
                // Any other code, including a missing header, returns the refresh reply in the
                // note error envelope so the caller sees why the refresh failed.
                return createNewResponse(originalResponse, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The log line is built from the refresh request, with credential headers masked by
            // createLogMessage.
            String logMessage = createLogMessage(request, chain.connection()) + "\nException: " + e;
            LogUtils.writeNetworkLog(mContext, logMessage);
            throw e;
        }
    }

    /**
     * Clears the three note credentials first and then fills in each one the response headers
     * carry, so a header that is missing or empty leaves that value empty in memory and in
     * preferences. The timestamp is renewed in every case, which restarts the age window checked
     * by createNewRequest.
     */
    private void updateNoteToken(Response originalResponse) {
        synchronized (mLock) {
            // The lock is reentrant, so calls made while intercept already holds mLock go straight
            // in.
            mAppNumber = "";
            mAppAuth = "";
            mNoteToken = "";
            mPreferencesUtils.putString("app_number", "");
            mPreferencesUtils.putString("app_auth", "");
            mPreferencesUtils.putString("note_token", "");
            String newAppNumber = originalResponse.header("APP_NUMBER");
            if (!StringUtils.isNullOrEmpty(newAppNumber)) {
                mAppNumber = newAppNumber;
                mPreferencesUtils.putString("app_number", newAppNumber);
            }
            String newAppAuth = originalResponse.header("APP_AUTH");
            if (!StringUtils.isNullOrEmpty(newAppAuth)) {
                mAppAuth = newAppAuth;
                mPreferencesUtils.putString("app_auth", newAppAuth);
            }
            String newNoteToken = originalResponse.header("NOTE_TOKEN");
            if (!StringUtils.isNullOrEmpty(newNoteToken)) {
                mNoteToken = newNoteToken;
                mPreferencesUtils.putString("note_token", newNoteToken);
            }
            // The timestamp string comes from DateTimeUtils.getNowTimeWithMs and is later compared
            // with differeMilliSecond in createNewRequest, so both must use the same format.
            mUpdateTokenTime = DateTimeUtils.getNowTimeWithMs();
            mPreferencesUtils.putString("update_token_time", mUpdateTokenTime);
        }
    }

    /**
     * Copies the refreshed profile from the response body onto the stored user row keyed by the
     * app number, which updateNoteToken has just set from the headers. It consumes the body, so
     * this must run after every header read on the same response.
     */
    private void updateTbNoteUser(Response originalResponse) throws IOException {
        try {
            // Must run after updateNoteToken, since the row is looked up by the new mAppNumber.
            TbNoteUser data = mDaoSession.getTbNoteUserDao().load(mAppNumber);
            // string() reads and closes the body; nothing after this step can read it again.
            String serverJson = originalResponse.body().string();
            UpdateNoteTokenResponse.Data updateNoteTokenResponse = mGson.fromJson(serverJson, UpdateNoteTokenResponse.Data.class);
            data.setUserphone(updateNoteTokenResponse.getUserphone());
            data.setUsername(updateNoteTokenResponse.getUsername());
            data.setBigurl(updateNoteTokenResponse.getBigurl());
            data.setBirthday(updateNoteTokenResponse.getBirthday());
            data.setBlood(updateNoteTokenResponse.getBlood());
            data.setGender(updateNoteTokenResponse.getGender());
            data.setHomecity(updateNoteTokenResponse.getHomecity());
            data.setHomeprovince(updateNoteTokenResponse.getHomeprovince());
            data.setInterest(updateNoteTokenResponse.getInterest());
            data.setIntroduction(updateNoteTokenResponse.getIntroduction());
            data.setIsonline(updateNoteTokenResponse.getIsonline());
            data.setIsswitch(updateNoteTokenResponse.getIsswitch());
            data.setLivecity(updateNoteTokenResponse.getLivecity());
            data.setLiveprovince(updateNoteTokenResponse.getLiveprovince());
            data.setLogintimes(updateNoteTokenResponse.getLogintimes());
            data.setMiddleurl(updateNoteTokenResponse.getMiddleurl());
            data.setPassID(updateNoteTokenResponse.getPassID());
            data.setProfileurl(updateNoteTokenResponse.getProfileurl());
            data.setStatus(updateNoteTokenResponse.getStatus());
            data.setTinyurl(updateNoteTokenResponse.getTinyurl());
            mDaoSession.getTbNoteUserDao().update(data);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Wraps a note response into one JSON object: ERRORCODE and ERRORMESSAGE strings when a code
     * header exists, numeric total and current when present, then the body under DATA. For
     * example, code header 1001 with no message header and an empty body gives
     * {"ERRORCODE":"1001","ERRORMESSAGE":<mapped text>,"DATA":{}}.
     */
    private Response createNewResponse(Response originalResponse, String serverJson) throws IOException {
        MediaType contentType = originalResponse.body().contentType();
        // A non-empty serverJson lets the caller put its own text in place of the body; otherwise
        // the body is read here, which consumes it.
        if (StringUtils.isNullOrEmpty(serverJson)) {
            serverJson = originalResponse.body().string();
        }
        // An empty body becomes {} so that DATA still holds valid JSON.
        if (StringUtils.isNullOrEmpty(serverJson)) {
            serverJson = "{}";
        }
        // Each optional field is written with a trailing comma, which stays valid because DATA is
        // always appended last.
        String newServerJson = "{";
        String errorCode = originalResponse.header("ERRORCODE");
        if (!StringUtils.isNullOrEmpty(errorCode)) {
            // The code and message are inserted as raw text between quotes, so they are not
            // escaped.
            newServerJson += "\"ERRORCODE\":\"" + errorCode + "\",";
            String errorMessage = originalResponse.header("ERRORMESSAGE");
            if (StringUtils.isNullOrEmpty(errorMessage)) {
                // A server-supplied ERRORMESSAGE header takes precedence; the local table is only
                // a fallback, and an unknown code adds no message field.
                errorMessage = getErrorMessage(errorCode);
            }
            if (!StringUtils.isNullOrEmpty(errorMessage)) {
                newServerJson += "\"ERRORMESSAGE\":\"" + errorMessage + "\",";
            }
        }
        String total = originalResponse.header("total");
        if (!StringUtils.isNullOrEmpty(total)) {
            // A non-numeric total or current header makes Integer.parseInt throw
            // NumberFormatException out of this method.
            newServerJson += "\"total\":" + Integer.parseInt(total) + ",";
        }
        String current = originalResponse.header("current");
        if (!StringUtils.isNullOrEmpty(current)) {
            newServerJson += "\"current\":" + Integer.parseInt(current) + ",";
        }
        // The rebuilt body keeps the original content type and all original headers.
        newServerJson += "\"DATA\":" + serverJson + "}";
        return originalResponse.newBuilder()
                .body(ResponseBody.create(contentType, newServerJson))
                .build();
    }

    /**
     * Maps a server error code to user-facing text, returning null for codes not listed. Several
     * codes share one text, such as the grouped login-failure cases.
     */
    private String getErrorMessage(String errorCode) {
        String errorMessage = null;
        // A switch on a String throws NullPointerException for null, so callers pass only a
        // non-empty code, as createNewResponse does.
        switch (errorCode) {
            case "1":
                errorMessage = "未知错误，请重新提交请求";
                break;
            case "2":
                errorMessage = "服务目前不可用";
                break;
            case "4":
                errorMessage = "应用请求已达到最大允许请求次数";
                break;
            case "5":
                errorMessage = "IP地址被禁止";
                break;
            case "400":
            case "404":
                errorMessage = "网络连接失败";
                break;
            case "100":
            case "101":
            case "103":
            case "104":
                errorMessage = "登录失败，请稍候再试";
                break;
            case "102":
                errorMessage = "登录超时，请重新登录";
                break;
            case "1000":
                errorMessage = "系统内部错误";
                break;
            case "1001":
                errorMessage = "无效的令牌";
                break;
            case "1002":
                errorMessage = "无效的用户";
                break;
            case "106":
                errorMessage = "参数包含敏感词";
                break;
            case "146":
                errorMessage = "手机号码不正确";
                break;
            case "200":
                errorMessage = "权限错误";
                break;
            case "260":
                errorMessage = "该应用已下线，拒绝访问任何接口";
                break;
            case "326":
                errorMessage = "邮件名过长";
                break;
            case "388":
                errorMessage = "邮件发送已经达到上限";
                break;
            case "444":
                errorMessage = "登录失败，请稍候再试";
                break;
            case "4005":
                errorMessage = "令牌参数无效，如格式不正确";
                break;
            case "4006":
                errorMessage = "令牌已失效";
                break;
            case "9101":
                errorMessage = "参数为空";
                break;
            case "9102":
                errorMessage = "参数过长";
                break;
            case "9103":
                errorMessage = "输入参数不合法";
                break;
            case "9104":
                errorMessage = "请求XML消息体非法";
                break;
            case "9105":
                errorMessage = "请求IP非法";
                break;
            case "9106":
                errorMessage = "客户端类型错误";
                break;
            case "9107":
                errorMessage = "此ip请求太频繁，上了黑名单";
                break;
            case "9108":
                errorMessage = "此帐号请求过于频繁，上了黑名单";
                break;
            case "9109":
                errorMessage = "CpID请求太频繁，上了黑名单";
                break;
            case "9430":
                errorMessage = "号码不存在";
                break;
            case "9431":
                errorMessage = "号码不可用";
                break;
            case "9432":
                errorMessage = "密码不正确";
                break;
            case "9433":
                errorMessage = "用户上黑名单";
                break;
            case "9434":
                errorMessage = "登录版本号不可用";
                break;
            case "9436":
                errorMessage = "目前不支持此功能";
                break;
            case "9439":
                errorMessage = "动态密码无效（不正确）";
                break;
            case "9440":
                errorMessage = "密码过于简单，请重置密码";
                break;
            case "9441":
                errorMessage = "您输入密码错误";
                break;
            case "9442":
                errorMessage = "获取短信密码超时";
                break;
            case "9443":
                errorMessage = "短信密码重复使用";
                break;
            case "9444":
                errorMessage = "短信密码会话超时";
                break;
            case "9445":
                errorMessage = "重复恶意登录";
                break;
            case "9446":
                errorMessage = "低速暴力破解密码（IP层面）";
                break;
            case "9447":
                errorMessage = "密码为空，用户密码SHA256值为空";
                break;
            case "9448":
                errorMessage = "异常激活用户每月第一次登录，请使用动态密码";
                break;
            case "9501":
                errorMessage = "获取路由节点失败";
                break;
            case "9502":
                errorMessage = "未知的cpID";
                break;
            case "9503":
                errorMessage = "超过流量控制";
                break;
            case "9999":
                errorMessage = "反向鉴权接口服务端内部错误";
                break;
            case "93103":
                errorMessage = "网络连接失败，请检查网络设置";
                break;
            case "93106":
                errorMessage = "同步失败";
                break;
            case "93107":
                errorMessage = "上传附件失败";
                break;
            case "102004":
                errorMessage = "发送动态密码过度频繁";
                break;
            case "102006":
                errorMessage = "发送验证码到达极限";
                break;
            case "107000":
                errorMessage = "该用户未注册";
                break;
            case "107001":
                errorMessage = "登录失败，请稍候再试";
                break;
            case "107002":
                errorMessage = "尝试登录次数过多，帐户临时被冻结2个小时，请稍候再试";
                break;
            case "107005":
                errorMessage = "获取用户信息失败";
                break;
            case "107006":
                errorMessage = "用户帐号已经被冻结";
                break;
            case "107007":
                errorMessage = "用户帐号已经注销";
                break;
            case "107008":
                errorMessage = "未知用户状态";
                break;
            case "107009":
                errorMessage = "登录密码错误";
                break;
            case "107010":
                errorMessage = "登录时缺少密码";
                break;
            case "108001":
                errorMessage = "此号码已注册";
                break;
            case "108002":
                errorMessage = "注册失败";
                break;
            case "108003":
                errorMessage = "发送短信密码失败";
                break;
            case "108005":
                errorMessage = "注册短信验证码错误";
                break;
            case "108006":
                errorMessage = "密码太过简单，请重新输入";
                break;
            case "999830":
                errorMessage = "登录凭证异常，请重新登录";
                break;
            case "999831":
                errorMessage = "登录凭证异常，请重新登录";
                break;
            case "999833":
                errorMessage = "凭证过期，请重新登录";
                break;
            case "999839":
                errorMessage = "客户端提醒时间错误";
                break;
            case "999840":
                errorMessage = "笔记不存在";
                break;
            case "999841":
                errorMessage = "反馈意见内容为空";
                break;
            case "999842":
                errorMessage = "反馈意见标题为空";
                break;
            case "999843":
                errorMessage = "浏览器名称版本号为空";
                break;
            case "999844":
                errorMessage = "操作系统名称版本号为空";
                break;
            case "999845":
                errorMessage = "用户的手机型号为空";
                break;
            case "999846":
                errorMessage = "未知号码段";
                break;
            case "999847":
                errorMessage = "和彩云令牌更新接口的authToken参数为空";
                break;
            case "999848":
                errorMessage = "和彩云令牌更新失败";
                break;
            case "999849":
                errorMessage = "魔鬼倒计时修改失败";
                break;
            case "999850":
                errorMessage = "邮箱校验失败";
                break;
            case "999851":
                errorMessage = "发送邮件失败";
                break;
            case "999852":
                errorMessage = "重置加密柜密码的邮件模板不存在";
                break;
            case "999853":
                errorMessage = "两次输入的加密柜密码不一致";
                break;
            case "999854":
                errorMessage = "新的加密柜确认密码为空";
                break;
            case "999855":
                errorMessage = "安全邮箱激活失效，请重新激活";
                break;
            case "999856":
                errorMessage = "会话token无效";
                break;
            case "999857":
                errorMessage = "登录失效，请重新登录";
                break;
            case "999858":
                errorMessage = "新的加密柜密码为空";
                break;
            case "999859":
                errorMessage = "参数用户号码为空";
                break;
            case "999860":
                errorMessage = "用户的安全邮箱为空而无法重置密码";
                break;
            case "999862":
                errorMessage = "用户参数值不存在";
                break;
            case "999863":
            case "999867":
                errorMessage = "魔鬼倒计时不存在";
                break;
            case "999864":
                errorMessage = "已设置安全邮箱，请使用修改";
                break;
            case "999865":
                errorMessage = "用户参数修改时间为空";
                break;
            case "999866":
                errorMessage = "用户参数值为空";
                break;
            case "999868":
                errorMessage = "用户参数标示为空";
                break;
            case "999869":
                errorMessage = "新增魔鬼倒计时事件已达上限请先同步";
                break;
            case "999870":
                errorMessage = "已有保密柜密码，不能设置新密码，请修改密码";
                break;
            case "999871":
                errorMessage = "加密柜密码错误";
                break;
            case "999872":
                errorMessage = "是否在线提醒的参数为空";
                break;
            case "999873":
                errorMessage = "服务端内部错误";
                break;
            case "999874":
                errorMessage = "用户已禁止";
                break;
            case "999875":
                errorMessage = "用户已销户";
                break;
            case "999876":
                errorMessage = "未知的用户状态";
                break;
            case "999877":
                errorMessage = "请求信息头用户号码为空";
                break;
            case "999878":
                errorMessage = "DENTAIL为空";
                break;
            case "999879":
                errorMessage = "拉起平台为空";
                break;
            case "999880":
                errorMessage = "用户名为空";
                break;
            case "999881":
                errorMessage = "当前登录已失效，请重新登录";
                break;
            case "999882":
            case "999883":
            case "999885":
            case "999886":
                errorMessage = "登录凭证异常，请重新登录";
                break;
            case "999884":
                errorMessage = "用户号码不存在";
                break;
            case "999887":
                errorMessage = "获取笔记令牌失败";
                break;
            case "999888":
                errorMessage = "无效的终端信息";
                break;
            case "999889":
                errorMessage = "无效版本";
                break;
            case "999890":
                errorMessage = "客户端版本过低，请先升级";
                break;
            case "999891":
            case "999892":
                errorMessage = "发送短信密码失败";
                break;
            case "999893":
                errorMessage = "每天发送的短信已经超过了规定的最大数量";
                break;
            case "999894":
                errorMessage = "距离上次成功登录获取短信密码的次数已经达到了最大值(3次)";
                break;
            case "999895":
                errorMessage = "发送短信密码失败";
                break;
            case "999896":
                errorMessage = "用户名或密码错误";
                break;
            case "999897":
                errorMessage = "非移动手机号码";
                break;
            case "999898":
                errorMessage = "连接139接口网络失败";
                break;
            case "999899":
                errorMessage = "连接和彩云接口网络失败";
                break;
            case "999983":
                errorMessage = "附件上传失败，可能是因为您停机了";
                break;
            case "999984":
                errorMessage = "获取不到网盘信息";
                break;
            case "999985":
                errorMessage = "附件上传失败，请编辑后重试";
                break;
            case "999986":
                errorMessage = "获取下载url失败";
                break;
            case "999987":
                errorMessage = "搜索条件错误";
                break;
            case "999988":
                errorMessage = "更新笔记失败";
                break;
            case "999989":
                errorMessage = "删除笔记失败";
                break;
            case "999990":
                errorMessage = "新建笔记失败";
                break;
            case "999991":
                errorMessage = "网盘上传压缩文件失败";
                break;
            case "999993":
                errorMessage = "获得网盘note根目录失败";
                break;
            case "200000400":
                errorMessage = "登录失败，请稍候再试";
                break;
            case "200050401":
            case "200050412":
                errorMessage = "您输入的帐号或密码不正确，请重新输入！";
                break;
            case "200050402":
                errorMessage = "未绑定有效的验证码发送方式";
                break;
            case "200050403":
                errorMessage = "您已停机，不允许登录";
                break;
            case "200050404":
                errorMessage = "请于销户24小时候再登录！";
                break;
            case "200050405":
                errorMessage = "黑名单用户不允许登录";
                break;
            case "200050406":
                errorMessage = "SMS+用户不允许登录";
                break;
            case "200050407":
                errorMessage = "您未开通和彩云业务";
                break;
            case "200050408":
                errorMessage = "您未开通通行证";
                break;
            case "200050409":
                errorMessage = "统一通信证临时票据验证失败";
                break;
            case "200050410":
                errorMessage = "您未登录通行证";
                break;
            case "200050411":
                errorMessage = "您的通行证未绑定手机号将不能使用和笔记！";
                break;
            case "200050415":
                errorMessage = "飞信帐号不存在或密码错误";
                break;
            case "200050416":
                errorMessage = "您注册中绑定的手机号码已存在";
                break;
            case "200050417":
                errorMessage = "您的帐号不允许使用UMS或者您绑定的Email已存在";
                break;
            case "200050418":
                errorMessage = "SG密码未设置";
                break;
            case "200050419":
                errorMessage = "您的帐号无访问SG的权限";
                break;
            case "200050420":
            case "200059505":
                errorMessage = "帐号或密码输入错误次数过多将被锁定24小时！";
                break;
            case "200050421":
                errorMessage = "抱歉非广东移动用户，不允许办理该业务";
                break;
            case "200050422":
            case "200050423":
            case "200059504":
                errorMessage = "请将帐号升级为通行证帐号再登录！";
                break;
            case "200050424":
                errorMessage = "用户正在更换飞信号，暂时无法登录";
                break;
            case "200050425":
                errorMessage = "当前飞信号已停止使用";
                break;
            case "200050426":
                errorMessage = "用户手机已销号，未绑定安全邮箱";
                break;
            case "200050500":
                errorMessage = "操作失败，请稍后重试！";
                break;
            case "200050501":
                errorMessage = "当前系统服务不可用，请稍后再试！";
                break;
            case "200059506":
                errorMessage = "认证失败！";
                break;
            case "200059507":
                errorMessage = "用户注册请求失败，用户已注册！";
                break;
            case "200059508":
                errorMessage = "获取短信验证码次数已达到当日上限！";
                break;
            // Unknown codes leave errorMessage null, and the caller then writes no ERRORMESSAGE
            // field.
            default:
                break;
        }
        return errorMessage;
    }

    /**
     * Renders a request as text for the network log: request line, body type and length, headers,
     * then the body. File parts show only their path, and login bodies are masked.
     */
    private String createLogMessage(Request request, Connection connection) throws IOException {
        Charset charset = UTF8;
        // Without a live connection, such as when the failure happened before connecting, the
        // protocol shown defaults to HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        StringBuilder builder = new StringBuilder(request.method() + ' ' + request.url() + ' ' + protocol);
        //客户端发送body信息
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            if (requestBody.contentType() != null) {
                // The body's declared charset overrides UTF-8 for decoding the body text further
                // down.
                charset = requestBody.contentType().charset(charset);
                builder.append("\nContent-Type: ").append(requestBody.contentType());
            }
            if (requestBody.contentLength() != -1) {
                builder.append("\nContent-Length: ").append(requestBody.contentLength());
            }
        }
        //客户端发送的Header头信息
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); ++i) {
            String name = headers.name(i);
            // Content-Type and Content-Length are skipped because they were already printed from
            // the body above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                // credentials are masked so they never reach the log file
                boolean isSecret = "APP_AUTH".equalsIgnoreCase(name) || "NOTE_TOKEN".equalsIgnoreCase(name)
                        || "token".equalsIgnoreCase(name);
                builder.append('\n')
                        .append(name)
                        .append(": ")
                        .append(isSecret ? "******" : headers.value(i));
            }
        }
        //客户端发送body信息
        if (requestBody != null) {
            // Multipart bodies are printed part by part between boundary lines, like the wire
            // format.
            if (requestBody instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) requestBody;
                List<MultipartBody.Part> bodyParts = multipartBody.parts();
                for (MultipartBody.Part part : bodyParts) {
                    Headers partHeaders = part.headers();
                    RequestBody partBody = part.body();
                    builder.append('\n')
                            .append("--")
                            .append(multipartBody.boundary());
                    if (partHeaders != null) {
                        for (int i = 0; i < partHeaders.size(); ++i) {
                            builder.append('\n')
                                    .append(partHeaders.name(i))
                                    .append(": ")
                                    .append(partHeaders.value(i));
                        }
                    }
                    MediaType mediaType = partBody.contentType();
                    if (mediaType != null) {
                        builder.append('\n')
                                .append("Content-Type: ")
                                .append(mediaType.toString());
                    }
                    long contentLength = partBody.contentLength();
                    if (contentLength != -1) {
                        builder.append('\n')
                                .append("Content-Length: ")
                                .append(contentLength);
                    }
                    // File parts log only their absolute path, so upload file contents are not
                    // read into the log.
                    if (partBody instanceof UploadFileRequest.FileRequestBody) {
                        UploadFileRequest.FileRequestBody fileRequestBody = (UploadFileRequest.FileRequestBody) partBody;
                        builder.append('\n').append('\n')
                                .append("，").append("FilePath=").append(fileRequestBody.getFile().getAbsolutePath());
                    } else if (partBody instanceof UploadAttachmentRequest.FileRequestBody) {
                        UploadAttachmentRequest.FileRequestBody fileRequestBody = (UploadAttachmentRequest.FileRequestBody) partBody;
                        builder.append('\n').append('\n')
                                .append("，").append("FilePath=").append(fileRequestBody.getFile().getAbsolutePath());
                    } else {
                        // Non-file parts are serialized into a buffer and decoded with the chosen
                        // charset.
                        Buffer buffer = new Buffer();
                        partBody.writeTo(buffer);
                        builder.append('\n').append('\n')
                                .append(buffer.readString(charset));
                    }
                }
                // Closing boundary with the trailing "--" marker.
                builder.append('\n')
                        .append("--")
                        .append(multipartBody.boundary())
                        .append("--");
            } else if (!isNeedMeetingToken(request.url().toString())) {
                // login bodies carry the password and are masked in the log file
                builder.append('\n').append("******");
            } else {
                // Any other body is written in full; for a non-repeatable body this reads it a
                // second time.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                builder.append('\n')
                        .append(buffer.readString(charset));
            }
        }
        return builder.toString();
    }

    /**
     * The four meeting login endpoints are the only meeting calls sent without a token;
     * createLogMessage also uses this list to decide which bodies to mask.
     */
    private boolean isNeedMeetingToken(String requestUrl) {
        return !requestUrl.endsWith("user/login")
                && !requestUrl.endsWith("user/checkWeixinLogin")
                && !requestUrl.endsWith("user/loginBySmsCode")
                && !requestUrl.endsWith("user/fbLogin");
    }

    /**
     * Adds the meeting-service headers. Device name, network type and app version are read on
     * every call, so a change of network shows up on the next request.
     */
    private Request addMeetingRequestHeader(Request request, String requestUrl, boolean needMeetingToken) {
        Request.Builder builder = request.newBuilder();
        builder.header("Charset", "UTF-8");
        String xUserAgent = DeviceUtils.getDeviceName();
        String xNetType = NetUtils.getNetworkTypeStr(mContext);
        String xVersion = DeviceUtils.getAppVersionName(mContext);
        builder.header("x-UserAgent", xUserAgent);
        builder.header("x-NetType", xNetType);
        builder.header("x-Version", xVersion);
        builder.header("x-api-version", CUR_API_VERSION);
        // Only login requests announce the client platform and CP_VERSION.
        if (requestUrl.endsWith("user/login") || requestUrl.endsWith("user/loginBySmsCode")
                || requestUrl.endsWith("user/checkWeixinLogin") || requestUrl.endsWith("user/fbLogin")) {
            builder.header("appCp", "android");
            builder.header("cpVersion", CP_VERSION);
        }
        if (needMeetingToken) {
            // Uses the token value current when the request was built; a token saved later applies
            // from the next request on.
            builder.header("token", mMeetingToken);
        }
        return builder.build();
    }

    /**
     * Sends the prepared request and post-processes the reply by URL: it saves new credentials
     * from login, refresh and quick-join replies, clears them on logout, and wraps note responses.
     * Any IOException is logged and rethrown.
     */
    private Response sendRequest(Chain chain, Request request) throws IOException {
        try {
            Response response = chain.proceed(request);
            // Matching uses the URL of the request that produced the response, not the request
            // that was built.
            String requestUrl = response.request().url().toString();
            if (requestUrl.startsWith("http://mnote.caiyun.feixin.10086.cn/AppServer/api/")) {
                String errorCode = response.header("ERRORCODE");
                // Both third-party login and refresh return fresh note credentials in headers, so
                // a success code stores them before the response is wrapped.
                if (requestUrl.endsWith("thirdlogin.do") || requestUrl.endsWith("updateNoteToken.do")
                ) {
                    if (StringUtils.isEquals(errorCode, "0")) {
                        updateNoteToken(response);
                    }
                }
                // Every note API response, success or error, reaches callers in the ERRORCODE/DATA
                // envelope.
                response = createNewResponse(response, null);
            } else if (requestUrl.startsWith("http://mnote.caiyun.feixin.10086.cn/")) {
                if (request.body() instanceof MultipartBody) {
                    boolean hasFilePart = false;
                    for (MultipartBody.Part part : ((MultipartBody) request.body()).parts()) {
                        if (part.body() instanceof UploadFileRequest.FileRequestBody) {
                            hasFilePart = true;
                            break;
                        }
                    }
                    if (hasFilePart) {
                        // Upload replies get a fixed reCode 9000 object as DATA in place of the
                        // body; a redirect keeps null so createNewResponse reads the actual body
                        // instead.
                        String serverJson = "{\"reCode\":\"9000\"}";
                        if (response.isRedirect()) {
                            serverJson = null;
                        }
                        response = createNewResponse(response, serverJson);
                    }
                }
            } else if (requestUrl.startsWith("http://api.meeting.example") ||
                    requestUrl.startsWith("http://api1.meeting.example")) {
                if (requestUrl.endsWith("user/login") || requestUrl.endsWith("user/checkWeixinLogin")
                        || requestUrl.endsWith("user/loginBySmsCode") || requestUrl.endsWith("user/fbLogin")) {
                    // The body is read as a string to parse it, and since reading consumes it, a
                    // new body with the same text and content type is built for the caller.
                    MediaType contentType = response.body().contentType();
                    String serverJson = response.body().string();
                    RegisterOrLoginResponse registerOrLoginResponse = null;
                    try {
                        registerOrLoginResponse = mGson.fromJson(serverJson, RegisterOrLoginResponse.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // Unparseable or failed login replies leave the stored credentials untouched.
                    if (registerOrLoginResponse != null && registerOrLoginResponse.isSuccess()) {
                        RegisterOrLoginResponse.Data data = registerOrLoginResponse.getData();
                        updateMeetingAndNoteToken(data);
                    }
                    // The caller gets the same JSON text it would have read from the network.
                    return response.newBuilder()
                            .body(ResponseBody.create(contentType, serverJson))
                            .build();
                } else if (requestUrl.endsWith("user/logout")) {
                    // Unlike the login case, a JsonSyntaxException here is not caught and leaves
                    // this method unhandled.
                    MediaType contentType = response.body().contentType();
                    String serverJson = response.body().string();
                    LogoutResponse logoutResponse = mGson.fromJson(serverJson, LogoutResponse.class);
                    if (logoutResponse.isSuccess()) {
                        clearMeetingAndNoteToken();
                    }
                    return response.newBuilder()
                            .body(ResponseBody.create(contentType, serverJson))
                            .build();
                } else if (requestUrl.endsWith("meeting/join") && (mMeetingToken == null || mMeetingToken.length() == 0)) {
                    MediaType contentType = response.body().contentType();
                    String serverJson = response.body().string();
                    QuickJoinMeetingResponse quickJoinMeetingResponse = mGson.fromJson(serverJson, QuickJoinMeetingResponse.class);
                    if (quickJoinMeetingResponse != null && quickJoinMeetingResponse.isSuccess()) {
                        QuickJoinMeetingInfo quickJoinMeetingInfo = quickJoinMeetingResponse.getData();
                        updateMeetingToken(quickJoinMeetingInfo);
                    }
                    return response.newBuilder()
                            .body(ResponseBody.create(contentType, serverJson))
                            .build();
                }
            }
            // Responses from other URLs pass through unchanged.
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            // The request is logged as built, with credentials masked, and the original exception
            // is rethrown so callers still see the failure.
            String logMessage = createLogMessage(request, chain.connection()) + "\nException: " + e;
            LogUtils.writeNetworkLog(mContext, logMessage);
            throw e;
        }
    }

    /**
     * Replaces every credential with the values from a successful login: everything is cleared
     * first, so any field the reply leaves empty stays empty. The refresh timestamp is renewed,
     * which starts a new age window for the note credentials.
     */
    private void updateMeetingAndNoteToken(RegisterOrLoginResponse.Data data) {
        synchronized (mLock) {
            // Clearing first also empties the meeting token when the reply carries none.
            clearMeetingAndNoteToken();
            String meetingToken = data.getToken();
            if (!StringUtils.isNullOrEmpty(meetingToken)) {
                mMeetingToken = meetingToken;
                mPreferencesUtils.putString("meeting_token", meetingToken);
            }
            String newAppNumber = data.getPhone();
            if (!StringUtils.isNullOrEmpty(newAppNumber)) {
                mAppNumber = newAppNumber;
                mPreferencesUtils.putString("app_number", newAppNumber);
            }
            String newAppAuth = data.getAppAuth();
            if (!StringUtils.isNullOrEmpty(newAppAuth)) {
                mAppAuth = newAppAuth;
                mPreferencesUtils.putString("app_auth", newAppAuth);
            }
            String newNoteToken = data.getNoteToken();
            if (!StringUtils.isNullOrEmpty(newNoteToken)) {
                mNoteToken = newNoteToken;
                mPreferencesUtils.putString("note_token", newNoteToken);
            }
            // Setting the time here lets the note credentials that came with the login pass the
            // age check without an extra refresh.
            mUpdateTokenTime = DateTimeUtils.getNowTimeWithMs();
            mPreferencesUtils.putString("update_token_time", mUpdateTokenTime);
        }
    }

    /**
     * Stores only the meeting token from a quick-join reply; an empty token leaves the current
     * value in place, and the note credentials are not touched.
     */
    private void updateMeetingToken(QuickJoinMeetingInfo quickJoinMeetingInfo) {
        String meetingToken = quickJoinMeetingInfo.getToken();
        synchronized (mLock) {
            if (!StringUtils.isNullOrEmpty(meetingToken)) {
                mMeetingToken = meetingToken;
                mPreferencesUtils.putString("meeting_token", meetingToken);
            }
        }
    }

    /**
     * Empties the meeting token and the three note credentials in memory and in preferences. The
     * refresh timestamp is kept, but the empty credentials alone make createNewRequest request a
     * refresh.
     */
    private void clearMeetingAndNoteToken() {
        synchronized (mLock) {
            mMeetingToken = "";
            mPreferencesUtils.putString("meeting_token", "");
            mAppNumber = "";
            mAppAuth = "";
            mNoteToken = "";
            mPreferencesUtils.putString("app_number", "");
            mPreferencesUtils.putString("app_auth", "");
            mPreferencesUtils.putString("note_token", "");
        }
    }

    /**
     * Runs on the main thread through EventBus and waits on mLock, which intercept can hold for a
     * whole token-refresh round trip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearTokenEvent event) {
        clearMeetingAndNoteToken();
    }
}
