/*
 * Registers a fragment-scoped Dagger subcomponent for WhiteBoardMeetingFragment and puts its
 * builder into the fragment injector map under the fragment's class. This is how a
 * DispatchingAndroidInjector finds the injector for that fragment.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment.WhiteBoardMeetingFragmentSubcomponent.class)
public abstract class WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment {
  /**
   * The private constructor keeps this class, which only carries binding declarations, from being
   * instantiated.
   */
  private WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(WhiteBoardMeetingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WhiteBoardMeetingFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface WhiteBoardMeetingFragmentSubcomponent extends AndroidInjector<WhiteBoardMeetingFragment> {
    /**
     * The builder takes the fragment instance and yields the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WhiteBoardMeetingFragment> {}
  }
}
