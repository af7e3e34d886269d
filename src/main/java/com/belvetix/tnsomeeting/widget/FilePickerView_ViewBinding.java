/*
 * Fills four layout fields of a FilePickerView by id and clears them again in unbind; no click
 * listeners are attached. The one-argument constructor uses the FilePickerView itself as the
 * search root, so its children must already be in place when binding runs.
 */
package com.belvetix.tnsomeeting.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;

public class FilePickerView_ViewBinding implements Unbinder {
    private FilePickerView target;

    @UiThread
    public FilePickerView_ViewBinding(FilePickerView target) {
        this(target, target);
    }

    @UiThread
    public FilePickerView_ViewBinding(FilePickerView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the id is missing or the view
        // found is not of the given class.
        target.InnerLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'InnerLinearLayout'", LinearLayout.class);
        target.mDeviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mDeviceRecyclerView'", RecyclerView.class);
        target.mPositionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'mPositionRecyclerView'", RecyclerView.class);
        target.mFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mFileRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilePickerView target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.InnerLinearLayout = null;
        target.mDeviceRecyclerView = null;
        target.mPositionRecyclerView = null;
        target.mFileRecyclerView = null;
    }
}
