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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
    @Test
    public void files() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File root = android.os.Environment.getExternalStorageDirectory();
        root.mkdirs();
        ((org.robolectric.shadows.ShadowStorageManager) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.os.storage.StorageManager.class))).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder("primary", root, "Internal", android.os.UserHandle.CURRENT, android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        System.out.println("ROOT " + root + " vol " + java.util.Arrays.toString(new com.belvetix.tnsomeeting.widget.FilePickerView(app, null).getExtSDCardPath()));
        root.mkdirs();
        for (String n : new String[]{"a.png", "b.pdf", "c.docx", "d.txt"}) java.nio.file.Files.write(new java.io.File(root, n).toPath(), "x".getBytes());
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
        shadowOf(a).receiveResult(next, android.app.Activity.RESULT_OK, null);
        idle();
        next = shadowOf(app).getNextStartedActivity();
        System.out.println("started " + next);
        shadowOf(a).receiveResult(next, android.app.Activity.RESULT_OK, new Intent());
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
}
