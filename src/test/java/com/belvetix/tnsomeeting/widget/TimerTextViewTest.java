package com.belvetix.tnsomeeting.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.belvetix.tnsomeeting.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimerTextViewTest {

    /**
     * The get-code button counts down 60 seconds disabled, whatever the login screen's enabling
     * and a second start do meanwhile, then is enabled again with its own text.
     */
    @Test
    public void startTimerCountsDownDisabledThenRestoresTextAndEnables() {
        Context context = RuntimeEnvironment.getApplication();
        TimerTextView button = new TimerTextView(context, null);
        button.setText("Get code");

        button.startTimer();
        assertFalse(button.isEnabled());
        assertEquals(context.getString(R.string.timer_text_view_count_down, 60), button.getText().toString());

        idleSeconds(1);
        assertEquals(context.getString(R.string.timer_text_view_count_down, 59), button.getText().toString());

        // Typing a number enables the button on the login screen; a tap then starts it again.
        button.setEnabled(true);
        button.startTimer();
        assertFalse(button.isEnabled());

        idleSeconds(58);
        assertEquals(context.getString(R.string.timer_text_view_count_down, 1), button.getText().toString());
        assertFalse(button.isEnabled());

        idleSeconds(1);
        assertEquals("Get code", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    private static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
