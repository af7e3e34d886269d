package com.belvetix.tnsomeeting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardRule;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** The floating desktop tool that stays over the app a document was handed to. */
@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    @Rule
    public LocalBoardRule rule = new LocalBoardRule();

    @Test
    public void toolFloatsOverTheOtherAppCollapsesDragsToASavedPlaceAndExpands() throws Exception {
        Files.write(new File(rule.storage, "notes.docx").toPath(), "notes".getBytes("UTF-8"));
        LocalBoardActivity board = rule.launch(new Intent(rule.app, LocalBoardActivity.class));
        rule.click(board.findViewById(R.id.ly_open_file));
        rule.pick("notes.docx");
        rule.allowScreenCapture(board);
        rule.nextStarted();

        View tool = rule.window(R.id.img_desktop_tool);
        WindowManager.LayoutParams place = (WindowManager.LayoutParams) tool.getRootView().getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, place.type);
        assertEquals(View.GONE, tool.getVisibility());
        NotificationManager notifications =
                (NotificationManager) rule.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Notes: the tool steps aside for a frame of the screen; under legacy graphics the
        // projection delivers none, so making the notes file fails.
        rule.click(rule.window(R.id.img_quick_notation));
        rule.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(rule.app.getString(R.string.local_board_create_notation_file_failure_prompt),
                ShadowToast.getTextOfLatestToast());
        // Whiteboard: back to the board, which no longer offers a document to return to.
        rule.click(rule.window(R.id.img_local_board));
        assertFalse(board.findViewById(R.id.ly_return_doc).isShown());

        rule.click(rule.window(R.id.img_collapse));
        assertEquals(View.VISIBLE, tool.getVisibility());
        assertEquals(View.GONE, rule.window(R.id.ly_white_board).getVisibility());
        int y = place.y;
        // Dragged 30 left and 40 up from the bottom-right corner. The mistake: dragged right past
        // the edge, it stops there.
        rule.draw(tool, 100, 100, 70, 60, 70, 60);
        assertEquals(30, place.x);
        assertEquals(y + 40, place.y);
        rule.draw(tool, 100, 100, 200, 100, 200, 100);
        assertEquals(0, place.x);
        rule.draw(tool, 100, 100, 70, 100, 70, 100);
        rule.click(tool);
        assertEquals(View.GONE, tool.getVisibility());
        assertEquals(View.VISIBLE, rule.window(R.id.ly_white_board).getVisibility());
        assertEquals(View.VISIBLE, rule.window(R.id.ly_notation).getVisibility());

        // Shown again later, it comes back where it was left.
        ServiceController<OverlayService> next = Robolectric.buildService(OverlayService.class).create();
        next.get().showOverlayWindow(true);
        View shown = rule.window(R.id.img_desktop_tool);
        WindowManager.LayoutParams again = (WindowManager.LayoutParams) shown.getRootView().getLayoutParams();
        assertEquals(30, again.x);
        assertEquals(y + 40, again.y);
        next.destroy();
    }
}
