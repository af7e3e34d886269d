/*
 * Shows a small drop-down popup with three eraser-size buttons and a clear button, and reports
 * each choice to one registered EraserPopupCallback. init inflates the layout and binds the size
 * ImageViews before anything touches them, then marks the large size as selected. A click on a
 * size button first swaps the three images so only that button shows its selected drawable, then
 * passes a size to the callback. The clear button only calls callClear. showWithInit toggles the
 * popup, so the same call both opens and closes it.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

public class EraserSizeSelectPopup extends PopupWindow {

    /**
     * Index values compared in setSizeSelect to choose which size image shows its selected
     * drawable.
     */
    private static final int SIZE_INDEX_SMALL = 0;
    private static final int SIZE_INDEX_MIDDLE = 1;
    private static final int SIZE_INDEX_LARGE = 2;
    private static final int CLEAR_INDEX = 3;

    private View mMainView;
    private Context mContext;
    /**
     * Null until setListener is called; every dispatch checks for null, so clicks before then only
     * change the images.
     */
    private EraserPopupCallback mListener;
    @BindView(R.id.img_size_small)
    ImageView mSizeSmall;
    @BindView(R.id.img_size_middle)
    ImageView mSizeMiddle;
    @BindView(R.id.img_size_large)
    ImageView mSizeLarge;

    public EraserSizeSelectPopup(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mMainView = LayoutInflater.from(context).inflate(R.layout.whiteboard_eraser_size_dialog, null);
        mContext = context;
        setContentView(mMainView);
        // Binding must follow inflation and come before setSizeSelect, which dereferences the
        // bound ImageViews.
        ButterKnife.bind(this, mMainView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setTouchable(true);
        setOutsideTouchable(true);

        // The initial selection is only visual: no callback is registered during construction, so
        // nothing is told about this size from here.
        setSizeSelect(SIZE_INDEX_LARGE);
    }

    @OnClick({R.id.img_size_small, R.id.img_size_middle, R.id.img_size_large, R.id.autoll_clear})
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.img_size_small:
                setSizeSelect(SIZE_INDEX_SMALL);
                if (mListener != null)
                    mListener.eraserChange(20);
                break;
            case R.id.img_size_middle:
                setSizeSelect(SIZE_INDEX_MIDDLE);
                if (mListener != null)
                    mListener.eraserChange(40);
                break;

            // Large maps to 70 * 2 = 140, against 20 for small and 40 for middle.
            case R.id.img_size_large:
                setSizeSelect(SIZE_INDEX_LARGE);
                if (mListener != null)
                    mListener.eraserChange(70 * 2);
                break;
            // Clearing leaves the size images and the current selection unchanged.
            case R.id.autoll_clear:
                if (mListener != null)
                    mListener.callClear();
                break;
        }
    }

    /**
     * A second call while showing dismisses instead of reopening; xOff and yOff shift the popup
     * from its default drop-down spot below the anchor's bottom-left corner.
     */
    public void showWithInit(View view, int xOff, int yOff) {
        if (isShowing()) {
            dismiss();
        } else {
            super.showAsDropDown(view, xOff, yOff);
        }
    }

    public void setListener(EraserPopupCallback listener) {
        this.mListener = listener;
    }

    /**
     * Any index other than 0, 1 or 2 leaves all three images as they were.
     */
    public void setSizeSelect(int index) {

        if (index == SIZE_INDEX_SMALL) {
            mSizeSmall.setImageResource(R.drawable.bg_white_board_size_select_small);
            mSizeMiddle.setImageResource(R.drawable.bg_white_board_size_unselect_middle);
            mSizeLarge.setImageResource(R.drawable.bg_white_board_size_unselect_large);
        } else if (index == SIZE_INDEX_MIDDLE) {
            mSizeSmall.setImageResource(R.drawable.bg_white_board_size_unselect_small);
            mSizeMiddle.setImageResource(R.drawable.bg_white_board_size_select_middle);
            mSizeLarge.setImageResource(R.drawable.bg_white_board_size_unselect_large);
        } else if (index == SIZE_INDEX_LARGE) {
            mSizeSmall.setImageResource(R.drawable.bg_white_board_size_unselect_small);
            mSizeMiddle.setImageResource(R.drawable.bg_white_board_size_unselect_middle);
            mSizeLarge.setImageResource(R.drawable.bg_white_board_size_select_large);
        }

    }


    /**
     * eraserChange receives 20, 40 or 140 from handleClick; callClear carries no size.
     */
    public interface EraserPopupCallback {
        void eraserChange(float size);

        void callClear();
    }
}
