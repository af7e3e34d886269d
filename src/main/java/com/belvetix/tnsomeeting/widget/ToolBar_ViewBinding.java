/*
 * Connects a ToolBar's layout views to its fields and its two event handlers, using Butter Knife.
 * The two-argument constructor looks up each view by resource id, stores most of them in the
 * ToolBar's fields, and attaches listeners that forward to the ToolBar. The move button's touch
 * events go to handleOnTouch. Click events from every other bound view go to one shared
 * handleClick. The views that carry a listener are also kept here, so unbind can detach them
 * later. unbind is the reverse step: it clears the ToolBar's fields, removes the listeners, and
 * refuses a second call.
 */
package com.belvetix.tnsomeeting.widget;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

/**
 * Implementing Unbinder lets the owner release every binding through one unbind call. Without it,
 * the anonymous listeners, which capture target, would keep the ToolBar reachable from its views.
 */
public class ToolBar_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and cleared by unbind. A null value means the bindings have
   * already been released, and unbind uses it to detect that.
   */
  private ToolBar target;

  /**
   * Only views that receive a listener get a field here, so unbind can set their listeners back to
   * null. Views bound purely into ToolBar fields, such as the two number TextViews, need no entry
   * because nothing is attached to them.
   */
  private View ibtnMoveView;
  private View ibtnFoldingView;
  private View imgBrushView;
  private View imgHighlighterView;
  private View ibtnEraserView;
  private View ibtnCaptureWraperView;
  private View ibtnShareView;
  private View rlPictureView;
  private View ibtnPrevPageView;
  private View ibtnNextPageView;
  private View ibtnDeletePageWraperView;
  private View ibtnNewPageWraperView;
  private View txtExitNotationView;
  private View imgBrushWraperView;
  private View imgBrushTextView;
  private View ibtnEraserWraperView;
  private View ibtnEraserTextView;
  private View ibtnCaptureView;
  private View ibtnCaptureTexView;
  private View ibtnShareWraperView;
  private View ibtnShareTextView;
  private View ibtnDeletePageView;
  private View ibtnDeletePageTextView;
  private View ibtnNewPageView;
  private View ibtnNewPageTextView;

  /**
   * Passing target as both arguments makes the ToolBar its own view root. This works because
   * ToolBar is a View, and it means every id below must be found inside the ToolBar's own
   * hierarchy.
   */
  @UiThread
  public ToolBar_ViewBinding(ToolBar target) {
    this(target, target);
  }

  /**
   * The lint suppression is for the touch listener on the move button, which handles touches
   * without calling performClick. Binding happens in one pass: each required view is looked up,
   * cast where a ToolBar field needs it, and then given a listener.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ToolBar_ViewBinding(final ToolBar target, View source) {
    this.target = target;

    // Holds one looked-up view at a time. It is reassigned for each id before its listener is
    // attached and its reference is copied into the matching field.
    View view;
    // If the id is not present under source, findRequiredView throws. The description string is
    // what appears in that exception, so it names both the field and the method that would have
    // been bound.
    view = Utils.findRequiredView(source, R.id.ibtn_move, "field 'mIbtnMove' and method 'handleOnTouch'");
    // castView throws if the found view is not an ImageButton. A mismatch between the layout and
    // this expected type therefore fails at bind time, not later when the field is used.
    target.mIbtnMove = Utils.castView(view, R.id.ibtn_move, "field 'mIbtnMove'", ImageButton.class);
    ibtnMoveView = view;
    // Whatever handleOnTouch returns is passed straight back to the framework. Returning true
    // consumes the event, so the button's own touch handling and any click processing do not see
    // it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.handleOnTouch(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_folding, "field 'mIbtnFolding' and method 'handleClick'");
    target.mIbtnFolding = Utils.castView(view, R.id.ibtn_folding, "field 'mIbtnFolding'", ImageButton.class);
    ibtnFoldingView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. The clicked
    // view v is forwarded unchanged, so handleClick is the place that tells the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_brush, "field 'mRlBrush' and method 'handleClick'");
    target.mRlBrush = Utils.castView(view, R.id.img_brush, "field 'mRlBrush'", ImageView.class);
    imgBrushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_highlighter, "field 'imgHighlighter' and method 'handleClick'");
    target.imgHighlighter = Utils.castView(view, R.id.img_highlighter, "field 'imgHighlighter'", ImageView.class);
    imgHighlighterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_eraser, "field 'mIbtnEraser' and method 'handleClick'");
    target.mIbtnEraser = Utils.castView(view, R.id.ibtn_eraser, "field 'mIbtnEraser'", ImageButton.class);
    ibtnEraserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // The mIbtnCapture field is bound to the wrapper id and cast to LinearLayout, not ImageButton.
    // The ibtn_capture id itself is bound further down, with a click listener only and no ToolBar
    // field.
    view = Utils.findRequiredView(source, R.id.ibtn_capture_wraper, "field 'mIbtnCapture' and method 'handleClick'");
    target.mIbtnCapture = Utils.castView(view, R.id.ibtn_capture_wraper, "field 'mIbtnCapture'", LinearLayout.class);
    ibtnCaptureWraperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_share, "field 'mIbtnShare' and method 'handleClick'");
    target.mIbtnShare = Utils.castView(view, R.id.ibtn_share, "field 'mIbtnShare'", ImageButton.class);
    ibtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // The picture area is a RelativeLayout and is clickable as a whole. Its count label,
    // mTxtPictureNumber, is bound next without any listener.
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'mRlPicture' and method 'handleClick'");
    target.mRlPicture = Utils.castView(view, R.id.rl_picture, "field 'mRlPicture'", RelativeLayout.class);
    rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. No listener is attached, so no
    // local View reference is kept for unbind to clear.
    target.mTxtPictureNumber = Utils.findRequiredViewAsType(source, R.id.txt_picture_number, "field 'mTxtPictureNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_prev_page, "field 'mIbtnPrevPage' and method 'handleClick'");
    target.mIbtnPrevPage = Utils.castView(view, R.id.ibtn_prev_page, "field 'mIbtnPrevPage'", ImageButton.class);
    ibtnPrevPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    target.mTxtPageNumber = Utils.findRequiredViewAsType(source, R.id.txt_page_number, "field 'mTxtPageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_next_page, "field 'mIbtnNextPage' and method 'handleClick'");
    target.mIbtnNextPage = Utils.castView(view, R.id.ibtn_next_page, "field 'mIbtnNextPage'", ImageButton.class);
    ibtnNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // The delete-page and new-page fields point at their wrapper LinearLayouts. Their inner ids
    // get separate click bindings further below, which also reach handleClick.
    view = Utils.findRequiredView(source, R.id.ibtn_delete_page_wraper, "field 'mIbtnDeletePage' and method 'handleClick'");
    target.mIbtnDeletePage = Utils.castView(view, R.id.ibtn_delete_page_wraper, "field 'mIbtnDeletePage'", LinearLayout.class);
    ibtnDeletePageWraperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // The prev/next wrapper is bound only as a field. Clicks on it are not forwarded anywhere;
    // only the prev and next buttons inside the ids above report clicks.
    target.mIbtnPrevAndNextPageWraper = Utils.findRequiredViewAsType(source, R.id.ibtn_prev_and_next_page_wraper, "field 'mIbtnPrevAndNextPageWraper'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_new_page_wraper, "field 'mIbtnNewPage' and method 'handleClick'");
    target.mIbtnNewPage = Utils.castView(view, R.id.ibtn_new_page_wraper, "field 'mIbtnNewPage'", LinearLayout.class);
    ibtnNewPageWraperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exit_notation, "field 'mTxtExitNotation' and method 'handleClick'");
    target.mTxtExitNotation = Utils.castView(view, R.id.txt_exit_notation, "field 'mTxtExitNotation'", TextView.class);
    txtExitNotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // This is a field-only binding with no listener, like the number labels.
    target.imgBrushContainer = Utils.findRequiredViewAsType(source, R.id.img_brush_container, "field 'imgBrushContainer'", LinearLayout.class);
    // From here on, views are bound only for their click listener. Each still goes through
    // findRequiredView, so a missing id throws even though the ToolBar keeps no field for it.
    view = Utils.findRequiredView(source, R.id.img_brush_wraper, "method 'handleClick'");
    imgBrushWraperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_brush_text, "method 'handleClick'");
    imgBrushTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_eraser_wraper, "method 'handleClick'");
    ibtnEraserWraperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_eraser_text, "method 'handleClick'");
    ibtnEraserTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // ibtn_capture and the ibtn_capture_wraper id bound earlier both forward to handleClick. The
    // same action can therefore arrive with different views, depending on which one received the
    // click.
    view = Utils.findRequiredView(source, R.id.ibtn_capture, "method 'handleClick'");
    ibtnCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_capture_tex, "method 'handleClick'");
    ibtnCaptureTexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_share_wraper, "method 'handleClick'");
    ibtnShareWraperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_share_text, "method 'handleClick'");
    ibtnShareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_delete_page, "method 'handleClick'");
    ibtnDeletePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_delete_page_text, "method 'handleClick'");
    ibtnDeletePageTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_new_page, "method 'handleClick'");
    ibtnNewPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // This is the last binding. Every View field declared above has now been assigned, which
    // unbind relies on because it dereferences each of them without a null check.
    view = Utils.findRequiredView(source, R.id.ibtn_new_page_text, "method 'handleClick'");
    ibtnNewPageTextView = view;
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
    ToolBar target = this.target;
    // A second call finds target already null and throws. Callers must therefore unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a call made while this one is partway through
    // also fails the check above.
    this.target = null;

    // The ToolBar's own fields are nulled first, including the field-only bindings. Code that runs
    // after unbind must not rely on these fields.
    target.mIbtnMove = null;
    target.mIbtnFolding = null;
    target.mRlBrush = null;
    target.imgHighlighter = null;
    target.mIbtnEraser = null;
    target.mIbtnCapture = null;
    target.mIbtnShare = null;
    target.mRlPicture = null;
    target.mTxtPictureNumber = null;
    target.mIbtnPrevPage = null;
    target.mTxtPageNumber = null;
    target.mIbtnNextPage = null;
    target.mIbtnDeletePage = null;
    target.mIbtnPrevAndNextPageWraper = null;
    target.mIbtnNewPage = null;
    target.mTxtExitNotation = null;
    target.imgBrushContainer = null;

    // The move button is the only view that had a touch listener, so it is the only one cleared
    // with setOnTouchListener.
    ibtnMoveView.setOnTouchListener(null);
    ibtnMoveView = null;
    // Each listener is removed before the reference is dropped, so the view no longer holds an
    // anonymous listener that captures the ToolBar.
    ibtnFoldingView.setOnClickListener(null);
    ibtnFoldingView = null;
    imgBrushView.setOnClickListener(null);
    imgBrushView = null;
    imgHighlighterView.setOnClickListener(null);
    imgHighlighterView = null;
    ibtnEraserView.setOnClickListener(null);
    ibtnEraserView = null;
    ibtnCaptureWraperView.setOnClickListener(null);
    ibtnCaptureWraperView = null;
    ibtnShareView.setOnClickListener(null);
    ibtnShareView = null;
    rlPictureView.setOnClickListener(null);
    rlPictureView = null;
    ibtnPrevPageView.setOnClickListener(null);
    ibtnPrevPageView = null;
    ibtnNextPageView.setOnClickListener(null);
    ibtnNextPageView = null;
    ibtnDeletePageWraperView.setOnClickListener(null);
    ibtnDeletePageWraperView = null;
    ibtnNewPageWraperView.setOnClickListener(null);
    ibtnNewPageWraperView = null;
    txtExitNotationView.setOnClickListener(null);
    txtExitNotationView = null;
    imgBrushWraperView.setOnClickListener(null);
    imgBrushWraperView = null;
    imgBrushTextView.setOnClickListener(null);
    imgBrushTextView = null;
    ibtnEraserWraperView.setOnClickListener(null);
    ibtnEraserWraperView = null;
    ibtnEraserTextView.setOnClickListener(null);
    ibtnEraserTextView = null;
    ibtnCaptureView.setOnClickListener(null);
    ibtnCaptureView = null;
    ibtnCaptureTexView.setOnClickListener(null);
    ibtnCaptureTexView = null;
    ibtnShareWraperView.setOnClickListener(null);
    ibtnShareWraperView = null;
    ibtnShareTextView.setOnClickListener(null);
    ibtnShareTextView = null;
    ibtnDeletePageView.setOnClickListener(null);
    ibtnDeletePageView = null;
    ibtnDeletePageTextView.setOnClickListener(null);
    ibtnDeletePageTextView = null;
    ibtnNewPageView.setOnClickListener(null);
    ibtnNewPageView = null;
    ibtnNewPageTextView.setOnClickListener(null);
    ibtnNewPageTextView = null;
  }
}
