/*
 * Shows a drop-down popup for choosing a pen size, one of seven colors and brush or highlighter,
 * and forwards each choice to one FontSizeColorChangeListener. init inflates and binds the layout,
 * tints the seven swatch drawables, then marks black, middle size and the brush as selected
 * without notifying anyone. Clicks update the popup's own images first and then call the listener,
 * so the listener hears only of user actions. setColorSelect, setSizeSelect and setPenType let
 * outside code sync the visuals silently. Color selection relies on the layout's child order,
 * while size and pen selection use the bound fields.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

public class FontSizeColorSelectPopup extends PopupWindow {

    private View mMainView;
    /**
     * Color indices 3 to 9 are tied to layout child positions by setColorSelect, so they must stay
     * in step with the layout. Sizes use the separate range 0 to 2.
     */
    private static final int COLOR_INDEX_BLACK = 3;
    private static final int COLOR_INDEX_RED = 4;
    private static final int COLOR_INDEX_GREEN = 5;
    private static final int COLOR_INDEX_PURPLE = 6;
    private static final int COLOR_INDEX_ORANGE = 7;
    private static final int COLOR_INDEX_BLUE = 8;
    private static final int COLOR_INDEX_WHITE = 9;
    private static final int SIZE_INDEX_SMALL = 0;
    private static final int SIZE_INDEX_MIDDLE = 1;
    private static final int SIZE_INDEX_LARGE = 2;
    /**
     * Null until setListener; each dispatch is guarded, so clicks before then only change the
     * popup's images.
     */
    private FontSizeColorChangeListener mListener;
    @BindView(R.id.img_size_small)
    ImageView mSizeSmall;
    @BindView(R.id.img_size_middle)
    ImageView mSizeMiddle;
    @BindView(R.id.img_size_large)
    ImageView mSizeLarge;
    /**
     * img_color_1 to img_color_7 map in order to the black, red, green, purple, orange, blue and
     * white values in colorInit and handleClick.
     */
    @BindView(R.id.img_color_1)
    ImageView mColorBlack;
    @BindView(R.id.img_color_2)
    ImageView mColorRed;
    @BindView(R.id.img_color_3)
    ImageView mColorGreen;
    @BindView(R.id.img_color_4)
    ImageView mColorPink;
    @BindView(R.id.img_color_5)
    ImageView mColorYellow;
    @BindView(R.id.img_color_6)
    ImageView mColorBlue;
    @BindView(R.id.img_color_7)
    ImageView mColorWhite;
    /**
     * Brush and highlighter show the current pen type through their activated state, while clicks
     * arrive on their wrapper views.
     */
    @BindView(R.id.img_brush)
    ImageView mRlBrush;
    @BindView(R.id.img_highlighter)
    ImageView imgHighlighter;


    public FontSizeColorSelectPopup(Context context) {
        super(context);

        init(context);
    }


    public void init(Context context) {
        mMainView = LayoutInflater.from(context).inflate(R.layout.whiteboard_font_size_color_dialog, null);
        setContentView(mMainView);
        // Binding comes before colorInit and the selection calls, which all dereference bound
        // ImageViews.
        ButterKnife.bind(this, mMainView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setTouchable(true);
        setOutsideTouchable(true);
        colorInit();
        setColorSelect(COLOR_INDEX_BLACK);
        setSizeSelect(SIZE_INDEX_MIDDLE);
        // Only the brush is activated here; imgHighlighter keeps its default activated state of
        // false.
        mRlBrush.setActivated(true);
    }

    /**
     * Each swatch image must hold a GradientDrawable, or the cast throws. This tints the drawables
     * as first inflated; setColorSelect then replaces them with select or unselect drawables and
     * tints those again.
     */
    private void colorInit() {
        ((GradientDrawable) (mColorBlack.getDrawable())).setColor(WhiteBoard.BRUSH_COLOR_BLACK_VALUE);
        ((GradientDrawable) (mColorRed.getDrawable())).setColor(WhiteBoard.BRUSH_COLOR_RED_VALUE);
        ((GradientDrawable) (mColorGreen.getDrawable())).setColor(WhiteBoard.BRUSH_COLOR_GREEN_VALUE);
        ((GradientDrawable) (mColorPink.getDrawable())).setColor(WhiteBoard.BRUSH_COLOR_PURPLE_VALUE);
        ((GradientDrawable) (mColorYellow.getDrawable())).setColor(WhiteBoard.BRUSH_COLOR_ORANGE_VALUE);
        ((GradientDrawable) (mColorBlue.getDrawable())).setColor(WhiteBoard.BRUSH_COLOR_BLUE_VALUE);
        ((GradientDrawable) (mColorWhite.getDrawable())).setColor(WhiteBoard.BRUSH_COLOR_WHITE_VALUE);
    }


    /**
     * Same toggle as the eraser popup: if showing, dismiss; otherwise drop down below the anchor,
     * shifted by xOff and yOff.
     */
    public void showWithInit(View view, int xOff, int yOff) {
        if (isShowing()) {
            dismiss();
        } else {
            super.showAsDropDown(view, xOff, yOff);
        }
    }

    /**
     * Size and color cases update the images and then notify. Pen type clicks come from the
     * wrapper ids, not from the bound brush and highlighter images.
     */
    @OnClick({R.id.img_size_small, R.id.img_size_middle, R.id.img_size_large,
            R.id.img_color_1, R.id.img_color_2, R.id.img_color_3, R.id.img_color_4, R.id.img_color_5, R.id.img_color_6, R.id.img_color_7,
            R.id.img_brush_wraper, R.id.img_highlighter_wraper
    })
    public void handleClick(View view) {
        switch (view.getId()) {
            // Sizes passed on are 3, 5 and 10 for small, middle and large.
            case R.id.img_size_small:
                setSizeSelect(SIZE_INDEX_SMALL);
                if (mListener != null)
                    mListener.fontSizeChange(3f);
                break;
            case R.id.img_size_middle:
                setSizeSelect(SIZE_INDEX_MIDDLE);
                if (mListener != null)
                    mListener.fontSizeChange(5f);
                break;

            case R.id.img_size_large:
                setSizeSelect(SIZE_INDEX_LARGE);
                if (mListener != null)
                    mListener.fontSizeChange(10f);
                break;

            case R.id.img_color_1:
                setColorSelect(COLOR_INDEX_BLACK);
                if (mListener != null)
                    mListener.fontColorChange(WhiteBoard.BRUSH_COLOR_BLACK_VALUE);
                break;

            case R.id.img_color_2:
                setColorSelect(COLOR_INDEX_RED);
                if (mListener != null)
                    mListener.fontColorChange(WhiteBoard.BRUSH_COLOR_RED_VALUE);
                break;

            case R.id.img_color_3:
                setColorSelect(COLOR_INDEX_GREEN);
                if (mListener != null)
                    mListener.fontColorChange(WhiteBoard.BRUSH_COLOR_GREEN_VALUE);
                break;

            case R.id.img_color_4:
                setColorSelect(COLOR_INDEX_PURPLE);
                if (mListener != null)
                    mListener.fontColorChange(WhiteBoard.BRUSH_COLOR_PURPLE_VALUE);
                break;

            case R.id.img_color_5:
                setColorSelect(COLOR_INDEX_ORANGE);
                if (mListener != null)
                    mListener.fontColorChange(WhiteBoard.BRUSH_COLOR_ORANGE_VALUE);
                break;

            case R.id.img_color_6:
                setColorSelect(COLOR_INDEX_BLUE);
                if (mListener != null)
                    mListener.fontColorChange(WhiteBoard.BRUSH_COLOR_BLUE_VALUE);
                break;

            case R.id.img_color_7:
                setColorSelect(COLOR_INDEX_WHITE);
                if (mListener != null)
                    mListener.fontColorChange(WhiteBoard.BRUSH_COLOR_WHITE_VALUE);
                break;
            // Brush and highlighter are kept mutually exclusive: activating one deactivates the
            // other, and penTypeChange gets true for brush and false for highlighter.
            case R.id.img_brush_wraper:
                mRlBrush.setActivated(true);
                imgHighlighter.setActivated(false);
                if (mListener != null)
                    mListener.penTypeChange(true);

                break;
            case R.id.img_highlighter_wraper:
                mRlBrush.setActivated(false);
                imgHighlighter.setActivated(true);
                if (mListener != null)
                    mListener.penTypeChange(false);
                break;

        }
    }

    /**
     * Makes the same visual change as the pen type clicks, without calling the listener.
     */
    public void setPenType(boolean isBrush) {
        if (isBrush) {
            mRlBrush.setActivated(true);
            imgHighlighter.setActivated(false);
        } else {
            mRlBrush.setActivated(false);
            imgHighlighter.setActivated(true);
        }
    }


    public void setColorSelect(int index) {
        // If the inflated root is not a ViewGroup, no swatch is updated.
        if (mMainView instanceof ViewGroup) {
            ViewGroup mViewGroup = (ViewGroup) mMainView;
            int childCount = mViewGroup.getChildCount();
            // Color swatches start at child 5; a swatch's color index is its child index minus 2
            for (int i = 5; i < childCount; i++) {
                View childAt = mViewGroup.getChildAt(i);
                // The cast requires every child from position 5 on to be an ImageView.
                ImageView imageView = (ImageView) childAt;
                // Example: child 5 gives 3 (black), child 8 gives 6 (purple), child 11 gives 9
                // (white).
                int colorIndex = i - 2;
                if (index == colorIndex) {
                    // mutate() gives this view its own drawable state, so the tint does not
                    // recolor other views using the same drawable resource. Here index equals
                    // colorIndex, so the selected swatch keeps its own color.
                    imageView.setImageResource(R.drawable.bg_white_board_color_select);
                    ((GradientDrawable) imageView.getDrawable().mutate()).setColor(getColorByIndex(index));
                } else {
                    // Unselected swatches are still re-tinted, because setImageResource has just
                    // replaced their drawable with an untinted one.
                    imageView.setImageResource(R.drawable.bg_white_board_color_unselect);
                    ((GradientDrawable) imageView.getDrawable().mutate()).setColor(getColorByIndex(colorIndex));
                }
            }
        }
    }

    /**
     * Indices outside 0 to 2 leave all three images unchanged.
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
     * Any index outside 3 to 9 falls back to black. For example, a child at position 12 gives
     * colorIndex 10, which is tinted black.
     */
    private int getColorByIndex(int index) {
        switch (index) {
            case COLOR_INDEX_BLACK:
                return WhiteBoard.BRUSH_COLOR_BLACK_VALUE;
            case COLOR_INDEX_RED:
                return WhiteBoard.BRUSH_COLOR_RED_VALUE;
            case COLOR_INDEX_GREEN:
                return WhiteBoard.BRUSH_COLOR_GREEN_VALUE;
            case COLOR_INDEX_PURPLE:
                return WhiteBoard.BRUSH_COLOR_PURPLE_VALUE;
            case COLOR_INDEX_ORANGE:
                return WhiteBoard.BRUSH_COLOR_ORANGE_VALUE;
            case COLOR_INDEX_BLUE:
                return WhiteBoard.BRUSH_COLOR_BLUE_VALUE;
            case COLOR_INDEX_WHITE:
                return WhiteBoard.BRUSH_COLOR_WHITE_VALUE;
            default:
                return WhiteBoard.BRUSH_COLOR_BLACK_VALUE;
        }
    }

    public void setListener(FontSizeColorChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * fontSizeChange receives 3, 5 or 10; fontColorChange receives one of the seven WhiteBoard
     * color values; penTypeChange is true for brush.
     */
    public interface FontSizeColorChangeListener {
        void fontSizeChange(float size);

        void fontColorChange(int color);

        void penTypeChange(boolean isBrush);
    }

}
