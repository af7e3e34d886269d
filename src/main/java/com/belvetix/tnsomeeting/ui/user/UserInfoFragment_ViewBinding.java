/*
 * Wires a UserInfoFragment to its inflated layout with Butter Knife. The constructor finds the
 * avatar and name views and stores them in the fragment's fields, then attaches debounced click
 * listeners to the close and logout views, and both listeners forward to onViewClicked. unbind
 * reverses this by nulling the fragment fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.belvetix.tnsomeeting.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.alralor.baselibrary.roundimage.RoundedImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private UserInfoFragment target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor, since neither view
   * is stored on the fragment.
   */
  private View closeBtnView;
  private View userLoginOutView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_login_out, "method 'onViewClicked'");
    userLoginOutView = view;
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
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.userName = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    userLoginOutView.setOnClickListener(null);
    userLoginOutView = null;
  }
}
