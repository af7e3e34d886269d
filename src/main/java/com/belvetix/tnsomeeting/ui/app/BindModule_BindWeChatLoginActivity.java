/*
 * Connects WeChatLoginActivity to the activity injector map, with each injection building a
 * subcomponent whose graph includes WeChatLoginModule.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginActivity;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The parent component must know about this subcomponent in order to create
 * WeChatLoginActivitySubcomponent.Builder.
 */
@Module(
  subcomponents = BindModule_BindWeChatLoginActivity.WeChatLoginActivitySubcomponent.class
)
public abstract class BindModule_BindWeChatLoginActivity {
  private BindModule_BindWeChatLoginActivity() {}

  /**
   * The Builder serves as the AndroidInjector.Factory stored under WeChatLoginActivity.class, and
   * it is found by that key at injection time.
   */
  @Binds
  @IntoMap
  @ActivityKey(WeChatLoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WeChatLoginActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent(
    modules = WeChatLoginModule.class
  )
  public interface WeChatLoginActivitySubcomponent extends AndroidInjector<WeChatLoginActivity> {
    /**
     * The activity instance is seeded into the Builder before the subcomponent is built, so
     * WeChatLoginModule can bind it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WeChatLoginActivity> {}
  }
}
