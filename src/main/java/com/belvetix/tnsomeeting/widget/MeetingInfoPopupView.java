/*
 * Shows a meeting's name, creator, end time and invitation code on one tab, and video and audio
 * settings as radio buttons on two other tabs, storing the choices through PreferencesUtils.
 * showWithInit stores the meeting. onCreate binds the views with ButterKnife and calls
 * loadPreferences, which reads the stored values into paired current and origin fields and checks
 * the matching buttons. Each checked button then updates a current field through onRadioCheck.
 * Dismissing the dialog runs saveSetting, which writes only the values that differ from their
 * origin and, if any were written, notifies the registered listener.
 */
package com.belvetix.tnsomeeting.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

public class MeetingInfoPopupView extends AlertDialog {

    /**
     * ButterKnife binds these in onCreate, so every bound field is null until the dialog has been
     * created once.
     */
    @BindView(R.id.meeting_theme)
    TextView mName;
    @BindView(R.id.meeting_creator)
    TextView mCreater;
    @BindView(R.id.meeting_period)
    TextView mEndTime;
    @BindView(R.id.meeting_invitation_code)
    TextView mCode;

    /**
     * Each group holds the buttons for one setting. loadPreferences checks one button per group,
     * and onRadioCheck reacts to the buttons themselves.
     */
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

    private MeetingInfo mMeetingInfo;

    /**
     * Left-hand tab group. Its button ids are the ones onViewClicked and showWithInit switch on.
     */
    @BindView(R.id.meeting_left_tab_setting_group)
    RadioGroup mMeetingLeftTabSettingGroup;

    /**
     * These three containers are the tab pages. onViewClicked and showWithInit keep exactly one of
     * them visible.
     */
    @BindView(R.id.setting_audio_container)
    LinearLayout settingAudioContainer;
    @BindView(R.id.setting_video_container)
    LinearLayout settingVideoContainer;
    @BindView(R.id.setting_definition_container)
    RadioGroup settingDefinitionContainer;
    @BindView(R.id.autoll_meeting_info)
    LinearLayout settingMeetingInfoContainer;

    /**
     * Each value comes in a pair. The plain field is the current selection, changed by
     * onRadioCheck, and the Origin field is the value read when the dialog opened. saveSetting
     * writes a key only when the two differ.
     */
    int mWidth;
    int mOriginWidth;
    int mHeight;
    int mOriginHeight;
    int mOrdinal;
    int mOriginOrdinal;
    boolean mSpeakerOn;
    boolean mOriginSpeakerOn;
    int mProfile;
    int mOriginProfile;
    int mVolume;
    int mOriginVolume;
    int mScenario;
    int mOriginScenario;
    boolean mHandBackWipeOn;
    boolean mOriginHandBackWipeOn;

    /**
     * loadPreferences and all the save methods read and write through this object, which only the
     * public constructor creates.
     */
    public PreferencesUtils mPreferencesUtils;



    public MeetingInfoPopupView(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
        // Created here, before onCreate, so that loadPreferences can read it there.
        mPreferencesUtils = new PreferencesUtils(context);

    }


    protected MeetingInfoPopupView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected MeetingInfoPopupView(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up the ids in the
        // inflated views.
        setContentView(R.layout.meetinginfo_popup);

        ButterKnife.bind(this);

        // mMeetingInfo is only set by showWithInit. If the dialog is shown without it, the four
        // labels keep the text from the layout.
        if (mMeetingInfo != null) {
            mName.setText(getContext().getString(R.string.create_meeting_name, mMeetingInfo.getName()));
            mCode.setText(getContext().getString(R.string.create_meeting_code, mMeetingInfo.getInvitationCode()));
            mCreater.setText(getContext().getString(R.string.meeting_creator, mMeetingInfo.getUsername()));
            mEndTime.setText(getContext().getString(R.string.meeting_period, mMeetingInfo.getEndTime()));
        }
        setCancelable(false);
        // Dialog turns cancelable back on when touch-outside cancelling is enabled, so the earlier
        // false does not hold. Cancelling ends in dismiss, which saves the settings.
        setCanceledOnTouchOutside(true);
        //动态设置背景色和大小
        Window window = getWindow();
        //通过Resource方式获取Drawable
        Drawable transparent = getContext().getDrawable(android.R.color.transparent);
        //设置新的背景
        window.setBackgroundDrawable(transparent);
        WindowManager.LayoutParams p = window.getAttributes();
        // The size is built from a one-dp dimension scaled to 720 by 405, a 16:9 box. For example,
        // with 2 px per dp it gives 1440 by 810 px.
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_1);
        p.width = 720 * width;
        p.height = 405 * width;

        // Must run after bind, because updatePreferences calls check on the bound groups.
        loadPreferences();
    }


    /**
     * This stores the meeting, resets the tabs to the info page and reloads the settings, so each
     * opening compares against the stored values. It does not show the dialog. Before onCreate the
     * views are still unbound, so it returns after storing the info, and onCreate loads them.
     */
    public void showWithInit(MeetingInfo info) {
        mMeetingInfo = info;
        if (settingVideoContainer == null ||
                settingAudioContainer == null ||
                settingMeetingInfoContainer == null ||
                mMeetingLeftTabSettingGroup == null) {
            return;
        }
        settingVideoContainer.setVisibility(View.GONE);
        settingAudioContainer.setVisibility(View.GONE);
        settingMeetingInfoContainer.setVisibility(View.VISIBLE);
        // check only changes the radio state and does not fire the OnClick handler, so the pages
        // were set visible by hand above.
        mMeetingLeftTabSettingGroup.check(R.id.meeting_setting_info);
        loadPreferences();
    }

    /**
     * This runs from onCreate and from each later showWithInit. The Origin values are therefore
     * the ones stored when the dialog opened, and the next dismiss compares against them.
     */
    private void loadPreferences() {
        // Defaults apply when a key is missing: 480 by 270, the default frame rate, speaker on,
        // profile 0, volume 100, scenario 4, wipe off.
        int width = mPreferencesUtils.getInt("video_definition_width", 480);
        int height = mPreferencesUtils.getInt("video_definition_height", 270);
        int ordinal = mPreferencesUtils.getInt("video_frame_rate",
                PreferencesUtils.DEFAULT_FRAME_RATE);

        boolean speakerOn = mPreferencesUtils.getBoolean("audio_is_speaker_on", true);
        int profile = mPreferencesUtils.getInt("audio_profile", 0);
        int volume = mPreferencesUtils.getInt("audio_volume", 100);
        int scenario = mPreferencesUtils.getInt("audio_scenario", 4);

        boolean handBackWipeOn = mPreferencesUtils.getBoolean("other_is_hand_back_wipe_on", false);

        mWidth = width;
        mOriginWidth = width;
        mHeight = height;
        mOriginHeight = height;
        mOrdinal = ordinal;
        mOriginOrdinal = ordinal;
        mSpeakerOn = speakerOn;
        mOriginSpeakerOn = speakerOn;
        mProfile = profile;
        mOriginProfile = profile;
        mVolume = volume;
        mOriginVolume = volume;
        mScenario = scenario;
        mOriginScenario = scenario;
        mHandBackWipeOn = handBackWipeOn;
        mOriginHandBackWipeOn = handBackWipeOn;

        // Width and height must both match a preset. A stored 480 by 540, for instance, falls
        // through to the super button.
        int definitionId;
        if (width == 480 &&
                height == 270) {
            definitionId = R.id.setting_definition_normal;
        } else if (width == 960 &&
                height == 540) {
            definitionId = R.id.setting_definition_high;
        } else {
            definitionId = R.id.setting_definition_super;
        }

        int fpsId;
        if (ordinal == PreferencesUtils.FRAME_RATE_LOW) {
            fpsId = R.id.setting_fps_normal;
        } else if (ordinal == PreferencesUtils.FRAME_RATE_MIDDLE) {
            fpsId = R.id.setting_fps_high;
        } else {
            fpsId = R.id.setting_fps_super;
        }

        int modeId;
        if (speakerOn) {
            modeId = R.id.setting_mode_speaker;
        } else {
            modeId = R.id.setting_mode_receiver;
        }

        int qualityId;
        if (profile == 0) {
            qualityId = R.id.setting_quality_normal;
        } else if (profile == 3) {
            qualityId = R.id.setting_quality_high;
        } else {
            qualityId = R.id.setting_quality_super;
        }

        int volumeId;
        if (volume == 100) {
            volumeId = R.id.setting_volume_normal;
        } else if (volume == 200) {
            volumeId = R.id.setting_volume_high;
        } else {
            volumeId = R.id.setting_volume_super;
        }

        int volumeGroupId;
        if (scenario == 4) {
            volumeGroupId = R.id.setting_volume_video;
        } else {
            volumeGroupId = R.id.setting_volume_screen;
        }

        // Checking a button fires its OnCheckedChanged handler, so onRadioCheck runs again here.
        // For a stored 640 by 360, the super button sets mWidth to 1280 and mHeight to 720, which
        // differ from the origin, and the next dismiss writes them.
        updatePreferences(definitionId, fpsId,
                modeId, qualityId,
                volumeId, volumeGroupId,
                handBackWipeOn);
    }

    /**
     * Only the six radio groups are updated. The handBackWipeOn argument is not read here.
     */
    public void updatePreferences(int definition, int frameRate,
                                  int mode, int quality,
                                  int volume, int volumeGroup,
                                  boolean handBackWipeOn) {
        settingDefinitionContainer.check(definition);
        settingFpsContainer.check(frameRate);
        settingModeContainer.check(mode);
        settingQualityContainer.check(quality);
        settingVolumeContainer.check(volume);
        settingVolumeGroup.check(volumeGroup);
    }


    /**
     * Switches tab pages by visibility. Each case shows one container and hides the other two.
     */
    @OnClick({R.id.meeting_setting_info, R.id.meeting_setting_video, R.id.meeting_setting_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.meeting_setting_info:
                settingVideoContainer.setVisibility(View.GONE);
                settingAudioContainer.setVisibility(View.GONE);
                settingMeetingInfoContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.meeting_setting_video:
                settingVideoContainer.setVisibility(View.VISIBLE);
                settingAudioContainer.setVisibility(View.GONE);
                settingMeetingInfoContainer.setVisibility(View.GONE);
                break;
            case R.id.meeting_setting_audio:
                settingVideoContainer.setVisibility(View.GONE);
                settingAudioContainer.setVisibility(View.VISIBLE);
                settingMeetingInfoContainer.setVisibility(View.GONE);
                break;
        }
    }

    @OnCheckedChanged({
            R.id.setting_definition_normal, R.id.setting_definition_high,
            R.id.setting_definition_super,
            R.id.setting_fps_normal, R.id.setting_fps_high,
            R.id.setting_fps_super,
            R.id.setting_mode_speaker, R.id.setting_mode_receiver,
            R.id.setting_quality_normal, R.id.setting_quality_high,
            R.id.setting_quality_super,
            R.id.setting_volume_normal, R.id.setting_volume_high,
            R.id.setting_volume_super,
            R.id.setting_volume_video, R.id.setting_volume_screen
    })
    public void onRadioCheck(CompoundButton view, boolean isCheck) {
        // When a group moves its check, the old button reports false and the new one true. Every
        // case acts only on true, so the value always follows the newly checked button.
        switch (view.getId()) {
            case R.id.setting_definition_normal:
                if (isCheck) {
                    mWidth = 480;
                    mHeight = 270;
                }
                break;

            case R.id.setting_definition_high:
                if (isCheck) {
                    mWidth = 960;
                    mHeight = 540;
                }
                break;

            case R.id.setting_definition_super:
                if (isCheck) {
                    mWidth = 1280;
                    mHeight = 720;
                }
                break;

            case R.id.setting_fps_normal:
                if (isCheck) {
                    mOrdinal = PreferencesUtils.FRAME_RATE_LOW;
                }
                break;
            case R.id.setting_fps_high:
                if (isCheck) {
                    mOrdinal = PreferencesUtils.FRAME_RATE_MIDDLE;
                }
                break;
            case R.id.setting_fps_super:
                if (isCheck) {
                    mOrdinal = PreferencesUtils.FRAME_RATE_HIGH;
                }
                break;

            case R.id.setting_mode_receiver:
                if (isCheck) {
                    mSpeakerOn = false;
                }
                break;
            case R.id.setting_mode_speaker:
                if (isCheck) {
                    mSpeakerOn = true;
                }
                break;

            case R.id.setting_quality_normal:
                if (isCheck) {
                    mProfile = 0;
                }
                break;
            case R.id.setting_quality_high:
                if (isCheck) {
                    mProfile = 3;
                }
                break;
            case R.id.setting_quality_super:
                if (isCheck) {
                    mProfile = 5;
                }
                break;

            case R.id.setting_volume_normal:
                if (isCheck) {
                    mVolume = 100;
                }
                break;
            case R.id.setting_volume_high:
                if (isCheck) {
                    mVolume = 200;
                }
                break;
            case R.id.setting_volume_super:
                if (isCheck) {
                    mVolume = 300;
                }
                break;

            case R.id.setting_volume_screen:
                if (isCheck) {
                    mScenario = 3;
                }
                break;
            case R.id.setting_volume_video:
                if (isCheck) {
                    mScenario = 4;
                }
                break;

        }
    }

    public void saveSetting() {
        boolean isChanged = false;
        // The three presets differ in both width and height (480/960/1280 and 270/540/720), so
        // moving between presets passes this test. Going from 480 by 270 to 960 by 540, for
        // example, writes both keys.
        if (mOriginWidth != mWidth && mOriginHeight != mHeight) {
            saveDefinition(mWidth, mHeight);
            isChanged = true;
        }

        if (mOriginOrdinal != mOrdinal) {
            saveFrameRate(mOrdinal);
            isChanged = true;
        }

        if (mOriginSpeakerOn != mSpeakerOn) {
            saveSpeakerOn(mSpeakerOn);
            isChanged = true;
        }

        if (mOriginProfile != mProfile) {
            saveProfile(mProfile);
            isChanged = true;
        }

        if (mOriginVolume != mVolume) {
            saveVolume(mVolume);
            isChanged = true;
        }

        if (mOriginScenario != mScenario) {
            saveScenario(mScenario);
            isChanged = true;
        }

        if (mOriginHandBackWipeOn != mHandBackWipeOn) {
            saveHandBackWipeOn(mHandBackWipeOn);
            isChanged = true;
        }

        // The listener is called at most once per save, however many keys changed, and not at all
        // when none did or no listener is set.
        if (isChanged && mMeetingInfoPopupViewListener != null) {
            mMeetingInfoPopupViewListener.onResetArgoSetting();
        }
    }

    @Override
    public void dismiss() {
        // The window closes first and the settings are written after it, so the listener runs once
        // the dialog is gone.
        super.dismiss();

        saveSetting();
    }

    /**
     * The two dimensions are stored under separate keys, which loadPreferences reads back as a
     * pair.
     */
    public void saveDefinition(int width, int height) {
        mPreferencesUtils.putInt("video_definition_width", width);
        mPreferencesUtils.putInt("video_definition_height", height);
    }

    public void saveFrameRate(int frameRate) {
        mPreferencesUtils.putInt("video_frame_rate", frameRate);
    }

    public void saveSpeakerOn(boolean isSpeakerOn) {
        mPreferencesUtils.putBoolean("audio_is_speaker_on", isSpeakerOn);
    }

    public void saveProfile(int profile) {
        mPreferencesUtils.putInt("audio_profile", profile);
    }

    public void saveVolume(int volume) {
        mPreferencesUtils.putInt("audio_volume", volume);
    }

    public void saveScenario(int scenario) {
        mPreferencesUtils.putInt("audio_scenario", scenario);
    }

    public void saveHandBackWipeOn(boolean handBackWipeOn) {
        mPreferencesUtils.putBoolean("other_is_hand_back_wipe_on", handBackWipeOn);
    }

    /**
     * Null until setOnMeetingInfoListener is called. saveSetting checks for that before calling
     * it.
     */
    OnMeetingInfoPopupViewListener mMeetingInfoPopupViewListener;


    public void setOnMeetingInfoListener(OnMeetingInfoPopupViewListener listener) {
        mMeetingInfoPopupViewListener = listener;
    }

    /**
     * Implemented by the owner of the dialog. saveSetting calls onResetArgoSetting after writing
     * at least one changed preference.
     */
    public interface OnMeetingInfoPopupViewListener {

        void onResetArgoSetting();

    }
}
