/*
 * Binds a title row into a VideoBar.TitleViewHolder. It looks up a plain View under txt_line and a
 * TextView under txt_title in source and stores both. There are no click handlers, so unbind()
 * only nulls the two fields, and it throws if called twice.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class VideoBar$TitleViewHolder_ViewBinding implements Unbinder{
    private VideoBar.TitleViewHolder target;

    @UiThread
    public VideoBar$TitleViewHolder_ViewBinding(VideoBar.TitleViewHolder target, View source) {
        this.target = target;

        // findRequiredView returns an untyped View, so no cast check is made for this field.
        target.view = Utils.findRequiredView(source, R.id.txt_line, "field 'view'");
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoBar.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.mTxtTitle = null;


    }
}
