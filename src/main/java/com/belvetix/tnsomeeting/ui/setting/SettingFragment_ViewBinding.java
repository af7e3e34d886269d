/*
 * Connects a SettingFragment to its inflated layout. The constructor looks up each required view
 * in source, stores sixteen of them in the fragment's fields, and routes clicks, focus changes and
 * touches on chosen views back to the fragment's handler methods. Each view given a listener is
 * also kept in this object's own fields so that unbind() can detach the listener later. unbind()
 * may run only once after construction; it clears the fragment's fields and every listener.
 */
package com.belvetix.tnsomeeting.ui.setting;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value here means the bindings are
   * already cleared.
   */
  private SettingFragment target;

  /**
   * This and the nine fields below each hold a view that was given a listener. They are read only
   * in unbind(), to remove those listeners.
   */
  private View view2131231237;

  private View view2131231227;

  private View view2131231249;

  private View view2131231218;

  private View view2131231241;

  private View view2131231220;

  private View view2131231233;

  private View view2131231234;

  private View view2131231236;

  private View view2131231221;

  /**
   * The lint suppression covers the touch listener set on the company-name edit field below.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with the quoted field name if the id is missing from
    // source or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here at bind time rather than later.
    target.settingDefinitionContainer = Utils.findRequiredViewAsType(source, R.id.setting_definition_container, "field 'settingDefinitionContainer'", RadioGroup.class);
    target.settingFpsContainer = Utils.findRequiredViewAsType(source, R.id.setting_fps_container, "field 'settingFpsContainer'", RadioGroup.class);
    target.settingLanguageContainer = Utils.findRequiredViewAsType(source, R.id.setting_language_container, "field 'settingLanguageContainer'", RadioGroup.class);
    target.settingVideoContainer = Utils.findRequiredViewAsType(source, R.id.setting_video_container, "field 'settingVideoContainer'", LinearLayout.class);
    target.settingModeContainer = Utils.findRequiredViewAsType(source, R.id.setting_mode_container, "field 'settingModeContainer'", RadioGroup.class);
    target.settingQualityContainer = Utils.findRequiredViewAsType(source, R.id.setting_quality_container, "field 'settingQualityContainer'", RadioGroup.class);
    target.settingVolumeContainer = Utils.findRequiredViewAsType(source, R.id.setting_volume_container, "field 'settingVolumeContainer'", RadioGroup.class);
    target.settingVolumeGroup = Utils.findRequiredViewAsType(source, R.id.setting_volume_group, "field 'settingVolumeGroup'", RadioGroup.class);
    target.settingAudioContainer = Utils.findRequiredViewAsType(source, R.id.setting_audio_container, "field 'settingAudioContainer'", LinearLayout.class);
    target.settingEraseHand = Utils.findRequiredViewAsType(source, R.id.setting_erase_hand, "field 'settingEraseHand'", Switch.class);
    target.settingOtherContainer = Utils.findRequiredViewAsType(source, R.id.setting_other_container, "field 'settingOtherContainer'", LinearLayout.class);
    // The main container is both a field and a click target. It is found untyped once, then cast
    // and given a listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.setting_main_container, "field 'settingMainContainer' and method 'onViewClicked'");
    target.settingMainContainer = Utils.castView(view, R.id.setting_main_container, "field 'settingMainContainer'", LinearLayout.class);
    view2131231237 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. Every click target in this class
    // calls the same target.onViewClicked, so that method must tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingCompanyNameContainer = Utils.findRequiredViewAsType(source, R.id.setting_company_name_container, "field 'settingCompanyNameContainer'", LinearLayout.class);
    // The company-name edit field gets two listeners. Focus changes pass on only the gained/lost
    // flag. Touches call onTouch without the event, and its boolean result decides whether the
    // touch is consumed.
    view = Utils.findRequiredView(source, R.id.setting_edt_company_name, "field 'settingEdtCompanyName', method 'onFocusChanged', and method 'onTouch'");
    target.settingEdtCompanyName = Utils.castView(view, R.id.setting_edt_company_name, "field 'settingEdtCompanyName'", EditText.class);
    view2131231227 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p1);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch();
      }
    });
    target.settingVersionName = Utils.findRequiredViewAsType(source, R.id.setting_version_name, "field 'settingVersionName'", TextView.class);
    target.settingAreaContainer = Utils.findRequiredViewAsType(source, R.id.setting_area_container, "field 'settingAreaContainer'", RadioGroup.class);
    // From here on, views are looked up only to attach a listener; they are not stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.setting_video, "method 'onViewClicked'");
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_audio, "method 'onViewClicked'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_other, "method 'onViewClicked'");
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_language_auto, "method 'onViewClicked'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_language_china, "method 'onViewClicked'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_language_english, "method 'onViewClicked'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_company_name, "method 'onViewClicked'");
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the fragment reference first so that a second call throws. It then nulls each bound
   * field and removes every listener, so the views stop calling back into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingDefinitionContainer = null;
    target.settingFpsContainer = null;
    target.settingLanguageContainer = null;
    target.settingVideoContainer = null;
    target.settingModeContainer = null;
    target.settingQualityContainer = null;
    target.settingVolumeContainer = null;
    target.settingVolumeGroup = null;
    target.settingAudioContainer = null;
    target.settingEraseHand = null;
    target.settingOtherContainer = null;
    target.settingMainContainer = null;
    target.settingCompanyNameContainer = null;
    target.settingEdtCompanyName = null;
    target.settingVersionName = null;
    target.settingAreaContainer = null;

    // Each listener is removed before the view reference is cleared. The company-name field needs
    // both its focus and its touch listener removed.
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231227.setOnFocusChangeListener(null);
    view2131231227.setOnTouchListener(null);
    view2131231227 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
  }
}
