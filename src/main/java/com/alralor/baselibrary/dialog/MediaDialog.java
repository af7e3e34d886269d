/*
 * A dialog offering two sources, camera and album, reported through a SelectCallback given to the
 * constructor. onCreate inflates the layout and wires one click view per source. Each click closes
 * the dialog and then calls the matching callback method.
 */
package com.alralor.baselibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.alralor.baselibrary.R;

public class MediaDialog extends AlertDialog {
    private SelectCallback selectCallback;

    public MediaDialog(@NonNull Context context, SelectCallback selectCallback) {
        super(context, R.style.dialog_default_theme);
        this.selectCallback = selectCallback;
    }

    public MediaDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MediaDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_media);

        LinearLayout dialogCamera = (LinearLayout) findViewById(R.id.dialog_camera);
        dialogCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed by the time onCamera starts
                // its work.
                dismiss();
                selectCallback.onCamera();
            }
        });
        LinearLayout dialogAlbum = (LinearLayout) findViewById(R.id.dialog_album);
        dialogAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                selectCallback.onAlbum();
            }
        });

        // Back and outside taps close the dialog without calling either callback, so the caller
        // hears nothing when the user backs out.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Exactly one of these methods is called for each choice made inside the dialog.
     */
    public interface SelectCallback {
        void onAlbum();

        void onCamera();
    }
}
