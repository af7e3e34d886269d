/*
 * Registers WhiteBoardMeetingActivity for injection: its class maps to a Builder that creates a
 * subcomponent and fills the activity's @Inject members.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what allows the parent graph to construct its Builder.
 */
@Module(
  subcomponents = BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent.class
)
public abstract class BindModule_BindWhiteBoardMeetingActivity {
  private BindModule_BindWhiteBoardMeetingActivity() {}

  /**
   * Uses the Builder as an AndroidInjector.Factory keyed by WhiteBoardMeetingActivity.class; a
   * duplicate key would fail the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(WhiteBoardMeetingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WhiteBoardMeetingActivitySubcomponent.Builder builder);

  /**
   * Only the nested WhiteBoardMeetingActivityModule is installed here, not its enclosing
   * WhiteBoardMeetingModule, and its scoped bindings live once per subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.class
  )
  public interface WhiteBoardMeetingActivitySubcomponent extends AndroidInjector<WhiteBoardMeetingActivity> {
    /**
     * create(activity) seeds the WhiteBoardMeetingActivity and then builds the subcomponent, so
     * the installed module can depend on the activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WhiteBoardMeetingActivity> {}
  }
}
