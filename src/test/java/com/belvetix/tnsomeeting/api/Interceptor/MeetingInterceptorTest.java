/*
 * Runs real API calls through the client chain and checks what happens to tokens and to the
 * network log. createApi must run before a test reads mPreferences, because it assigns that field.
 * mAnswer is set before each call and becomes the response body. The tests pin these outcomes: the
 * login token and number are stored; the token is sent on later calls; a failed login keeps the
 * old token; a lost login is logged without its password; a quick-join token is stored.
 */
package com.belvetix.tnsomeeting.api.Interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.QuickJoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.RegisterOrLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.response.RegisterOrLoginResponse;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls go through MeetingApiService, CallFactoryProxy, LogInterceptor and MeetingInterceptor to a
 * last interceptor that stands for the server: it keeps each request and answers mAnswer.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingInterceptorTest {
    private static final String HOST = "pref_api_host_value_mainland";

    /**
     * Filled by the last interceptor, so each request is recorded after the earlier interceptors
     * have changed it; a token header added on the way shows up here.
     */
    private final List<Request> mSent = new ArrayList<>();
    /**
     * When null, the last interceptor throws an IOException, which fails the call as a transport
     * error would.
     */
    private String mAnswer;
    private PreferencesUtils mPreferences;

    private MeetingApiService createApi() {
        Application app = RuntimeEnvironment.getApplication();
        // Built on the same application context as the interceptor's preferences, so the tests
        // read what it wrote.
        mPreferences = new PreferencesUtils(app);
        Gson gson = new Gson();
        // OkHttp runs application interceptors in the order they are added, so the last one sees
        // requests only after both interceptors have passed them on.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new MeetingInterceptor(app, gson, null, mPreferences))
                .addInterceptor(chain -> {
                    mSent.add(chain.request());
                    if (mAnswer == null) {
                        throw new IOException("connection reset");
                    }
                    // OkHttp's Response.Builder needs the request, protocol, code and message
                    // before build.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), mAnswer))
                            .build();
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl("http://api.meeting.example")
                .callFactory(new CallFactoryProxy(client) {
                    @Override
                    protected HttpUrl getNewUrl(String scheme, Request request) {
                        return null;
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(MeetingApiService.class);
    }

    private static RegisterOrLoginRequest login() {
        RegisterOrLoginRequest request = new RegisterOrLoginRequest();
        // The asserts reuse these values: the account must be stored as app_number, and "secret"
        // must stay out of the log.
        request.setAccount("13800000000");
        request.setPassword("secret");
        return request;
    }

    @Test
    public void loginAnswerTokenIsStoredAndSentWithLaterCalls() {
        MeetingApiService api = createApi();
        mAnswer = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"userId\":7,\"username\":\"Ann\","
                + "\"phone\":\"13800000000\",\"token\":\"tok-7\",\"appAuth\":\"auth\",\"noteToken\":\"note\"}}";
        // RxJava2CallAdapterFactory.create() makes the call synchronous, so the preferences are
        // already written when blockingFirst returns.
        RegisterOrLoginResponse answer = api.login(HOST, login()).blockingFirst();

        assertEquals(7, answer.getData().getUserId());
        Request sent = mSent.get(0);
        assertEquals("http://api.meeting.example/user/login", sent.url().toString());
        // The login request carries no token header, because no token is held yet.
        assertNull(sent.header("token"));
        assertNull(sent.header(CallFactoryProxy.HEADER_BASE_URL_NAME));
        assertEquals("tok-7", mPreferences.getString("meeting_token"));
        // The stored number equals both the account that was sent and the phone in the answer.
        assertEquals("13800000000", mPreferences.getString("app_number"));

        mAnswer = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"meetingId\":5}}";
        JoinMeetingRequest join = new JoinMeetingRequest();
        join.setInvitationCode("123456");
        api.joinMeeting(HOST, join).blockingFirst();
        // The second recorded request is the join; it carries the token stored from the login
        // answer.
        assertEquals("tok-7", mSent.get(1).header("token"));
    }

    @Test
    public void failedLoginKeepsTheTokenHeld() {
        // Seeded before createApi, so the interceptor starts with a token already held.
        new PreferencesUtils(RuntimeEnvironment.getApplication()).putString("meeting_token", "old");
        MeetingApiService api = createApi();
        mAnswer = "{\"code\":\"1002\",\"msg\":\"wrong password\"}";
        // A code other than "0" still arrives as HTTP 200 JSON, so the call returns an answer
        // instead of throwing.
        api.login(HOST, login()).blockingFirst();

        assertEquals("old", mPreferences.getString("meeting_token"));
    }

    @Test
    public void aLoginLostInTransportIsLoggedWithoutItsPassword() throws Exception {
        MeetingApiService api = createApi();
        mAnswer = null;
        // test() subscribes and records the IOException from the last interceptor synchronously,
        // so the assert runs at once.
        api.login(HOST, login()).test().assertError(IOException.class);

        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "network.log");
        String logged = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(logged.contains("POST http://api.meeting.example/user/login"));
        // The request body held "secret", yet the logged line for the failed login does not.
        assertFalse(logged.contains("secret"));
    }

    @Test
    public void quickJoinAnswerTokenIsStoredWhenNoneIsHeld() {
        MeetingApiService api = createApi();
        mAnswer = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"meetingId\":5,\"token\":\"guest-1\",\"temporayUserId\":900}}";
        QuickJoinMeetingRequest request = new QuickJoinMeetingRequest();
        request.setInvitationCode("123456");
        request.setUsername("guest");
        api.quickJoinMeeting(HOST, request).blockingFirst();

        assertEquals("http://api.meeting.example/meeting/join", mSent.get(0).url().toString());
        // The token comes from the quick-join answer, with no login beforehand.
        assertEquals("guest-1", mPreferences.getString("meeting_token"));
    }
}
