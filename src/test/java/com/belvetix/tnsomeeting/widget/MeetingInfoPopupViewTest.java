package com.belvetix.tnsomeeting.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeetingInfoPopupViewTest {

    /**
     * The meeting's settings dialog saves, and has the engine reset, only what changed while it
     * was open: closing it untouched changes nothing, and a change undone at a later opening is
     * saved back.
     */
    @Test
    public void eachOpeningSavesWhatItChanged() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferencesUtils preferences = new PreferencesUtils(activity);
        int[] resets = new int[1];
        MeetingInfoPopupView dialog = new MeetingInfoPopupView(activity);
        dialog.setOnMeetingInfoListener(() -> resets[0]++);

        open(dialog);
        dialog.dismiss();
        assertEquals(4, preferences.getInt("audio_scenario", 4));
        assertEquals(0, resets[0]);

        open(dialog);
        dialog.findViewById(R.id.setting_volume_screen).performClick();
        dialog.dismiss();
        assertEquals(3, preferences.getInt("audio_scenario", 4));

        open(dialog);
        dialog.findViewById(R.id.setting_volume_video).performClick();
        dialog.dismiss();
        assertEquals(4, preferences.getInt("audio_scenario", 4));
        assertEquals(2, resets[0]);
    }

    /** Opens the dialog as the meeting screen does, on its audio tab. */
    private static void open(MeetingInfoPopupView dialog) {
        dialog.showWithInit(new MeetingInfo());
        dialog.show();
        dialog.findViewById(R.id.meeting_setting_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
