/*
 * Registers WhiteBoardMeetingService with dagger.android. The map entry keyed by the service class
 * leads to a WhiteBoardMeetingServiceSubcomponent, which injects each service instance.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Service;

import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = BindModule_BindWhiteBoardMeetingService.WhiteBoardMeetingServiceSubcomponent.class
)
public abstract class BindModule_BindWhiteBoardMeetingService {
  private BindModule_BindWhiteBoardMeetingService() {}

  @Binds
  @IntoMap
  @ServiceKey(WhiteBoardMeetingService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(WhiteBoardMeetingServiceSubcomponent.Builder builder);

  @ServiceScoped
  @Subcomponent(
    modules = WhiteBoardMeetingModule.WhiteBoardMeetingServiceModule.class
  )
  public interface WhiteBoardMeetingServiceSubcomponent extends AndroidInjector<WhiteBoardMeetingService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WhiteBoardMeetingService> {}
  }
}
