/*
 * Settings screen with four tabbed panels: video, audio, other and company name. Each radio group
 * and the switch forwards the user's pick to the presenter as a fixed value. The presenter
 * restores saved state through updatePreferences and updateCompanyName. The company name is saved
 * when its field loses focus, and a rejected name is reverted. The back button restarts the main
 * screen after a language change and returns RESULT_OK after a name change. The presenter is bound
 * in onResume and dropped in onDestroy.
 */
package com.belvetix.tnsomeeting.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import javax.inject.Inject;

public class SettingFragment extends BaseFragment implements SettingContract.View, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.setting_definition_container)
    RadioGroup settingDefinitionContainer;
    @BindView(R.id.setting_fps_container)
    RadioGroup settingFpsContainer;
    @BindView(R.id.setting_mode_container)
    RadioGroup settingModeContainer;
    @BindView(R.id.setting_quality_container)
    RadioGroup settingQualityContainer;
    @BindView(R.id.setting_volume_container)
    RadioGroup settingVolumeContainer;
    @BindView(R.id.setting_volume_group)
    RadioGroup settingVolumeGroup;
    @BindView(R.id.setting_area_container)
    RadioGroup settingAreaContainer;
    @BindView(R.id.setting_edt_company_name)
    EditText settingEdtCompanyName;
    @BindView(R.id.setting_version_name)
    TextView settingVersionName;
    @BindView(R.id.setting_language_container)
    RadioGroup settingLanguageContainer;
    @BindView(R.id.setting_erase_hand)
    Switch settingEraseHand;
    @BindView(R.id.setting_audio_container)
    LinearLayout settingAudioContainer;
    @BindView(R.id.setting_video_container)
    LinearLayout settingVideoContainer;
    @BindView(R.id.setting_other_container)
    LinearLayout settingOtherContainer;
    @BindView(R.id.setting_company_name_container)
    LinearLayout settingCompanyNameContainer;
    @BindView(R.id.setting_main_container)
    LinearLayout settingMainContainer;
    @Inject
    SettingContract.Presenter mPresenter;
    /**
     * The last accepted company name, used to revert the field when a save is rejected.
     */
    private String mOriginCompanyName;
    /**
     * Set once a company name save succeeds; it makes back return RESULT_OK instead of a plain
     * finish.
     */
    private boolean bUpdateAppName = false;
    /**
     * Static, so the value outlives the fragment instance that recreate() replaces.
     */
    private static boolean setOthers = false;
    /**
     * Static so it survives the recreate() after the language choice; the recreated screen's back
     * button then restarts the main screen.
     */
    private static boolean goHome = false;

    @Inject
    public SettingFragment() {
    }

    @Override
    protected void init() {
        // This fragment listens to every group, so one onCheckedChanged dispatches on the checked
        // button id.
        settingDefinitionContainer.setOnCheckedChangeListener(this);
        settingFpsContainer.setOnCheckedChangeListener(this);
        settingModeContainer.setOnCheckedChangeListener(this);
        settingQualityContainer.setOnCheckedChangeListener(this);
        settingVolumeContainer.setOnCheckedChangeListener(this);
        settingVolumeGroup.setOnCheckedChangeListener(this);
        settingEraseHand.setOnCheckedChangeListener(this);
        settingAreaContainer.setOnCheckedChangeListener(this);
        settingLanguageContainer.setOnCheckedChangeListener(this);
        settingLanguageContainer.setVisibility(View.GONE);
        settingEdtCompanyName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Making the field unfocusable clears its focus, which fires onFocusChanged and
                // saves the name. Returning false lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    settingEdtCompanyName.setFocusable(false);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(settingMainContainer.getWindowToken(), 0);
                }
                return false;
            }
        });
        // If the package lookup fails, the stack trace is printed and the label keeps its layout
        // text.
        PackageManager pm = getActivity().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = getString(R.string.ts_meeting_setting_version_name, pi.versionName);
            settingVersionName.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePreferences(int definitionContainer, int FpsContainer, int ModeContainer, int QualityContainer, int VolumeContainer, int VolumeGroup, boolean eraseOn, int areaContainer) {
        settingDefinitionContainer.check(definitionContainer);
        settingFpsContainer.check(FpsContainer);
        settingModeContainer.check(ModeContainer);
        settingQualityContainer.check(QualityContainer);
        settingVolumeContainer.check(VolumeContainer);
        settingVolumeGroup.check(VolumeGroup);
        settingEraseHand.setChecked(eraseOn);
        settingAreaContainer.check(areaContainer);
    }

    @Override
    public void updateCompanyName(String name) {
        settingEdtCompanyName.setText(name);
        // Becomes the baseline that onFocusChanged reverts to.
        mOriginCompanyName = name;
    }

    @Override
    public void updateLanguage(int language) {
    }

    @Override
    public void showToastMessage(int msgId) {
        Toast.makeText(getActivity(), msgId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding here, rather than at creation, re-pushes the saved state each time the screen
        // becomes visible.
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // The view is dropped before the superclass tears the fragment down.
        mPresenter.dropView();
        super.onDestroy();
    }

    @Override
    protected
    int getLayoutResId() {
        return R.layout.setting_frag;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // area
            case R.id.setting_area_mainland:
                mPresenter.saveAreaTag("pref_api_host_value_mainland");
                break;
            case R.id.setting_area_oversea:
                mPresenter.saveAreaTag("pref_api_host_value_oversea");
                break;
            // definition
            case R.id.setting_definition_normal:
                mPresenter.saveDefinition(480, 270);
                break;
            case R.id.setting_definition_high:
                mPresenter.saveDefinition(960, 540);
                break;
            case R.id.setting_definition_super:
                mPresenter.saveDefinition(1280, 720);
                break;
            // fps
            case R.id.setting_fps_normal:
                mPresenter.saveFrameRate(PreferencesUtils.FRAME_RATE_LOW);
                break;
            case R.id.setting_fps_high:
                mPresenter.saveFrameRate(PreferencesUtils.FRAME_RATE_MIDDLE);
                break;
            case R.id.setting_fps_super:
                mPresenter.saveFrameRate(PreferencesUtils.FRAME_RATE_HIGH);
                break;

            // mode
            case R.id.setting_mode_speaker:
                mPresenter.saveSpeakerOn(true);
                break;
            case R.id.setting_mode_receiver:
                mPresenter.saveSpeakerOn(false);
                break;

            // quality
            case R.id.setting_quality_normal:
                mPresenter.saveProfile(0);
                break;
            case R.id.setting_quality_high:
                mPresenter.saveProfile(3);
                break;
            case R.id.setting_quality_super:
                mPresenter.saveProfile(5);
                break;

            // volume
            case R.id.setting_volume_normal:
                mPresenter.saveVolume(100);
                break;
            case R.id.setting_volume_high:
                mPresenter.saveVolume(200);
                break;
            case R.id.setting_volume_super:
                mPresenter.saveVolume(300);
                break;

            // scenario
            case R.id.setting_volume_screen:
                mPresenter.saveScenario(3);
                break;
            case R.id.setting_volume_video:
                mPresenter.saveScenario(4);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the erase-hand switch is registered with this listener, so every call comes from
        // it.
        mPresenter.saveHandBackWipeOn(isChecked);
    }

    @OnClick({R.id.setting_video, R.id.setting_audio, R.id.setting_other,
            R.id.setting_company_name, R.id.setting_main_container,
            R.id.setting_back, R.id.setting_language_cn, R.id.setting_language_en,
            R.id.setting_language_auto})
    public void onViewClicked(View view) {
        // Each tab button shows exactly one of the four panels and hides the other three.
        switch (view.getId()) {
            case R.id.setting_video:
                settingVideoContainer.setVisibility(View.VISIBLE);
                settingAudioContainer.setVisibility(View.GONE);
                settingOtherContainer.setVisibility(View.GONE);
                settingCompanyNameContainer.setVisibility(View.GONE);
                break;
            case R.id.setting_audio:
                settingVideoContainer.setVisibility(View.GONE);
                settingAudioContainer.setVisibility(View.VISIBLE);
                settingOtherContainer.setVisibility(View.GONE);
                settingCompanyNameContainer.setVisibility(View.GONE);
                break;
            case R.id.setting_other:
                settingVideoContainer.setVisibility(View.GONE);
                settingAudioContainer.setVisibility(View.GONE);
                settingOtherContainer.setVisibility(View.VISIBLE);
                settingCompanyNameContainer.setVisibility(View.GONE);
                break;
            case R.id.setting_company_name:
                settingCompanyNameContainer.setVisibility(View.VISIBLE);
                settingVideoContainer.setVisibility(View.GONE);
                settingAudioContainer.setVisibility(View.GONE);
                settingOtherContainer.setVisibility(View.GONE);
                break;
            case R.id.setting_back:
                // A pending language change restarts the main screen first. The result then
                // depends on whether the company name was saved. goHome is reset so that a later
                // back press does not restart it again.
                if (goHome) {
                    MainActivity.reStart(getActivity());
                }
                if (bUpdateAppName) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().onBackPressed();
                } else {
                    getActivity().finish();
                }
                goHome = false;
                break;
            case R.id.setting_main_container:
                // Tapping the background drops focus from the name field, which saves it, and
                // hides the keyboard.
                settingEdtCompanyName.setFocusable(false);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(settingMainContainer.getWindowToken(), 0);
                break;
            case R.id.setting_language_auto:
                // Saves language 0 and recreates the activity so it applies; goHome makes the next
                // back press restart the main screen. The Chinese and English buttons fall through
                // to default.
                mPresenter.saveLanguage(getActivity(), 0);
                getActivity().recreate();
                setOthers = true;
                goHome = true;
                break;
            default:
                break;
        }
    }

    @OnFocusChange(R.id.setting_edt_company_name)
    public void onFocusChanged(boolean b) {
        // On focus loss the name is saved. If the presenter rejects it, the field reverts to
        // mOriginCompanyName. If it accepts, the app-name flag is set and the accepted text
        // becomes the new baseline.
        if (!b) {
            if (!mPresenter.saveCompanyName(settingEdtCompanyName.getText().toString())) {
                settingEdtCompanyName.setText(mOriginCompanyName);
            } else {
                bUpdateAppName = true;
                mOriginCompanyName = settingEdtCompanyName.getText().toString();
            }
        }
    }

    @OnTouch(R.id.setting_edt_company_name)
    public boolean onTouch() {
        // The field is made unfocusable after Done or a background tap, so touching it restores
        // focusability and requests focus. Returning false lets the touch still reach the
        // EditText.
        settingEdtCompanyName.setFocusable(true);
        settingEdtCompanyName.setFocusableInTouchMode(true);
        settingEdtCompanyName.requestFocus();
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
