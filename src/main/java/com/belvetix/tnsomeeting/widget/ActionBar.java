/*
 * A collapsible vertical toolbar for a meeting screen. It inflates its own layout, binds its rows
 * through ButterKnife and decides which rows are visible from one display pattern (0 to 3) and
 * three flags: local board, open file and screen user. Public setters store a flag and, only while
 * the bar is expanded and the flag matters to the current pattern, rewrite row visibility at once.
 * Otherwise expand() rebuilds the whole layout from the stored values later. Every tap goes
 * through handleClick, which collapses or expands the bar itself and reports an operation code to
 * the one registered OnActionBarClickListener.
 */
package com.belvetix.tnsomeeting.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

public class ActionBar extends LinearLayout {

    /**
     * Rows and buttons are filled in by ActionBar_ViewBinding when init calls ButterKnife.bind.
     * They stay null before that call and become null again after unbind, so no visibility method
     * may run outside that window.
     */
    @BindView(R.id.ly_hide_white_board)
    LinearLayout mLyHideWhiteBoard;
    /**
     * This label sits inside the hide row. Patterns 0 and 3 write different texts into it, so
     * every path that shows the row in one of those patterns also resets the text.
     */
    @BindView(R.id.actionbar_whiteboard_status)
    TextView       actionbarWhiteboardStatus;
    @BindView(R.id.ly_share_white_board)
    LinearLayout mLyShareWhiteBoard;
    /**
     * The icon and label of the share row. Only setIsSharePrompt changes them; the visibility
     * methods never touch them.
     */
    @BindView(R.id.iv_share_white_board)
    ImageView    mIvShareWhiteBoard;
    @BindView(R.id.tv_share_white_board)
    TextView     mTvShareWhiteBoard;
    @BindView(R.id.ly_share_screen)
    LinearLayout mLyShareScreen;
    @BindView(R.id.ly_return_doc)
    LinearLayout mLyReturnDoc;
    @BindView(R.id.ly_open_file)
    LinearLayout mLyOpenFile;
    @BindView(R.id.ly_recent_open_file)
    LinearLayout mLyRecentOpenFile;
    @BindView(R.id.ly_about)
    LinearLayout mLyAbout;
    @BindView(R.id.ly_exit)
    LinearLayout mLyExit;
    @BindView(R.id.ibtn_collapse)
    ImageButton  mIbtnCollapse;
    @BindView(R.id.ibtn_expand)
    ImageButton  mIbtnExpand;
    /**
     * Only one listener is kept, and a later call replaces it. Every callback in handleClick is
     * skipped while it is null, so taps still collapse or expand the bar without a listener.
     */
    private OnActionBarClickListener mListener;

    // 0: white board, 1: notation, 2: projection, 3: video
    private int mShowPattern = 0;

    /**
     * Read only when mShowPattern is 0, where it picks between the local row set and the shared
     * row set.
     */
    private boolean mIsLocalBoard = false;
    /**
     * Matters only in pattern 0 with a local board, where it alone decides whether the return-doc
     * row is shown.
     */
    private boolean mIsOpenFile = false;
    /**
     * Read only in pattern 2, where it decides whether the hide row is shown.
     */
    private boolean mIsScreenUser = false;
    /**
     * Starts true, matching the inflated layout, in which the collapse button is present.
     * collapse() and expand() both return early when the bar is already in the requested state.
     */
    private boolean mIsExpand = true;

    /**
     * All three constructors go through init, so inflation and binding happen whichever
     * constructor the layout inflater or caller uses.
     */
    public ActionBar(Context context) {
        super(context);
        init(context);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters. Inflation with attachToRoot true must add the child views to this
     * LinearLayout before ButterKnife.bind looks them up by id; binding first would fail on the
     * missing ids. The background set here is the same one expand() restores.
     */
    private void init(Context context) {
        setBackgroundResource(R.drawable.bg_actoinbar);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.actionbar, this, true);
        ButterKnife.bind(this);
        // Marks the collapse button as activated for its drawable state. No other code in this
        // class changes that state.
        mIbtnCollapse.setActivated(true);
    }

    /**
     * Returns the exit row itself, the same object that handleClick passes to the listener for
     * EXIT.
     */
    public LinearLayout getExitView() {
        return mLyExit;
    }

    /**
     * true shows the share-white-board text and icon, and false shows the stop variants. Only the
     * contents of the share row change, never whether it is visible.
     */
    public void setIsSharePrompt(boolean result) {
        if (result) {
            mTvShareWhiteBoard.setText(getResources().getString(R.string.white_board_meeting_share_white_board));
            mIvShareWhiteBoard.setImageResource(R.drawable.ic_white_board_meeting_share_white_board);
        } else {
            mTvShareWhiteBoard.setText(getResources().getString(R.string.white_board_meeting_share_stop));
            mIvShareWhiteBoard.setImageResource(R.drawable.ic_white_board_meeting_share_stop);
        }
    }

    /**
     * Hides every row and the collapse button, leaving only the expand button. With a
     * LayoutTransition set, the background is cleared only when the bar's own transition ends, so
     * it does not vanish while rows are still animating. Without one, it is cleared immediately.
     */
    private void collapse() {
        // Returning early on a second call keeps repeated collapses from adding another transition
        // listener each time.
        if (!mIsExpand) {
            return;
        }
        mIsExpand = false;

        LayoutTransition transition = getLayoutTransition();
        if (transition != null) {
            transition.addTransitionListener(new LayoutTransition.TransitionListener() {

                @Override
                public void startTransition(LayoutTransition transition, ViewGroup container, View view, int type) {

                }

                @Override
                public void endTransition(LayoutTransition transition, ViewGroup container, View view, int type) {
                    // Only an event whose view is the bar itself is handled. Rechecking mIsExpand
                    // covers expand() being called before the event arrives: the background
                    // expand() restored is then kept, and the listener still removes itself so it
                    // runs only once.
                    if (view == ActionBar.this) {
                        if (!mIsExpand) {
                            setBackgroundResource(android.R.color.transparent);
                        }
                        transition.removeTransitionListener(this);
                    }
                }
            });
        } else {
            setBackgroundResource(android.R.color.transparent);
        }

        // GONE rather than INVISIBLE lets the vertical layout shrink down to the expand button.
        mLyHideWhiteBoard.setVisibility(GONE);
        mLyShareWhiteBoard.setVisibility(GONE);
        mLyShareScreen.setVisibility(GONE);
        mLyReturnDoc.setVisibility(GONE);
        mLyRecentOpenFile.setVisibility(GONE);
        mLyOpenFile.setVisibility(GONE);
        mLyAbout.setVisibility(GONE);
        mLyExit.setVisibility(GONE);
        mIbtnCollapse.setVisibility(GONE);
        mIbtnExpand.setVisibility(VISIBLE);
    }

    /**
     * Restores the background and recomputes every row from mShowPattern and the flags, using the
     * same rules as the switchTo methods, setLocalBoard and setOpenFile. For a pattern outside 0
     * to 3, no branch matches, so the rows stay hidden as collapse() left them and only exit and
     * collapse appear.
     */
    private void expand() {
        if (mIsExpand) {
            return;
        }
        mIsExpand = true;
        setBackgroundResource(R.drawable.bg_actoinbar);

        // Example: pattern 0 with a local board and an open file shows return-doc, recent-file and
        // open-file. Hide, share-board, share-screen and about stay hidden, and exit is added
        // below. With no file open, return-doc is hidden as well.
        if (mShowPattern == 0) {
            if (mIsLocalBoard) {
                mLyHideWhiteBoard.setVisibility(View.GONE);
                mLyShareWhiteBoard.setVisibility(GONE);
                mLyShareScreen.setVisibility(GONE);

                if (mIsOpenFile) {
                    mLyReturnDoc.setVisibility(VISIBLE);
                } else {
                    mLyReturnDoc.setVisibility(View.GONE);
                }

                mLyRecentOpenFile.setVisibility(VISIBLE);
                mLyOpenFile.setVisibility(VISIBLE);
                mLyAbout.setVisibility(GONE);
            } else {
                mLyHideWhiteBoard.setVisibility(VISIBLE);
                actionbarWhiteboardStatus.setText(R.string.white_board_hide);
                mLyShareWhiteBoard.setVisibility(VISIBLE);
                mLyShareScreen.setVisibility(VISIBLE);
                mLyReturnDoc.setVisibility(View.GONE);
                mLyRecentOpenFile.setVisibility(VISIBLE);
                mLyOpenFile.setVisibility(VISIBLE);
                mLyAbout.setVisibility(VISIBLE);
            }
        } else if (mShowPattern == 1) {
            mLyHideWhiteBoard.setVisibility(GONE);
            mLyShareWhiteBoard.setVisibility(GONE);
            mLyShareScreen.setVisibility(GONE);
            mLyReturnDoc.setVisibility(GONE);
            mLyRecentOpenFile.setVisibility(GONE);
            mLyOpenFile.setVisibility(GONE);
            mLyAbout.setVisibility(VISIBLE);
        } else if (mShowPattern == 2) {
            // The same rule as setScreenUser, so the screen-user flag takes effect even if it
            // changed while the bar was collapsed.
            mLyHideWhiteBoard.setVisibility(mIsScreenUser ? VISIBLE : GONE);
            mLyShareWhiteBoard.setVisibility(GONE);
            mLyShareScreen.setVisibility(GONE);
            mLyReturnDoc.setVisibility(GONE);
            mLyRecentOpenFile.setVisibility(GONE);
            mLyOpenFile.setVisibility(GONE);
            mLyAbout.setVisibility(VISIBLE);
        } else if (mShowPattern == 3) {
            mLyHideWhiteBoard.setVisibility(VISIBLE);
            actionbarWhiteboardStatus.setText(R.string.white_board_show);
            mLyShareWhiteBoard.setVisibility(GONE);
            mLyShareScreen.setVisibility(GONE);
            mLyReturnDoc.setVisibility(GONE);
            mLyRecentOpenFile.setVisibility(GONE);
            mLyOpenFile.setVisibility(GONE);
            mLyAbout.setVisibility(VISIBLE);
        }
        // Exit and the collapse button are shown in every pattern, and the expand button is
        // hidden, which is the reverse of collapse().
        mLyExit.setVisibility(VISIBLE);
        mIbtnCollapse.setVisibility(VISIBLE);
        mIbtnExpand.setVisibility(GONE);
    }

    /**
     * Acts only when the value changes. It stores the new pattern first and then applies the
     * matching switch method. Those methods do nothing while the bar is collapsed, so the next
     * expand() applies the new pattern. A value outside 0 to 3 is stored with no visible change,
     * but it still decides what a tap on the hide row sends.
     */
    public void setShowPattern(int pattern) {
        if (mShowPattern != pattern) {
            mShowPattern = pattern;
            if (mShowPattern == 0) {
                switchToWhiteBoardPattern();
            } else if (mShowPattern == 1) {
                switchToNotationPattern();
            } else if (mShowPattern == 2) {
                switchToProjectionPattern();
            } else if (mShowPattern == 3) {
                switchToVideoPattern();
            }
        }
    }

    /**
     * Unlike expand(), the switch methods leave the background and the two toggle buttons alone,
     * because they only run while the bar is already expanded.
     */
    private void switchToWhiteBoardPattern() {
        if (mIsExpand) {
            if (mIsLocalBoard) {
                mLyHideWhiteBoard.setVisibility(android.view.View.GONE);
                mLyShareWhiteBoard.setVisibility(android.view.View.GONE);
                mLyShareScreen.setVisibility(android.view.View.GONE);
                if (mIsOpenFile) {
                    mLyReturnDoc.setVisibility(android.view.View.VISIBLE);
                } else {
                    mLyReturnDoc.setVisibility(android.view.View.GONE);
                }
                mLyRecentOpenFile.setVisibility(android.view.View.VISIBLE);
                mLyOpenFile.setVisibility(android.view.View.VISIBLE);
                mLyAbout.setVisibility(android.view.View.GONE);
                mLyExit.setVisibility(android.view.View.VISIBLE);
            } else {
                mLyHideWhiteBoard.setVisibility(android.view.View.VISIBLE);
                actionbarWhiteboardStatus.setText(R.string.white_board_hide);
                mLyShareWhiteBoard.setVisibility(android.view.View.VISIBLE);
                mLyShareScreen.setVisibility(android.view.View.VISIBLE);
                mLyReturnDoc.setVisibility(android.view.View.GONE);
                mLyRecentOpenFile.setVisibility(android.view.View.VISIBLE);
                mLyOpenFile.setVisibility(android.view.View.VISIBLE);
                mLyAbout.setVisibility(android.view.View.VISIBLE);
                mLyExit.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    private void switchToNotationPattern() {
        if (mIsExpand) {
            mLyHideWhiteBoard.setVisibility(android.view.View.GONE);
            mLyShareWhiteBoard.setVisibility(android.view.View.GONE);
            mLyShareScreen.setVisibility(android.view.View.GONE);
            mLyReturnDoc.setVisibility(android.view.View.GONE);
            mLyRecentOpenFile.setVisibility(android.view.View.GONE);
            mLyOpenFile.setVisibility(android.view.View.GONE);
            mLyAbout.setVisibility(android.view.View.VISIBLE);
            mLyExit.setVisibility(android.view.View.VISIBLE);
        }
    }

    private void switchToProjectionPattern() {
        if (mIsExpand) {
            mLyHideWhiteBoard.setVisibility(mIsScreenUser ? android.view.View.VISIBLE : android.view.View.GONE);
            mLyShareWhiteBoard.setVisibility(android.view.View.GONE);
            mLyShareScreen.setVisibility(android.view.View.GONE);
            mLyReturnDoc.setVisibility(android.view.View.GONE);
            mLyRecentOpenFile.setVisibility(android.view.View.GONE);
            mLyOpenFile.setVisibility(android.view.View.GONE);
            mLyAbout.setVisibility(android.view.View.VISIBLE);
            mLyExit.setVisibility(android.view.View.VISIBLE);
        }
    }

    private void switchToVideoPattern() {
        if (mIsExpand) {
            mLyHideWhiteBoard.setVisibility(android.view.View.VISIBLE);
            actionbarWhiteboardStatus.setText(R.string.white_board_show);
            mLyShareWhiteBoard.setVisibility(android.view.View.GONE);
            mLyShareScreen.setVisibility(android.view.View.GONE);
            mLyReturnDoc.setVisibility(android.view.View.GONE);
            mLyRecentOpenFile.setVisibility(android.view.View.GONE);
            mLyOpenFile.setVisibility(android.view.View.GONE);
            mLyAbout.setVisibility(android.view.View.VISIBLE);
            mLyExit.setVisibility(android.view.View.VISIBLE);
        }
    }


    /**
     * Stores the flag only when it changes. It redraws immediately only in pattern 0 while
     * expanded; otherwise the stored value is read by the next expand() or
     * switchToWhiteBoardPattern().
     */
    public void setLocalBoard(boolean isLocalBoard) {
        if (mIsLocalBoard != isLocalBoard) {
            mIsLocalBoard = isLocalBoard;
            if (mShowPattern != 0 || !mIsExpand) {
                return;
            }
            if (mIsLocalBoard) {
                mLyHideWhiteBoard.setVisibility(View.GONE);
                mLyShareWhiteBoard.setVisibility(View.GONE);
                mLyShareScreen.setVisibility(View.GONE);
                if (mIsOpenFile) {
                    mLyReturnDoc.setVisibility(View.VISIBLE);
                } else {
                    mLyReturnDoc.setVisibility(View.GONE);
                }
                mLyRecentOpenFile.setVisibility(View.VISIBLE);
                mLyOpenFile.setVisibility(View.VISIBLE);
                mLyAbout.setVisibility(View.GONE);
                mLyExit.setVisibility(View.VISIBLE);
            } else {
                mLyHideWhiteBoard.setVisibility(View.VISIBLE);
                mLyShareWhiteBoard.setVisibility(View.VISIBLE);
                mLyShareScreen.setVisibility(View.VISIBLE);
                mLyReturnDoc.setVisibility(View.GONE);
                mLyRecentOpenFile.setVisibility(View.VISIBLE);
                mLyOpenFile.setVisibility(View.VISIBLE);
                mLyAbout.setVisibility(View.VISIBLE);
                mLyExit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same guard as setLocalBoard: only a change is stored, and rows are redrawn only in pattern 0
     * while expanded. With a local board, toggling this flag shows or hides the return-doc row.
     */
    public void setOpenFile(boolean isOpenFile) {
        if (mIsOpenFile != isOpenFile) {
            mIsOpenFile = isOpenFile;
            if (mShowPattern != 0 || !mIsExpand) {
                return;
            }
            if (mIsLocalBoard) {
                mLyHideWhiteBoard.setVisibility(View.GONE);
                mLyShareWhiteBoard.setVisibility(View.GONE);
                if (mIsOpenFile) {
                    mLyReturnDoc.setVisibility(View.VISIBLE);
                } else {
                    mLyReturnDoc.setVisibility(View.GONE);
                }
                mLyRecentOpenFile.setVisibility(View.VISIBLE);
                mLyOpenFile.setVisibility(View.VISIBLE);
                mLyAbout.setVisibility(View.GONE);
                mLyExit.setVisibility(View.VISIBLE);
            } else {
                mLyHideWhiteBoard.setVisibility(View.VISIBLE);
                mLyShareWhiteBoard.setVisibility(View.VISIBLE);
                mLyReturnDoc.setVisibility(View.GONE);
                mLyRecentOpenFile.setVisibility(View.VISIBLE);
                mLyOpenFile.setVisibility(View.VISIBLE);
                mLyAbout.setVisibility(View.VISIBLE);
                mLyExit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Touches only the hide row, and only in pattern 2 while expanded. In every other case the
     * stored value waits for expand() or switchToProjectionPattern().
     */
    public void setScreenUser(boolean isScreenUser) {
        if (mIsScreenUser != isScreenUser) {
            mIsScreenUser = isScreenUser;
            if (mShowPattern == 2 && mIsExpand) {
                mLyHideWhiteBoard.setVisibility(mIsScreenUser ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * For the two toggle buttons, the bar changes its own layout before notifying the listener, so
     * the listener already sees the new state. Every other tap is only forwarded, paired with the
     * tapped row.
     */
    @OnClick({R.id.ly_hide_white_board, R.id.ly_share_white_board, R.id.ly_share_screen, R.id.ly_return_doc,
            R.id.ly_recent_open_file, R.id.ly_open_file, R.id.ly_about, R.id.ly_exit, R.id.ibtn_collapse,
            R.id.ibtn_expand})
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_collapse:
                collapse();
                if (mListener != null) {
                    mListener.onClick(OnActionBarClickListener.COLLAPSE, mIbtnCollapse);
                }
                break;
            case R.id.ibtn_expand:
                expand();
                if (mListener != null) {
                    mListener.onClick(OnActionBarClickListener.EXPAND, mIbtnExpand);
                }
                break;
            case R.id.ly_about:
                if (mListener != null) {
                    mListener.onClick(OnActionBarClickListener.ABOUT, mLyAbout);
                }
                break;
            case R.id.ly_exit:
                if (mListener != null) {
                    mListener.onClick(OnActionBarClickListener.EXIT, mLyExit);
                }
                break;
            case R.id.ly_open_file:
                if (mListener != null) {
                    mListener.onClick(OnActionBarClickListener.OPEN_FILE, mLyOpenFile);
                }
                break;
            case R.id.ly_recent_open_file:
                if (mListener != null) {
                    mListener.onClick(OnActionBarClickListener.RECENT_OPEN_FILE, mLyRecentOpenFile);
                }
                break;
            case R.id.ly_return_doc:
                if (mListener != null) {
                    mListener.onClick(OnActionBarClickListener.RETURN_DOC, mLyReturnDoc);
                }
                break;
            case R.id.ly_share_screen:
                if (mListener != null) {
                    mListener.onClick(OnActionBarClickListener.SHARE_SCREEN, mLyShareScreen);
                }
                break;
            // The hide row means different things by pattern. In pattern 0 it sends VIDEO, and in
            // pattern 3 it sends WHITE_BOARD. In patterns 1 and 2, where the row can also be
            // visible, a tap sends nothing.
            case R.id.ly_hide_white_board:
                if (mShowPattern == 0) {
                    if (mListener != null) {
                        mListener.onClick(OnActionBarClickListener.VIDEO, mLyHideWhiteBoard);
                    }
                } else if (mShowPattern == 3) {
                    if (mListener != null) {
                        mListener.onClick(OnActionBarClickListener.WHITE_BOARD, mLyHideWhiteBoard);
                    }
                }
                break;
            case R.id.ly_share_white_board:
                if (mListener != null) {
                    mListener.onClick(OnActionBarClickListener.SHARE_BOARD, mLyShareWhiteBoard);
                }
                break;
            default:
                break;
        }
    }

    public void setOnActionBarClickListener(OnActionBarClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The operation codes are distinct ints from 0 to 10. handleClick passes the code together
     * with the row or button that produced it.
     */
    public interface OnActionBarClickListener {
        int SHARE_SCREEN=0;
        int WHITE_BOARD=1;
        int RETURN_DOC=2;
        int OPEN_FILE=3;
        int ABOUT=4;
        int EXIT=5;
        int COLLAPSE=6;
        int EXPAND=7;
        int SHARE_BOARD=8;
        int VIDEO=9;
        int RECENT_OPEN_FILE=10;

        void onClick(int operation, View view);
    }
}
