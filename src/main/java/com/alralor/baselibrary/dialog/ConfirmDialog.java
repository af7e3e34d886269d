/*
 * A confirmation dialog whose title text, message text, listener and payload all come from a
 * nested generic Builder. The builder collects these values through chained setters, and build()
 * hands itself to the dialog, which keeps it until onCreate reads it. onCreate inflates the
 * layout, fills the two text views from the builder's resource ids and wires the confirm and
 * cancel views. Confirm passes the builder's payload to the listener's onAccept, and cancel calls
 * onCancel, each after the dialog is dismissed.
 */
package com.alralor.baselibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alralor.baselibrary.R;

public class ConfirmDialog extends AlertDialog {
    private TextView confirmTitle, confirmContent, confirmCancel, confirmSure;

    private Builder builder;

    /**
     * onCreate reads every text id, the listener and the payload from the builder stored here, so
     * this is the constructor build() uses.
     */
    public ConfirmDialog(Builder builder) {
        this(builder.context);
        this.builder = builder;
    }


    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.dialog_no_action_bar);
    }

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        confirmTitle = (TextView) findViewById(R.id.confirm_title);
        // titleId and contentId are passed to setText as string resource ids, not as literal text.
        confirmTitle.setText(builder.titleId);

        confirmContent = (TextView) findViewById(R.id.confirm_content);
        confirmContent.setText(builder.contentId);

        confirmCancel = (TextView) findViewById(R.id.confirm_cancel);
        confirmSure = (TextView) findViewById(R.id.confirm_sure);
        confirmSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a listener that shows
                // another dialog opens it over a closed one.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onAccept(builder.data);
                }
            }
        });
        confirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onCancel();
                }
            }
        });

        // The back key and outside touches cannot close the dialog, so it only closes through
        // confirm or cancel, and each of those reaches the listener when one is set.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each setter returns the same builder for chaining; a title or content never set stays 0.
     */
    public static class Builder<T> {
        private Context context;
        private int titleId, contentId;
        private OnConfirmListener<T> listener;
        /**
         * Payload handed unchanged to onAccept, so the listener gets back whatever object was
         * attached when the dialog was built.
         */
        private T data;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> title(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder<T> content(int contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder<T> data(T data) {
            this.data = data;
            return this;
        }

        public Builder<T> listener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialog build() {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            return confirmDialog;
        }
    }

    /**
     * onCancel carries no data; only onAccept receives the builder's payload.
     */
    public interface OnConfirmListener<T> {
        void onCancel();

        void onAccept(T data);
    }

}
