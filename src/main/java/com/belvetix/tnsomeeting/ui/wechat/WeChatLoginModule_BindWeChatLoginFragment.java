/*
 * Dagger module that declares a fragment-scoped subcomponent able to inject WeChatLoginFragment.
 * It also puts that subcomponent's builder into the map of fragment injector factories under the
 * fragment's class. Support-fragment injection can then look up the matching factory by the
 * fragment's type.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeChatLoginModule_BindWeChatLoginFragment.WeChatLoginFragmentSubcomponent.class)
public abstract class WeChatLoginModule_BindWeChatLoginFragment {
    /**
     * A private constructor keeps this binding-only module from being instantiated.
     */
    private WeChatLoginModule_BindWeChatLoginFragment() {
    }

    /**
     * The builder is stored as an AndroidInjector.Factory, keyed by WeChatLoginFragment.class, in
     * the multibound map.
     */
    @Binds
    @IntoMap
    @FragmentKey(WeChatLoginFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WeChatLoginFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface WeChatLoginFragmentSubcomponent extends AndroidInjector<WeChatLoginFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WeChatLoginFragment> {
        }
    }
}
