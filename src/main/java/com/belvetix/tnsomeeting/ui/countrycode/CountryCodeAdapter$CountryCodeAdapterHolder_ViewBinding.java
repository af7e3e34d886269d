/*
 * Connects a country list row's two text views to its holder fields and sends clicks on either
 * view to the holder's onViewClicked. unbind reverses this: it clears the fields, removes both
 * listeners and marks the binding as spent, so a second unbind throws.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class CountryCodeAdapter$CountryCodeAdapterHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CountryCodeAdapter.CountryCodeAdapterHolder target;

    /**
     * Kept only so unbind can remove the listener set on the country-name view.
     */
    private View view2131231357;

    /**
     * Kept only so unbind can remove the listener set on the area-code view.
     */
    private View view2131231348;

    @UiThread
    public CountryCodeAdapter$CountryCodeAdapterHolder_ViewBinding(final CountryCodeAdapter.CountryCodeAdapterHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception that quotes this description if the row layout
        // lacks the id.
        view = Utils.findRequiredView(source, R.id.txt_country_name, "field 'mTxtCountryName' and method 'onViewClicked'");
        target.mTxtCountryName = Utils.castView(view, R.id.txt_country_name, "field 'mTxtCountryName'", TextView.class);
        view2131231357 = view;
        // The debouncing listener drops rapid repeated clicks, so one tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_area_code, "field 'mTxtAreaCode' and method 'onViewClicked'");
        target.mTxtAreaCode = Utils.castView(view, R.id.txt_area_code, "field 'mTxtAreaCode'", TextView.class);
        view2131231348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryCodeAdapter.CountryCodeAdapterHolder target = this.target;
        // Guards against unbinding twice; the first unbind leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtCountryName = null;
        target.mTxtAreaCode = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the old holder.
        view2131231357.setOnClickListener(null);
        view2131231357 = null;
        view2131231348.setOnClickListener(null);
        view2131231348 = null;
    }
}
