package com.belvetix.tnsomeeting.ui.splash;

import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

/**
 * This is a Dagger module. We use this to pass in the {@link SplashFragment} dependency,
 * to bind the {@link SplashPresenter} and to provide the launch intent's {@link JumpPacket}.
 */
@dagger.Module
public abstract class SplashModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract SplashFragment bindSplashFragment();

    @ActivityScoped
    @Binds
    abstract SplashContract.Presenter bindSplashPresenter(SplashPresenter presenter);

    /**
     * The packet that JumpActivity or OverlayService put on the launch intent, else an empty one.
     */
    @ActivityScoped
    @Provides
    static JumpPacket provideJumpExtra(SplashActivity activity) {
        JumpPacket packet = activity.getIntent().getParcelableExtra("com.belvetix.tnsomeeting.extra.JUMP_PACKET");
        return packet != null ? packet : new JumpPacket();
    }
}
