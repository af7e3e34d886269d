/*
 * A single-button message dialog built on CustomDialog. The message and the OK-button text are
 * stored in fields and pushed to the bound views either immediately or later by init, once binding
 * has happened. Tapping OK notifies CustomDialog's dialog-click listener and then dismisses.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

public class PromptDialog extends CustomDialog {
    private String mMessage;
    private String mOkButtonText;

    @BindView(R.id.txt_message)
    TextView mTxtMessage;
    @BindView(R.id.btn_ok)
    Button mBtnOk;


    public PromptDialog(final Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // Only non-null values replace the layout's default text.
        if (mMessage != null) {
            mTxtMessage.setText(mMessage);
        }

        if (mOkButtonText != null) {
            mBtnOk.setText(mOkButtonText);
        }
    }

    @OnClick(R.id.btn_ok)
    public void handleClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                if (getOnDialogClickListener() != null) {
                    getOnDialogClickListener().onDialogClick(PromptDialog.this, mBtnOk, 1);
                }

                // Dismisses even when there is no listener, so OK always closes the dialog.
                dismiss();
                break;
        }
    }

    @Override
    protected void setSizeAndGravity(final Window window) {
        window.setGravity(Gravity.CENTER);
    }

    public void setMessage(final int messageResID) {
        mMessage = getContext().getString(messageResID);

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

    public void setOkButtonText(final int messageResID) {
        mOkButtonText = getContext().getString(messageResID);

        // As with the message, the text is only stored until mBtnOk is bound, and init applies it
        // then.
        if (mOkButtonText != null && mBtnOk != null) {
            mBtnOk.setText(mOkButtonText);
        }
    }

    public void setOkButtonText(final String message) {
        mOkButtonText = message;

        if (mOkButtonText != null && mBtnOk != null) {
            mBtnOk.setText(mOkButtonText);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_prompt;
    }
}
