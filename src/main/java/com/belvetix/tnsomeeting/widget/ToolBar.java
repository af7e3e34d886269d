/*
 * A floating, draggable annotation toolbar for a meeting screen: it inflates its buttons, binds
 * them with ButterKnife, and turns each click into a numeric code for one OnToolBarClickListener.
 * Dragging the move button shifts the bar inside its parent and clamps it at each edge.
 * setShowPattern, setQuickNotation, setScreenUser and setIsSelfHost each rewrite button visibility
 * from the shared flags mShowPattern, mIsExpand, mIsQuickNotation, mIsScreenUser and mIsSelfHost.
 * The setVisibility override blocks VISIBLE whenever mIsSelfHost is false, so every pattern switch
 * obeys the host flag. Call setOnToolBarClickListener before clicks are expected, because clicks
 * without a listener only change activation states.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.belvetix.tnsomeeting.R;

public class ToolBar extends LinearLayout {

    @BindView(R.id.ibtn_move)
    ImageButton mIbtnMove;
    @BindView(R.id.ibtn_folding)
    ImageButton mIbtnFolding;
    @BindView(R.id.img_brush)
    ImageView mRlBrush;
    @BindView(R.id.img_highlighter)
    ImageView imgHighlighter;
    @BindView(R.id.ibtn_eraser)
    ImageButton mIbtnEraser;
    @BindView(R.id.ibtn_capture_wraper)
    LinearLayout mIbtnCapture;
    @BindView(R.id.ibtn_share)
    ImageButton mIbtnShare;
    @BindView(R.id.rl_picture)
    RelativeLayout mRlPicture;
    @BindView(R.id.txt_picture_number)
    TextView mTxtPictureNumber;
    @BindView(R.id.ibtn_prev_page)
    ImageButton mIbtnPrevPage;
    @BindView(R.id.txt_page_number)
    TextView mTxtPageNumber;
    @BindView(R.id.ibtn_next_page)
    ImageButton mIbtnNextPage;
    @BindView(R.id.ibtn_delete_page_wraper)
    LinearLayout mIbtnDeletePage;
    @BindView(R.id.ibtn_new_page_wraper)
    LinearLayout mIbtnNewPage;
    @BindView(R.id.ibtn_prev_and_next_page_wraper)
    RelativeLayout mIbtnPrevAndNextPageWraper;
    @BindView(R.id.txt_exit_notation)
    TextView mTxtExitNotation;
    @BindView(R.id.img_brush_container)
    LinearLayout imgBrushContainer;

    /**
     * Last raw screen coordinates of the drag. Each ACTION_MOVE computes its delta from them and
     * then overwrites them.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Selects the layout mode handled in setShowPattern: 0 white board, 1 notation, 2 projection,
     * 3 and 4 video. It starts at 0, so setShowPattern(0) does nothing until another mode has been
     * set.
     */
    private int mShowPattern = 0;
    /**
     * Read only by the notation layout, where it decides whether the exit-notation text is shown.
     */
    private boolean mIsScreenUser = false;
    private OnToolBarClickListener mListener;
    private boolean mIsExpand = true;
    private boolean mIsMovable = false;
    private boolean mIsQuickNotation = false;
    private boolean mPenType = true;
    /**
     * Defaults to true. While false, the setVisibility override refuses VISIBLE for the whole bar.
     */
    private boolean mIsSelfHost = true;

    /**
     * The wrapper and text ids route to the same branch as the icon, so a tap anywhere on a tool's
     * cell gives the same result.
     */
    @OnClick({R.id.ibtn_folding,
            R.id.ibtn_eraser, R.id.ibtn_eraser_wraper, R.id.ibtn_eraser_text,
            R.id.img_brush, R.id.img_brush_wraper, R.id.img_brush_text,
            R.id.img_highlighter,
            R.id.ibtn_capture, R.id.ibtn_capture_wraper, R.id.ibtn_capture_tex,
            R.id.ibtn_share, R.id.ibtn_share_wraper, R.id.ibtn_share_text,
            R.id.rl_picture,
            R.id.ibtn_prev_page, R.id.ibtn_next_page,
            R.id.ibtn_new_page, R.id.ibtn_new_page_wraper, R.id.ibtn_new_page_text,
            R.id.ibtn_delete_page, R.id.ibtn_delete_page_wraper, R.id.ibtn_delete_page_text,
            R.id.txt_exit_notation})
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_folding:
                if (mIsExpand) {
                    collapse();
                } else {
                    expand();
                }
                break;

            // The highlighter, brush and eraser branches each activate their own view and
            // deactivate the other two, so at most one of the three is activated after a click.
            case R.id.img_highlighter:
                mRlBrush.setActivated(false);
                imgHighlighter.setActivated(true);
                mIbtnEraser.setActivated(false);
                if (mListener != null) {
                    // Only this branch passes its own view as the target; every other branch
                    // passes mRlBrush.
                    mListener.onClick(OnToolBarClickListener.HIGH_LIGHT, imgHighlighter);
                }
                break;

            case R.id.img_brush:
            case R.id.img_brush_wraper:
            case R.id.img_brush_text:
                mRlBrush.setActivated(true);
                imgHighlighter.setActivated(false);
                mIbtnEraser.setActivated(false);
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.BRUSH, mRlBrush);
                }
                break;

            case R.id.ibtn_eraser:
            case R.id.ibtn_eraser_wraper:
            case R.id.ibtn_eraser_text:
                mRlBrush.setActivated(false);
                imgHighlighter.setActivated(false);
                mIbtnEraser.setActivated(true);
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.ERASER, mRlBrush);
                }
                break;

            case R.id.ibtn_capture:
            case R.id.ibtn_capture_wraper:
            case R.id.ibtn_capture_tex:
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.CAPTURE, mRlBrush);
                }
                break;

            case R.id.ibtn_share:
            case R.id.ibtn_share_wraper:
            case R.id.ibtn_share_text:
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.SHARE, mRlBrush);
                }
                break;

            case R.id.rl_picture:
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.PICTURE, mRlBrush);
                }
                break;

            case R.id.ibtn_prev_page:
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.PREV_PAGE, mRlBrush);
                }
                break;

            case R.id.ibtn_next_page:
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.NEXT_PAGE, mRlBrush);
                }
                break;

            case R.id.ibtn_delete_page:
            case R.id.ibtn_delete_page_wraper:
            case R.id.ibtn_delete_page_text:
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.DELETE_PAGE, mRlBrush);
                }
                break;

            case R.id.ibtn_new_page:
            case R.id.ibtn_new_page_wraper:
            case R.id.ibtn_new_page_text:
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.NEW_PAGE, mRlBrush);
                }
                break;

            case R.id.txt_exit_notation:
                if (mListener != null) {
                    mListener.onClick(OnToolBarClickListener.EXIT_NOTATION, mRlBrush);
                }
                break;
        }
    }

    /**
     * Uses raw screen coordinates, so the delta does not shift when the bar itself moves under the
     * finger. Returning true consumes every event on the move button.
     */
    @OnTouch(R.id.ibtn_move)
    public boolean handleOnTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsMovable = true;
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            // A MOVE without a prior DOWN does not move the bar, because mIsMovable is still
            // false, but it still updates the last position.
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                if (mIsMovable) {
                    moveToolBar(x - mLastX, y - mLastY);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                mIsMovable = false;
                break;
        }
        return true;
    }

    // Moves the toolbar by the given delta, clamped to the parent's bounds.
    private void moveToolBar(float deltaX, float deltaY) {
        if (deltaX >= 0) {
            // getRight() + getTranslationX() is the bar's current right edge. For example, with
            // parent width 1000, right 800 and translation 100, space is 100, so a deltaX of 150
            // moves the bar by only 100 and its edge stops at 1000.
            float space = ((View) getParent()).getWidth() - (getRight() + getTranslationX());
            if (space > deltaX) {
                setX(getX() + deltaX);
            } else {
                setX(getX() + space);
            }
        } else {
            deltaX = -deltaX;
            // getLeft() + getTranslationX() equals getX(), the distance to the parent's left edge.
            // For example, at x 30 a drag of -50 moves the bar by 30 and it stops at 0.
            float space = (getLeft() + getTranslationX());
            if (space > deltaX) {
                setX(getX() - deltaX);
            } else {
                setX(getX() - space);
            }
        }
        if (deltaY >= 0) {
            // The vertical clamp uses the same sums as the horizontal one, with top, bottom and
            // height.
            float space = ((View) getParent()).getHeight() - (getBottom() + getTranslationY());
            if (space > deltaY) {
                setY(getY() + deltaY);
            } else {
                setY(getY() + space);
            }
        } else {
            deltaY = -deltaY;
            float space = (getTop() + getTranslationY());
            if (space > deltaY) {
                setY(getY() - deltaY);
            } else {
                setY(getY() - space);
            }
        }
    }

    public ToolBar(Context context) {
        super(context);
        init(context);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this. The inflate must come before ButterKnife.bind, so that the
     * bound ids exist as children of this layout; the calls after the bind dereference those
     * fields.
     */
    private void init(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.toolbar, this, true);
        ButterKnife.bind(this);

        mIbtnFolding.setActivated(false);
        mRlBrush.setActivated(true);
        setBrushColor(WhiteBoard.BRUSH_COLOR_BLACK_VALUE);
        // Starts the picture counter at "0".
        setPictureNumber(0);
        // setPageNumber adds one to the page, so -1 shows the current page as 0 of 0 until a real
        // page count is set.
        setPageNumber(-1, 0);
    }

    /**
     * Checks only the horizontal axis. It pulls the bar back to x 0, or moves it left until its
     * right edge meets the parent's width, when a wider bar would stick out.
     */
    private void checkOutsideOfBound() {
        float left = getX();
        if (left < 0) {
            setX(0);
        } else {
            View parent = (View) getParent();
            if (parent != null) {
                if (left + getWidth() > parent.getWidth()) {
                    setX(parent.getWidth() - getWidth());
                }
            }
        }
    }

    /**
     * Eleven type codes, 0x00 to 0x0A, passed as the first argument of onClick. The second
     * argument is the view chosen by the branch in handleClick.
     */
    public interface OnToolBarClickListener {
        int BRUSH        = 0x00;
        int ERASER       = 0x01;
        int CAPTURE      = 0x02;
        int SHARE        = 0x03;
        int PICTURE      = 0x04;
        int PREV_PAGE    = 0x05;
        int NEXT_PAGE    = 0x06;
        int DELETE_PAGE  = 0x07;
        int NEW_PAGE     = 0x08;
        int EXIT_NOTATION = 0x09;
        int HIGH_LIGHT    = 0x0A;

        void onClick(int type, View target);
    }

    public ImageButton getMoveButton() {
        return mIbtnMove;
    }

    public RelativeLayout getPicutreView() {
        return mRlPicture;
    }

    /**
     * The mIsExpand guard makes repeated calls no-ops. It hides the highlighter, capture, share,
     * picture and brush-container views but leaves the brush and eraser icons as they are.
     */
    public void collapse() {
        if (mIsExpand) {
            mIsExpand = false;
            mIbtnFolding.setActivated(true);
            mIbtnFolding.setImageResource(R.mipmap.ic_toolbar_folding_expand);
            imgHighlighter.setVisibility(GONE);
            mIbtnCapture.setVisibility(GONE);
            mIbtnShare.setVisibility(GONE);
            mRlPicture.setVisibility(GONE);
            imgBrushContainer.setVisibility(GONE);
        }
    }

    public void setBrushColor(int value){

    }

    /**
     * Shows the hidden groups again but keeps the highlighter hidden. Like collapse, it only acts
     * on a change of state.
     */
    public void expand() {
        if (!mIsExpand) {
            mIsExpand = true;
            mIbtnFolding.setActivated(false);
            mIbtnFolding.setImageResource(R.mipmap.ic_toolbar_folding_collapse);
            mRlBrush.setVisibility(VISIBLE);
            imgHighlighter.setVisibility(GONE);
            mIbtnEraser.setVisibility(VISIBLE);
            mIbtnCapture.setVisibility(VISIBLE);
            mIbtnShare.setVisibility(VISIBLE);
            mRlPicture.setVisibility(VISIBLE);
            imgBrushContainer.setVisibility(VISIBLE);

            // The bound check runs on the calling thread's looper 250 ms later, after this call
            // returns, so the width it reads can include the buttons just made visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkOutsideOfBound();
                }
            }, 250);
        }
    }

    /**
     * Rebuilds the layout only when the mode changes. Modes 3 and 4 give the same layout; any
     * other value is stored but changes nothing.
     */
    public void setShowPattern(int showPattern) {
        if (mShowPattern != showPattern) {
            mShowPattern = showPattern;
            if (mShowPattern == 0) {
                switchToWhiteBoardPattern();
            } else if (mShowPattern == 1) {
                switchToNotationPattern();
            } else if (mShowPattern == 2) {
                switchToProjectionPattern();
            } else if (mShowPattern == 3) {
                switchToVideoPattern();
            } else if (mShowPattern == 4) {
                switchToVideoPattern();
            }
        }
    }

    /**
     * Whether the bar is visible depends only on mIsSelfHost. The expanded and collapsed branches
     * differ only in the brush container's visibility, and both show the page-navigation controls.
     */
    private void switchToWhiteBoardPattern() {
        if(mIsSelfHost) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        setBackgroundResource(R.drawable.bg_toolbar);
        mIbtnMove.setVisibility(VISIBLE);
        mIbtnFolding.setVisibility(VISIBLE);
        if(mIsExpand){
            mRlBrush.setVisibility(VISIBLE);
            mIbtnEraser.setVisibility(VISIBLE);
            mIbtnCapture.setVisibility(VISIBLE);
            mIbtnShare.setVisibility(VISIBLE);
            mRlPicture.setVisibility(VISIBLE);
            imgHighlighter.setVisibility(GONE);
            imgBrushContainer.setVisibility(VISIBLE);
            if(mIsSelfHost) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        } else {
            mRlBrush.setVisibility(VISIBLE);
            mIbtnEraser.setVisibility(VISIBLE);
            mIbtnCapture.setVisibility(VISIBLE);
            mIbtnShare.setVisibility(VISIBLE);
            mRlPicture.setVisibility(VISIBLE);
            imgHighlighter.setVisibility(GONE);
            imgBrushContainer.setVisibility(GONE);
            if(mIsSelfHost) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
        mIbtnPrevPage.setVisibility(VISIBLE);
        mTxtPageNumber.setVisibility(VISIBLE);
        mIbtnNextPage.setVisibility(VISIBLE);
        mIbtnDeletePage.setVisibility(VISIBLE);
        mIbtnNewPage.setVisibility(VISIBLE);
        mIbtnPrevAndNextPageWraper.setVisibility(VISIBLE);
        mTxtExitNotation.setVisibility(GONE);
    }

    /**
     * Hides the folding, capture, picture and page controls, keeps the drawing tools, and shows
     * the exit text only when mIsScreenUser is set.
     */
    private void switchToNotationPattern() {
        if(mIsSelfHost) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        setBackgroundResource(R.drawable.bg_toolbar);
        mIbtnMove.setVisibility(VISIBLE);
        mRlBrush.setVisibility(VISIBLE);
        mIbtnEraser.setVisibility(VISIBLE);
        mIbtnShare.setVisibility(VISIBLE);
        imgHighlighter.setVisibility(GONE);
        imgBrushContainer.setVisibility(VISIBLE);
        mIbtnFolding.setVisibility(GONE);
        mIbtnCapture.setVisibility(GONE);
        mRlPicture.setVisibility(GONE);
        mIbtnPrevPage.setVisibility(GONE);
        mTxtPageNumber.setVisibility(GONE);
        mIbtnNextPage.setVisibility(GONE);
        mIbtnDeletePage.setVisibility(GONE);
        mIbtnPrevAndNextPageWraper.setVisibility(GONE);
        mIbtnNewPage.setVisibility(GONE);
        mTxtExitNotation.setVisibility(mIsScreenUser ? VISIBLE : GONE);
    }

    /**
     * Hides every control and makes the background transparent. The final setVisibility(GONE)
     * always passes the override, because only VISIBLE is blocked.
     */
    private void switchToProjectionPattern() {
        setBackgroundResource(android.R.color.transparent);
        mIbtnMove.setVisibility(GONE);
        mIbtnFolding.setVisibility(GONE);
        mRlBrush.setVisibility(GONE);
        mIbtnEraser.setVisibility(GONE);
        mIbtnCapture.setVisibility(GONE);
        mIbtnShare.setVisibility(GONE);
        mRlPicture.setVisibility(GONE);
        mIbtnPrevPage.setVisibility(GONE);
        mTxtPageNumber.setVisibility(GONE);
        mIbtnNextPage.setVisibility(GONE);
        mIbtnDeletePage.setVisibility(GONE);
        mIbtnPrevAndNextPageWraper.setVisibility(GONE);
        mIbtnNewPage.setVisibility(GONE);
        mTxtExitNotation.setVisibility(GONE);
        imgHighlighter.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Same as the projection layout, except that it also hides the brush container.
     */
    private void switchToVideoPattern() {
        setBackgroundResource(android.R.color.transparent);
        mIbtnMove.setVisibility(GONE);
        mIbtnFolding.setVisibility(GONE);
        mRlBrush.setVisibility(GONE);
        mIbtnEraser.setVisibility(GONE);
        mIbtnCapture.setVisibility(GONE);
        mIbtnShare.setVisibility(GONE);
        mRlPicture.setVisibility(GONE);
        imgBrushContainer.setVisibility(GONE);
        mIbtnPrevPage.setVisibility(GONE);
        mTxtPageNumber.setVisibility(GONE);
        mIbtnNextPage.setVisibility(GONE);
        mIbtnDeletePage.setVisibility(GONE);
        mIbtnPrevAndNextPageWraper.setVisibility(GONE);
        mIbtnNewPage.setVisibility(GONE);
        imgHighlighter.setVisibility(GONE);
        mTxtExitNotation.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * The flag is always stored, but the layout only changes while in mode 0. The quick layout
     * keeps move, brush, eraser and share, and shows the exit text in white.
     */
    public void setQuickNotation(boolean isQuickNotation) {
        if (mIsQuickNotation != isQuickNotation) {
            mIsQuickNotation = isQuickNotation;
            if (mShowPattern == 0) {
                if (mIsQuickNotation) {
                    mIbtnMove.setVisibility(VISIBLE);
                    mIbtnFolding.setVisibility(GONE);
                    mRlBrush.setVisibility(VISIBLE);
                    imgHighlighter.setVisibility(GONE);
                    mIbtnEraser.setVisibility(VISIBLE);
                    mIbtnCapture.setVisibility(GONE);
                    mIbtnShare.setVisibility(VISIBLE);
                    mRlPicture.setVisibility(GONE);
                    mIbtnPrevPage.setVisibility(GONE);
                    mTxtPageNumber.setVisibility(GONE);
                    mIbtnNextPage.setVisibility(GONE);
                    mIbtnDeletePage.setVisibility(GONE);
                    mIbtnPrevAndNextPageWraper.setVisibility(GONE);
                    mIbtnNewPage.setVisibility(GONE);
                    mTxtExitNotation.setTextColor(getResources().getColor(android.R.color.white));
                    mTxtExitNotation.setVisibility(VISIBLE);
                } else {
                    mIbtnMove.setVisibility(VISIBLE);
                    mIbtnFolding.setVisibility(VISIBLE);
                    if(mIsExpand) {
                        mRlBrush.setVisibility(VISIBLE);
                        mIbtnEraser.setVisibility(VISIBLE);
                        mIbtnCapture.setVisibility(VISIBLE);
                        mIbtnShare.setVisibility(VISIBLE);
                        mRlPicture.setVisibility(VISIBLE);
                    } else {
                        mRlBrush.setVisibility(GONE);
                        mIbtnEraser.setVisibility(GONE);
                        mIbtnCapture.setVisibility(GONE);
                        mIbtnShare.setVisibility(GONE);
                        mRlPicture.setVisibility(GONE);
                    }
                    mIbtnPrevPage.setVisibility(VISIBLE);
                    mTxtPageNumber.setVisibility(VISIBLE);
                    mIbtnNextPage.setVisibility(VISIBLE);
                    mIbtnDeletePage.setVisibility(VISIBLE);
                    mIbtnPrevAndNextPageWraper.setVisibility(VISIBLE);
                    mIbtnNewPage.setVisibility(VISIBLE);
                    mTxtExitNotation.setTextColor(getResources().getColor(R.color.app_text_red));
                    mTxtExitNotation.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Updates the exit text at once only in mode 1; otherwise the flag takes effect the next time
     * the notation layout is built.
     */
    public void setScreenUser(boolean isScreenUser) {
        if (mIsScreenUser != isScreenUser) {
            mIsScreenUser = isScreenUser;
            if (mShowPattern == 1) {
                mTxtExitNotation.setVisibility(mIsScreenUser ? VISIBLE : GONE);
            }
        }
    }

    public boolean getPenType() {
        return mPenType;
    }

    /**
     * true shows the brush drawable on mRlBrush and false the highlight drawable. Only the icon
     * changes, not the activation state.
     */
    public void setPenType(boolean penType) {
        mPenType = penType;
        if (mPenType) {
            mRlBrush.setImageResource(R.drawable.sl_toolbar_brush);
        } else {
            mRlBrush.setImageResource(R.drawable.sl_toolbar_highlight);
        }
    }

    /**
     * 0 activates the brush and 1 the eraser; any other value changes nothing. The highlighter's
     * activation is left untouched.
     */
    public void setPaintType(int paintType) {
        if (paintType == 0) {
            mRlBrush.setActivated(true);
            mIbtnEraser.setActivated(false);
        } else if (paintType == 1) {
            mRlBrush.setActivated(false);
            mIbtnEraser.setActivated(true);
        }
    }

    /**
     * Values above 99 show as "99+", so 100 prints "99+". Zero and negative numbers are printed as
     * they are.
     */
    public void setPictureNumber(int number) {
        if (number > 99) {
            mTxtPictureNumber.setText("99+");
        } else {
            mTxtPictureNumber.setText(String.valueOf(number));
        }
    }

    /**
     * page is zero-based and shown plus one next to totalPage through the
     * toolbar_page_number_format string resource.
     */
    public void setPageNumber(int page, int totalPage) {
        mTxtPageNumber.setText(String.format(getContext().getString(R.string.toolbar_page_number_format), page + 1, totalPage));
    }

    /**
     * The field is assigned before setVisibility is called, so the override sees the new value.
     * The bar becomes visible only for a host in mode 0 or 1; every other case hides it.
     */
    public void setIsSelfHost(boolean isSelfHost) {
        mIsSelfHost = isSelfHost;
        if(mIsSelfHost && (mShowPattern == 0 || mShowPattern == 1)) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    // The toolbar can never be shown while this user is not the host.
    @Override
    public void setVisibility(int visibility) {
        // A VISIBLE request from a non-host is dropped silently, so the bar keeps its current
        // visibility rather than being hidden.
        if(!mIsSelfHost && visibility == View.VISIBLE){
            return;
        }
        super.setVisibility(visibility);
    }

    /**
     * Holds a single listener; a second call replaces the first, and null stops all callbacks.
     */
    public void setOnToolBarClickListener(OnToolBarClickListener listener) {
        mListener = listener;
    }
}
