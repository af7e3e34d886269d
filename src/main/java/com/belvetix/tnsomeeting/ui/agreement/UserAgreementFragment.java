/*
 * Displays the user agreement in a WebView, choosing a bundled HTML asset by the app's set
 * language. It closes the host activity when the close button is pressed. The presenter is
 * attached on every onResume and detached in onDestroy. The WebView and the click handler are
 * wired through UserAgreementFragment_ViewBinding.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.LanguageUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import javax.inject.Inject;

public class UserAgreementFragment extends BaseFragment implements UserAgreementContract.View {
    @BindView(R.id.ts_user_agreement_web_view)
    WebView userAgreementWebView;

    /**
     * The injectable constructor lets UserAgreementFragment_Factory build the fragment and then
     * fill its fields.
     */
    @Inject
    public UserAgreementFragment() {
    }

    @Inject
    UserAgreementContract.Presenter mPresenter;
    @Inject
    PreferencesUtils mPreferencesUtils;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_agreement_frag;
    }

    @Override
    protected void init() {
        // Example: a set locale of zh_TW gives language zh and loads ts_user_agreement.html, while
        // fr falls through to the English page.
        String language = LanguageUtils.getSetLanguageLocale(getActivity(), mPreferencesUtils).getLanguage();
        if (language.compareTo("zh") == 0) {
            userAgreementWebView.loadUrl("file:///android_asset/ts_user_agreement.html");
        } else if (language.compareTo("es") == 0) {
            userAgreementWebView.loadUrl("file:///android_asset/ts_user_agreement_es.html");
        } else {
            userAgreementWebView.loadUrl("file:///android_asset/ts_user_agreement_en.html");
        }
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // bindView runs on each resume and replaces the presenter's view reference with this same
        // fragment.
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }

    /**
     * Only close_btn is bound to this handler, so the default branch is not reached through the
     * binding.
     */
    @OnClick(R.id.close_btn)
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                getActivity().finish();
                break;
            default:
                break;
        }

    }

}
