/*
 * Binds the VideoBar widget's own layout. It looks up two ConstraintLayout containers, two
 * guidelines, the unique and four numbered big-video slots, four small-video slots, the attendee
 * list and two whiteboard containers, and stores them in VideoBar's fields. Four of these views,
 * the align and folding buttons and the two whiteboard containers, forward clicks to
 * VideoBar.handleClick(View). unbind() nulls all eighteen fields and clears the four listeners;
 * after that, any read of those fields gets null, and a second call throws.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class VideoBar_ViewBinding implements Unbinder {
    private VideoBar target;

    /**
     * Saved clickable views. They are declared in a different order from the one they are assigned
     * in, and unbind() follows the assignment order; each is cleared on its own, so the order has
     * no effect.
     */
    private View view7f0900c8;
    private View view7f09015d;
    private View view7f090143;
    private View view7f09019c;

    @UiThread
    public VideoBar_ViewBinding(VideoBar target) {
        // VideoBar is itself a View, so it serves both as the object whose fields are filled and
        // as the root in which ids are searched.
        this(target, target);
    }

    @UiThread
    public VideoBar_ViewBinding(final VideoBar target, View source) {
        this.target = target;

        // One local is reused for each clickable view, holding it between the lookup and saving it
        // in a field.
        View view;
        // Each findRequiredViewAsType throws if the id is missing under source or the view is not
        // an instance of the given class.
        target.mClFullscreen = Utils.findRequiredViewAsType(source, R.id.cl_fullscreen, "field 'mClFullscreen'", ConstraintLayout.class);
        target.mGlHorizontal = Utils.findRequiredViewAsType(source, R.id.gl_horizontal, "field 'mGlHorizontal'", Guideline.class);
        target.mGlVertical = Utils.findRequiredViewAsType(source, R.id.gl_vertical, "field 'mGlVertical'", Guideline.class);
        target.mViewBigVideoUnique = Utils.findRequiredViewAsType(source, R.id.view_big_video_unique, "field 'mViewBigVideoUnique'", ConstraintLayout.class);
        target.mViewBigVideo1 = Utils.findRequiredViewAsType(source, R.id.view_big_video_1, "field 'mViewBigVideo1'", ConstraintLayout.class);
        target.mViewBigVideo2 = Utils.findRequiredViewAsType(source, R.id.view_big_video_2, "field 'mViewBigVideo2'", ConstraintLayout.class);
        target.mViewBigVideo3 = Utils.findRequiredViewAsType(source, R.id.view_big_video_3, "field 'mViewBigVideo3'", ConstraintLayout.class);
        target.mViewBigVideo4 = Utils.findRequiredViewAsType(source, R.id.view_big_video_4, "field 'mViewBigVideo4'", ConstraintLayout.class);
        // Clickable views go through findRequiredView and then castView, so the untyped view can
        // be saved for unbind() and the typed one stored in VideoBar.
        view = Utils.findRequiredView(source, R.id.ibtn_align, "field 'mIbtnAlign' and method 'handleClick'");
        target.mIbtnAlign = Utils.castView(view, R.id.ibtn_align, "field 'mIbtnAlign'", ImageButton.class);
        view7f09015d = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                // Every listener passes v, so handleClick(View) sees which of the four views was
                // tapped.
                target.handleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_folding, "field 'mIbtnFolding' and method 'handleClick'");
        target.mIbtnFolding = Utils.castView(view, R.id.ibtn_folding, "field 'mIbtnFolding'", ImageButton.class);
        view7f09019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        // These views, between the clickable buttons and the whiteboard containers, are only
        // stored.
        target.mClOperation = Utils.findRequiredViewAsType(source, R.id.cl_operation, "field 'mClOperation'", ConstraintLayout.class);
        target.mViewSmallVideo1 = Utils.findRequiredViewAsType(source, R.id.view_small_video_1, "field 'mViewSmallVideo1'", ConstraintLayout.class);
        target.mViewSmallVideo2 = Utils.findRequiredViewAsType(source, R.id.view_small_video_2, "field 'mViewSmallVideo2'", ConstraintLayout.class);
        target.mViewSmallVideo3 = Utils.findRequiredViewAsType(source, R.id.view_small_video_3, "field 'mViewSmallVideo3'", ConstraintLayout.class);
        target.mViewSmallVideo4 = Utils.findRequiredViewAsType(source, R.id.view_small_video_4, "field 'mViewSmallVideo4'", ConstraintLayout.class);
        // The attendee list is stored as ClickRecyclerView, not a plain RecyclerView, so the
        // layout must use that class here or the lookup throws.
        target.mRvAttendee = Utils.findRequiredViewAsType(source, R.id.rv_attendee, "field 'mRvAttendee'", ClickRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.white_board_attendee_container, "field 'whiteBoardAttendeeContainer' and method 'handleClick'");
        target.whiteBoardAttendeeContainer = Utils.castView(view, R.id.white_board_attendee_container, "field 'whiteBoardAttendeeContainer'", LinearLayout.class);
        view7f090143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.white_board_selected_container, "field 'whiteBoardSelectedContainer' and method 'handleClick'");
        target.whiteBoardSelectedContainer = Utils.castView(view, R.id.white_board_selected_container, "field 'whiteBoardSelectedContainer'", LinearLayout.class);
        view7f0900c8 = view;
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
        VideoBar target = this.target;
        // A second call throws here, because the first one sets target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClFullscreen = null;
        target.mGlHorizontal = null;
        target.mGlVertical = null;
        target.mViewBigVideoUnique = null;
        target.mViewBigVideo1 = null;
        target.mViewBigVideo2 = null;
        target.mViewBigVideo3 = null;
        target.mViewBigVideo4 = null;
        target.mIbtnAlign = null;
        target.mIbtnFolding = null;
        target.mClOperation = null;
        target.mViewSmallVideo1 = null;
        target.mViewSmallVideo2 = null;
        target.mViewSmallVideo3 = null;
        target.mViewSmallVideo4 = null;
        target.mRvAttendee = null;
        target.whiteBoardAttendeeContainer = null;
        target.whiteBoardSelectedContainer = null;

        // Listeners are removed through the saved views because VideoBar's fields were set to null
        // just above; this drops the anonymous listeners' reference to VideoBar.
        view7f09015d.setOnClickListener(null);
        view7f09015d = null;
        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
        view7f090143.setOnClickListener(null);
        view7f090143 = null;
        view7f0900c8.setOnClickListener(null);
        view7f0900c8 = null;


    }
}
