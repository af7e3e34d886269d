/*
 * Creates a new SettingPresenter on every get() call, passing whatever PreferencesUtils the
 * provider returns at that moment. create() is a static shortcut to the constructor.
 */
package com.belvetix.tnsomeeting.ui.setting;

import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  public SettingPresenter_Factory(Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public SettingPresenter get() {
    return new SettingPresenter(preferencesUtilsProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new SettingPresenter_Factory(preferencesUtilsProvider);
  }
}
