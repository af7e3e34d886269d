/*
 * Fills the two bound fields of TSRecentFilePickerView from its own view tree and clears them on
 * unbind. The one-argument constructor uses the view as both target and source, since the layout
 * is inflated straight into the view.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

/**
 * Binds the TSRecentFilePickerView children. Construction throws if an id is missing or has the
 * wrong type.
 */
public class TSRecentFilePickerView_ViewBinding implements Unbinder {
    private TSRecentFilePickerView target;

    @UiThread
    public TSRecentFilePickerView_ViewBinding(TSRecentFilePickerView target) {
        this(target, target);
    }

    @UiThread
    public TSRecentFilePickerView_ViewBinding(TSRecentFilePickerView target, View source) {
        this.target = target;

        target.mFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recent_file, "field 'mFileRecyclerView'", RecyclerView.class);
        target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.txt_recent_file_empty, "field 'mEmptyTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TSRecentFilePickerView target = this.target;
        // Clearing target first makes a second unbind throw. After unbinding, a call to initData
        // on the view fails with NullPointerException because its fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFileRecyclerView = null;
        target.mEmptyTextView = null;
    }
}
