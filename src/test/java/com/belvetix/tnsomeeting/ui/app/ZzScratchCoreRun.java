package com.belvetix.tnsomeeting.ui.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.CreateMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.RegisterOrLoginRequest;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.service.OverlayService;
import com.belvetix.tnsomeeting.standin.StandInServer;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingService;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZzScratchCoreRun {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        StandInServer server = new StandInServer().start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            MeetingApiService api = AppModuleAccess.meetingApiService(app);
            RegisterOrLoginRequest login = new RegisterOrLoginRequest();
            login.setAccount("13800138000");
            login.setPassword("secret");
            MeetingUser user = api.login("pref_api_host_value_mainland", login).blockingFirst().getData();
            PreferencesUtils prefs = new PreferencesUtils(app);
            prefs.putBoolean("is_logined", true);
            prefs.putString("app_number", user.getPhone());
            prefs.putString("device_id", "abcd1234");
            AppModule.provideDaoSession(app).getTbMeetingUserDao().insertOrReplace(
                    new TbMeetingUser(user.getPhone(), user.getUserId(), user.getUsername(), user.getHeadImg()));
            CreateMeetingRequest create = new CreateMeetingRequest();
            create.setName("Board");
            create.setType(1);
            MeetingInfo created = api.createMeeting("pref_api_host_value_mainland", create).blockingFirst().getData();
            JoinMeetingRequest join = new JoinMeetingRequest();
            join.setInvitationCode(created.getInvitationCode());
            MeetingInfo info = api.joinMeeting("pref_api_host_value_mainland", join).blockingFirst().getData();
            System.out.println("MEETING " + info);

            Field fi = WhiteBoardMeetingModule.class.getDeclaredField("mMeetingInfo");
            fi.setAccessible(true);
            fi.set(null, info);
            Field fc = WhiteBoardMeetingModule.class.getDeclaredField("mClientId");
            fc.setAccessible(true);
            fc.set(null, "android-" + user.getUserId() + "-abcd1234");
            WhiteBoardMeetingService service = Robolectric.buildService(WhiteBoardMeetingService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, WhiteBoardMeetingService.class),
                    new ComponentName(app, WhiteBoardMeetingService.class), service.onBind(null));
            OverlayService overlay = Robolectric.buildService(OverlayService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, OverlayService.class),
                    new ComponentName(app, OverlayService.class), overlay.onBind(null));

            Intent intent = new Intent(app, WhiteBoardMeetingActivity.class)
                    .putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", info);
            ActivityController<WhiteBoardMeetingActivity> controller = Robolectric.buildActivity(WhiteBoardMeetingActivity.class, intent).setup();
            for (int i = 0; i < 100; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("BOARD " + server.board(info.getMeetingId(), 0));
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
