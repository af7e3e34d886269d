/*
 * Checks the quick-notation flow from start to finish. The desktop-tool intent resolves to a jump
 * screen, which starts the notes screen and finishes. On the notes screen the test draws with the
 * large brush, shares, and then exits. A last step marks a network meeting as running and expects
 * a refusal instead. Every step goes through one LocalBoardRule, which holds the app, the server's
 * request log and the launched screens. Order matters: the file counts are taken after a single
 * share and a single exit, so each directory must hold exactly one capture at that point.
 */
package com.belvetix.tnsomeeting.ui.notation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardRule;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.ScreenCaptureUtils;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quick notes over the screen, started by the desktop tool through the jump screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the strokes are read back as pixels
public class QuickNotationJobTest {
    @Rule
    public LocalBoardRule rule = new LocalBoardRule();

    @Test
    public void notesAreDrawnSharedAndSavedOnExitButNotDuringAMeeting() {
        // The jump screen has to be launched first, because the notes screen is launched from the
        // intent that the jump screen itself starts.
        Activity jump = rule.launch(rule.resolve(desktopTool()));
        QuickNotationActivity notes = rule.launch(rule.nextStarted());
        assertTrue(jump.isFinishing());

        WhiteBoard board = notes.findViewById(R.id.whiteboard);
        rule.click(notes.findViewById(R.id.img_brush));
        rule.click(rule.window(R.id.img_size_large));
        rule.draw(board, 40, 40, 120, 60, 200, 80);
        // The ink check only passes if the drawn stroke left at least one pure black pixel on the
        // board.
        assertTrue(hasInk(board));

        // Share and exit capture the screen without the toolbar. Sharing shows the QR code.
        rule.click(notes.findViewById(R.id.ibtn_share));
        rule.allowScreenCapture(notes);
        assertEquals(View.GONE, notes.findViewById(R.id.toolbar).getVisibility());
        // Sharing runs in the background, so the test polls the request log until the QR image has
        // been asked for. It then idles a few more rounds so the dialog can show it.
        rule.runUntil(() -> rule.server.requests().toString().contains("qrcode.png"));
        rule.idle(3);
        // The share upload must appear in the log as exactly this method, host and path string.
        assertTrue(rule.server.requests().contains("POST api.meeting.example/capture/share"));
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.img_qrcode)).getDrawable());
        notes.onBackPressed();

        // Exit saves the capture, with a copy for the gallery, and closes.
        rule.click(notes.findViewById(R.id.txt_exit_notation));
        rule.allowScreenCapture(notes);
        // The exit capture finishes the screen only after the capture is allowed and saved, so the
        // test polls instead of asserting at once.
        rule.runUntil(notes::isFinishing);
        assertEquals("Notes saved to /tnso/image/", ShadowToast.getTextOfLatestToast());
        // Exactly one file is expected in each directory. An extra capture from the share step, or
        // a missing gallery copy, fails these counts.
        assertEquals(1, new File(FileUtils.getScreenCaptureDirPath(rule.app, "local")).list().length);
        assertEquals(1, new File(FileUtils.getMeetingImageSaveFullDirPath()).list().length);

        // The mistake: quick notes while a meeting runs are refused.
        ((MeetingApplication) rule.app).setNetworkMeeting(true);
        rule.launch(rule.resolve(desktopTool()));
        assertEquals(rule.app.getString(R.string.jump_unsupported_qucik_notation_prompt),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
        // No started activity means the jump screen only showed the message and never opened the
        // notes screen.
        assertNull(shadowOf(rule.app).getNextStartedActivity());
    }

    /**
     * The action and category are what the package manager matches to find the jump screen.
     */
    private static Intent desktopTool() {
        return new Intent("com.belvetix.tnsomeeting.action.DESKTOP_TOOL")
                .addCategory("com.belvetix.tnsomeeting.category.QUCIK_NOTATION");
    }

    /**
     * Scans the view's capture column by column and returns on the first pixel equal to the black
     * brush colour. Only exact matches count, so blended edge pixels are ignored, and an untouched
     * board returns false.
     */
    private static boolean hasInk(View board) {
        Bitmap bitmap = ScreenCaptureUtils.viewPicCapture2(board);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == WhiteBoard.BRUSH_COLOR_BLACK_VALUE) {
                    return true;
                }
            }
        }
        return false;
    }
}
