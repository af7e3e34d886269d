package com.belvetix.tnsomeeting.ui.jump;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZzJobs12Scratch2 {
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    static void click(View v) { System.out.println("click " + v + " -> " + v.performClick()); idle(); }
    Application app = RuntimeEnvironment.getApplication();
    Activity launch(Intent i) throws Exception {
        i.setComponent(app.getPackageManager().resolveActivity(i, 0) == null ? i.getComponent() : new android.content.ComponentName(app, app.getPackageManager().resolveActivity(i, 0).activityInfo.name));
        System.out.println("launch " + i);
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }
    void report(Activity a) {
        Intent n = shadowOf(app).getNextStartedActivity();
        System.out.println("  finishing " + a.isFinishing() + " toast " + ShadowToast.getTextOfLatestToast() + " next " + n + (n != null ? " extras " + n.getExtras() : "") + " dialog " + (ShadowDialog.getLatestDialog() == null ? null : ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText()));
        ShadowToast.reset();
    }
    @org.junit.Ignore @Test
    public void jump() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File png = new java.io.File(app.getFilesDir(), "p.png");
        java.nio.file.Files.write(png.toPath(), "x".getBytes());
        java.io.File txt = new java.io.File(app.getFilesDir(), "p.txt");
        java.nio.file.Files.write(txt.toPath(), "x".getBytes());
        report(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("hhy://open/local?image_path=" + png.getPath()))));
        report(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("hhy://open/local?image_path=/nope/x.png"))));
        report(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("hhy://open/local?image_path=" + txt.getPath()))));
        report(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("hhy://open/local"))));
        Activity a = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("hhy://open/local?image_path=screenshot")));
        Intent consentReq = shadowOf(app).getNextStartedActivity();
        System.out.println("consent " + consentReq);
        shadowOf(a).receiveResult(consentReq, Activity.RESULT_CANCELED, null);
        idle();
        report(a);
        report(launch(new Intent("com.belvetix.tnsomeeting.action.DESKTOP_TOOL").addCategory("com.belvetix.tnsomeeting.category.LOCAL_BOARD")));
        report(launch(new Intent("com.belvetix.tnsomeeting.action.DESKTOP_TOOL").addCategory("com.belvetix.tnsomeeting.category.WHITE_BOARD")));
        report(launch(new Intent("com.belvetix.tnsomeeting.action.DESKTOP_TOOL").addCategory("com.belvetix.tnsomeeting.category.QUCIK_NOTATION")));
        report(launch(new Intent("com.belvetix.tnsomeeting.action.DESKTOP_TOOL").addCategory("com.belvetix.tnsomeeting.category.OTHER").setClass(app, JumpActivity.class)));
        ((com.belvetix.tnsomeeting.ui.app.MeetingApplication) app).setNetworkMeeting(true);
        Robolectric.buildActivity(com.belvetix.tnsomeeting.ui.user.UserInfoActivity.class).create();
        report(launch(new Intent("com.belvetix.tnsomeeting.action.DESKTOP_TOOL").addCategory("com.belvetix.tnsomeeting.category.QUCIK_NOTATION")));
    }
    @org.junit.Ignore @Test
    public void notation() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity j = launch(new Intent("com.belvetix.tnsomeeting.action.DESKTOP_TOOL").addCategory("com.belvetix.tnsomeeting.category.QUCIK_NOTATION"));
        Intent n = shadowOf(app).getNextStartedActivity();
        Activity q = launch(n);
        idle();
        com.belvetix.tnsomeeting.widget.WhiteBoard wb = q.findViewById(R.id.whiteboard);
        System.out.println("wb " + wb.getWidth() + "x" + wb.getHeight() + " pages " + wb.getPageNumber());
        System.out.println("share vis " + q.findViewById(R.id.ibtn_share).isShown() + " exit " + q.findViewById(R.id.txt_exit_notation).isShown());
        click(q.findViewById(R.id.img_brush));
        long t = SystemClock.uptimeMillis();
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 120, 0));
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 200, 150, 0));
        click(q.findViewById(R.id.txt_exit_notation));
        Intent consentReq = shadowOf(app).getNextStartedActivity();
        System.out.println("consent " + consentReq + " mask " + q.findViewById(R.id.view_mask).getVisibility());
        android.compat.Compatibility.setOverrides(new android.compat.Compatibility.ChangeConfig(new java.util.HashSet<Long>(), new java.util.HashSet<Long>(java.util.Collections.singleton(269849258L))));
        android.os.Binder binder = new android.os.Binder();
        binder.attachInterface(new android.media.projection.IMediaProjection.Default(), "android.media.projection.IMediaProjection");
        Intent consent = new Intent();
        consent.putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        shadowOf(q).receiveResult(consentReq, Activity.RESULT_OK, consent);
        idle();
        System.out.println("mask " + q.findViewById(R.id.view_mask).getVisibility() + " toolbar " + q.findViewById(R.id.toolbar).getVisibility());
        for (int i = 0; i < 10; i++) { Thread.sleep(100); idle(); }
        report(q);
    }

    @org.junit.Rule public com.belvetix.tnsomeeting.ui.meeting.MeetingRule rule = new com.belvetix.tnsomeeting.ui.meeting.MeetingRule();
    @Test
    public void fromMain() throws Exception {
        rule.logIn("13800000001");
        Activity main = rule.launch(new Intent(app, com.belvetix.tnsomeeting.ui.main.MainActivity.class));
        rule.idle(5);
        System.out.println("dialog " + ShadowDialog.getLatestDialog() + " next " + shadowOf(app).getNextStartedActivity());
        click(main.findViewById(R.id.main_white_board));
        Intent n = shadowOf(app).getNextStartedActivity();
        System.out.println("next " + n);
    }
}
