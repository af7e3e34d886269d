/*
 * Pairs the settings view and presenter. The view's methods push stored state and messages to the
 * screen, and the presenter's methods persist each value the user picks. The view binds the
 * presenter through BasePresenter.
 */
package com.belvetix.tnsomeeting.ui.setting;

import android.content.Context;

import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface SettingContract {
    interface View extends BaseView<Presenter> {

        /**
         * These ints are button ids that the fragment passes straight to RadioGroup.check, not the
         * stored setting values; localTag selects the area button.
         */
        void updatePreferences(int definition, int frameRate, int mode, int quality, int volume, int volumeGroup, boolean eraseHand, int localTag);

        void updateCompanyName(String companyName);

        void updateLanguage(int language);

        void showToastMessage(int msgId);
    }

    interface Presenter extends BasePresenter<View> {

        void saveDefinition(int width, int height);

        void saveFrameRate(int fps);

        void saveSpeakerOn(boolean on);

        void saveProfile(int profile);

        void saveVolume(int volume);

        void saveScenario(int scenario);

        void saveHandBackWipeOn(boolean on);

        void saveAreaTag(String tag);

        /**
         * When this returns false, the fragment puts the previous name back in the field.
         */
        boolean saveCompanyName(String companyName);

        void saveLanguage(Context context, int language);
    }
}
