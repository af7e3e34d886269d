/*
 * Wires the quick-join screen: QuickJoinPresenter serves as the contract's presenter, one per
 * activity scope, and QuickJoinFragment gets its own fragment-scoped injector.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

/**
 * 快捷加入会议
 */
@dagger.Module
public abstract class QuickJoinMoudle {
    @ActivityScoped
    @Binds
    abstract QuickJoinContract.Presenter bindUserInfoPresenter(QuickJoinPresenter quickJoinPresenter);

    @FragmentScoped
    @ContributesAndroidInjector
    abstract QuickJoinFragment bindUserInfoFragment();
}
