/*
 * Checks the settings screen. It clicks through the video, audio and other tabs, picks one choice
 * in each group, and edits the company name. Leaving the screen must return RESULT_OK and write
 * the choices to preferences. A second launch of the screen must show the same choices checked
 * again. Preferences are read through a PreferencesUtils on the same application, so the test sees
 * what the screen wrote.
 */
package com.belvetix.tnsomeeting.ui.setting;

import static com.belvetix.tnsomeeting.JobRule.click;
import static com.belvetix.tnsomeeting.JobRule.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    @Test
    public void choicesAreSavedAndShownAgainAndAnEmptyCompanyNameIsRefused() {
        PreferencesUtils prefs = new PreferencesUtils(RuntimeEnvironment.getApplication());
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.setting_video);
        click(setting, R.id.setting_definition_high);
        click(setting, R.id.setting_fps_normal);
        click(setting, R.id.setting_audio);
        click(setting, R.id.setting_mode_receiver);
        click(setting, R.id.setting_quality_super);
        click(setting, R.id.setting_volume_screen);
        click(setting, R.id.setting_other);
        click(setting, R.id.setting_area_oversea);
        click(setting, R.id.setting_company_name);
        setCompanyName(setting, " ");
        // A blank name is refused, and the field goes back to the name it held before, "Tnso".
        assertEquals("Tnso", ((EditText) setting.findViewById(R.id.setting_edt_company_name)).getText().toString());
        // The spaces around the name are trimmed: it is saved and shown again as "Acme".
        setCompanyName(setting, " Acme ");
        click(setting, R.id.setting_back);
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

        // The high definition choice is saved as a width of 960.
        assertEquals(960, prefs.getInt("video_definition_width", 0));
        // The normal frame-rate choice is expected in preferences as
        // PreferencesUtils.FRAME_RATE_LOW.
        assertEquals(PreferencesUtils.FRAME_RATE_LOW, prefs.getInt("video_frame_rate", -1));
        // Receiver mode and super quality are checked together through the single stored profile
        // value 5.
        assertEquals(5, prefs.getInt("audio_profile", -1));
        assertEquals("pref_api_host_value_oversea", prefs.getString("pref_api_host_key"));
        assertEquals("Acme", prefs.getString("APP_COMPANY_NAME"));
        Activity again = launch(SettingActivity.class);
        // Each row pairs a radio group with the button id that should be checked in it after the
        // relaunch.
        int[][] shown = {{R.id.setting_definition_container, R.id.setting_definition_high},
                {R.id.setting_fps_container, R.id.setting_fps_normal},
                {R.id.setting_mode_container, R.id.setting_mode_receiver},
                {R.id.setting_quality_container, R.id.setting_quality_super},
                {R.id.setting_volume_group, R.id.setting_volume_screen},
                {R.id.setting_area_container, R.id.setting_area_oversea}};
        for (int[] group : shown) {
            assertEquals(group[1], ((RadioGroup) again.findViewById(group[0])).getCheckedRadioButtonId());
        }
        assertEquals("Acme", ((EditText) again.findViewById(R.id.setting_edt_company_name)).getText().toString());
    }

    /** Touch the field, type, then tap beside it: the name is taken when the field loses focus. */
    private static void setCompanyName(Activity setting, String name) {
        EditText field = setting.findViewById(R.id.setting_edt_company_name);
        // A down event at (1, 1), inside the field, gives it focus. The assert confirms this
        // before any text is typed.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(field.hasFocus());
        field.setText(name);
        // Clicking the surrounding container takes focus away from the field, and that is when the
        // name is read.
        click(setting, R.id.setting_main_container);
    }
}
