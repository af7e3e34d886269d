/*
 * Lists each Android component that can receive member injection from the app graph, together with
 * the module that supplies its extra bindings. For every abstract method,
 * @ContributesAndroidInjector makes Dagger create a subcomponent of AppComponent. That
 * subcomponent contains the listed module, so each screen sees AppModule's singletons plus its own
 * bindings. The methods are never called; only their return types, annotations and modules matter.
 */
package com.belvetix.tnsomeeting.ui.app;

import com.belvetix.tnsomeeting.ui.agreement.UserAgreementActivity;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementMoudle;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaActivity;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaMoudle;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeActivity;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeMoudle;
import com.belvetix.tnsomeeting.ui.join.JoinActivity;
import com.belvetix.tnsomeeting.ui.join.JoinMoudle;
import com.belvetix.tnsomeeting.ui.jump.JumpActivity;
import com.belvetix.tnsomeeting.ui.jump.JumpModule;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageActivity;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageMoudle;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.login.LoginModule;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.main.MainModule;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingMoudle;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingMoudle;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingMoudle;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardModule;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingService;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationActivity;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationModule;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinActivity;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinMoudle;
import com.belvetix.tnsomeeting.ui.setting.SettingActivity;
import com.belvetix.tnsomeeting.ui.setting.SettingModule;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity;
import com.belvetix.tnsomeeting.ui.splash.SplashModule;
import com.belvetix.tnsomeeting.ui.user.UserInfoActivity;
import com.belvetix.tnsomeeting.ui.user.UserInfoMoudle;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginActivity;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginModule;

import dagger.android.ContributesAndroidInjector;

@dagger.Module

public abstract class BindModule {
    @ActivityScoped
    @ContributesAndroidInjector(modules = SplashModule.class)
    abstract SplashActivity bindSplashActivity();

    /**
     * Each injectable screen needs an entry like this. Without one, Android injection finds no
     * injector factory for that class and fails with an exception at run time.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = JumpModule.class)
    abstract JumpActivity bindJumpActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginActivity bindLoginActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = QuickJoinMoudle.class)
    abstract QuickJoinActivity bindQuickJoinActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = QuickNotationModule.class)
    abstract QuickNotationActivity bindQuickNotationActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = JoinMoudle.class)
    abstract JoinActivity bindJoinActivity();

    /**
     * MainModule is installed only in this subcomponent, so its bindings are not visible to any
     * other screen.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = MainModule.class)
    abstract MainActivity bindMainActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = CountryCodeMoudle.class)
    abstract CountryCodeActivity bindCountryCodeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = UserAgreementMoudle.class)
    abstract UserAgreementActivity bindUserAgreementActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = JoinMeetingMoudle.class)
    abstract JoinMeetingActivity bindJoinMeetingActivity();

    /**
     * The WeChat login screen can inject the singleton IWXAPI from AppModule alongside the
     * bindings of WeChatLoginModule.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = WeChatLoginModule.class)
    abstract WeChatLoginActivity bindWeChatLoginActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = UserInfoMoudle.class)
    abstract UserInfoActivity bindUserInfoActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = LocalBoardModule.class)
    abstract LocalBoardActivity bindLocalBoardActivity();

    /**
     * The white-board activity and service use two nested modules of WhiteBoardMeetingModule, so
     * each receives only the bindings for its own side.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.class)
    abstract WhiteBoardMeetingActivity bindWhiteBoardMeetingActivity();

    @ServiceScoped
    @ContributesAndroidInjector(modules = WhiteBoardMeetingModule.WhiteBoardMeetingServiceModule.class)
    abstract WhiteBoardMeetingService bindWhiteBoardMeetingService();

    @ActivityScoped
    @ContributesAndroidInjector(modules = HistoryMeetingMoudle.class)
    abstract HistoryMeetingActivity bindHistoryMeetingActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SettingModule.class)
    abstract SettingActivity bindSettingActivity();

    /**
     * The scope and module list here follow the same pattern as the other activities. A new screen
     * is added by copying an entry and changing its type and module.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = CreateMeetingMoudle.class)
    abstract CreateMeetingActivity bindCreatMeetingActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SwitchAreaMoudle.class)
    abstract SwitchAreaActivity bindSwitchAreaActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SwitchLanguageMoudle.class)
    abstract SwitchLanguageActivity bindSwitchLanguageActivity();

}
