/*
 * Connects an EraserSizeSelectPopup to its inflated layout. The constructor finds each view by id,
 * stores the three size ImageViews into the popup's fields and routes clicks from all four views
 * to handleClick. unbind reverses each of those links. The four view fields here hold the same
 * views so that unbind can detach their listeners, including the clear view, which the popup keeps
 * no field for.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class EraserSizeSelectPopup_ViewBinding implements Unbinder {
  private EraserSizeSelectPopup target;

  private View view2131230983;

  private View view2131230982;

  private View view2131230984;

  private View view2131230782;

  @UiThread
  public EraserSizeSelectPopup_ViewBinding(EraserSizeSelectPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout lacking any of these four ids breaks construction.
    view = Utils.findRequiredView(source, R.id.img_size_small, "field 'mSizeSmall' and method 'handleClick'");
    target.mSizeSmall = Utils.castView(view, R.id.img_size_small, "field 'mSizeSmall'", ImageView.class);
    view2131230984 = view;
    // The debouncing listener filters rapid repeat clicks before delegating; handleClick then
    // tells the four views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_size_middle, "field 'mSizeMiddle' and method 'handleClick'");
    target.mSizeMiddle = Utils.castView(view, R.id.img_size_middle, "field 'mSizeMiddle'", ImageView.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_size_large, "field 'mSizeLarge' and method 'handleClick'");
    target.mSizeLarge = Utils.castView(view, R.id.img_size_large, "field 'mSizeLarge'", ImageView.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // The clear view is only a click target: it is neither cast nor assigned into the popup.
    view = Utils.findRequiredView(source, R.id.autoll_clear, "method 'handleClick'");
    view2131230782 = view;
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
    EraserSizeSelectPopup target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSizeSmall = null;
    target.mSizeMiddle = null;
    target.mSizeLarge = null;

    // Removing the listeners drops the anonymous classes' references to the popup through target.
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
