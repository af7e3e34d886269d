/*
 * Binds a WeChatLoginFragment's fields to views in its layout with Butter Knife. It routes clicks
 * on the refresh image, the refresh text and the back view to onViewClicked through debounced
 * listeners. A view that is both a field and a click target is found once, cast to its field type
 * and also kept here, so unbind can detach its listener. unbind nulls all six fields and the three
 * listeners, and it throws if called a second time.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class WeChatLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to reject a second call.
   */
  private WeChatLoginFragment target;

  private View wechatRefreshIvView;
  private View wechatRefreshTvView;
  /**
   * The back view has a listener but no fragment field, so this reference is the only way unbind
   * can reach it.
   */
  private View wechatBackView;

  @UiThread
  public WeChatLoginFragment_ViewBinding(final WeChatLoginFragment target, View source) {
    this.target = target;

    target.wechatQrCode = Utils.findRequiredViewAsType(source, R.id.wechat_qr_code, "field 'wechatQrCode'", ImageView.class);
    target.wechatLoginHint = Utils.findRequiredViewAsType(source, R.id.wechat_login_hint, "field 'wechatLoginHint'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout and puts the description string
    // in the message; castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.wechat_refresh_iv, "field 'wechatRefreshIv' and method 'onViewClicked'");
    target.wechatRefreshIv = Utils.castView(view, R.id.wechat_refresh_iv, "field 'wechatRefreshIv'", ImageView.class);
    wechatRefreshIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatSeepHint = Utils.findRequiredViewAsType(source, R.id.wechat_sweep_hint, "field 'wechatSeepHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_refresh_tv, "field 'wechatRefreshTv' and method 'onViewClicked'");
    target.wechatRefreshTv = Utils.castView(view, R.id.wechat_refresh_tv, "field 'wechatRefreshTv'", TextView.class);
    wechatRefreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatCoverLayout = Utils.findRequiredViewAsType(source, R.id.wechat_cover_layout, "field 'wechatCoverLayout'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wechat_back, "method 'onViewClicked'");
    wechatBackView = view;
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
    WeChatLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above.
    this.target = null;

    target.wechatQrCode = null;
    target.wechatLoginHint = null;
    target.wechatRefreshIv = null;
    target.wechatSeepHint = null;
    target.wechatRefreshTv = null;
    target.wechatCoverLayout = null;

    wechatRefreshIvView.setOnClickListener(null);
    wechatRefreshIvView = null;
    wechatRefreshTvView.setOnClickListener(null);
    wechatRefreshTvView = null;
    wechatBackView.setOnClickListener(null);
    wechatBackView = null;
  }
}
