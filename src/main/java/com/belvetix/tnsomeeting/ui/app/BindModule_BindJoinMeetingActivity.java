/*
 * Connects JoinMeetingActivity to dependency injection, with a factory keyed by its class
 * producing a subcomponent that installs JoinMeetingMoudle.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what makes its Builder injectable into the binding method.
 */
@Module(
  subcomponents = BindModule_BindJoinMeetingActivity.JoinMeetingActivitySubcomponent.class
)
public abstract class BindModule_BindJoinMeetingActivity {
  private BindModule_BindJoinMeetingActivity() {}

  /**
   * Binding the Builder as a Factory lets the map lookup create a new subcomponent each time a
   * JoinMeetingActivity instance is injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(JoinMeetingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(JoinMeetingActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings in JoinMeetingMoudle are reused only within a single subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = JoinMeetingMoudle.class
  )
  public interface JoinMeetingActivitySubcomponent extends AndroidInjector<JoinMeetingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<JoinMeetingActivity> {}
  }
}
