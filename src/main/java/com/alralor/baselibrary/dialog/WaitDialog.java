/*
 * A plain waiting dialog that shows its layout and can only be closed by code.
 */
package com.alralor.baselibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.alralor.baselibrary.R;

public class WaitDialog extends AlertDialog {

    public WaitDialog(Context context) {
        super(context, R.style.dialog_no_action_bar);
    }

    protected WaitDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected WaitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait);

        // The back key and outside touches are both ignored, so whoever shows this dialog must
        // call dismiss when the wait ends.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
