/*
 * Reads and writes the settings screen's preferences through PreferencesUtils and tells the bound
 * view which buttons, switch, language and company name to show. On the first bindView of this
 * presenter, every stored value is loaded and mapped to a layout id. Each save method writes its
 * key at once. The company-name read and save cast the bound view to BaseFragment to get a default
 * string, so they need a bound view of that type.
 */
package com.belvetix.tnsomeeting.ui.setting;

import android.content.Context;
import android.support.annotation.Nullable;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.LanguageUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import javax.inject.Inject;

public class SettingPresenter implements SettingContract.Presenter {

    private PreferencesUtils mPreferencesUtils;
    @Nullable
    private SettingContract.View mView;
    /**
     * Set by the first bindView and never reset, so a dropView followed by bindView does not load
     * again.
     */
    private boolean mIsLoaded;
    private String mLastHour;

    @Inject
    public SettingPresenter(PreferencesUtils preferencesUtils) {
        mPreferencesUtils = preferencesUtils;
    }

    @Override
    public void bindView(SettingContract.View view) {
        mView = view;
        if(!mIsLoaded) {
            mIsLoaded = true;
            loadPreferences();
        }
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * Runs only from bindView, right after mView is set, because it calls the view without a null
     * check. The second argument of each get call is the value used when the key is absent.
     */
    private void loadPreferences() {
        int width = mPreferencesUtils.getInt(
                "video_definition_width", 480);
        int height = mPreferencesUtils.getInt(
                "video_definition_height", 270);
        int frameRate = mPreferencesUtils.getInt(
                "video_frame_rate", PreferencesUtils.DEFAULT_FRAME_RATE);
        boolean isSpeakerOn = mPreferencesUtils.getBoolean( "audio_is_speaker_on",
                true);
        int profileId = mPreferencesUtils.getInt("audio_profile",
                0);
        int volumeId = mPreferencesUtils.getInt("audio_volume",
                100);
        int scenarioId = mPreferencesUtils.getInt("audio_scenario",
                4);
        boolean isHandBackWipeOn = mPreferencesUtils.getBoolean(
                "other_is_hand_back_wipe_on", false);

        int definitionId;
        // Only the exact pairs 480x270 and 960x540 map to the first two buttons. Any other size,
        // for example 1280x720 or a mixed 480x540, selects the super button.
        if(width == 480 && height == 270) { // 标清
            definitionId = R.id.setting_definition_normal;
        }
        else {
            if(width == 960 && height == 540) { // 高清
                definitionId = R.id.setting_definition_high;
            }else { // 超清
                definitionId = R.id.setting_definition_super;
            }
        }

        int fpsId;
        // Any frame rate that equals neither constant selects the super button.
        if(frameRate == PreferencesUtils.FRAME_RATE_LOW) {
            fpsId = R.id.setting_fps_normal;
        }else if(frameRate == PreferencesUtils.FRAME_RATE_MIDDLE) {
            fpsId = R.id.setting_fps_high;
        }else {
            fpsId = R.id.setting_fps_super;
        }

        int modeId;
        if(isSpeakerOn) {
            modeId = R.id.setting_mode_speaker;
        }else {
            modeId = R.id.setting_mode_receiver;
        }

        int qualityId;
        // Profiles 0 and 3 have their own buttons. Every other stored value, such as 1, is shown
        // as super.
        if(profileId == 0) {
            qualityId = R.id.setting_quality_normal;
        }else if(profileId == 3) {
            qualityId = R.id.setting_quality_high;
        }else {
            qualityId = R.id.setting_quality_super;
        }

        int volumeGroupId;
        // Volume 100 maps to normal and 200 to high. Any other value, for example 400, selects
        // super.
        if(volumeId == 100) {
            volumeGroupId = R.id.setting_volume_normal;
        }else if(volumeId == 200) {
            volumeGroupId = R.id.setting_volume_high;
        }else {
            volumeGroupId = R.id.setting_volume_super;
        }

        int scenarioGroupId;
        // Only scenario 4 selects the video button; any other value selects the screen button.
        if(scenarioId == 4) {
            scenarioGroupId = R.id.setting_volume_video ;
        }else {
            scenarioGroupId = R.id.setting_volume_screen;
        }

        String redomin = mPreferencesUtils.getString("pref_api_host_key","pref_api_host_value_mainland");
        int redomin_id;
        // Any stored host value other than the mainland string is shown as oversea.
        if (redomin.equals("pref_api_host_value_mainland"))
        {
            redomin_id = R.id.setting_area_mainland;
        }
        else
        {
            redomin_id = R.id.setting_area_oversea;
        }

        mView.updatePreferences(definitionId, fpsId, modeId, qualityId, volumeGroupId, scenarioGroupId, isHandBackWipeOn,redomin_id);


        int languageId = mPreferencesUtils.getInt("language_select",
                0);
        mView.updateLanguage(languageId);

        // The default name comes from the bound fragment's resources. A view that is not a
        // BaseFragment throws ClassCastException here.
        String defName = ((BaseFragment) mView).getString(R.string.app_can_changed_name_head);
        String strName = mPreferencesUtils.getString("APP_COMPANY_NAME", defName);
        mView.updateCompanyName(strName);

    }

    @Override
    public void saveDefinition(int width, int height) {
        mPreferencesUtils.putInt("video_definition_width", width);
        mPreferencesUtils.putInt("video_definition_height", height);
    }

    @Override
    public void saveFrameRate(int frameRate) {
        mPreferencesUtils.putInt("video_frame_rate", frameRate);
    }

    @Override
    public void saveSpeakerOn(boolean isSpeakerOn) {
        mPreferencesUtils.putBoolean("audio_is_speaker_on", isSpeakerOn);
    }

    @Override
    public void saveProfile(int profileId) {
        mPreferencesUtils.putInt("audio_profile", profileId);
    }

    @Override
    public void saveVolume(int volumeId) {
        mPreferencesUtils.putInt("audio_volume", volumeId);
    }

    @Override
    public void saveScenario(int scenarioId) {
        mPreferencesUtils.putInt("audio_scenario", scenarioId);
    }

    @Override
    public void saveHandBackWipeOn(boolean isHandBackWipeOn) {
        mPreferencesUtils.putBoolean("other_is_hand_back_wipe_on", isHandBackWipeOn);
    }

    @Override
    public void saveLanguage(Context context, int selectLanguage) {
        LanguageUtils.saveSelectLanguage(context, selectLanguage, mPreferencesUtils);
    }

    @Override
    public boolean saveCompanyName(String strName) {
        // Null or blank input is rejected. Otherwise the trimmed name is compared with the stored
        // one, or with the default if none is stored. For example, input "  Blue " against a
        // stored "Blue" returns false without writing, so the result tells whether anything
        // changed.
        if(strName != null && strName.trim().length() > 0) {
            String defName = ((BaseFragment) mView).getString(R.string.app_can_changed_name_head);
            String strCompanyName = mPreferencesUtils.getString("APP_COMPANY_NAME", defName);
            String strNew = strName.trim();
            if(strCompanyName.compareTo(strNew) != 0) {
                mPreferencesUtils.putString("APP_COMPANY_NAME", strNew);
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveAreaTag(String areatag) {
        // loadPreferences compares this value only against the mainland string, so any other tag
        // shows as oversea.
        mPreferencesUtils.putString("pref_api_host_key", areatag);
    }
}
