/*
 * Supplies the injector for HistoryMeetingActivity: when the activity is injected, its mapped
 * Builder creates a subcomponent over HistoryMeetingMoudle, and that subcomponent fills the
 * activity's @Inject members.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The parent component must know this subcomponent so that it can construct its Builder.
 */
@Module(
  subcomponents = BindModule_BindHistoryMeetingActivity.HistoryMeetingActivitySubcomponent.class
)
public abstract class BindModule_BindHistoryMeetingActivity {
  private BindModule_BindHistoryMeetingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(HistoryMeetingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HistoryMeetingActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent(
    modules = HistoryMeetingMoudle.class
  )
  public interface HistoryMeetingActivitySubcomponent extends AndroidInjector<HistoryMeetingActivity> {
    /**
     * create(activity) seeds the activity instance before building, so HistoryMeetingMoudle can
     * depend on the activity itself.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryMeetingActivity> {}
  }
}
