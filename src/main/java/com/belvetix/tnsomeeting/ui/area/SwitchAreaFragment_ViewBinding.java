/*
 * Connects a SwitchAreaFragment to its inflated layout. The constructor looks up views by id,
 * stores three buttons and the message text in the fragment's fields, and sends clicks from four
 * views to onViewClicked. Each clickable view is also kept in a field here so unbind can detach
 * its listener. unbind clears all of this, and a second call throws.
 */
package com.belvetix.tnsomeeting.ui.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class SwitchAreaFragment_ViewBinding implements Unbinder {
  private SwitchAreaFragment target;

  private View view2131230827;

  private View view2131231288;

  private View view2131231289;

  private View view2131231290;

  @UiThread
  public SwitchAreaFragment_ViewBinding(final SwitchAreaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with this description naming the field and method that need it, when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.switch_area_cn, "field 'slcnBtn' and method 'onViewClicked'");
    target.slcnBtn = Utils.castView(view, R.id.switch_area_cn, "field 'slcnBtn'", Button.class);
    view2131231288 = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_area_en, "field 'slenBtn' and method 'onViewClicked'");
    target.slenBtn = Utils.castView(view, R.id.switch_area_en, "field 'slenBtn'", Button.class);
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_area_confirm, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.switch_area_confirm, "field 'confirmBtn'", Button.class);
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchAreaMsg = Utils.findRequiredViewAsType(source, R.id.switch_area_msg, "field 'switchAreaMsg'", TextView.class);
    // The close view is bound only for its click; the fragment has no field for it.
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
    SwitchAreaFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slcnBtn = null;
    target.slenBtn = null;
    target.confirmBtn = null;
    target.switchAreaMsg = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
  }
}
