/*
 * RecyclerView adapter that owns no data: the item count and each AreaCodeModel are pulled on
 * demand through OnCountryCodeAdapterListener. Binding writes the position into the row's tag. A
 * click on the row, or on either of its text views, ends in onClick, which reads that tag and
 * reports the position to OnItemClickListener. The inflater must be set before the first view is
 * created.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.AreaCodeModel;

import io.reactivex.annotations.NonNull;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeAdapterHolder> implements View.OnClickListener {

    /**
     * Required before onCreateViewHolder runs, which dereferences it with no check.
     */
    public void setmLayoutInflater(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }

    private LayoutInflater mLayoutInflater;

    public void setOnCountryCodeAdapterListener(OnCountryCodeAdapterListener onCountryCodeAdapterListener) {
        this.mOnCountryCodeAdapterListener = onCountryCodeAdapterListener;
    }

    @Override
    @NonNull
    public CountryCodeAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = mLayoutInflater.inflate(R.layout.country_code_list_item, viewGroup, false);
        // Clicks on the row's background go straight to onClick.
        view.setOnClickListener(this);
        return new CountryCodeAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryCodeAdapterHolder countryCodeAdapterHolder, int i) {
        countryCodeAdapterHolder.mPosition = i;
        // The tag holds the boxed position that onClick casts back: a row bound at 3 reports
        // onItemClick(row, 3).
        countryCodeAdapterHolder.itemView.setTag(i);
        // With no data listener set, only the position and tag are updated and the texts keep
        // whatever they showed before.
        if (mOnCountryCodeAdapterListener != null) {
            final AreaCodeModel model = mOnCountryCodeAdapterListener.OnGetItem(i);
            countryCodeAdapterHolder.mTxtCountryName.setText(model.getName());
            // The dial code is shown with a plus prefix: a pcode of 86 displays as "+86".
            countryCodeAdapterHolder.mTxtAreaCode.setText("+" + model.getPcode());
        }

    }

    @Override
    public int getItemCount() {
        // With no data listener the list reports zero rows, so nothing is created or bound.
        if (mOnCountryCodeAdapterListener != null) {
            return mOnCountryCodeAdapterListener.OnGetItemCount();
        }
        return 0;
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Expects an Integer tag, which onBindViewHolder puts on every row view.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the row view and its bound position when a row is clicked.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Data source queried for every count and bind, so its answers must match whatever list it
     * wraps at that moment.
     */
    public interface OnCountryCodeAdapterListener {
        int OnGetItemCount();
        AreaCodeModel OnGetItem(int index);
    }
    private OnCountryCodeAdapterListener mOnCountryCodeAdapterListener;

    /**
     * Inner class so onViewClicked can reach the adapter's onClick.
     */
    public class CountryCodeAdapterHolder extends RecyclerView.ViewHolder {
        /**
         * Updated on every bind together with the tag.
         */
        int mPosition;
        @BindView(R.id.txt_country_name)
        TextView mTxtCountryName;
        @BindView(R.id.txt_area_code)
        TextView mTxtAreaCode;
        public CountryCodeAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.txt_country_name, R.id.txt_area_code})
        public void onViewClicked(View view) {
            // Passes itemView rather than the clicked text view, because only the row carries the
            // position tag.
            CountryCodeAdapter.this.onClick(itemView);
            switch (view.getId()) {
                case R.id.txt_country_name:
                    break;
                case R.id.txt_area_code:
                    break;
            }
        }
    }
}
