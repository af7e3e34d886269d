/*
 * A message-only progress dialog that overrides CustomDialog's layout, window-placement and init
 * hooks. The message and the cancelable state are kept in fields, so values set before the text
 * view is bound survive. init copies them onto the view and the dialog.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.belvetix.tnsomeeting.R;

public class ProgressDialog extends CustomDialog {
    private boolean mIsCancelable;
    private String mMessage;

    @BindView(R.id.txt_message)
    TextView mTxtMessage;

    public ProgressDialog(final Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // Reapplies the stored flag. This is needed because setCancelable below skips the super
        // calls when the value is unchanged, for example false on a new dialog.
        super.setCancelable(mIsCancelable);
        super.setCanceledOnTouchOutside(mIsCancelable);

        if (mMessage != null) {
            mTxtMessage.setText(mMessage);
        }
    }

    @Override
    protected void setSizeAndGravity(final Window window) {
        window.setGravity(Gravity.CENTER);
    }

    public void setMessage(final int messageResID) {
        mMessage = getContext().getString(messageResID);
        // Before binding, the message is only stored, and init sets it later.
        if (mMessage != null && mTxtMessage != null) {
            mTxtMessage.setText(mMessage);
        }
    }

    public void setMessage(final String message) {
        mMessage = message;
        if (mMessage != null && mTxtMessage != null) {
            mTxtMessage.setText(mMessage);
        }
    }

    @Override
    public void setCancelable(final boolean cancelable) {
        // Skips unchanged values. Back-key cancelling and tap-outside cancelling always follow the
        // same flag.
        if (mIsCancelable == cancelable) {
            return;
        }

        mIsCancelable = cancelable;
        super.setCancelable(mIsCancelable);
        super.setCanceledOnTouchOutside(mIsCancelable);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_progress;
    }
}
