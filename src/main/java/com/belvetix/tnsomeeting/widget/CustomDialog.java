/*
 * Base for dialogs that inflate a layout chosen by the subclass, bind its views with ButterKnife
 * and style the window. onCreate fixes the order: content view, binding, the subclass's init, then
 * size, gravity, animation and a transparent background. One optional listener receives button
 * clicks, each tagged with a button type.
 */
package com.belvetix.tnsomeeting.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.belvetix.tnsomeeting.R;

public abstract class CustomDialog extends Dialog {

    /**
     * buttonType takes one of these constants. Any extra values travel in args.
     */
    public interface OnDialogClickListener {
        int TYPE_NONE = 0;
        int TYPE_OK = 1;
        int TYPE_CANCEL = 2;
        int TYPE_CONFRIM = 3;

        boolean onDialogClick(CustomDialog dialog, View view, int buttonType, Object... args);
    }

    private OnDialogClickListener mOnDialogClickListener;

    public CustomDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        // Binding must come after setContentView so the views exist, and before init, because init
        // reads the bound fields.
        ButterKnife.bind(this);
        this.init();
        Window window = this.getWindow();
        this.setSizeAndGravity(window);
        window.setWindowAnimations(R.style.DialogZoom);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    protected abstract int getLayoutResID();
    protected abstract void init();
    protected abstract void setSizeAndGravity(Window window);

    public OnDialogClickListener getOnDialogClickListener() {
        return mOnDialogClickListener;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

}
