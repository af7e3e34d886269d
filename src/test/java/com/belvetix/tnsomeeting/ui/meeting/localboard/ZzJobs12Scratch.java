package com.belvetix.tnsomeeting.ui.meeting.localboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.util.ScreenCaptureUtils;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

@RunWith(RobolectricTestRunner.class)
public class ZzJobs12Scratch {
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    static void click(View v) { System.out.println("click " + v + " -> " + v.performClick()); idle(); }
    static <T extends View> T win(int id) {
        List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) return (T) v;
        }
        return null;
    }
    static int ink(View v) {
        Bitmap b = ScreenCaptureUtils.viewPicCapture2(v);
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) != 0xffffffff && b.getPixel(x,y)!=0) n++;
        return n;
    }
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (!t.isEmpty() || !id.isEmpty()) System.out.println(ind + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }
    @org.junit.Ignore @Test
    public void files() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File root = android.os.Environment.getExternalStorageDirectory();
        root.mkdirs();
        ((org.robolectric.shadows.ShadowStorageManager) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.os.storage.StorageManager.class))).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder("primary", root, "Internal", android.os.UserHandle.CURRENT, android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        System.out.println("ROOT " + root + " vol " + java.util.Arrays.toString(new com.belvetix.tnsomeeting.widget.FilePickerView(app, null).getExtSDCardPath()));
        root.mkdirs();
        for (String n : new String[]{"a.png", "b.pdf", "c.docx", "d.txt"}) java.nio.file.Files.write(new java.io.File(root, n).toPath(), "x".getBytes());
        java.nio.file.Files.write(new java.io.File(root, "b.pdf").toPath(), "%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n2 0 obj << /Type /Page /MediaBox [0 0 200 100] >> endobj\n".getBytes());
        new java.io.File(root, "e.txt").createNewFile();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        com.belvetix.tnsomeeting.service.OverlayService svc = Robolectric.setupService(com.belvetix.tnsomeeting.service.OverlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.belvetix.tnsomeeting.service.OverlayService.class), svc.onBind(null));
        ActivityController<LocalBoardActivity> c = Robolectric.buildActivity(LocalBoardActivity.class, new Intent(app, LocalBoardActivity.class)).setup();
        LocalBoardActivity a = c.get();
        idle();
        click(a.findViewById(R.id.ly_open_file));
        List<View> ws = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        dump(ws.get(ws.size() - 1), "");
        android.support.v7.widget.RecyclerView dev = win(R.id.rv_device_list);
        click(dev.getChildAt(dev.getChildCount() - 1).findViewById(R.id.ll_parent));
        Thread.sleep(300); idle();
        dump(ws.get(ws.size() - 1), "");
        click(dev.getChildAt(0).findViewById(R.id.ll_parent));
        android.support.v7.widget.RecyclerView files = win(R.id.rv_file);
        for (int i = 0; i < files.getChildCount(); i++) System.out.println(i + " " + ((TextView) files.getChildAt(i).findViewById(R.id.txt_title)).getText());
        click(files.getChildAt(0).findViewById(R.id.ll_parent));
        System.out.println("PAGE " + ((TextView) a.findViewById(R.id.txt_page_number)).getText());
        click(a.findViewById(R.id.ly_open_file));
        click(files.getChildAt(1).findViewById(R.id.ll_parent));
        System.out.println("PAGE " + ((TextView) a.findViewById(R.id.txt_page_number)).getText());
        click(a.findViewById(R.id.ly_open_file));
        click(files.getChildAt(3).findViewById(R.id.ll_parent));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " started " + shadowOf(app).getNextStartedActivity());
        click(a.findViewById(R.id.ly_open_file));
        click(files.getChildAt(2).findViewById(R.id.ll_parent));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("started " + next);
        click(a.findViewById(R.id.ly_open_file));
        click(files.getChildAt(4).findViewById(R.id.ll_parent));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        android.os.Binder binder = new android.os.Binder();
        binder.attachInterface(new android.media.projection.IMediaProjection.Default(), "android.media.projection.IMediaProjection");
        Intent consent = new Intent();
        consent.putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        shadowOf(a).receiveResult(next, android.app.Activity.RESULT_OK, consent);
        idle();
        next = shadowOf(app).getNextStartedActivity();
        System.out.println("started " + next + " " + (next == null ? "" : next.getData() + " " + next.getType()));
        click(a.findViewById(R.id.ly_recent_open_file));
        android.support.v7.widget.RecyclerView rec = win(R.id.rv_recent_file);
        for (int i = 0; i < rec.getChildCount(); i++) System.out.println("recent " + i + " " + ((TextView) rec.getChildAt(i).findViewById(R.id.txt_title)).getText());
    }

    @org.junit.Ignore @Test
    public void explore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.belvetix.tnsomeeting.service.OverlayService svc = Robolectric.setupService(com.belvetix.tnsomeeting.service.OverlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.belvetix.tnsomeeting.service.OverlayService.class), svc.onBind(null));
        ActivityController<LocalBoardActivity> c = Robolectric.buildActivity(LocalBoardActivity.class, new Intent(app, LocalBoardActivity.class)).setup();
        LocalBoardActivity a = c.get();
        idle();
        TextView page = a.findViewById(R.id.txt_page_number);
        WhiteBoard wb = a.findViewById(R.id.whiteboard);
        System.out.println("PAGE " + page.getText() + " ink " + ink(wb));
        click(a.findViewById(R.id.img_brush));
        System.out.println("windows " + ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews());
        click(win(R.id.img_color_3));
        long t = SystemClock.uptimeMillis();
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 120, 0));
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 150, 0));
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 200, 150, 0));
        idle();
        Bitmap b = ScreenCaptureUtils.viewPicCapture2(wb);
        System.out.println("ink " + ink(wb) + " px " + Integer.toHexString(b.getPixel(150, 120)));
        click(a.findViewById(R.id.ibtn_new_page));
        System.out.println("PAGE " + page.getText() + " ink " + ink(wb));
        click(a.findViewById(R.id.ibtn_prev_page));
        System.out.println("PAGE " + page.getText() + " ink " + ink(wb));
        click(a.findViewById(R.id.ibtn_eraser));
        click(win(R.id.autoll_clear));
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        System.out.println("after clear ink " + ink(wb));
        click(a.findViewById(R.id.ibtn_delete_page));
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        System.out.println("DIALOG " + msg.getText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        System.out.println("PAGE " + page.getText());
        click(a.findViewById(R.id.ibtn_capture));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("PICS " + ((TextView) a.findViewById(R.id.txt_picture_number)).getText());
        a.onBackPressed();idle();
        a.onBackPressed();idle();
        msg = ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        System.out.println("DIALOG " + msg.getText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        System.out.println("finishing " + a.isFinishing());
    }

    @Test
    public void captures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.belvetix.tnsomeeting.standin.StandInServer server = new com.belvetix.tnsomeeting.standin.StandInServer().start();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        java.io.File root = android.os.Environment.getExternalStorageDirectory();
        root.mkdirs();
        java.nio.file.Files.write(new java.io.File(root, "c.docx").toPath(), "x".getBytes());
        ((org.robolectric.shadows.ShadowStorageManager) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.os.storage.StorageManager.class))).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder("primary", root, "Internal", android.os.UserHandle.CURRENT, android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        com.belvetix.tnsomeeting.service.OverlayService svc = Robolectric.setupService(com.belvetix.tnsomeeting.service.OverlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.belvetix.tnsomeeting.service.OverlayService.class), svc.onBind(null));
        ActivityController<LocalBoardActivity> c = Robolectric.buildActivity(LocalBoardActivity.class, new Intent(app, LocalBoardActivity.class)).setup();
        LocalBoardActivity a = c.get();
        idle();
        click(a.findViewById(R.id.ibtn_capture));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " PICS " + ((TextView) a.findViewById(R.id.txt_picture_number)).getText());
        System.out.println("capdir " + java.util.Arrays.toString(new java.io.File(com.belvetix.tnsomeeting.util.FileUtils.getScreenCaptureDirPath(app, "local")).list()) + " export " + java.util.Arrays.toString(new java.io.File(com.belvetix.tnsomeeting.util.FileUtils.getMeetingImageSaveFullDirPath()).list()));
        click(a.findViewById(R.id.ibtn_capture));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        click(a.findViewById(R.id.rl_picture));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " showing " + d.isShowing());
        android.support.v7.widget.RecyclerView list = d.findViewById(R.id.rv_capture_list);
        System.out.println("items " + list.getChildCount() + " open enabled " + d.findViewById(R.id.img_open).isEnabled());
        click(list.getChildAt(0).findViewById(R.id.img_capture_pic));
        System.out.println("open enabled " + d.findViewById(R.id.img_open).isEnabled() + " sel " + ((TextView) d.findViewById(R.id.capture_select_all)).getText());
        click(d.findViewById(R.id.img_del));
        System.out.println("items " + list.getChildCount() + " PICS " + ((TextView) a.findViewById(R.id.txt_picture_number)).getText());
        click(d.findViewById(R.id.capture_select_all));
        click(d.findViewById(R.id.img_open));
        System.out.println("showing " + d.isShowing() + " PAGE " + ((TextView) a.findViewById(R.id.txt_page_number)).getText());
        click(a.findViewById(R.id.ibtn_share));
        for (int i = 0; i < 30; i++) { Thread.sleep(100); idle(); }
        android.app.Dialog q = ShadowDialog.getLatestDialog();
        System.out.println("QR " + q + " " + q.isShowing() + " " + server.requests());
        ImageView_print(q);
        // overlay
        click(a.findViewById(R.id.ly_open_file));
        android.support.v7.widget.RecyclerView files = win(R.id.rv_file);
        for (int i = 0; i < files.getChildCount(); i++) if (((TextView) files.getChildAt(i).findViewById(R.id.txt_title)).getText().toString().equals("c.docx")) click(files.getChildAt(i).findViewById(R.id.ll_parent));
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("started " + next);
        android.compat.Compatibility.setOverrides(new android.compat.Compatibility.ChangeConfig(new java.util.HashSet<Long>(), new java.util.HashSet<Long>(java.util.Collections.singleton(269849258L))));
        android.os.Binder binder = new android.os.Binder();
        binder.attachInterface(new android.media.projection.IMediaProjection.Default(), "android.media.projection.IMediaProjection");
        Intent consent = new Intent();
        consent.putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        shadowOf(a).receiveResult(next, android.app.Activity.RESULT_OK, consent);
        idle();
        next = shadowOf(app).getNextStartedActivity();
        System.out.println("started " + next + " " + (next == null ? "" : next.getData() + " " + next.getType() + " " + next.getFlags()));
        List<View> ws = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
        System.out.println("windows " + ws);
        View tool = win(R.id.img_desktop_tool);
        System.out.println("tool " + tool + " notif " + shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications());
        click(win(R.id.img_collapse));
        System.out.println("tool " + tool.getVisibility() + " wb " + win(R.id.ly_white_board).getVisibility());
        long t = SystemClock.uptimeMillis();
        tool.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tool.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, -40, 0));
        tool.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, -40, 0));
        idle();
        System.out.println("prefs " + app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getAll());
        System.out.println("prefs2 " + new java.io.File(app.getApplicationInfo().dataDir, "shared_prefs").list());
        click(tool);
        System.out.println("tool " + tool.getVisibility() + " wb " + win(R.id.ly_white_board).getVisibility());
        click(win(R.id.img_quick_notation));
        for (int i = 0; i < 10; i++) { Thread.sleep(100); idle(); }
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        click(win(R.id.img_local_board));
        c.pause().stop(); idle();
        c.start(); idle();
        System.out.println("windows " + ws);
        server.stop();
    }
    static void ImageView_print(android.app.Dialog q) {
        android.widget.ImageView iv = q.findViewById(R.id.img_qrcode);
        System.out.println("qr drawable " + iv.getDrawable() + " title " + ((TextView) q.findViewById(R.id.txt_title)).getText());
    }
}
