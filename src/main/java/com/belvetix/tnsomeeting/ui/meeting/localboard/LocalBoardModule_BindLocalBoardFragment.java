/*
 * Registers a LocalBoardFragment subcomponent whose Builder is bound into Dagger's fragment
 * injector map under the key LocalBoardFragment.class. A DispatchingAndroidInjector can then find
 * the builder by the fragment's class and inject that fragment inside a fragment scope.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LocalBoardModule_BindLocalBoardFragment.LocalBoardFragmentSubcomponent.class)
public abstract class LocalBoardModule_BindLocalBoardFragment {
  /**
   * Only the annotations are used, so the class cannot be instantiated.
   */
  private LocalBoardModule_BindLocalBoardFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LocalBoardFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LocalBoardFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface LocalBoardFragmentSubcomponent
      extends AndroidInjector<LocalBoardFragment> {
    /**
     * Inherits everything from AndroidInjector.Builder, which takes the fragment instance and
     * builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder
        extends AndroidInjector.Builder<LocalBoardFragment> {}
  }
}
