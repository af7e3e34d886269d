package com.belvetix.tnsomeeting.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZzJobs11Scratch {
    @Rule
    public MeetingRule rule = new MeetingRule();

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        android.graphics.Bitmap tb = android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Paint pp = new android.graphics.Paint(); pp.setColor(0xff000000); pp.setStrokeWidth(3);
        new android.graphics.Canvas(tb).drawLine(0, 0, 9, 9, pp);
        System.out.println("GRAPHICS " + Integer.toHexString(tb.getPixel(5, 5)) + " mode " + org.robolectric.annotation.GraphicsMode.Mode.class);
        rule.logIn("13800138000");
        Activity main = rule.launch(new Intent(rule.app, MainActivity.class));
        rule.click(main.findViewById(R.id.main_create_meeting));
        Activity create = rule.launchNext();
        TextView name = create.findViewById(R.id.meeting_name);
        System.out.println("NAME " + name.getText());
        name.setText("");
        rule.click(create.findViewById(R.id.meeting_create));
        System.out.println("TOAST " + rule.toast());
        name.setText("Design review");
        rule.click(create.findViewById(R.id.meeting_create));
        rule.runUntil(() -> create.findViewById(R.id.meeting_enter_container).getVisibility() == View.VISIBLE);
        System.out.println("CODE " + ((TextView) create.findViewById(R.id.meeting_invitation_code)).getText()
            + " PERIOD " + ((TextView) create.findViewById(R.id.meeting_period)).getText());
        rule.click(create.findViewById(R.id.meeting_copy_invite_code));
        rule.idle(10);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("COPY DIALOG " + d);
        rule.click(create.findViewById(R.id.meeting_enter));
        rule.runUntil(create::isFinishing);
        rule.returnResult(main, create);
        Activity meeting = rule.launchNext();
        rule.idle(30);
        WhiteBoard wb = meeting.findViewById(R.id.whiteboard);
        System.out.println("WB " + wb.getWidth() + "x" + wb.getHeight() + " pages=" + wb.getPageNumber());
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog() + " showing " + ShadowDialog.getLatestDialog().isShowing());
        long t = SystemClock.uptimeMillis();
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t, 0, 100, 100, 0));
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, 2, 200, 200, 0));
        wb.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, 1, 300, 300, 0));
        rule.click(meeting.findViewById(R.id.ibtn_new_page));
        rule.idle(10);
        System.out.println("BOARD " + rule.server.board(0 + Integer.parseInt("0") + ((MeetingInfo) meeting.getIntent().getParcelableExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO")).getMeetingId(), 0));
        rule.click(meeting.findViewById(R.id.ly_exit));
        rule.idle(2);
        d = ShadowDialog.getLatestDialog();
        System.out.println("EXIT DIALOG " + ((TextView) d.findViewById(R.id.txt_message)).getText());
        rule.click(d.findViewById(R.id.btn_cancel));
        d = ShadowDialog.getLatestDialog();
        System.out.println("EXIT DIALOG2 " + ((TextView) d.findViewById(R.id.txt_message)).getText());
        rule.click(d.findViewById(R.id.btn_confirm));
        rule.runUntil(meeting::isFinishing);
        System.out.println("REQ " + rule.server.requests());
        String code = ((MeetingInfo) meeting.getIntent().getParcelableExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO")).getInvitationCode();
        System.out.println("INK1 " + ink(wb));
        rule.logIn("13900139000");
        Activity main2 = rule.launch(new Intent(rule.app, MainActivity.class));
        ((TextView) main2.findViewById(R.id.main_invitation_code)).setText(code);
        rule.click(main2.findViewById(R.id.main_join_meeting));
        Activity meeting2 = rule.launchNext();
        WhiteBoard wb2 = meeting2.findViewById(R.id.whiteboard);
        rule.runUntil(() -> wb2.getPageNumber() == 2);
        System.out.println("PAGES " + ((TextView) meeting2.findViewById(R.id.txt_page_number)).getText() + " INK " + ink(wb2));
        rule.click(meeting2.findViewById(R.id.ibtn_prev_page));
        System.out.println("PAGES " + ((TextView) meeting2.findViewById(R.id.txt_page_number)).getText() + " INK " + ink(wb2));
        rule.idle(50);
        System.out.println("TOAST " + rule.toast() + " DIALOG " + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText());
    }
    static int ink(android.view.View v) {
        android.graphics.Bitmap b = com.belvetix.tnsomeeting.util.ScreenCaptureUtils.viewPicCapture2(v);
        System.out.println("DESC " + org.robolectric.Shadows.shadowOf(b).getDescription().replace("\n", " | "));
        try { java.lang.reflect.Field f = WhiteBoard.class.getDeclaredField("mBitmapPath"); f.setAccessible(true);
        android.graphics.Bitmap bp = (android.graphics.Bitmap) f.get(v);
        System.out.println("PATHDESC " + (bp == null ? null : org.robolectric.Shadows.shadowOf(bp).getDescription().replace("\n", " | ")));
        f = WhiteBoard.class.getDeclaredField("mCurrentPage"); f.setAccessible(true); System.out.println("CUR " + f.get(v));
        } catch (Exception e) { throw new RuntimeException(e); }
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) != 0xffffffff && b.getPixel(x,y)!=0) n++;
        return n;
    }
}
