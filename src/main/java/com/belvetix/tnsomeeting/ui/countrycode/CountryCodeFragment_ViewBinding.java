/*
 * Connects the fragment's list view field and routes clicks on the close button to onViewClicked.
 * unbind clears the field, removes the listener and marks the binding spent, so a second call
 * throws.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class CountryCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so a repeated unbind is detected.
   */
  private CountryCodeFragment target;

  /**
   * Held only so unbind can remove the close button's listener.
   */
  private View view2131230827;

  @UiThread
  public CountryCodeFragment_ViewBinding(final CountryCodeFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks the id or the view is not a
    // RecyclerView.
    target.mAreaCodeListView = Utils.findRequiredViewAsType(source, R.id.ts_area_code_list_view, "field 'mAreaCodeListView'", RecyclerView.class);
    // The close button is bound only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    view2131230827 = view;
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
    CountryCodeFragment target = this.target;
    // The first unbind leaves target null, so a second one ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaCodeListView = null;

    // The listener is removed so the button no longer calls into the detached fragment.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
  }
}
