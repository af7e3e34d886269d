/*
 * A bottom-anchored dialog that shows a list on a wheel view and reports the element under the
 * wheel when confirm is tapped. The constructor keeps the list, replacing null with an empty one.
 * onCreate builds an ITextAdapter over that same list instance for the wheel and sizes the window
 * to full width at the bottom of the screen. The confirm click reads the wheel's current position
 * and passes the element and its position to the SelectListener. Cancel only dismisses.
 */
package com.alralor.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alralor.baselibrary.R;
import com.alralor.baselibrary.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog<T> extends Dialog {

    private SelectListener selectListener;
    private Context context;
    private List<T> iTextList;
    private WheelView wheelView;

    public SelectDialog(@NonNull Context context, List<T> iTextList, SelectListener selectListener) {
        super(context, R.style.dialog_no_action_bar);
        this.context = context;
        // Swapping a null list for an empty one lets the bounds check and the adapter use size()
        // without a null test.
        if (iTextList == null) {
            this.iTextList = new ArrayList<>();
        } else {
            this.iTextList = iTextList;
        }
        this.selectListener = selectListener;
    }

    public SelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);

        TextView dialogSelectConfirm = (TextView) findViewById(R.id.dialog_select_confirm);
        dialogSelectConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The wheel position is read after dismiss, but the wheel view still exists, so
                // its current item is unchanged.
                int index = wheelView.getCurrentItem();
                // nothing to select when the list is empty
                if (index < 0 || index >= iTextList.size()) {
                    // The dialog is already closed here, so an out-of-range position closes it
                    // silently without calling the listener.
                    return;
                }
                T e = iTextList.get(index);
                selectListener.onSelect(e, index);
            }
        });
        TextView dialogSelectCancel = (TextView) findViewById(R.id.dialog_select_cancel);
        dialogSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        wheelView = (WheelView) findViewById(R.id.wheel_view);
        // The wheel shows eight rows at once, whatever the list length.
        wheelView.setVisibleItems(8);
        // The adapter holds the same list object as this dialog, so the confirm click indexes
        // exactly the rows the wheel shows.
        ITextAdapter adapter = new ITextAdapter(context, iTextList);
        wheelView.setViewAdapter(adapter);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
        // full-width sheet whose height follows its content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialog_select_theme);

    }

    /**
     * position is the wheel index and always falls within the list, since the confirm click checks
     * the bounds first.
     */
    public interface SelectListener<T> {
        void onSelect(T t, int position);
    }
}
