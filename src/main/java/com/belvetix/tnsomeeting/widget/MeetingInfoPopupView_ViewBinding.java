/*
 * Wires a MeetingInfoPopupView to its layout. The constructor looks up fourteen views by resource
 * id and stores them in the target's fields. It attaches checked-change listeners to sixteen
 * buttons, all forwarding to target.onRadioCheck, and debounced click listeners to three setting
 * tabs, forwarding to target.onViewClicked. Each view that gets a listener is also kept in a field
 * here so unbind can detach it later. A non-null target marks a live binding: unbind must run
 * once, after the constructor, and it nulls the target's fields, removes every listener and clears
 * this object's references.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

/**
 * One instance serves exactly one bind and unbind cycle; it can't be rebound after unbind.
 */
public class MeetingInfoPopupView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call and throws.
   */
  private MeetingInfoPopupView target;

  /**
   * Each of these sixteen fields keeps a button that received a checked-change listener, so unbind
   * can clear it later; they are typed View and cast to CompoundButton both when the listener is
   * set and when it is removed.
   */
  private View definitionNormalView;
  private View definitionHighView;
  private View definitionSuperView;
  private View fpsNormalView;
  private View fpsHighView;
  private View fpsSuperView;
  private View modeSpeakerView;
  private View modeReceiverView;
  private View qualityNormalView;
  private View qualityHighView;
  private View qualitySuperView;
  private View volumeNormalView;
  private View volumeHighView;
  private View volumeSuperView;
  private View volumeVideoView;
  private View volumeScreenView;
  /**
   * The three tab views that carry click listeners, kept for the same reason.
   */
  private View meetingSettingInfoView;
  private View meetingSettingVideoView;
  private View meetingSettingAudioView;

  /**
   * Binds against the decor view, the root of the target's window, so every id used below must be
   * present somewhere in the window's current content; any absent id makes its lookup throw.
   */
  @UiThread
  public MeetingInfoPopupView_ViewBinding(MeetingInfoPopupView target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field lookups run first, then the listener-bearing ones. A missing id or a view of the wrong
   * type throws IllegalStateException, and the fields assigned before that point stay set on the
   * target.
   */
  @UiThread
  public MeetingInfoPopupView_ViewBinding(final MeetingInfoPopupView target, View source) {
    this.target = target;

    // One local is reused for every listener-bearing lookup; each result is copied to its own
    // field before the listener is attached.
    View view;
    // Each result goes straight into a package-visible field of the target, so the target must not
    // rely on these fields until this constructor has returned.
    target.mName = Utils.findRequiredViewAsType(source, R.id.meeting_theme, "field 'mName'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.meeting_invitation_code, "field 'mCode'", TextView.class);
    target.mCreater = Utils.findRequiredViewAsType(source, R.id.meeting_creator, "field 'mCreater'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.meeting_period, "field 'mEndTime'", TextView.class);
    target.settingMeetingInfoContainer = Utils.findRequiredViewAsType(source, R.id.autoll_meeting_info, "field 'settingMeetingInfoContainer'", LinearLayout.class);
    target.settingVideoContainer = Utils.findRequiredViewAsType(source, R.id.setting_video_container, "field 'settingVideoContainer'", LinearLayout.class);
    target.settingAudioContainer = Utils.findRequiredViewAsType(source, R.id.setting_audio_container, "field 'settingAudioContainer'", LinearLayout.class);
    // These groups are requested as RadioGroup, so the layout must give each of these ids that
    // type or a subtype.
    target.settingDefinitionContainer = Utils.findRequiredViewAsType(source, R.id.setting_definition_container, "field 'settingDefinitionContainer'", RadioGroup.class);
    target.settingFpsContainer = Utils.findRequiredViewAsType(source, R.id.setting_fps_container, "field 'settingFpsContainer'", RadioGroup.class);
    target.settingModeContainer = Utils.findRequiredViewAsType(source, R.id.setting_mode_container, "field 'settingModeContainer'", RadioGroup.class);
    target.settingQualityContainer = Utils.findRequiredViewAsType(source, R.id.setting_quality_container, "field 'settingQualityContainer'", RadioGroup.class);
    target.settingVolumeContainer = Utils.findRequiredViewAsType(source, R.id.setting_volume_container, "field 'settingVolumeContainer'", RadioGroup.class);
    target.settingVolumeGroup = Utils.findRequiredViewAsType(source, R.id.setting_volume_group, "field 'settingVolumeGroup'", RadioGroup.class);
    target.mMeetingLeftTabSettingGroup = Utils.findRequiredViewAsType(source, R.id.meeting_left_tab_setting_group, "field 'mMeetingLeftTabSettingGroup'", RadioGroup.class);
    // The description string is used only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.setting_definition_normal, "method 'onRadioCheck'");
    // The cast on the next line needs this id to resolve to a CompoundButton such as a
    // RadioButton; any other view type throws ClassCastException there.
    definitionNormalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The listener fires on unchecking as well as checking, so onRadioCheck receives checked
        // false too and must filter on the flag.
        target.onRadioCheck(button, checked);
      }
    });
    // All sixteen buttons share the one handler, so onRadioCheck has to tell them apart by the
    // button passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.setting_definition_high, "method 'onRadioCheck'");
    definitionHighView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_definition_super, "method 'onRadioCheck'");
    definitionSuperView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_fps_normal, "method 'onRadioCheck'");
    fpsNormalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_fps_high, "method 'onRadioCheck'");
    fpsHighView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_fps_super, "method 'onRadioCheck'");
    fpsSuperView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    // The mode setting binds two buttons, where definition, fps and quality bind three each.
    view = Utils.findRequiredView(source, R.id.setting_mode_speaker, "method 'onRadioCheck'");
    modeSpeakerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_mode_receiver, "method 'onRadioCheck'");
    modeReceiverView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_quality_normal, "method 'onRadioCheck'");
    qualityNormalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_quality_high, "method 'onRadioCheck'");
    qualityHighView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_quality_super, "method 'onRadioCheck'");
    qualitySuperView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    // Five volume buttons follow, all still routed to onRadioCheck, while two volume RadioGroups
    // were bound as fields above.
    view = Utils.findRequiredView(source, R.id.setting_volume_normal, "method 'onRadioCheck'");
    volumeNormalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_volume_high, "method 'onRadioCheck'");
    volumeHighView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_volume_super, "method 'onRadioCheck'");
    volumeSuperView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_volume_video, "method 'onRadioCheck'");
    volumeVideoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_volume_screen, "method 'onRadioCheck'");
    volumeScreenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    // The tabs use click listeners instead of checked-change listeners and go to onViewClicked, a
    // separate handler from the buttons.
    view = Utils.findRequiredView(source, R.id.meeting_setting_info, "method 'onViewClicked'");
    meetingSettingInfoView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
    // debounced view is still pending on the main thread, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_setting_video, "method 'onViewClicked'");
    meetingSettingVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_setting_audio, "method 'onViewClicked'");
    meetingSettingAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called once, on the UI thread; afterwards this object can't be reused, and a subclass
   * that overrides it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeetingInfoPopupView target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the guard above also stops a repeat call after a partial
    // unbind.
    this.target = null;

    // Nulling these drops the target's references to its views, so the target must not touch these
    // fields after unbind.
    target.mName = null;
    target.mCode = null;
    target.mCreater = null;
    target.mEndTime = null;
    target.settingMeetingInfoContainer = null;
    target.settingVideoContainer = null;
    target.settingAudioContainer = null;
    target.settingDefinitionContainer = null;
    target.settingFpsContainer = null;
    target.settingModeContainer = null;
    target.settingQualityContainer = null;
    target.settingVolumeContainer = null;
    target.settingVolumeGroup = null;
    target.mMeetingLeftTabSettingGroup = null;

    ((CompoundButton) definitionNormalView).setOnCheckedChangeListener(null);
    // The preceding line removes the listener before this reference is dropped. The anonymous
    // listener captures target, so a listener left on the button would keep the target reachable
    // from the view.
    definitionNormalView = null;
    ((CompoundButton) definitionHighView).setOnCheckedChangeListener(null);
    definitionHighView = null;
    ((CompoundButton) definitionSuperView).setOnCheckedChangeListener(null);
    definitionSuperView = null;
    ((CompoundButton) fpsNormalView).setOnCheckedChangeListener(null);
    fpsNormalView = null;
    ((CompoundButton) fpsHighView).setOnCheckedChangeListener(null);
    fpsHighView = null;
    ((CompoundButton) fpsSuperView).setOnCheckedChangeListener(null);
    fpsSuperView = null;
    ((CompoundButton) modeSpeakerView).setOnCheckedChangeListener(null);
    modeSpeakerView = null;
    ((CompoundButton) modeReceiverView).setOnCheckedChangeListener(null);
    modeReceiverView = null;
    ((CompoundButton) qualityNormalView).setOnCheckedChangeListener(null);
    qualityNormalView = null;
    ((CompoundButton) qualityHighView).setOnCheckedChangeListener(null);
    qualityHighView = null;
    ((CompoundButton) qualitySuperView).setOnCheckedChangeListener(null);
    qualitySuperView = null;
    ((CompoundButton) volumeNormalView).setOnCheckedChangeListener(null);
    volumeNormalView = null;
    ((CompoundButton) volumeHighView).setOnCheckedChangeListener(null);
    volumeHighView = null;
    ((CompoundButton) volumeSuperView).setOnCheckedChangeListener(null);
    volumeSuperView = null;
    ((CompoundButton) volumeVideoView).setOnCheckedChangeListener(null);
    volumeVideoView = null;
    ((CompoundButton) volumeScreenView).setOnCheckedChangeListener(null);
    volumeScreenView = null;
    // The three tab click listeners are cleared the same way, each before its reference is
    // dropped.
    meetingSettingInfoView.setOnClickListener(null);
    meetingSettingInfoView = null;
    meetingSettingVideoView.setOnClickListener(null);
    meetingSettingVideoView = null;
    meetingSettingAudioView.setOnClickListener(null);
    meetingSettingAudioView = null;
  }
}
