/*
 * Drives four of the library's dialogs with real touch and key events sent to their windows. Each
 * callback appends to answers, so the asserts check both what was reported and whether the dialog
 * closed. show, tap, drag and back each end by running the main looper, so work the dialog posted
 * has run before the next assert.
 */
package com.alralor.baselibrary.dialog;

import static com.belvetix.tnsomeeting.JobRule.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.alralor.baselibrary.R;
import com.alralor.baselibrary.wheel.WheelView;
import com.belvetix.tnsomeeting.ui.setting.SettingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library's dialogs, shown from an activity of the app's theme and used through their own views. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own freshly launched
     * activity.
     */
    private final Activity activity = launch(SettingActivity.class);
    /**
     * The asserts compare the whole list, so a callback fired twice, or one that should not fire,
     * fails the test.
     */
    private final List<Object> answers = new ArrayList<>();

    @Test
    public void confirmHandsBackTheBuildersDataAndBackDoesNotCloseIt() {
        ConfirmDialog dialog = new ConfirmDialog.Builder<String>(activity)
                .title(R.string.local_board_confirm_delete_page_button_text)
                .content(R.string.local_board_confirm_delete_page_prompt)
                .data("page 3")
                .listener(new ConfirmDialog.OnConfirmListener<String>() {
                    @Override
                    public void onCancel() {
                        answers.add("cancel");
                    }

                    @Override
                    public void onAccept(String data) {
                        answers.add(data);
                    }
                }).build();
        show(dialog);
        // Back is pressed first so the assert below shows the confirm dialog stays open while the
        // release is still consumed.
        back(dialog);
        assertTrue(dialog.isShowing());
        tap(dialog, R.id.confirm_sure);
        assertFalse(dialog.isShowing());
        // Exactly one entry: onAccept got the builder's data, and onCancel never ran.
        assertEquals(Arrays.asList("page 3"), answers);
    }

    @Test
    public void albumChoiceCallsOnAlbum() {
        MediaDialog dialog = new MediaDialog(activity, new MediaDialog.SelectCallback() {
            @Override
            public void onAlbum() {
                answers.add("album");
            }

            @Override
            public void onCamera() {
                answers.add("camera");
            }
        });
        show(dialog);
        tap(dialog, R.id.dialog_album);
        assertFalse(dialog.isShowing());
        // Only onAlbum ran; the camera callback left nothing in the list.
        assertEquals(Arrays.asList("album"), answers);
    }

    @Test
    public void draggedWheelConfirmsTheItemItStoppedOnAndAnEmptyListReportsNothing() {
        List<IText> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            String text = "Item " + i;
            // The per-iteration local text is captured because the loop variable i is not
            // effectively final.
            items.add(() -> text);
        }
        // The listener records, for example, "Item 4 at 4", so the assert below checks that item
        // and index agree.
        SelectDialog<IText> dialog = new SelectDialog<>(activity, items,
                (item, index) -> answers.add(((IText) item).getText() + " at " + index));
        show(dialog);
        // A drag up over most of the wheel, in steps.
        WheelView wheel = (WheelView) dialog.findViewById(R.id.wheel_view);
        // From 0.9 to 0.2 of the wheel's height. For a 300-pixel wheel, y goes from 270 to 60 in
        // 21-pixel steps.
        drag(dialog, wheel, 0.9f, 0.2f);
        // Runs whatever the drag left queued on the main looper before the current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        int shown = wheel.getCurrentItem();
        // A nonzero item proves the drag moved the wheel. The assert below then holds for
        // whichever item it stopped on.
        assertNotEquals(0, shown);
        tap(dialog, R.id.dialog_select_confirm);
        assertEquals(Arrays.asList(items.get(shown).getText() + " at " + shown), answers);

        SelectDialog<IText> empty = new SelectDialog<>(activity, new ArrayList<IText>(), (item, index) -> answers.add(item));
        show(empty);
        tap(empty, R.id.dialog_select_confirm);
        assertFalse(empty.isShowing());
        // Still one entry: confirming on an empty list closed the dialog without calling the
        // listener.
        assertEquals(1, answers.size());
    }

    @Test
    public void waitDialogIgnoresBack() {
        WaitDialog dialog = new WaitDialog(activity);
        show(dialog);
        back(dialog);
        // Unlike the confirm dialog, no button is tapped afterwards, so nothing here closes the
        // wait dialog.
        assertTrue(dialog.isShowing());
    }

    private static void show(Dialog dialog) {
        dialog.show();
        // The shown dialog's posted work runs before the test touches its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down on the middle of the view and lifted there. */
    private static void tap(Dialog dialog, int id) {
        // With from and to both 0.5, the down, all ten moves and the up land on the view's centre:
        // a press without movement.
        drag(dialog, dialog.findViewById(id), 0.5f, 0.5f);
    }

    /**
     * Touches handed to the dialog as the screen hands them: down in the view's horizontal middle at
     * the fraction from of its height, ten moves to the fraction to, up there.
     */
    private static void drag(Dialog dialog, View view, float from, float to) {
        int[] at = new int[2];
        // Window coordinates, because the events are dispatched to the dialog's window, not to the
        // view itself.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        // Twelve events: i = 0 is the down, 1 to 10 are moves and 11 is the up.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Math.min keeps the up at the final position. For from 0.9 and to 0.2, i = 5 gives
            // 0.9 − 0.7 × 5 / 10 = 0.55 of the height.
            float y = at[1] + view.getHeight() * (from + (to - from) * Math.min(i, 10) / 10);
            // Every event shares the down time, so they form one gesture. The event times come
            // from the looper clock, which idleFor advances.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            dialog.dispatchTouchEvent(event);
            event.recycle();
            // Advancing 16 ms per step spreads the gesture over 176 ms from down to up, so the
            // events have distinct times.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The back key, pressed and released; the release is handled (by onBackPressed). */
    private static void back(Dialog dialog) {
        // The platform's Dialog reacts to back on the release only when it tracked a matching
        // press, so the down goes first.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The assert requires that the release is consumed even by dialogs that stay open.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
