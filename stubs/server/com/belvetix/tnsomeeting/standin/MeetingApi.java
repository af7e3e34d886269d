/*
 * Answers the app's meeting API, OSS uploads and Facebook device login from in-memory maps. Where
 * it imitates OSS and Facebook, it checks no request signature or app token, and no device code or
 * upload grant ever expires, unlike the real services.
 */
package com.belvetix.tnsomeeting.standin;

import com.belvetix.tnsomeeting.model.mqtt.FullDataPacket;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.belvetix.tnsomeeting.standin.StandInServer.Part;
import com.belvetix.tnsomeeting.standin.StandInServer.Reply;
import com.belvetix.tnsomeeting.standin.StandInServer.Req;

/**
 * The stand-in's HTTP side (see StandInServer): the meeting API answered by path on
 * api.meeting.example and api1.meeting.example, files served there, the OSS-style PUT and the
 * Facebook device login. Everything lives in memory and is guarded by this object, which the
 * MQTT side (MeetingBot) locks too.
 */
class MeetingApi {
    private static final String BASE = "http://api.meeting.example/";
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final long TEN_DAYS = 10L * 24 * 3600 * 1000;

    static class User {
        int userId;
        String username;
        String headImg = "";
        String phone = "";
        String password;
    }

    static class Attendee {
        User user;
        int source;
        int presenterStatus;
        boolean online;
    }

    static class Apply {
        String applyId;
        User user;
    }

    static class Meeting {
        int meetingId;
        String name;
        int type;
        String invitationCode;
        int status; // 0 pending, 1 running, 2 ended, 3 paused
        String endTime;
        User creator;
        String channelName;
        final Map<Integer, Attendee> attendees = new LinkedHashMap<>();
        final List<Apply> applies = new ArrayList<>();
        final List<String> savedAnnotations = new ArrayList<>();
        // the board, kept by MeetingBot
        int pattern;
        int screenId;
        final Map<Integer, FullDataPacket> boards = new HashMap<>();
    }

    private static class StoredFile {
        String contentType;
        byte[] bytes;
    }

    private final StandInServer mServer;
    private final Gson mGson = new Gson();
    private final Random mRandom = new Random();

    private final Map<String, User> mAccounts = new HashMap<>();   // account (phone) -> user
    private final Map<String, User> mIdentities = new HashMap<>(); // "wx:..", "fb:.." -> user
    private final Map<String, User> mTokens = new HashMap<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();  // codes not yet used
    private final Map<String, String> mLastSmsCodes = new HashMap<>();
    private final Map<String, String> mWeChatStates = new HashMap<>(); // scanned state -> identity
    private final Map<String, String[]> mFbDevices = new HashMap<>();  // code -> {user_code, access_token}
    private final Map<String, String> mFbTokens = new HashMap<>();     // access_token -> identity
    final Map<Integer, Meeting> meetings = new LinkedHashMap<>();
    private final Map<String, StoredFile> mFiles = new HashMap<>();    // path on the meeting host
    private final Map<Integer, Map<String, Object>> mAttachments = new LinkedHashMap<>();
    private final Map<String, Integer> mUploads = new HashMap<>();     // object key -> meeting id
    private final Map<String, Object> mVersion = new LinkedHashMap<>();
    private int mNextUserId = 10001;
    private int mNextMeetingId = 32000;
    private int mNextAttachmentId = 1500;
    private int mNextId = 1;

    MeetingApi(StandInServer server) {
        mServer = server;
        setVersion(0, "", "", 0, "");
    }

    synchronized Reply handle(Req r) {
        try {
            return route(r);
        } catch (Refusal refusal) {
            return refusal.reply;
        }
    }

    private Reply route(Req r) {
        if ("PUT".equals(r.method)) {
            return ossPut(r);
        }
        if (r.path.endsWith("device/login")) {
            return facebookCode(r);
        }
        if (r.path.endsWith("device/login_status")) {
            return facebookStatus(r);
        }
        if (!r.host.equals("api.meeting.example") && !r.host.equals("api1.meeting.example")) {
            return new Reply(404, "text/plain", "unknown host".getBytes(StandardCharsets.UTF_8));
        }
        StoredFile file = mFiles.get(r.path);
        if (file != null) {
            return new Reply(200, file.contentType, file.bytes);
        }
        switch (r.path) {
            case "user/login": return login(r);
            case "user/sendSmsCode": return sendSmsCode(r, null);
            case "user/loginBySmsCode": return loginBySmsCode(r);
            case "user/weChatLogin": return weChatLogin(r);
            case "user/checkWeixinLogin": return checkWeixinLogin(r);
            case "user/fbLogin": return fbLogin(r);
            case "user/sendBindMobSmsCode": return sendSmsCode(r, user(r));
            case "user/bindMobSmsCode": return bindMobile(r);
            case "user/logout": return logout(r);
            case "assist/areaCode": return areaCodes();
            case "assist/channelConfig": return channelConfig(r);
            case "assist/version": return ok(mVersion, 0);
            case "assist/shareInfo": return shareInfo();
            case "meeting/create": return createMeeting(r);
            case "meeting/join": return joinMeeting(r);
            case "meeting/list": return meetingList(r);
            case "meeting/attendees": return attendees(r);
            case "meeting/attendee": return attendee(r);
            case "meeting/quit": return quit(r, false);
            case "meeting/terminate": return quit(r, true);
            case "meeting/shadowScreen": return shadowScreen(r);
            case "meeting/saveAnnotate": return saveAnnotate(r);
            case "meeting/apply/submit": return applySubmit(r);
            case "meeting/apply/list": return applyList(r);
            case "meeting/apply/manage": return applyManage(r);
            case "meeting/presenter/shift": return presenterShift(r);
            case "attachment/check": return checkAttachment(r);
            case "attachment/upload": return uploadAttachment(r);
            case "attachment/uploadInfo": return uploadInfo(r);
            case "attachment/callback": return uploadCallback(r);
            case "attachment/downloadInfo": return downloadInfo(r);
            case "capture/share": return shareCapture(r);
            default:
                return new Reply(404, "text/plain", "unknown path".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- envelope ----

    /** A request turned down by a check inside an endpoint; handle answers its reply. */
    private static class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private Reply ok(Object data, int total) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", "0");
        envelope.put("msg", "ok");
        envelope.put("data", data);
        envelope.put("total", total);
        return new Reply(mGson.toJson(envelope));
    }

    private Reply ok(Object data) {
        return ok(data, data instanceof List ? ((List) data).size() : 0);
    }

    private Reply fail(String code, String msg) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        return new Reply(mGson.toJson(envelope));
    }

    private Reply fail(String msg) {
        return fail("1", msg);
    }

    private Reply notLoggedIn() {
        return fail("1001", "Please log in again");
    }

    // ---- accounts ----

    private User user(Req r) {
        return r.token == null ? null : mTokens.get(r.token);
    }

    /** The user whose token the request carries; the request is refused when there is none. */
    private User signedIn(Req r) {
        User u = user(r);
        if (u == null) {
            throw new Refusal(notLoggedIn());
        }
        return u;
    }

    private User newUser(String username) {
        if (mNextUserId % 1000 == 1) {
            mNextUserId++; // the app reads uid % 1000 == 1 as a window stream
        }
        User u = new User();
        u.userId = mNextUserId++;
        u.username = username;
        return u;
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("username", u.username);
        m.put("headImg", u.headImg);
        m.put("phone", u.phone);
        return m;
    }

    private String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, u);
        return token;
    }

    private Reply loggedIn(User u) {
        Map<String, Object> data = userJson(u);
        data.put("token", newToken(u));
        data.put("appAuth", "");
        data.put("noteToken", "");
        data.put("needBind", u.phone.isEmpty());
        return ok(data);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Register-or-login by password. */
    private Reply login(Req r) {
        String account = r.get("account");
        String password = r.get("password");
        if (empty(account) || empty(password)) {
            return fail("Account and password are required");
        }
        User u = mAccounts.get(account);
        if (u == null) {
            u = newUser(account);
            u.phone = account;
            u.password = password;
            mAccounts.put(account, u);
        } else if (u.password == null) {
            u.password = password; // registered by SMS code: the first password sets it
        } else if (!u.password.equals(password)) {
            return fail("Wrong account or password");
        }
        return loggedIn(u);
    }

    private Reply sendSmsCode(Req r, User binding) {
        String account = r.get("account");
        if (empty(account)) {
            return fail("Phone number is required");
        }
        if (r.path.equals("user/sendBindMobSmsCode") && binding == null) {
            return notLoggedIn();
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mSmsCodes.put(account, code);
        mLastSmsCodes.put(account, code);
        return ok(null);
    }

    private boolean useSmsCode(String account, String code) {
        if (empty(account) || empty(code) || !code.equals(mSmsCodes.get(account))) {
            return false;
        }
        mSmsCodes.remove(account);
        return true;
    }

    private Reply loginBySmsCode(Req r) {
        String account = r.get("account");
        if (!useSmsCode(account, r.get("code"))) {
            return fail("Wrong verification code");
        }
        User u = mAccounts.get(account);
        if (u == null) {
            u = newUser(account);
            u.phone = account;
            mAccounts.put(account, u);
        }
        return loggedIn(u);
    }

    private Reply bindMobile(Req r) {
        User u = signedIn(r);
        String account = r.get("account");
        if (!useSmsCode(account, r.get("code"))) {
            return fail("Wrong verification code");
        }
        User holder = mAccounts.get(account);
        if (holder != null && holder != u) {
            return fail("This phone number is bound to another account");
        }
        mAccounts.remove(u.phone);
        u.phone = account;
        mAccounts.put(account, u);
        return ok(null);
    }

    private User identityUser(String identity, String username) {
        User u = mIdentities.get(identity);
        if (u == null) {
            u = newUser(username);
            mIdentities.put(identity, u);
        }
        return u;
    }

    /** The WeChat app's answer for a state: the state counts as scanned by that WeChat user. */
    private Reply weChatLogin(Req r) {
        if (empty(r.get("state")) || empty(r.get("code"))) {
            return fail("WeChat authorization failed");
        }
        mWeChatStates.put(r.get("state"), "wx:" + r.get("code"));
        return ok(null);
    }

    synchronized void markWeChatScanned(String state) {
        mWeChatStates.put(state, "wx:" + state);
    }

    private Reply checkWeixinLogin(Req r) {
        String identity = r.get("state") == null ? null : mWeChatStates.remove(r.get("state"));
        if (identity == null) {
            return fail("The QR code has not been scanned yet");
        }
        return loggedIn(identityUser(identity, "WeChat user"));
    }

    private Reply facebookCode(Req r) {
        // Facebook's device/login checks that access_token is a valid app token made of an app id
        // and a client token, and rejects any other; this stub accepts any non-empty value and
        // ignores scope.
        if (empty(r.get("access_token"))) {
            return new Reply(400, "application/json", "{\"error\":\"access_token is required\"}".getBytes(StandardCharsets.UTF_8));
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        String userCode = code.substring(0, 8).toUpperCase();
        // The second slot stays null until markFacebookTaken fills it, and entries are never
        // removed, so a code is still answered after the 420 seconds it advertises, whereas
        // Facebook lets device codes expire.
        mFbDevices.put(code, new String[]{userCode, null});
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("user_code", userCode);
        m.put("verification_uri", "https://www.facebook.com/device");
        m.put("expires_in", 420);
        m.put("interval", 5);
        return new Reply(mGson.toJson(m));
    }

    synchronized void markFacebookTaken(String userCode) {
        for (String[] device : mFbDevices.values()) {
            if (device[0].equals(userCode) && device[1] == null) {
                device[1] = "FB" + UUID.randomUUID().toString().replace("-", "");
                mFbTokens.put(device[1], "fb:" + userCode);
            }
        }
    }

    private Reply facebookStatus(Req r) {
        String[] device = r.get("code") == null ? null : mFbDevices.get(r.get("code"));
        Map<String, Object> m = new LinkedHashMap<>();
        if (device == null) {
            m.put("error", "invalid_code");
            m.put("message", "This code is not valid");
        } else if (device[1] == null) {
            m.put("error", "authorization_pending");
            m.put("message", "User has not yet authorized your application");
        } else {
            m.put("access_token", device[1]);
            m.put("expires_in", 5183944);
        }
        return new Reply(mGson.toJson(m));
    }

    private Reply fbLogin(Req r) {
        String identity = r.get("password") == null ? null : mFbTokens.get(r.get("password"));
        if (identity == null) {
            return fail("Facebook login failed");
        }
        return loggedIn(identityUser(identity, "Facebook user"));
    }

    private Reply logout(Req r) {
        signedIn(r);
        mTokens.remove(r.token);
        return ok(null);
    }

    synchronized String lastSmsCode(String account) {
        return mLastSmsCodes.get(account);
    }

    // ---- assist ----

    private static final String[][] AREA_CODES = {
            {"China", "86"}, {"Hong Kong", "852"}, {"Macao", "853"}, {"Taiwan", "886"},
            {"United States", "1"}, {"Spain", "34"}, {"Mexico", "52"}, {"United Kingdom", "44"}};

    private Reply areaCodes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] area : AREA_CODES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", area[0]);
            m.put("pcode", area[1]);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", list);
        return new Reply(mGson.toJson(m));
    }

    /** Channel 201 is the overseas build; every other channel is mainland. */
    private Reply channelConfig(Req r) {
        boolean oversea = r.getInt("channel") == 201;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("api", oversea ? "http://api1.meeting.example" : "http://api.meeting.example");
        m.put("isShareScreen", true);
        m.put("pcode", oversea ? "1" : "86");
        return ok(m);
    }

    synchronized void setVersion(int versionNumber, String versionLabel, String versionInfo,
                                 int upgradeType, String downloadUrl) {
        mVersion.put("versionNumber", versionNumber);
        mVersion.put("versionLabel", versionLabel);
        mVersion.put("versionInfo", versionInfo);
        mVersion.put("upgradeType", upgradeType);
        mVersion.put("downloadUrl", downloadUrl);
    }

    /** Placeholders {user}, {meeting} and {code} are filled in by the app. */
    private Reply shareInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("copyText", "{user} invites you to the meeting \"{meeting}\". Invitation code: {code}. "
                + BASE + "share?code={code}");
        m.put("shareImg", "");
        m.put("shareText", "{user} invites you to the meeting \"{meeting}\", invitation code {code}");
        m.put("shareTitle", "Join my meeting");
        m.put("shareUrl", BASE + "share?code={code}");
        return new Reply(mGson.toJson(m));
    }

    // ---- meetings ----

    private Map<String, Object> meetingJson(Meeting m, User u) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("meetingId", m.meetingId);
        j.put("name", m.name);
        j.put("type", m.type);
        j.put("invitationCode", m.invitationCode);
        j.put("meetingStatus", m.status);
        j.put("endTime", m.endTime);
        j.put("userId", m.creator.userId);
        j.put("username", m.creator.username);
        j.put("channelName", m.channelName);
        Attendee a = m.attendees.get(u.userId);
        j.put("presenterStatus", a == null ? 0 : a.presenterStatus);
        return j;
    }

    private Map<String, Object> attendeeJson(Attendee a) {
        Map<String, Object> j = userJson(a.user);
        j.put("source", a.source);
        j.put("presenterStatus", a.presenterStatus);
        return j;
    }

    private Reply createMeeting(Req r) {
        User u = signedIn(r);
        if (empty(r.get("name"))) {
            return fail("Meeting name is required");
        }
        Meeting m = new Meeting();
        m.meetingId = ++mNextMeetingId;
        m.name = r.get("name");
        m.type = r.getInt("type") == 0 ? 1 : r.getInt("type");
        do {
            m.invitationCode = String.format("%06d", mRandom.nextInt(1000000));
        } while (byCode(m.invitationCode) != null);
        m.endTime = empty(r.get("endTime"))
                ? new SimpleDateFormat(DATE_FORMAT).format(new Date(System.currentTimeMillis() + TEN_DAYS))
                : r.get("endTime");
        m.creator = u;
        m.channelName = "tnso" + m.meetingId;
        Attendee a = new Attendee();
        a.user = u;
        a.source = 1;
        a.presenterStatus = 1;
        m.attendees.put(u.userId, a);
        meetings.put(m.meetingId, m);
        return ok(meetingJson(m, u));
    }

    private Meeting byCode(String code) {
        for (Meeting m : meetings.values()) {
            if (m.invitationCode.equals(code)) {
                return m;
            }
        }
        return null;
    }

    private boolean ended(Meeting m) {
        try {
            return m.status == 2 || new SimpleDateFormat(DATE_FORMAT).parse(m.endTime).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /** Join by invitation code; without a token but with a username it is a guest's quick join. */
    private Reply joinMeeting(Req r) {
        User u = user(r);
        boolean quick = r.get("username") != null;
        if (u == null && !(quick && empty(r.token))) {
            return notLoggedIn();
        }
        Meeting m = byCode(r.get("invitationCode"));
        if (m == null) {
            return fail("No meeting has this invitation code");
        }
        if (ended(m)) {
            return fail("The meeting has ended");
        }
        if (u == null) {
            if (r.get("username").trim().isEmpty()) {
                return fail("A name is required");
            }
            u = newUser(r.get("username"));
        }
        Attendee a = m.attendees.get(u.userId);
        if (a == null) {
            a = new Attendee();
            a.user = u;
            m.attendees.put(u.userId, a);
        }
        a.source = r.getInt("source") == 0 ? 1 : r.getInt("source");
        a.online = true;
        m.status = 1;
        Map<String, Object> data = meetingJson(m, u);
        if (quick) {
            data.put("token", empty(r.token) ? newToken(u) : r.token);
            data.put("encrypt", "");
            data.put("temporayUserId", u.userId);
        }
        return ok(data);
    }

    /** t 1: the user's meetings that can still be joined; t 2: all of them. Newest first. */
    private Reply meetingList(Req r) {
        User u = signedIn(r);
        boolean newest = r.getInt("t") == 1;
        List<Map<String, Object>> all = new ArrayList<>();
        List<Meeting> list = new ArrayList<>(meetings.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            Meeting m = list.get(i);
            if (m.attendees.containsKey(u.userId) && !(newest && ended(m))) {
                all.add(meetingJson(m, u));
            }
        }
        int pageSize = r.getInt("pageSize") > 0 ? r.getInt("pageSize") : 10;
        int from = Math.max(0, r.getInt("pageNum") - 1) * pageSize;
        List<Map<String, Object>> page = from >= all.size()
                ? new ArrayList<Map<String, Object>>()
                : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        return ok(page, all.size());
    }

    /** The meeting named by meetingId that the user has joined, or null. */
    private Meeting joined(Req r, User u) {
        Meeting m = meetings.get(r.getInt("meetingId"));
        return m != null && m.attendees.containsKey(u.userId) ? m : null;
    }

    /** The meeting of the request that the user attends; the request is refused with this message otherwise. */
    private Meeting attended(Req r, User u, String refusal) {
        Meeting m = joined(r, u);
        if (m == null) {
            throw new Refusal(fail(refusal));
        }
        return m;
    }

    /** The meeting of the request in which the user is a host; the request is refused with this message otherwise. */
    private Meeting hosted(Req r, User u, String refusal) {
        Meeting m = joined(r, u);
        if (m == null || !isHost(m, u)) {
            throw new Refusal(fail(refusal));
        }
        return m;
    }

    private boolean isHost(Meeting m, User u) {
        Attendee a = m.attendees.get(u.userId);
        return m.creator == u || a != null && a.presenterStatus == 1;
    }

    private Reply attendees(Req r) {
        User u = signedIn(r);
        Meeting m = attended(r, u, "You are not in this meeting");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Attendee a : m.attendees.values()) {
            if (a.online) {
                list.add(attendeeJson(a));
            }
        }
        return ok(list);
    }

    private Reply attendee(Req r) {
        User u = signedIn(r);
        Meeting m = joined(r, u);
        Attendee a = m == null ? null : m.attendees.get(r.getInt("userId"));
        if (a == null) {
            return fail("No such attendee");
        }
        return ok(attendeeJson(a));
    }

    private Reply quit(Req r, boolean terminate) {
        User u = signedIn(r);
        Meeting m = attended(r, u, "You are not in this meeting");
        if (terminate && m.creator != u) {
            return fail("Only the creator can end the meeting");
        }
        leave(m, u.userId, terminate);
        return ok(null);
    }

    /** A user leaves (also on MQTT exit packets and wills); the creator may end the meeting. */
    void leave(Meeting m, int userId, boolean terminate) {
        Attendee a = m.attendees.get(userId);
        if (a != null) {
            a.online = false;
        }
        if (terminate && m.creator.userId == userId) {
            m.status = 2;
            for (Attendee other : m.attendees.values()) {
                other.online = false;
            }
            return;
        }
        boolean anyOnline = false;
        for (Attendee other : m.attendees.values()) {
            anyOnline |= other.online;
        }
        if (m.status == 1 && (!anyOnline || m.creator.userId == userId)) {
            m.status = 3;
        }
    }

    /** A host asks to share the screen: the host becomes the meeting's screen. */
    private Reply shadowScreen(Req r) {
        User u = signedIn(r);
        Meeting m = hosted(r, u, "Only a host can share the screen");
        m.screenId = u.userId;
        return ok(null);
    }

    /** Keeps the notation board as it stands. */
    private Reply saveAnnotate(Req r) {
        User u = signedIn(r);
        Meeting m = hosted(r, u, "Only a host can save the notation");
        FullDataPacket notation = m.boards.get(1);
        m.savedAnnotations.add(notation == null ? "{}" : mGson.toJson(notation.getFullData()));
        return ok(null);
    }

    private Reply applySubmit(Req r) {
        User u = signedIn(r);
        Meeting m = attended(r, u, "You are not in this meeting");
        if (isHost(m, u)) {
            return fail("You are already a host");
        }
        for (Apply apply : m.applies) {
            if (apply.user == u) {
                return fail("You have already applied");
            }
        }
        Apply apply = new Apply();
        apply.applyId = String.valueOf(mNextId++);
        apply.user = u;
        m.applies.add(apply);
        mServer.bot().publishHostChange(m.meetingId, 2, u.userId, u.userId);
        return ok(null);
    }

    private Reply applyList(Req r) {
        User u = signedIn(r);
        Meeting m = hosted(r, u, "Only a host can see the applications");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Apply apply : m.applies) {
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("applyId", apply.applyId);
            j.put("userId", apply.user.userId);
            j.put("username", apply.user.username);
            j.put("headImg", apply.user.headImg);
            list.add(j);
        }
        return ok(list);
    }

    /** opType 1 approves (the applicant becomes a host), 2 rejects. */
    private Reply applyManage(Req r) {
        User u = signedIn(r);
        Meeting m = hosted(r, u, "Only a host can manage applications");
        Apply found = null;
        for (Apply apply : m.applies) {
            if (apply.applyId.equals(r.get("applyId"))) {
                found = apply;
            }
        }
        int opType = r.getInt("opType");
        if (found == null || opType != 1 && opType != 2) {
            return fail("No such application");
        }
        m.applies.remove(found);
        if (opType == 1) {
            m.attendees.get(found.user.userId).presenterStatus = 1;
            mServer.bot().publishHostChange(m.meetingId, 3, found.user.userId, u.userId);
        }
        return ok(null);
    }

    /** Adds a host, removes one, or both at once (a swap). */
    private Reply presenterShift(Req r) {
        User u = signedIn(r);
        Meeting m = hosted(r, u, "Only a host can change hosts");
        Attendee add = m.attendees.get(r.getInt("addId"));
        Attendee remove = m.attendees.get(r.getInt("removeId"));
        if (add == null && remove == null) {
            return fail("No such attendee");
        }
        if (remove != null) {
            remove.presenterStatus = 0;
            mServer.bot().publishHostChange(m.meetingId, 1, remove.user.userId, u.userId);
        }
        if (add != null) {
            add.presenterStatus = 1;
            m.applies.removeIf(apply -> apply.user == add.user);
            mServer.bot().publishHostChange(m.meetingId, 3, add.user.userId, u.userId);
        }
        return ok(null);
    }

    // ---- files, attachments and captures ----

    synchronized String putFile(String name, String contentType, byte[] bytes) {
        StoredFile file = new StoredFile();
        file.contentType = contentType != null ? contentType
                : URLConnection.guessContentTypeFromName(name) != null ? URLConnection.guessContentTypeFromName(name)
                : "application/octet-stream";
        file.bytes = bytes;
        String path = "files/" + (mNextId++) + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        mFiles.put(path, file);
        return BASE + path;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> addAttachment(int meetingId, int userId, String name, String contentType, byte[] bytes) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("meeting_attachment_id", ++mNextAttachmentId);
        a.put("attachment_md5", md5(bytes));
        a.put("attachment_url", putFile(name, contentType, bytes));
        a.put("meeting_id", meetingId);
        a.put("user_id", userId);
        a.put("attachment_name", name);
        a.put("create_time", new SimpleDateFormat(DATE_FORMAT).format(new Date()));
        a.put("transcode_status", 1);
        a.put("transcode_attachment_url", a.get("attachment_url"));
        mAttachments.put(mNextAttachmentId, a);
        return a;
    }

    private Reply checkAttachment(Req r) {
        signedIn(r);
        int id = 0;
        for (Map<String, Object> a : mAttachments.values()) {
            if (a.get("attachment_md5").equals(r.get("attachmentMD5"))) {
                id = (Integer) a.get("meeting_attachment_id");
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attachmentId", id);
        data.put("transcode", 1);
        return ok(data);
    }

    private Reply uploadAttachment(Req r) {
        User u = signedIn(r);
        if (joined(r, u) == null || r.files.isEmpty()) {
            return fail("Upload failed");
        }
        Part part = r.files.get(0);
        Map<String, Object> a = addAttachment(r.getInt("meetingId"), u.userId, part.filename, part.contentType, part.bytes);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attachmentId", a.get("meeting_attachment_id"));
        data.put("transcode", 1);
        return ok(data);
    }

    /** OSS credentials and where to PUT: this server's loopback port, with a callback here. */
    private Reply uploadInfo(Req r) {
        User u = signedIn(r);
        Meeting m = attended(r, u, "You are not in this meeting");
        String objectKey = "meeting/" + m.meetingId + "/" + UUID.randomUUID().toString().substring(0, 8);
        mUploads.put(objectKey, m.meetingId);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("AccessKeyId", "STS.standin");
        auth.put("AccessKeySecret", "standin");
        auth.put("SecurityToken", UUID.randomUUID().toString());
        auth.put("Expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600_000)));
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("endpoint", "http://oss.meeting.example");
        upload.put("bucket", "meeting");
        upload.put("objectKey", objectKey);
        upload.put("callbackUrl", BASE + "attachment/callback");
        upload.put("callbackBody", "{\"object\":\"${object}\",\"size\":${size},\"mimeType\":\"${mimeType}\","
                + "\"meetingId\":" + m.meetingId + ",\"userId\":" + u.userId + "}");
        upload.put("presentUrl", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("authInfo", auth);
        data.put("uploadInfo", upload);
        return ok(data);
    }

    /** The OSS PUT: stores the object, then answers what its callback answers, as OSS does. */
    private Reply ossPut(Req r) {
        String key = r.path;
        // OSS checks the Authorization signature made with the STS credentials from uploadInfo;
        // this stub reads no such header. It accepts any PUT whose key uploadInfo handed out, but
        // only once, because the key is then forgotten, whereas OSS lets an object be overwritten.
        if (!mUploads.containsKey(key) && key.indexOf('/') > 0) {
            key = key.substring(key.indexOf('/') + 1); // path-style: bucket/objectKey
        }
        if (mUploads.remove(key) == null) {
            return new Reply(403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
        }
        String callback = r.headers.get("x-oss-callback");
        if (callback == null) {
            return new Reply(200, "application/json", new byte[0]);
        }
        JsonObject params = new JsonParser().parse(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject();
        String contentType = r.headers.getOrDefault("content-type", "application/octet-stream");
        // OSS offers more callback variables, such as ${bucket}, and sends the callback body
        // form-encoded unless callbackBodyType asks for JSON; this stub fills only these four
        // variables and always parses the result as JSON.
        String body = params.get("callbackBody").getAsString()
                .replace("${object}", key)
                .replace("${size}", String.valueOf(r.body.length))
                .replace("${mimeType}", contentType)
                .replace("${etag}", md5(r.body).toUpperCase());
        // OSS makes the callback as its own signed HTTP POST to callbackUrl and sends only the
        // body, not the object. This stub routes the callback straight back into handle under the
        // same lock and adds the uploaded bytes as a file part, which uploadCallback needs.
        Req call = new Req();
        call.method = "POST";
        URI url = URI.create(params.get("callbackUrl").getAsString());
        call.host = url.getHost();
        call.path = url.getPath().replaceAll("^/+", "");
        for (Map.Entry<String, com.google.gson.JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
            call.params.put(e.getKey(), e.getValue().getAsString());
        }
        call.files.add(new Part());
        call.files.get(0).bytes = r.body;
        call.files.get(0).contentType = contentType;
        return handle(call);
    }

    private Reply uploadCallback(Req r) {
        if (r.files.isEmpty()) {
            return fail("No object");
        }
        String object = r.get("object");
        String name = object.substring(object.lastIndexOf('/') + 1);
        Map<String, Object> a = addAttachment(r.getInt("meetingId"), r.getInt("userId"), name, r.files.get(0).contentType, r.files.get(0).bytes);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"meeting_attachment_id", "attachment_md5", "attachment_url", "meeting_id", "user_id", "attachment_name"}) {
            data.put(key, a.get(key));
        }
        return ok(data);
    }

    private Reply downloadInfo(Req r) {
        signedIn(r);
        Map<String, Object> a = mAttachments.get(r.getInt("fileId"));
        if (a == null) {
            return fail("No such file");
        }
        return ok(a);
    }

    /** Stores the pictures and answers the URL of a QR code image that leads to a page of them. */
    private Reply shareCapture(Req r) {
        if (r.files.isEmpty()) {
            return fail("No pictures");
        }
        StringBuilder page = new StringBuilder("<html><body>");
        for (Part part : r.files) {
            page.append("<p><img src=\"").append(putFile(part.filename, part.contentType, part.bytes)).append("\"></p>");
        }
        String pageUrl = putFile("capture.html", "text/html;charset=UTF-8",
                page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        try {
            BitMatrix matrix = new QRCodeWriter().encode(pageUrl, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("qrCodeUrl", putFile("qrcode.png", "image/png", png.toByteArray()));
            return ok(data);
        } catch (WriterException | IOException e) {
            return fail("Could not make the QR code");
        }
    }

    synchronized String boardJson(int meetingId, int pattern) {
        Meeting m = meetings.get(meetingId);
        FullDataPacket board = m == null ? null : m.boards.get(pattern);
        return board == null ? null : mGson.toJson(board.getFullData());
    }
}
