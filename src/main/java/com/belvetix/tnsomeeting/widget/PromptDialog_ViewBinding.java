/*
 * Puts a PromptDialog's message and OK button views into its fields and sends the button's clicks
 * to handleClick, and unbind undoes both. The constructors look up each view by id under a root
 * view, and the button view is kept so its listener can be removed later. unbind can run only
 * once: a second call finds target null and throws.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class PromptDialog_ViewBinding implements Unbinder {
  private PromptDialog target;

  /**
   * Held only so unbind can detach the click listener after the dialog's field is cleared.
   */
  private View btnOkView;

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must already be set
    // for the required ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDialog_ViewBinding(final PromptDialog target, View source) {
    this.target = target;

    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'handleClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtMessage = null;
    target.mBtnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
