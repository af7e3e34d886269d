/*
 * Shows the list of AreaCodeModel entries passed in the host activity's intent and returns the
 * chosen one to the caller as an activity result. init reads the list and wires the adapter's data
 * and click listeners. Clicking a row stores that model in a result intent with RESULT_OK and
 * backs out; the close button finishes with no result. The presenter is bound in onResume and
 * dropped in onDestroy.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.AreaCodeModel;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.widget.ProgressDialog;

import java.util.List;

import javax.inject.Inject;

public class CountryCodeFragment extends BaseFragment implements CountryCodeContract.View {
    @BindView(R.id.ts_area_code_list_view)
    RecyclerView mAreaCodeListView;

    @Inject
    CountryCodeContract.Presenter  mPresenter;
    @Inject
    public CountryCodeFragment() {
    }

    private ProgressDialog mProgressDialog;
    /**
     * Read once in init and served live to the adapter, which calls size() with no null check.
     */
    private List<AreaCodeModel> mAreaList;
    CountryCodeAdapter mCountryCodeAdapter;

    @Override
    protected void init() {
        // The caller must supply this extra; "area_code_list_data" is the key shared with whoever
        // starts the activity.
        mAreaList = getActivity().getIntent().getParcelableArrayListExtra("area_code_list_data");
        mProgressDialog = new ProgressDialog(getActivity());

        mCountryCodeAdapter = new CountryCodeAdapter();
        mCountryCodeAdapter.setmLayoutInflater(LayoutInflater.from(getContext()));
        mCountryCodeAdapter.setOnCountryCodeAdapterListener(new CountryCodeAdapter.OnCountryCodeAdapterListener() {
            @Override
            public int OnGetItemCount() {
                // The adapter asks for the count each time, so it always reflects this list.
                return mAreaList.size();
            }

            @Override
            public AreaCodeModel OnGetItem(int index) {
                return mAreaList.get(index);
            }
        });


        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        mAreaCodeListView.setLayoutManager(layoutManager);
        mAreaCodeListView.setAdapter(mCountryCodeAdapter);

        mCountryCodeAdapter.setOnItemClickListener(new CountryCodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                // Rejects any position outside the list, such as a tag left from an earlier
                // binding.
                if (postion >= 0 && postion < mAreaList.size()) {
                    final Activity activity = getActivity();
                    Intent intent = new Intent();
                    // The cast requires AreaCodeModel to be Parcelable, as the
                    // getParcelableArrayListExtra read already implies; the caller reads the
                    // result under "sel_AREA_CODE_DATA".
                    intent.putExtra("sel_AREA_CODE_DATA", (Parcelable) mAreaList.get(postion));
                    // The result is set before backing out, so it is delivered when the activity
                    // finishes.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.onBackPressed();
                }

            }
        });
    }

    @Override
    public void showMsg(String msg) {
        final Activity activity = getActivity();
        if (activity != null) {
            // Posting to the UI thread lets the presenter call this from any thread; with no
            // activity attached the toast is skipped.
            activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void showMsg(int id) {
        // Resolves the string resource and reuses the text overload.
        showMsg(getString(id));
    }

    @Override
    public void showProgressDialog(boolean flag, int id) {
        // true shows the dialog with the given message resource; false dismisses it and ignores
        // id.
        if (flag) {
            mProgressDialog.setMessage(id);
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showMeetingActivity(MeetingInfo meetingInfo) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding happens on every resume, after the presenter has been injected.
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // The view is dropped before teardown so the presenter stops calling into it; the dialog
        // is dismissed so its window does not outlive the activity.
        mPresenter.dropView();
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        super.onDestroy();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.country_code_sel_frag;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @OnClick({R.id.close_btn,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                getActivity().finish();
                break;
        }
    }

}
