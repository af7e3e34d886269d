/*
 * Hosts the country-code picker in a window of fixed size and places the injected list fragment
 * into its frame layout. The window is sized in onCreate. The fragment is added in init only when
 * the fragment manager holds none under that container, so a restored fragment is reused and not
 * stacked.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class CountryCodeActivity extends BaseActivity{
    /**
     * Lazy defers creating the fragment until get() is called, which happens only when no restored
     * fragment is found.
     */
    @Inject
    Lazy<CountryCodeFragment> mCountryCodeFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        // Scaling by the pixel size of dp_1 keeps the window the same physical size on every
        // density: if dp_1 resolves to 2 px, the window becomes 1240 by 720 px.
        final int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_1);
        layoutParams.width = 620 * dimensionPixelSize;
        layoutParams.height = 360 * dimensionPixelSize;

        // The params object is a copy to edit; the window changes size only once it is passed back
        // here.
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void init() {
        CountryCodeFragment countryCodeFragment = null;
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so adding again would show two lists.
        countryCodeFragment = (CountryCodeFragment) supportFragmentManager.findFragmentById(R.id.framelayout);
        if (countryCodeFragment == null) {
            countryCodeFragment = mCountryCodeFragment.get();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.framelayout, countryCodeFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.country_code_sel_act;
    }
}
