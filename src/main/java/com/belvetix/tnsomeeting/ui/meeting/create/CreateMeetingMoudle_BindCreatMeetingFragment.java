/*
 * Registers an injector factory for CreateMeetingFragment under its class key in the
 * support-fragment injector map. It is backed by a fragment-scoped subcomponent whose Builder
 * serves as that factory, and it provides what the @ContributesAndroidInjector method in
 * CreateMeetingMoudle declares.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CreateMeetingMoudle_BindCreatMeetingFragment.CreateMeetingFragmentSubcomponent.class)
public abstract class CreateMeetingMoudle_BindCreatMeetingFragment {
  /**
   * The private constructor keeps the module from being instantiated; it is only read for its
   * bindings.
   */
  private CreateMeetingMoudle_BindCreatMeetingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CreateMeetingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CreateMeetingFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface CreateMeetingFragmentSubcomponent extends AndroidInjector<CreateMeetingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateMeetingFragment> {}
  }
}
