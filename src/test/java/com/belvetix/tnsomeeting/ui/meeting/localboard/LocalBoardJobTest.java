/*
 * Drives the local whiteboard activity end to end under Robolectric with native graphics, so
 * strokes can be read back as real pixels. LocalBoardRule launches the activity and sends clicks
 * and touch strokes, running the main looper around each one. Its window() lookup finds controls
 * inside popup windows, such as the pen size and colour choices. confirm() checks the app's
 * confirm dialog and accepts it. colours() and hasColour() turn a capture of the board into a set
 * of ARGB values and match a colour against that set, allowing for rounding.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.util.ScreenCaptureUtils;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The local whiteboard that the main screen's board button opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the strokes are read back as pixels
public class LocalBoardJobTest {
    /**
     * Sets up the app's environment before the test and winds down every activity it launched
     * afterwards.
     */
    @Rule
    public LocalBoardRule rule = new LocalBoardRule();

    @Test
    public void drawWithPenAndHighlighterEraseClearTurnAndDeletePagesThenExit() {
        // As MainFragment.showLocalBoardActivity starts it.
        LocalBoardActivity board = rule.launch(new Intent(rule.app, LocalBoardActivity.class));
        WhiteBoard whiteBoard = board.findViewById(R.id.whiteboard);
        TextView page = board.findViewById(R.id.txt_page_number);
        // The page label reads "current/total", so a fresh board shows one page out of one.
        assertEquals("1/1", page.getText().toString());

        rule.click(board.findViewById(R.id.img_brush));
        // The size and colour controls sit in the popup window that the brush button opened, not
        // in the activity, so they are looked up through the window manager.
        rule.click(rule.window(R.id.img_size_large));
        rule.click(rule.window(R.id.img_color_2));
        // The points are x, y pairs: down at (40,40), move at (120,60), up at (200,80).
        rule.draw(whiteBoard, 40, 40, 120, 60, 200, 80);
        rule.click(board.findViewById(R.id.img_highlighter));
        // This highlighter stroke runs along y=140, away from the pen stroke, so erasing the pen
        // stroke later leaves it untouched.
        rule.draw(whiteBoard, 40, 140, 120, 140, 200, 140);
        Set<Integer> ink = colours(whiteBoard);
        assertTrue(hasColour(ink, WhiteBoard.BRUSH_COLOR_RED_VALUE));
        // The highlighter's translucent red.
        assertTrue(hasColour(ink, WhiteBoard.BRUSH_COLOR_RED_VALUE1));

        // The eraser takes the pen's stroke; clearing the page asks first.
        rule.click(board.findViewById(R.id.ibtn_eraser));
        // The eraser is given the large size, and the next stroke retraces the pen's points
        // exactly.
        rule.click(rule.window(R.id.img_size_large));
        rule.draw(whiteBoard, 40, 40, 120, 60, 200, 80);
        ink = colours(whiteBoard);
        // The opaque red is gone, while the highlighter's translucent red below it remains.
        assertFalse(hasColour(ink, WhiteBoard.BRUSH_COLOR_RED_VALUE));
        assertTrue(hasColour(ink, WhiteBoard.BRUSH_COLOR_RED_VALUE1));
        rule.click(board.findViewById(R.id.ibtn_eraser));
        rule.click(rule.window(R.id.autoll_clear));
        // Clearing only happens after the prompt with this message is confirmed.
        confirm(R.string.local_board_confirm_clear_page_prompt);
        // An empty set means every captured pixel was 0, so nothing is left on the page.
        assertTrue(colours(whiteBoard).isEmpty());

        rule.click(board.findViewById(R.id.ibtn_new_page));
        assertEquals("2/2", page.getText().toString());
        rule.click(board.findViewById(R.id.ibtn_prev_page));
        assertEquals("1/2", page.getText().toString());
        rule.click(board.findViewById(R.id.ibtn_next_page));
        assertEquals("2/2", page.getText().toString());
        rule.click(board.findViewById(R.id.ibtn_delete_page));
        confirm(R.string.local_board_confirm_delete_page_prompt);
        assertEquals("1/1", page.getText().toString());

        // The last page cannot be deleted: no confirm is offered.
        rule.click(board.findViewById(R.id.ibtn_delete_page));
        // A new prompt would become the latest dialog and be showing; the latest one is still the
        // dismissed earlier prompt.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back closes the pen popup first, then asks before leaving.
        board.onBackPressed();
        // After the first back press, no window holds the pen popup's colour control, so window()
        // returns null.
        assertNull(rule.window(R.id.img_color_2));
        board.onBackPressed();
        confirm(R.string.local_board_confirm_exit_board_prompt);
        assertTrue(board.isFinishing());
    }

    /**
     * Fails unless the newest dialog is showing with exactly this string resource as its message,
     * then presses its confirm button through the rule so the looper runs.
     */
    private void confirm(int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(rule.app.getString(message),
                ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        rule.click(dialog.findViewById(R.id.btn_confirm));
    }

    /** Whether a colour is among them, give or take the rounding of translucent pixels. */
    private static boolean hasColour(Set<Integer> colours, int colour) {
        for (int c : colours) {
            // Alpha must match exactly and each colour channel may differ by up to 2. For example,
            // 0x80FE0102 matches 0x80FF0000: the alphas are equal and the differences are 1, 1 and
            // 2.
            if (Color.alpha(c) == Color.alpha(colour)
                    && Math.abs(Color.red(c) - Color.red(colour)) <= 2
                    && Math.abs(Color.green(c) - Color.green(colour)) <= 2
                    && Math.abs(Color.blue(c) - Color.blue(colour)) <= 2) {
                return true;
            }
        }
        // Also false for an empty set.
        return false;
    }

    /** The colours drawn on the board, without the transparent background. */
    private static Set<Integer> colours(WhiteBoard whiteBoard) {
        Bitmap bitmap = ScreenCaptureUtils.viewPicCapture2(whiteBoard);
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The value 0 is fully transparent black, the board's background, so it is left
                // out of the set.
                if (bitmap.getPixel(x, y) != 0) {
                    colours.add(bitmap.getPixel(x, y));
                }
            }
        }
        return colours;
    }
}
