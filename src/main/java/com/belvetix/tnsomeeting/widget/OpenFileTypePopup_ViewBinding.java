/*
 * Wires an OpenFileTypePopup to its inflated content. The three choice rows are stored in the
 * popup's fields and also get click listeners, while the rl_openfile_layout view gets a listener
 * only. Every listener forwards to handleClick, which switches on the view id, and unbind undoes
 * both the fields and the listeners.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class OpenFileTypePopup_ViewBinding implements Unbinder {
  private OpenFileTypePopup target;

  private View view2131231180;

  private View view2131231179;

  private View view2131231178;

  private View view2131231182;

  /**
   * There is no single-argument form here; the popup passes its content view as the source.
   */
  @UiThread
  public OpenFileTypePopup_ViewBinding(final OpenFileTypePopup target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the field and the click target, and the same view is saved again
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_chose_open_upload, "field 'mOpenTypeChoseUpload' and method 'handleClick'");
    target.mOpenTypeChoseUpload = view;
    view2131231180 = view;
    // This listener is debounced like the others, so a quick second tap on any bound view is
    // dropped before it reaches handleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chose_open_share, "field 'mOpenTypeChoseShare' and method 'handleClick'");
    target.mOpenTypeChoseShare = view;
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chose_open_other, "field 'mOpenTypeChoseOther' and method 'handleClick'");
    target.mOpenTypeChoseOther = view;
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_openfile_layout, "method 'handleClick'");
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenFileTypePopup target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenTypeChoseUpload = null;
    target.mOpenTypeChoseShare = null;
    target.mOpenTypeChoseOther = null;

    // Listeners are removed through the saved views, since the popup's fields are already null at
    // this point.
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
  }
}
