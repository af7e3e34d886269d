/*
 * Calls the meeting API client, built the way AppModule builds it, against a StandInServer that is
 * started and stopped around each test. The tests check that login yields a session that later
 * calls rely on, that a wrong password is refused, and that a second account can join a created
 * meeting by its invitation code while a wrong code is refused.
 */
package com.belvetix.tnsomeeting.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.CreateMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.RegisterOrLoginRequest;
import com.belvetix.tnsomeeting.api.meeting.response.CreateMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.JoinMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.RegisterOrLoginResponse;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's meeting API client, built as AppModule builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeetingApiClientTest {
    /**
     * Passed as the first argument of every call, and it is the same value that the other tests
     * use for their calls.
     */
    private static final String HOST = "pref_api_host_value_mainland";

    private StandInServer mServer;
    private MeetingApiService mApi;

    @Before
    public void setUp() throws Exception {
        mServer = new StandInServer().start();
        mApi = AppModuleAccess.meetingApiService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void loginAnswersATokenThatTheNextCallCarries() {
        // Before any login the server refuses to create a meeting, which shows that the call
        // depends on a session.
        assertFalse(mApi.createMeeting(HOST, meeting("Weekly")).blockingFirst().isSuccess());

        RegisterOrLoginResponse login = login("13800138000", "secret");
        assertTrue(login.isSuccess());
        CreateMeetingResponse created = mApi.createMeeting(HOST, meeting("Weekly")).blockingFirst();

        assertTrue(created.isSuccess());
        // The created meeting carries the id of the user who just logged in.
        assertEquals(login.getData().getUserId(), created.getData().getUserId());
        // A wrong password fails, even after an earlier successful login.
        assertFalse(login("13800138000", "wrong").isSuccess());
    }

    @Test
    public void aMeetingCreatedIsJoinedByItsCode() {
        login("13800138000", "secret");
        MeetingInfo created = mApi.createMeeting(HOST, meeting("Weekly")).blockingFirst().getData();
        // Invitation codes are six characters long.
        assertEquals(6, created.getInvitationCode().length());

        // Logging in as a second account replaces the session, so the join below is made by that
        // account.
        login("13900139000", "other");
        JoinMeetingResponse joined = mApi.joinMeeting(HOST, join(created.getInvitationCode())).blockingFirst();

        assertTrue(joined.isSuccess());
        assertEquals(created.getMeetingId(), joined.getData().getMeetingId());
        assertEquals(created.getChannelName(), joined.getData().getChannelName());
        assertEquals(0, joined.getData().getPresenterStatus());
        // The joined data carries the creator's user id, the same one the create call returned.
        assertEquals(created.getUserId(), joined.getData().getUserId());
        // Picks a code that surely differs from the real one. If the real code is "000000" it uses
        // "000001", and otherwise it uses "000000".
        assertFalse(mApi.joinMeeting(HOST, join("000000".equals(created.getInvitationCode()) ? "000001" : "000000"))
                .blockingFirst().isSuccess());
    }

    private RegisterOrLoginResponse login(String account, String password) {
        RegisterOrLoginRequest request = new RegisterOrLoginRequest();
        request.setAccount(account);
        request.setPassword(password);
        return mApi.login(HOST, request).blockingFirst();
    }

    private static CreateMeetingRequest meeting(String name) {
        CreateMeetingRequest request = new CreateMeetingRequest();
        request.setName(name);
        request.setType(1);
        // A fixed end time is sent with the request. The join test also depends on this request.
        request.setEndTime("2099-01-01 10:00:00");
        return request;
    }

    private static JoinMeetingRequest join(String code) {
        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setInvitationCode(code);
        return request;
    }
}
