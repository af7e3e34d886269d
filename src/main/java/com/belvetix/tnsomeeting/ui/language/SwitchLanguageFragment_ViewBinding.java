/*
 * Connects SwitchLanguageFragment to its inflated layout: the constructor looks up four buttons by
 * ID, stores them in the fragment's fields, and routes clicks on them and on the close button to
 * onViewClicked. unbind undoes this exactly once, clearing the fragment fields and every click
 * listener.
 */
package com.belvetix.tnsomeeting.ui.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class SwitchLanguageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SwitchLanguageFragment target;

  /**
   * Each view is kept here so unbind can remove its listener after the fragment's own field is
   * cleared.
   */
  private View slcnView;

  private View slenView;

  private View slesView;

  private View confirmView;

  private View closeView;

  @UiThread
  public SwitchLanguageFragment_ViewBinding(final SwitchLanguageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from source, and castView throws when the view
    // is not a Button, so a layout missing any of these IDs fails at binding rather than on a
    // later click.
    view = Utils.findRequiredView(source, R.id.switch_language_cn, "field 'slcnBtn' and method 'onViewClicked'");
    target.slcnBtn = Utils.castView(view, R.id.switch_language_cn, "field 'slcnBtn'", Button.class);
    slcnView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_language_en, "field 'slenBtn' and method 'onViewClicked'");
    target.slenBtn = Utils.castView(view, R.id.switch_language_en, "field 'slenBtn'", Button.class);
    slenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_language_es, "field 'slesBtn' and method 'onViewClicked'");
    target.slesBtn = Utils.castView(view, R.id.switch_language_es, "field 'slesBtn'", Button.class);
    slesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_language_confirm, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.switch_language_confirm, "field 'confirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button has no field in the fragment, so only its view and listener are kept.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeView = view;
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
    SwitchLanguageFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slcnBtn = null;
    target.slenBtn = null;
    target.slesBtn = null;
    target.confirmBtn = null;

    slcnView.setOnClickListener(null);
    slcnView = null;
    slenView.setOnClickListener(null);
    slenView = null;
    slesView.setOnClickListener(null);
    slesView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
