/*
 * Makes CreateMeetingActivity injectable by mapping its class to a factory for a subcomponent that
 * carries the bindings of CreateMeetingMoudle.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Without this entry, the parent graph cannot supply the Builder that the map binding takes as its
 * parameter.
 */
@Module(
  subcomponents = BindModule_BindCreatMeetingActivity.CreateMeetingActivitySubcomponent.class
)
public abstract class BindModule_BindCreatMeetingActivity {
  private BindModule_BindCreatMeetingActivity() {}

  /**
   * Adds one entry to the map from activity class to injector factory, keyed by
   * CreateMeetingActivity; a second entry with the same key fails the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(CreateMeetingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CreateMeetingActivitySubcomponent.Builder builder);

  /**
   * Bindings scoped with this annotation are shared within one activity instance's subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = CreateMeetingMoudle.class
  )
  public interface CreateMeetingActivitySubcomponent extends AndroidInjector<CreateMeetingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateMeetingActivity> {}
  }
}
