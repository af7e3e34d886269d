/*
 * Shows three language buttons and a confirm button, tracking both the language the screen was
 * filled with and the one the user has highlighted. setSelectLanguage records the starting
 * language and paints its button; a language click only moves the pending choice and highlight;
 * confirm saves through the presenter and restarts MainActivity only when the choice differs from
 * the start, then closes the activity. The presenter is bound on each onResume and dropped in
 * onDestroy.
 */
package com.belvetix.tnsomeeting.ui.language;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.widget.ProgressDialog;

import javax.inject.Inject;

/**
 * 语言切换界面
 *
 */
public class SwitchLanguageFragment extends BaseFragment implements
        SwitchLanguageContract.View {

    @Inject
    SwitchLanguageContract.Presenter mPresenter;

    // 语言选择-中文按钮
    @BindView(R.id.switch_language_cn)
    Button slcnBtn;
    // 语言选择-英文按钮
    @BindView(R.id.switch_language_en)
    Button slenBtn;
    // 语言选择-西语按钮
    @BindView(R.id.switch_language_es)
    Button slesBtn;
    // 语言选择-确认按钮
    @BindView(R.id.switch_language_confirm)
    Button confirmBtn;

    /**
     * Created in init; showProgressDialog dereferences it, so that method must not run before
     * init.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Language code the screen was filled with; both fields stay 0 until setSelectLanguage runs,
     * so any button click before then counts as a change on confirm.
     */
    private int mOriginSelLanguageId;
    /**
     * Pending choice, moved by the language buttons and compared with the origin on confirm.
     */
    private int mSelLanguageId;

    @Inject
    public SwitchLanguageFragment() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.switch_language_frag;
    }

    @Override
    protected void init() {
        mProgressDialog = new ProgressDialog(getActivity());
    }

    @Override
    public void setUserInfo(TbMeetingUser userInfo) {

    }

    @Override
    public void showMsg(final String msg) {
        // getActivity returns null once the fragment is detached; the message is then dropped
        // instead of throwing.
        final Activity activity = getActivity();
        if (activity != null) {
            // Posting to the UI thread lets the presenter call this from a background thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void showMsg(@StringRes int resId) {
        showMsg(getString(resId));
    }

    @Override
    public void showProgressDialog(boolean show, int resid) {
        if (show) {
            mProgressDialog.setMessage(resid);
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    // 语言类型：1 中文，2 英文，3 西语
    @Override
    public void setSelectLanguage(int languageType) {
        // Setting both fields discards any unconfirmed click, so confirm right after this call
        // saves nothing; a code other than 1, 2 or 3 still sets both fields but leaves the buttons
        // as they were.
        mSelLanguageId = languageType;
        mOriginSelLanguageId = languageType;

        if (languageType == 2) {
            // The selected button gets the c376CE3 background with cFFFFFF text and the other two
            // get cEBF2F9 with c1D2435, the same scheme the click handlers apply.
            slenBtn.setBackgroundColor(getResources().getColor(R.color.c376CE3));
            slenBtn.setTextColor(getResources().getColor(R.color.cFFFFFF));
            slcnBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
            slcnBtn.setTextColor(getResources().getColor(R.color.c1D2435));
            slesBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
            slesBtn.setTextColor(getResources().getColor(R.color.c1D2435));

            confirmBtn.setText(R.string.ts_home_switch_language_confirm_en);
        } else if (languageType == 1) {
            slcnBtn.setBackgroundColor(getResources().getColor(R.color.c376CE3));
            slcnBtn.setTextColor(getResources().getColor(R.color.cFFFFFF));
            slenBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
            slenBtn.setTextColor(getResources().getColor(R.color.c1D2435));
            slesBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
            slesBtn.setTextColor(getResources().getColor(R.color.c1D2435));

            confirmBtn.setText(R.string.ts_home_switch_language_confirm_cn);
        } else if (languageType == 3) {
            slcnBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
            slcnBtn.setTextColor(getResources().getColor(R.color.c1D2435));
            slenBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
            slenBtn.setTextColor(getResources().getColor(R.color.c1D2435));
            slesBtn.setBackgroundColor(getResources().getColor(R.color.c376CE3));
            slesBtn.setTextColor(getResources().getColor(R.color.cFFFFFF));

            // Spanish reuses the English confirm label, as code 2 does; only code 1 switches to
            // the Chinese one.
            confirmBtn.setText(R.string.ts_home_switch_language_confirm_en);
        }

    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning false reports the key as not consumed by this fragment.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding runs on every resume, so the presenter is attached again each time the fragment
        // returns to the foreground.
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // Detaches this view from the presenter bound in onResume, before the superclass teardown
        // runs.
        mPresenter.dropView();

        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false reports the back press as not handled here.
        return false;
    }

    @OnClick({R.id.close_btn, R.id.switch_language_confirm, R.id.switch_language_cn,
            R.id.switch_language_en, R.id.switch_language_es})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                // Close leaves without saving, whatever button is highlighted.
                getActivity().finish();
                break;
            case R.id.switch_language_confirm:
                // 相同语言，无需保存，直接退出
                if (mOriginSelLanguageId != mSelLanguageId) {
                    mPresenter.saveLanguage(getActivity(), mSelLanguageId);
                    MainActivity.reStart(getActivity());
                }

                // Reached on both paths, so the picker closes whether or not a save happened.
                getActivity().finish();
                break;
            case R.id.switch_language_cn:
                // Each language case only updates mSelLanguageId and the highlight; nothing is
                // persisted until confirm.
                mSelLanguageId = 1;
                slcnBtn.setBackgroundColor(getResources().getColor(R.color.c376CE3));
                slcnBtn.setTextColor(getResources().getColor(R.color.cFFFFFF));
                slenBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
                slenBtn.setTextColor(getResources().getColor(R.color.c1D2435));
                slesBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
                slesBtn.setTextColor(getResources().getColor(R.color.c1D2435));

                confirmBtn.setText(R.string.ts_home_switch_language_confirm_cn);
                break;
            case R.id.switch_language_en:
                mSelLanguageId = 2;
                slenBtn.setBackgroundColor(getResources().getColor(R.color.c376CE3));
                slenBtn.setTextColor(getResources().getColor(R.color.cFFFFFF));
                slcnBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
                slcnBtn.setTextColor(getResources().getColor(R.color.c1D2435));
                slesBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
                slesBtn.setTextColor(getResources().getColor(R.color.c1D2435));

                confirmBtn.setText(R.string.ts_home_switch_language_confirm_en);
                break;
            case R.id.switch_language_es:
                mSelLanguageId = 3;
                slenBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
                slenBtn.setTextColor(getResources().getColor(R.color.c1D2435));
                slcnBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
                slcnBtn.setTextColor(getResources().getColor(R.color.c1D2435));
                slesBtn.setBackgroundColor(getResources().getColor(R.color.c376CE3));
                slesBtn.setTextColor(getResources().getColor(R.color.cFFFFFF));

                confirmBtn.setText(R.string.ts_home_switch_language_confirm_en);
                break;
            default:
                break;
        }
    }
}
