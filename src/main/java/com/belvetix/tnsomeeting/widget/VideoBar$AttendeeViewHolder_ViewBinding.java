/*
 * Wires one attendee row's views into a VideoBar.AttendeeViewHolder through Butter Knife. The
 * constructor looks up two labels, the audio button and a state image by id under source and
 * stores each in the holder's fields. Clicks on the audio button go to the holder's handleClick().
 * unbind() reverses all of it and may run only once.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class VideoBar$AttendeeViewHolder_ViewBinding implements Unbinder{
    private VideoBar.AttendeeViewHolder target;

    /**
     * Kept only so unbind() can detach the click listener from the audio button.
     */
    private View view7f0901d7;

    @UiThread
    public VideoBar$AttendeeViewHolder_ViewBinding(final VideoBar.AttendeeViewHolder target, View source) {
        this.target = target;

        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
        target.mTxtIdentity = Utils.findRequiredViewAsType(source, R.id.txt_identity, "field 'mTxtIdentity'", TextView.class);
        View view;
        // A missing id throws here, and the quoted text names the field and method in the message,
        // so the field is never left null.
        view = Utils.findRequiredView(source, R.id.ibtn_audio, "field 'mIbtnAudio' and method 'handleClick'");
        target.mIbtnAudio = Utils.castView(view, R.id.ibtn_audio, "field 'mIbtnAudio'", ImageButton.class);
        view7f0901d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The no-argument handleClick is called, so the holder gets no view; this works
                // because only the audio button is wired.
                target.handleClick();
            }
        });
        target.mImgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'mImgState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoBar.AttendeeViewHolder target = this.target;
        // A second unbind() throws here because the first call sets target to null on the next
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtName = null;
        target.mTxtIdentity = null;
        target.mIbtnAudio = null;
        target.mImgState = null;

        // Removing the listener drops the anonymous class's reference to the holder, so the button
        // no longer keeps the holder reachable.
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;


    }

}
