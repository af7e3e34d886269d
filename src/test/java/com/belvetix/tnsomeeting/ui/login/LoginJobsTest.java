/*
 * Exercises LoginActivity end to end against rule.server, covering password, SMS code, WeChat (app
 * answer and board QR), Facebook device code, area codes, a pending invite code and failure paths.
 * The tests drive views through JobRule's launch, click, type and text helpers and read toasts
 * from ShadowToast. They check the outcome in three places: the preferences read through mPrefs,
 * the requests the server recorded, and the next activity the login screen started. That next
 * activity is then launched to see what Main shows. Tests that need extra lifecycle calls build
 * the activity through an ActivityController and pause and resume it by hand.
 */
package com.belvetix.tnsomeeting.ui.login;

import static com.belvetix.tnsomeeting.JobRule.click;
import static com.belvetix.tnsomeeting.JobRule.isShown;
import static com.belvetix.tnsomeeting.JobRule.launch;
import static com.belvetix.tnsomeeting.JobRule.text;
import static com.belvetix.tnsomeeting.JobRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.belvetix.tnsomeeting.JobRule;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeActivity;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.widget.JsInterface;
import com.belvetix.tnsomeeting.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Rule
    public JobRule rule = new JobRule();

    /**
     * Reads the same application preferences the app writes, so assertions see the login flag,
     * tokens and host choice directly.
     */
    private final PreferencesUtils mPrefs = new PreferencesUtils(RuntimeEnvironment.getApplication());

    @Test
    public void passwordLoginFromTheLauncherEndsOnMainShowingTheUser() {
        // A new install: the launcher's splash opens the login screen.
        Activity splash = launch(SplashActivity.class);
        // Splash's started intent, not a fresh one, opens Login, so the launcher path itself is
        // what gets tested.
        LoginActivity login = launch(LoginActivity.class, shadowOf(splash).getNextStartedActivity());
        click(login, R.id.start_user_login_btn);
        click(login, R.id.login_pwd_type);
        type(login, R.id.login_user, "13800138000");
        type(login, R.id.login_pwd, "abc");
        click(login, R.id.login_submit);
        // A wrong password yields the not-correct toast, and the same screen then takes the right
        // one.
        assertEquals(login.getString(R.string.login_password_code_not_correct), ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_pwd, "secret");
        click(login, R.id.login_submit);

        assertEquals(login.getString(R.string.login_login_success_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // A successful login leaves the logged-in flag, the typed number and a non-empty meeting
        // token in preferences.
        assertTrue(mPrefs.getBoolean("is_logined"));
        assertEquals("13800138000", mPrefs.getString("app_number"));
        assertTrue(mPrefs.getString("meeting_token").length() > 0);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Main reads the stored number back and shows it as the user's name.
        assertEquals("13800138000", text(launch(MainActivity.class, main), R.id.main_name));
    }

    @Test
    public void smsCodeLoginOpensMain() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.start_user_login_btn);
        type(login, R.id.login_user, "12345678901");
        click(login, R.id.login_get);
        // Two malformed numbers: the first is refused with a toast, and the second (twelve digits)
        // never produces a code on the server.
        assertEquals(login.getString(R.string.login_key_in_standard_mobile), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_user, "133800138000");
        click(login, R.id.login_get);
        assertNull(rule.server.lastSmsCode("133800138000"));

        type(login, R.id.login_user, "13900139000");
        click(login, R.id.login_get);
        assertEquals(login.getString(R.string.login_require_sms_code_success), ShadowToast.getTextOfLatestToast());
        // The code typed is the one the server generated for this number, read back through
        // lastSmsCode.
        type(login, R.id.login_code, rule.server.lastSmsCode("13900139000"));
        click(login, R.id.login_submit);

        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(mPrefs.getBoolean("is_logined"));
        assertEquals("13900139000", text(launch(MainActivity.class, main), R.id.main_name));
    }

    @Test
    public void weChatAnswerStoredByWXEntryActivityLogsInOnResume() {
        // Built through a controller rather than launch so the test can pause and resume it after
        // WXEntryActivity handles the answer.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        click(login, R.id.start_user_login_btn);
        click(login, R.id.login_wx);
        // With no WeChat app installed the tap toasts, and the login goes on from the answer
        // delivered below.
        assertEquals(login.getString(R.string.login_we_chat_not_install), ShadowToast.getTextOfLatestToast());

        // WeChat answers the sign-in request as its SDK expects, through the app's WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code";
        resp.state = "wx-state";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // Addressed to WXEntryActivity with the response bundle plus the message extras the SDK
        // reads. WXEntryActivity must finish on receipt, and LoginActivity picks the answer up
        // when it resumes.
        Intent answer = new Intent(login, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 1, "com.tencent.mm"));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
        // The pause-resume pair triggers onResume, where Login posts weChatLogin with the stored
        // answer.
        controller.pause().resume();

        assertTrue(rule.server.requests().contains("POST api.meeting.example/user/weChatLogin"));
        assertTrue(mPrefs.getBoolean("is_logined"));
        // The stand-in's WeChat users have no phone yet: the screen asks to bind one.
        assertEquals(login.getString(R.string.login_bind_mob_text), text(login, R.id.login_text));
    }

    @Test
    public void boardWeChatLoginThenBindsAMobileNumber() {
        LoginActivity login = launch(LoginActivity.class);
        // Reporting no phone type makes the WeChat tap show the web QR login instead of the
        // not-installed toast.
        shadowOf((TelephonyManager) login.getSystemService(Context.TELEPHONY_SERVICE))
                .setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        click(login, R.id.start_user_login_btn);
        click(login, R.id.login_wx);
        assertTrue(isShown(login, R.id.login_web_container));
        WebView web = login.findViewById(R.id.login_web);
        // The state parameter of the loaded QR page identifies the session. Marking it scanned on
        // the server and then calling the page's JS bridge completes the authorization the way a
        // real scan would.
        rule.server.markWeChatScanned(Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("state"));
        ((JsInterface) shadowOf(web).getJavascriptInterface("android")).authorizeComplete();
        assertEquals(login.getString(R.string.login_bind_mob_text), text(login, R.id.login_text));

        type(login, R.id.login_user, "13700137000");
        click(login, R.id.login_get);
        type(login, R.id.login_code, "123");
        click(login, R.id.login_submit);
        // A wrong code ("123") is refused with the same not-correct toast as a wrong password, and
        // the bind goes on in this screen.
        assertEquals(login.getString(R.string.login_password_code_not_correct), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_code, rule.server.lastSmsCode("13700137000"));
        click(login, R.id.login_submit);

        // Binding ends with RESULT_OK, finishes the screen and also starts Main, whose name shows
        // the WeChat profile name rather than the bound number.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        assertTrue(rule.server.requests().contains("POST api.meeting.example/user/bindMobSmsCode"));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("WeChat user", text(launch(MainActivity.class, main), R.id.main_name));
    }

    @Test
    public void facebookDeviceCodeIsShownAndPolledUntilTheUserAgrees() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.start_user_login_btn);
        click(login, R.id.login_fb);
        String userCode = text(login, R.id.login_fb_user_code_text);
        // The device code shown for the user to enter is eight characters long.
        assertEquals(8, userCode.length());

        // Not yet entered at facebook.com/device: the code stays up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertTrue(isShown(login, R.id.login_fb_code_info_container));
        rule.server.markFacebookTaken(userCode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));

        assertTrue(mPrefs.getBoolean("is_logined"));
        // A Facebook login switches the stored host to the oversea value, and its fbLogin request
        // goes to the api1 host.
        assertEquals("pref_api_host_value_oversea", mPrefs.getString("pref_api_host_key"));
        assertTrue(rule.server.requests().contains("POST api1.meeting.example/user/fbLogin"));
        assertEquals(login.getString(R.string.login_bind_mob_text), text(login, R.id.login_text));
    }

    @Test
    public void chosenAreaCodeIsShownAndSetsTheRegionOfTheNextCalls() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.start_user_login_btn);
        // The default area code is +86, under which 2025550123 is refused as non-standard.
        assertEquals("+86", text(login, R.id.tv_area_code));
        type(login, R.id.login_user, "2025550123");
        click(login, R.id.login_get);
        assertEquals(login.getString(R.string.login_key_in_standard_mobile), ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_area_code);
        Intent picker = shadowOf(login).getNextStartedActivity();
        CountryCodeActivity codes = launch(CountryCodeActivity.class, picker);
        RecyclerView list = codes.findViewById(R.id.ts_area_code_list_view);
        // Laying the list out by hand creates its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        // Clicks the fifth row; the assertions below show it is the +1 entry.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Delivers the picker's result code and result intent to Login's onActivityResult through
        // its shadow.
        shadowOf(login).receiveResult(picker, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());

        assertEquals("+1", text(login, R.id.tv_area_code));
        // Choosing +1 switches the host preference to oversea before any call. The next SMS
        // request therefore goes to api1 with the number prefixed by 1, so 2025550123 becomes
        // 12025550123.
        assertEquals("pref_api_host_value_oversea", mPrefs.getString("pref_api_host_key"));
        click(login, R.id.login_get);
        assertTrue(rule.server.requests().contains("POST api1.meeting.example/user/sendSmsCode"));
        assertNotNull(rule.server.lastSmsCode("12025550123"));
    }

    @Test
    public void tappingACountrysNameInThePickerChoosesIt() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.start_user_login_btn);
        click(login, R.id.tv_area_code);
        CountryCodeActivity codes = launch(CountryCodeActivity.class, shadowOf(login).getNextStartedActivity());
        RecyclerView list = codes.findViewById(R.id.ts_area_code_list_view);
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        // Here the click lands on the name text inside the row rather than on the row itself, and
        // the picker must still set RESULT_OK and finish.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.txt_country_name).performClick();
        // Runs whatever the click posted, so the result and finish have happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(codes).getResultCode());
        assertTrue(codes.isFinishing());
    }

    @Test
    public void aLinksInviteCodeWaitsForTheMeetingPermissionsThenJoins() {
        String[] needed = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // All three meeting permissions start denied, so Login with a stored invite code first
        // asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(needed);
        mPrefs.putString("pref_pull_up_meeting_invite_code_key", "AB12CD");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(needed.length, asked.requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(needed);
        // new int[3] holds three zeros, each equal to PERMISSION_GRANTED, so the callback sees
        // every requested permission granted.
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        // The test resumes the screen after the grant and only then checks for the join request.
        controller.pause().resume();
        assertTrue(rule.server.requests().contains("POST api.meeting.example/meeting/join"));
    }

    // ---- rules the login jobs rest on ----

    @Test
    public void aRefusedLoginShowsTheServersMessageAndKeepsTheScreen() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.start_user_login_btn);
        type(login, R.id.login_user, "13900139000");
        click(login, R.id.login_get);
        type(login, R.id.login_code, "0000");
        click(login, R.id.login_submit);

        // The server's own message is toasted verbatim, and the refusal leaves no login flag, no
        // finish and no started activity.
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertFalse(mPrefs.getBoolean("is_logined"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aCodeRequestLostInTransportEndsTheCountdown() throws Exception {
        // Nothing listens where the app's requests go.
        ServerSocket closed = new ServerSocket(0);
        // Closing the socket frees the port the OS picked, so nothing accepts connections there.
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.start_user_login_btn);
        // The button's idle label is recorded so the test can show the countdown did not keep
        // running after the failure.
        String ownText = text(login, R.id.login_get);
        type(login, R.id.login_user, "13900139000");
        click(login, R.id.login_get);

        assertNull(rule.server.lastSmsCode("13900139000"));
        // After the lost request the button is back to its label and enabled again.
        assertEquals(ownText, text(login, R.id.login_get));
        assertTrue(login.findViewById(R.id.login_get).isEnabled());
    }

    @Test
    public void anUnansweredFacebookCodeEndsInTheErrorPanelWhenItExpires() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.start_user_login_btn);
        click(login, R.id.login_fb);
        assertTrue(isShown(login, R.id.login_fb_code_info_container));

        // 421 seconds on the main looper's clock carry past the code's expiry: the code panel
        // gives way to the error panel without a login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(421));
        assertTrue(isShown(login, R.id.login_fb_error_container));
        assertFalse(isShown(login, R.id.login_fb_code_info_container));
        assertFalse(mPrefs.getBoolean("is_logined"));
    }
}
