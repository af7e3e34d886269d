/*
 * Lets the user pick between two area tags and store the choice. On resume it binds to the
 * injected presenter, which at once pushes the saved tag into setSelectArea. Button clicks call
 * setSelectArea again to restyle the buttons and message. The confirm button hands the last tag to
 * the presenter and then closes the host activity. The presenter releases this view in onDestroy.
 */
package com.belvetix.tnsomeeting.ui.area;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.widget.ProgressDialog;

import javax.inject.Inject;

public class SwitchAreaFragment extends BaseFragment implements SwitchAreaContract.View {
    @Inject
    SwitchAreaContract.Presenter mPresenter;
    @BindView(R.id.switch_area_cn)
    Button slcnBtn;
    @BindView(R.id.switch_area_en)
    Button slenBtn;
    @BindView(R.id.switch_area_confirm)
    Button confirmBtn;
    @BindView(R.id.switch_area_msg)
    TextView switchAreaMsg;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the tag last passed to setSelectArea; confirm sends this value, so it is whatever the
     * presenter supplied on resume unless an area button changed it since.
     */
    private String mAreaTag;

    @Inject
    public SwitchAreaFragment() {
    }

    @Override
    protected void init() {
        // 初始化控件
        mProgressDialog = new ProgressDialog(getActivity());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showMsg(String msg) {
        // The outer check avoids posting while detached; the inner check repeats it because the
        // fragment can detach before the posted runnable executes.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (getActivity() == null) {
                    return;
                }
                Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
                toast.show();
            });
        }
    }

    @Override
    public void showMsg(int resId) {
        // Resolves the resource to text here, then follows the string path, including its detach
        // checks.
        showMsg(getString(resId));
    }

    @Override
    public void showProgressDialog(boolean show, int resId) {
        // Reuses the single dialog built in init for every show and dismiss, so this relies on
        // init having set mProgressDialog.
        if (show) {
            mProgressDialog.setMessage(resId);
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume makes the presenter re-read the stored tag, so coming back to
        // the screen replaces an unconfirmed button choice with the saved one.
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // The view is dropped before super.onDestroy, so the presenter stops referring to this
        // fragment as it goes away.
        mPresenter.dropView();
        super.onDestroy();
    }

    @Override
    public void setSelectArea(String areaTag) {
        mAreaTag = areaTag;
        // Only the two known tags change the UI; any other string is still kept in mAreaTag but
        // leaves the buttons and message as they were.
        if (areaTag.equals("pref_api_host_value_mainland")) {
            // Gives the selected button one color pair and the other button the second pair; the
            // oversea branch below does the same with the roles swapped.
            slcnBtn.setBackgroundColor(getResources().getColor(R.color.c376CE3));
            slcnBtn.setTextColor(getResources().getColor(R.color.cFFFFFF));
            slenBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
            slenBtn.setTextColor(getResources().getColor(R.color.c1D2435));
            String countryName = getString(R.string.ts_home_switch_area_mainland) ;
            String areaNextName = getString(R.string.ts_home_switch_area_oversea);
            // Formats the detail text with the current area as the first argument and the other
            // area as the second, so the message names both.
            String languageName = getString(R.string.ts_home_switch_area_detail, countryName, areaNextName);
            switchAreaMsg.setText(languageName);
        } else if (areaTag.equals("pref_api_host_value_oversea")) {
            slenBtn.setBackgroundColor(getResources().getColor(R.color.c376CE3));
            slenBtn.setTextColor(getResources().getColor(R.color.cFFFFFF));
            slcnBtn.setBackgroundColor(getResources().getColor(R.color.cEBF2F9));
            slcnBtn.setTextColor(getResources().getColor(R.color.c1D2435));
            String countryName = getString(R.string.ts_home_switch_area_oversea) ;
            String nextCountryName = getString(R.string.ts_home_switch_area_mainland);
            String languageName = getString(R.string.ts_home_switch_area_detail, countryName, nextCountryName);
            switchAreaMsg.setText(languageName);
        }

    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.switch_area_frag;
    }

    @OnClick({R.id.close_btn, R.id.switch_area_cn, R.id.switch_area_en, R.id.switch_area_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_area_cn:
                // Area buttons only change the pending selection; nothing is stored until confirm
                // is pressed.
                setSelectArea("pref_api_host_value_mainland");
                break;
            case R.id.switch_area_en:
                setSelectArea("pref_api_host_value_oversea");
                break;
            case R.id.switch_area_confirm:
                // Saves before finishing, so the tag is written even though the activity closes
                // right after.
                mPresenter.saveArea(mAreaTag);
                getActivity().finish();
                break;
            case R.id.close_btn:
                // Close exits without saving, which leaves the stored area unchanged.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
