/*
 * A RecyclerView that installs and manages its own linear or grid layout manager, draws
 * configurable dividers, reports item taps and long presses, and swaps in an empty view when the
 * adapter has no items. Layout type, orientation and span count come from XML attributes in init
 * or from setters, which either build a new manager or adjust the installed one. The ItemDivider
 * decoration reads the divider fields on each layout and draw pass, so the setters only need to
 * invalidate decorations. Touches go through OnItemTouchListener into a gesture detector, whose
 * ClickGestureListener finds the item under the finger, filters it by the adapter's view type and
 * calls the listeners. An adapter data observer registered in setAdapter re-checks emptiness after
 * every data change.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.belvetix.tnsomeeting.R;

public class ClickRecyclerView extends RecyclerView {

    /**
     * View type codes an adapter can return from getItemViewType. Only the three UNCLICKABLE codes
     * (1, 3 and 5) suppress the click and long-click callbacks; any other value, including one
     * outside 0 to 5, is treated as clickable.
     */
    public static final int TYPE_TITLE_CLICKABLE = 0;
    public static final int TYPE_TITLE_UNCLICKABLE = 1;
    public static final int TYPE_CONTENT_CLICKABLE = 2;
    public static final int TYPE_CONTENT_UNCLICKABLE = 3;
    public static final int TYPE_OTHER_CLICKABLE = 4;
    public static final int TYPE_OTHER_UNCLICKABLE = 5;

    /**
     * Declaration order matters: init maps the integer value of the defaultLayoutType attribute to
     * values()[index], so 0 means LINEAR and 1 means GRID.
     */
    public enum LayoutType {LINEAR, GRID}

    /**
     * The ordinal is passed directly to the layout managers as their orientation, so HORIZONTAL
     * must stay first (0) and VERTICAL second (1) to match the LinearLayoutManager constants. The
     * defaultOrientation attribute also indexes this order.
     */
    public enum Orientation {HORIZONTAL, VERTICAL}

    /**
     * Stored only so that init, which runs after super(), can read the custom attributes. It is
     * null for the code-only constructor, and in that case the field defaults stand.
     */
    private AttributeSet mAttrs;

    /**
     * Shown while the adapter is null or has no items, with this list hidden, and the other way
     * round otherwise. While it is null, neither view's visibility is changed.
     */
    private View mEmptyView;
    /**
     * Created on the first non-null adapter and then reused across adapter swaps.
     */
    private EmptyViewDataObserver mEmptyViewDataObserver;

    private LayoutType mLayoutType = LayoutType.LINEAR;
    private Orientation mOrientation = Orientation.VERTICAL;
    private Drawable mItemDivider = null;
    /**
     * Cells across a grid: columns in a vertical grid, rows in a horizontal one. It defaults to 0,
     * and the grid layout and every grid divider calculation divide by it, so it must be at least
     * 1 before GRID is used.
     */
    private int mSpanCount;
    /**
     * Divider thickness in pixels. Dividers are reserved and drawn only when this is above 0, a
     * drawable is set and at least one of the three position flags below is on.
     */
    private int mItemDividerSize = 0;
    /**
     * Middle places a divider between consecutive items, Start places one before the first item,
     * and End places one after the last item.
     */
    private boolean mItemMiddleDivider = true;
    private boolean mItemStartDivider = false;
    private boolean mItemEndDivider = false;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public ClickRecyclerView(Context context) {
        super(context);
        init();
    }

    /**
     * Used by XML inflation. The attribute set is stored before init so that init can read the
     * custom attributes.
     */
    public ClickRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mAttrs = attrs;
        init();
    }

    public ClickRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAttrs = attrs;
        init();
    }

    /**
     * The setLayoutManager override below drops every call, so the manager is installed here
     * through super.setLayoutManager.
     */
    private void init() {
        if (null != mAttrs) {
            TypedArray array = getContext().obtainStyledAttributes(mAttrs, R.styleable.ClickRecyclerView);
            // -1 marks an absent attribute, which keeps the field default. A present value is used
            // as an index into values().
            int layoutTypeIndex = array.getInt(R.styleable.ClickRecyclerView_defaultLayoutType, -1);
            if (layoutTypeIndex >= 0) {
                mLayoutType = LayoutType.values()[layoutTypeIndex];
            }
            int orientationIndex = array.getInt(R.styleable.ClickRecyclerView_defaultOrientation, -1);
            if (orientationIndex >= 0) {
                mOrientation = Orientation.values()[orientationIndex];
            }
            mItemDivider = array.getDrawable(R.styleable.ClickRecyclerView_defaultItemDivider);
            mItemDividerSize = array.getDimensionPixelOffset(R.styleable.ClickRecyclerView_defaultItemDividerSize, 0);
            mItemMiddleDivider = array.getBoolean(R.styleable.ClickRecyclerView_defaultItemMiddleDivider, true);
            mItemStartDivider = array.getBoolean(R.styleable.ClickRecyclerView_defaultItemStartDivider, false);
            mItemEndDivider = array.getBoolean(R.styleable.ClickRecyclerView_defaultItemEndDivider, false);
            mSpanCount = array.getInt(R.styleable.ClickRecyclerView_defaultSpanCount, 0);
            // Returns the TypedArray for reuse. All needed values have already been copied into
            // fields at this point.
            array.recycle();
        }
        if (mLayoutType == LayoutType.LINEAR) {
            // The ordinal serves as the orientation constant, and false means items are not laid
            // out in reverse. Auto-measure lets the list size itself to its content when it uses
            // wrap_content.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), mOrientation.ordinal(), false);
            layoutManager.setAutoMeasureEnabled(true);
            super.setLayoutManager(layoutManager);
        } else if (mLayoutType == LayoutType.GRID) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount, mOrientation.ordinal(), false);
            layoutManager.setAutoMeasureEnabled(true);
            super.setLayoutManager(layoutManager);
        }
        // One decoration and one touch listener are added for the lifetime of the view. Both read
        // this view's fields each time they run, so later setter changes take effect without
        // adding them again.
        addItemDecoration(new ItemDivider());
        addOnItemTouchListener(new OnItemTouchListener(new GestureDetectorCompat(getContext(), new ClickGestureListener())));
    }

    /**
     * Because this override discards its argument, a manager is installed only by the
     * super.setLayoutManager calls in init and the setters below. That keeps the manager type in
     * step with mLayoutType, which the casts in setOrientation and setSpanCount rely on.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        // LayoutManager由内部管理，忽略外部设置
    }

    public LayoutType getLayoutType() {
        return mLayoutType;
    }

    /**
     * Switching type builds a new manager with the current orientation and span count. Passing the
     * type already in use does nothing.
     */
    public void setLayoutType(LayoutType layoutType) {
        if (mLayoutType != layoutType) {
            mLayoutType = layoutType;
            if (mLayoutType == LayoutType.LINEAR) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), mOrientation.ordinal(), false);
                layoutManager.setAutoMeasureEnabled(true);
                super.setLayoutManager(layoutManager);
            } else if (mLayoutType == LayoutType.GRID) {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount, mOrientation.ordinal(), false);
                layoutManager.setAutoMeasureEnabled(true);
                super.setLayoutManager(layoutManager);
            }
            // Divider offsets differ between linear and grid layouts, so the cached item insets
            // are recomputed.
            invalidateItemDecorations();
        }
    }

    public Orientation getOrientation() {
        return mOrientation;
    }

    /**
     * Changes the orientation on the installed manager in place and builds a new one only if none
     * is installed. The cast works because this class installed a manager that matches
     * mLayoutType, and GridLayoutManager is itself a LinearLayoutManager.
     */
    public void setOrientation(Orientation orientation) {
        if (mOrientation != orientation) {
            mOrientation = orientation;
            if (mLayoutType == LayoutType.LINEAR) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                if (null == layoutManager) {
                    layoutManager = new LinearLayoutManager(getContext(), mOrientation.ordinal(), false);
                    layoutManager.setAutoMeasureEnabled(true);
                    super.setLayoutManager(layoutManager);
                } else {
                    layoutManager.setOrientation(mOrientation.ordinal());
                }
            } else if (mLayoutType == LayoutType.GRID) {
                GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
                if (null == layoutManager) {
                    layoutManager = new GridLayoutManager(getContext(), mSpanCount, mOrientation.ordinal(), false);
                    layoutManager.setAutoMeasureEnabled(true);
                    super.setLayoutManager(layoutManager);
                } else {
                    layoutManager.setOrientation(mOrientation.ordinal());
                }
            }
            // Horizontal and vertical layouts reserve divider space on different sides of each
            // item, so the offsets are recomputed.
            invalidateItemDecorations();
        }
    }

    public Drawable getItemDivider() {
        return mItemDivider;
    }

    /**
     * Compares by reference, so passing the same Drawable instance again skips the invalidation
     * even if that drawable has changed.
     */
    public void setItemDivider(Drawable itemDivider) {
        if (itemDivider != mItemDivider) {
            mItemDivider = itemDivider;
            invalidateItemDecorations();
        }
    }

    public int getItemDividerSize() {
        return mItemDividerSize;
    }

    /**
     * This setter and the flag setters below store the value and invalidate decorations only when
     * it differs from the current value.
     */
    public void setItemDividerSize(int itemDividerSize) {
        if (mItemDividerSize != itemDividerSize) {
            mItemDividerSize = itemDividerSize;
            invalidateItemDecorations();
        }
    }

    public boolean getItemMiddleDivider() {
        return mItemMiddleDivider;
    }

    public void setItemMiddleDivider(boolean itemMiddleDivider) {
        if (mItemMiddleDivider != itemMiddleDivider) {
            mItemMiddleDivider = itemMiddleDivider;
            invalidateItemDecorations();
        }
    }

    public boolean getItemStartDivider() {
        return mItemStartDivider;
    }

    public void setItemStartDivider(boolean itemStartDivider) {
        if (mItemStartDivider != itemStartDivider) {
            mItemStartDivider = itemStartDivider;
            invalidateItemDecorations();
        }
    }

    public boolean getItemEndDivider() {
        return mItemEndDivider;
    }

    public void setItemEndDivider(boolean itemEndDivider) {
        if (mItemEndDivider != itemEndDivider) {
            mItemEndDivider = itemEndDivider;
            invalidateItemDecorations();
        }
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    /**
     * Stores the value in any layout but updates the manager and decorations only in GRID mode. In
     * LINEAR mode the value is kept until setLayoutType(GRID) builds a grid with it.
     */
    public void setSpanCount(int spanCount) {
        if (mSpanCount != spanCount) {
            mSpanCount = spanCount;
            if (mLayoutType == LayoutType.GRID) {
                GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
                if (null == layoutManager) {
                    layoutManager = new GridLayoutManager(getContext(), mSpanCount, mOrientation.ordinal(), false);
                    layoutManager.setAutoMeasureEnabled(true);
                    super.setLayoutManager(layoutManager);
                } else {
                    layoutManager.setSpanCount(mSpanCount);
                }
                invalidateItemDecorations();
            }
        }
    }

    /**
     * Moves the emptiness observer from the old adapter to the new one, so later changes in the
     * old adapter can no longer change visibility. A null adapter leaves no observer registered.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (null != oldAdapter && null != mEmptyViewDataObserver) {
            oldAdapter.unregisterAdapterDataObserver(mEmptyViewDataObserver);
        }
        super.setAdapter(adapter);
        if (null != adapter) {
            if (null == mEmptyViewDataObserver) {
                mEmptyViewDataObserver = new EmptyViewDataObserver();
            }
            adapter.registerAdapterDataObserver(mEmptyViewDataObserver);
        }
        // Registering the observer triggers no callback, so the current state is applied here. For
        // example, a new adapter with 0 items shows the empty view at once, and so does a null
        // adapter.
        processEmptyView();
    }

    /**
     * Responds the same way to every kind of change, including range changes and moves that leave
     * the count unchanged, by checking the item count again.
     */
    private class EmptyViewDataObserver extends AdapterDataObserver {

        @Override
        public void onChanged() {
            processEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            processEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            processEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            processEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            processEmptyView();
        }
    }

    /**
     * Sets the two views to opposite states. A count of 0, or no adapter, shows the empty view and
     * sets this list to GONE; a count of 3 hides the empty view and shows the list. Until an empty
     * view is set, the list keeps whatever visibility the caller gave it.
     */
    private void processEmptyView() {
        if (null != mEmptyView) {
            boolean isEmpty = null == getAdapter() || getAdapter().getItemCount() <= 0;
            mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * Applies the current state at once, so an empty view set after the adapter still starts with
     * the right visibility.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyView != emptyView) {
            mEmptyView = emptyView;
            processEmptyView();
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * The field is read on every tap, so a listener set or cleared at any time takes effect on the
     * next gesture. A null listener turns off tap handling.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (mOnItemClickListener != listener) {
            mOnItemClickListener = listener;
        }
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        if (mOnItemLongClickListener != listener) {
            mOnItemLongClickListener = listener;
        }
    }

    /**
     * Receives gestures from the detector that OnItemTouchListener feeds. It never consumes events
     * and only reports them to the listeners.
     */
    private class ClickGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Down time of the last down event seen, or -1 before the first one.
         */
        private long mLastDownTime = -1L;
        /**
         * False when a down event repeats the previous down time. This blocks the long-press
         * callback for that gesture.
         */
        private boolean mIsValidDown = true;

        /**
         * An item click fires only when a listener is set, an item lies under the tap, no enabled
         * clickable view inside the item is under the finger, and the item's view type is not an
         * unclickable code.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (null != mOnItemClickListener) {
                boolean needClick = true;
                int itemPosition = RecyclerView.NO_POSITION;
                // The event coordinates are relative to this RecyclerView, which is the frame
                // findChildViewUnder expects.
                View itemView = findChildViewUnder(e.getX(), e.getY());
                if (null == itemView) {
                    needClick = false;
                } else if (isChildViewConsumed(itemView, e)) {
                    needClick = false;
                }
                if (needClick) {
                    itemPosition = getChildAdapterPosition(itemView);
                    Adapter adapter = getAdapter();
                    // Looks up the adapter position of the view under the tap. getAdapter() is
                    // non-null here because an item view was found. An item whose position is not
                    // known yet, as while the list changes, counts as unclickable.
                    int itemType = itemPosition == RecyclerView.NO_POSITION ? TYPE_OTHER_UNCLICKABLE
                            : adapter.getItemViewType(itemPosition);
                    if (itemType == TYPE_TITLE_UNCLICKABLE
                            || itemType == TYPE_CONTENT_UNCLICKABLE
                            || itemType == TYPE_OTHER_UNCLICKABLE) {
                        needClick = false;
                    }
                }
                if (needClick) {
                    mOnItemClickListener.onItemClick(ClickRecyclerView.this, itemView, itemPosition);
                }
            }
            // The base class returns false here. OnItemTouchListener ignores the detector's result
            // in any case.
            return super.onSingleTapUp(e);
        }

        /**
         * Walks down from the item view toward the deepest view under the touch point, one level
         * at a time, taking the topmost matching child at each level. It returns true as soon as a
         * view on that path is enabled and either has a click listener or is a CompoundButton. A
         * tap on a button or checkbox inside a row therefore goes to that view and not to the item
         * listener. The item view itself is never tested.
         */
        private boolean isChildViewConsumed(View parent, MotionEvent motionEvent) {
            // Uses window coordinates because findChildView compares them with global visible
            // rects, which are relative to the window, not to the screen or the parent.
            int[] origin = new int[2];
            // Adding this list's offset in the window turns the list-relative x and y of the event
            // into window coordinates.
            getLocationInWindow(origin);
            // The walk stops at a leaf view, at an empty ViewGroup, or at a level where no child
            // contains the point.
            while (parent instanceof ViewGroup) {
                if (((ViewGroup) parent).getChildCount() <= 0) {
                    break;
                }
                parent = findChildView(((ViewGroup) parent),
                        motionEvent.getX() + origin[0], motionEvent.getY() + origin[1]);
                if (null == parent) {
                    break;
                }
                if ((parent.hasOnClickListeners() || parent instanceof CompoundButton) && parent.isEnabled()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Scans children from last to first because later children draw over earlier ones, so the
         * first hit is the one on top. The edges count as inside: a point exactly on rect.right or
         * rect.bottom still matches.
         */
        private View findChildView(ViewGroup parent, float x, float y) {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View childView = parent.getChildAt(i);
                // Only the visible part of the child is filled in, so clipped areas do not match.
                Rect rect = new Rect();
                childView.getGlobalVisibleRect(rect);
                if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                    return childView;
                }
            }
            return null;
        }

        /**
         * Unlike a tap, a long press does not check for clickable views inside the item. It fires
         * for any item of a clickable type under the finger, unless the current down event was
         * marked as a repeat.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            if (mIsValidDown && null != mOnItemLongClickListener) {
                View itemView = findChildViewUnder(e.getX(), e.getY());
                if (null != itemView) {
                    int itemPosition = getChildAdapterPosition(itemView);
                    Adapter adapter = getAdapter();
                    // A view without a known adapter position is treated as unclickable, so the
                    // listener never receives NO_POSITION.
                    int itemType = itemPosition == RecyclerView.NO_POSITION ? TYPE_OTHER_UNCLICKABLE
                            : adapter.getItemViewType(itemPosition);
                    if (itemType == TYPE_TITLE_UNCLICKABLE
                            || itemType == TYPE_CONTENT_UNCLICKABLE
                            || itemType == TYPE_OTHER_UNCLICKABLE) {
                        return;
                    }
                    mOnItemLongClickListener.onItemLongClick(ClickRecyclerView.this, itemView, itemPosition);
                }
            }
        }

        /**
         * Example: down events with times 1000, 1000 and 1500 are marked valid, invalid and valid.
         * Every call records its time, so only a down that directly repeats the previous one is
         * marked.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            if (mLastDownTime == -1L) {
                mIsValidDown = true;
                mLastDownTime = e.getDownTime();
            } else {
                mIsValidDown = mLastDownTime != e.getDownTime();
                mLastDownTime = e.getDownTime();
            }
            return super.onDown(e);
        }
    }

    /**
     * Passes every event that RecyclerView offers for interception to the gesture detector, but
     * returns the base result of false. It therefore never takes over the touch stream, and views
     * inside items still receive their own touches.
     */
    private class OnItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {

        private GestureDetectorCompat mGestureDetectorCompat;

        private OnItemTouchListener(GestureDetectorCompat gestureDetectorCompat) {
            mGestureDetectorCompat = gestureDetectorCompat;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            mGestureDetectorCompat.onTouchEvent(e);
            return super.onInterceptTouchEvent(rv, e);
        }
    }

    /**
     * Both listeners get the RecyclerView, the touched item view and its adapter position, which
     * is always a real position because NO_POSITION counts as unclickable.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    /**
     * getItemOffsets reserves space for dividers and onDraw paints the drawable into that space.
     * Both read the enclosing view's fields on each pass and do nothing unless a drawable is set,
     * the size is positive and at least one flag is on.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (null != mItemDivider && mItemDividerSize > 0
                    && (mItemStartDivider || mItemMiddleDivider || mItemEndDivider)) {
                // First and last are judged against the adapter's item count and position, so they
                // refer to the whole data set.
                int itemCount = parent.getAdapter().getItemCount();
                int itemPosition = parent.getChildAdapterPosition(view);
                // Linear layout: a start divider goes on the leading side of item 0, a middle
                // divider after every item except the last, and an end divider after the last
                // item. With 3 items and middle plus end set, items 0, 1 and 2 all get a trailing
                // gap; with only middle set, item 2 gets none. Sides that are not assigned stay 0,
                // as RecyclerView passes a cleared rect.
                if (mLayoutType == LayoutType.LINEAR) {
                    if (mOrientation == Orientation.HORIZONTAL) {
                        if (mItemStartDivider && itemPosition == 0) {
                            outRect.left = mItemDividerSize;
                        }
                        if (mItemMiddleDivider && itemPosition != itemCount - 1) {
                            outRect.right = mItemDividerSize;
                        }
                        if (mItemEndDivider && itemPosition == itemCount - 1) {
                            outRect.right = mItemDividerSize;
                        }
                    } else if (mOrientation == Orientation.VERTICAL) {
                        if (mItemStartDivider && itemPosition == 0) {
                            outRect.top = mItemDividerSize;
                        }
                        if (mItemMiddleDivider && itemPosition != itemCount - 1) {
                            outRect.bottom = mItemDividerSize;
                        }
                        if (mItemEndDivider && itemPosition == itemCount - 1) {
                            outRect.bottom = mItemDividerSize;
                        }
                    }
                } else if (mLayoutType == LayoutType.GRID) {
                    if (mOrientation == Orientation.HORIZONTAL) {
                        // In a horizontal grid the span runs vertically, so column is the index
                        // across the span and row is the index along the scroll direction.
                        int column = itemPosition % mSpanCount;
                        int row = itemPosition / mSpanCount;
                        // Number of lines along the scroll direction, rounded up. For example, 7
                        // items with span 3 give 7 / 3 = 2, plus 1 for the remainder, so 3.
                        int rowSize = itemCount / mSpanCount + (itemCount % mSpanCount > 0 ? 1 : 0);
                        if (mItemStartDivider && row == 0) {
                            outRect.left = mItemDividerSize;
                        }
                        if (mItemMiddleDivider) {
                            if (row != rowSize - 1) {
                                outRect.right = mItemDividerSize;
                            }
                            // Splits each gap across the span so that every item gives up the same
                            // total. With size 12 and span 3, the top and bottom offsets of
                            // columns 0, 1 and 2 are (0, 8), (4, 4) and (8, 0). Neighbouring
                            // offsets add up to 12, and each item loses 8.
                            outRect.top = (mItemDividerSize * column) / mSpanCount;
                            outRect.bottom = mItemDividerSize - ((column + 1) * mItemDividerSize) / mSpanCount;
                        }
                        if (mItemEndDivider && row == rowSize - 1) {
                            outRect.right = mItemDividerSize;
                        }
                    } else if (mOrientation == Orientation.VERTICAL) {
                        // Same scheme as the horizontal grid with the axes swapped: row runs along
                        // the scroll direction and column runs across the span.
                        int row = itemPosition / mSpanCount;
                        int rowSize = itemCount / mSpanCount + (itemCount % mSpanCount > 0 ? 1 : 0);
                        int column = itemPosition % mSpanCount;
                        if (mItemStartDivider && row == 0) {
                            outRect.top = mItemDividerSize;
                        }
                        if (mItemMiddleDivider) {
                            if (row != rowSize - 1) {
                                outRect.bottom = mItemDividerSize;
                            }
                            // Left and right use the same split: with size 12 and span 3, the
                            // values are (0, 8), (4, 4) and (8, 0), so all cells keep equal
                            // widths.
                            outRect.left = (mItemDividerSize * column) / mSpanCount;
                            outRect.right = mItemDividerSize - ((column + 1) * mItemDividerSize) / mSpanCount;
                        }
                        if (mItemEndDivider && row == rowSize - 1) {
                            outRect.bottom = mItemDividerSize;
                        }
                    }
                }
            }
        }

        /**
         * Paints into the space that getItemOffsets reserved, visiting attached children by index.
         * In this method, first, last, row and column come from that index among the attached
         * children, not from adapter positions.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (null != mItemDivider && mItemDividerSize > 0
                    && (mItemStartDivider || mItemMiddleDivider || mItemEndDivider)) {
                int childCount = parent.getChildCount();
                if (mLayoutType == LayoutType.LINEAR) {
                    if (mOrientation == Orientation.HORIZONTAL) {
                        // Vertical divider strips fill the padded height of the list.
                        int top = parent.getPaddingTop();
                        int bottom = parent.getHeight() - parent.getPaddingBottom();
                        for (int i = 0; i < childCount; i++) {
                            View childView = parent.getChildAt(i);
                            LayoutParams params = (LayoutParams) childView.getLayoutParams();
                            if (mItemStartDivider && i == 0) {
                                // The margins are included so the strip sits just outside the
                                // child's margin box, in the reserved offset area.
                                int itemLeft = childView.getLeft() - params.leftMargin;
                                int left = itemLeft - mItemDividerSize;
                                int right = itemLeft;
                                mItemDivider.setBounds(left, top, right, bottom);
                                mItemDivider.draw(c);
                            }
                            if (mItemMiddleDivider && i != childCount - 1) {
                                int itemRight = childView.getRight() + params.rightMargin;
                                int left = itemRight;
                                int right = itemRight + mItemDividerSize;
                                mItemDivider.setBounds(left, top, right, bottom);
                                mItemDivider.draw(c);
                            }
                            if (mItemEndDivider && i == childCount - 1) {
                                int itemRight = childView.getRight() + params.rightMargin;
                                int left = itemRight;
                                int right = itemRight + mItemDividerSize;
                                mItemDivider.setBounds(left, top, right, bottom);
                                mItemDivider.draw(c);
                            }
                        }
                    } else if (mOrientation == Orientation.VERTICAL) {
                        // Horizontal divider strips fill the padded width of the list.
                        int start = parent.getPaddingLeft();
                        int end = parent.getWidth() - parent.getPaddingRight();
                        for (int i = 0; i < childCount; i++) {
                            View childView = parent.getChildAt(i);
                            LayoutParams params = (LayoutParams) childView.getLayoutParams();
                            if (mItemStartDivider && i == 0) {
                                int itemTop = childView.getTop() - params.topMargin;
                                int top = itemTop - mItemDividerSize;
                                int bottom = itemTop;
                                mItemDivider.setBounds(start, top, end, bottom);
                                mItemDivider.draw(c);
                            }
                            if (mItemMiddleDivider && i != childCount - 1) {
                                int itemBottom = childView.getBottom() + params.bottomMargin;
                                int top = itemBottom;
                                int bottom = itemBottom + mItemDividerSize;
                                mItemDivider.setBounds(start, top, end, bottom);
                                mItemDivider.draw(c);
                            }
                            if (mItemEndDivider && i == childCount - 1) {
                                int itemBottom = childView.getBottom() + params.bottomMargin;
                                int top = itemBottom;
                                int bottom = itemBottom + mItemDividerSize;
                                mItemDivider.setBounds(start, top, end, bottom);
                                mItemDivider.draw(c);
                            }
                        }
                    }
                } else if (mLayoutType == LayoutType.GRID) {
                    if (mOrientation == Orientation.HORIZONTAL) {
                        // Number of lines among the attached children, rounded up the same way as
                        // in getItemOffsets.
                        int rowSize = childCount / mSpanCount + (childCount % mSpanCount > 0 ? 1 : 0);
                        for (int i = 0; i < childCount; i++) {
                            View childView = parent.getChildAt(i);
                            LayoutParams params = (LayoutParams) childView.getLayoutParams();
                            int column = i % mSpanCount;
                            int row = i / mSpanCount;
                            int itemTop = childView.getTop() - params.topMargin;
                            int itemBottom = childView.getBottom() + params.bottomMargin;
                            // Strips along the scroll direction: one before each item in the first
                            // line when start dividers are on, one after each item not in the last
                            // line, and one after each item in the last line when end dividers are
                            // on. Each strip matches the item's top-to-bottom extent including
                            // margins.
                            if (mItemStartDivider && row == 0) {
                                int left = childView.getLeft() - params.leftMargin;
                                left -= mItemDividerSize;
                                int right = childView.getLeft() - params.leftMargin;
                                mItemDivider.setBounds(left, itemTop, right, itemBottom);
                                mItemDivider.draw(c);
                            }
                            if (mItemMiddleDivider && row != rowSize - 1) {
                                int dl = childView.getRight() + params.rightMargin;
                                int dr = dl + mItemDividerSize;
                                mItemDivider.setBounds(dl, itemTop, dr, itemBottom);
                                mItemDivider.draw(c);
                            }
                            if (mItemEndDivider && row == rowSize - 1) {
                                int dl = childView.getRight() + params.rightMargin;
                                int dr = dl + mItemDividerSize;
                                mItemDivider.setBounds(dl, itemTop, dr, itemBottom);
                                mItemDivider.draw(c);
                            }
                            // Strip above an item, as tall as that item's top offset, size *
                            // column / span. It is widened by one divider size to the left or
                            // right where a start or trailing line exists, which fills the
                            // crossing squares so the lines meet without gaps.
                            if (mItemMiddleDivider && column != 0) {
                                int left = childView.getLeft() - params.leftMargin;
                                int right = childView.getRight() + params.rightMargin;
                                if (row == 0 && mItemStartDivider) {
                                    left -= mItemDividerSize;
                                }
                                // In the last line without end dividers there is no trailing gap,
                                // so the strip is not widened to the right.
                                if (row == rowSize - 1 && !mItemEndDivider) {

                                } else {
                                    right += mItemDividerSize;
                                }
                                int top = itemTop - (mItemDividerSize * column) / mSpanCount;
                                mItemDivider.setBounds(left, top, right, itemTop);
                                mItemDivider.draw(c);
                            }
                            // Strip below an item, as tall as the bottom offset size - (column +
                            // 1) * size / span, and widened the same way as the strip above.
                            if (mItemMiddleDivider && column != mSpanCount - 1) {
                                int left = childView.getLeft() - params.leftMargin;
                                int right = childView.getRight() + params.rightMargin;
                                if (row == 0 && mItemStartDivider) {
                                    left -= mItemDividerSize;
                                }
                                if (row == rowSize - 1 && !mItemEndDivider) {

                                } else {
                                    right += mItemDividerSize;
                                }
                                int bottom;
                                // For the last attached child the strip below is a full divider
                                // size tall rather than the bottom offset.
                                if (i == childCount - 1) {
                                    bottom = itemBottom + mItemDividerSize;
                                } else {
                                    bottom = itemBottom + mItemDividerSize - ((column + 1) * mItemDividerSize) / mSpanCount;
                                }
                                mItemDivider.setBounds(left, itemBottom, right, bottom);
                                mItemDivider.draw(c);
                            }
                        }
                    } else if (mOrientation == Orientation.VERTICAL) {
                        // Same drawing as the horizontal grid with the axes swapped: lines along
                        // the scroll direction are horizontal, and strips between neighbours
                        // across the span are vertical.
                        int rowSize = childCount / mSpanCount + (childCount % mSpanCount > 0 ? 1 : 0);
                        for (int i = 0; i < childCount; i++) {
                            View childView = parent.getChildAt(i);
                            LayoutParams params = (LayoutParams) childView.getLayoutParams();
                            int row = i / mSpanCount;
                            int column = i % mSpanCount;
                            int itemLeft = childView.getLeft() - params.leftMargin;
                            int itemRight = childView.getRight() + params.rightMargin;
                            if (mItemStartDivider && row == 0) {
                                int top = childView.getTop() - params.topMargin;
                                top -= mItemDividerSize;
                                int bottom = childView.getTop() - params.topMargin;
                                mItemDivider.setBounds(itemLeft, top, itemRight, bottom);
                                mItemDivider.draw(c);
                            }
                            if (mItemMiddleDivider && row != rowSize - 1) {
                                int dt = childView.getBottom() + params.bottomMargin;
                                int db = dt + mItemDividerSize;
                                mItemDivider.setBounds(itemLeft, dt, itemRight, db);
                                mItemDivider.draw(c);
                            }
                            if (mItemEndDivider && row == rowSize - 1) {
                                int dt = childView.getBottom() + params.bottomMargin;
                                int db = dt + mItemDividerSize;
                                mItemDivider.setBounds(itemLeft, dt, itemRight, db);
                                mItemDivider.draw(c);
                            }
                            // Strip to the left of an item, as wide as its left offset, size *
                            // column / span. It is lengthened upward for a start line and downward
                            // wherever a trailing line exists, so that it meets the horizontal
                            // strips.
                            if (mItemMiddleDivider && column != 0) {
                                int top = childView.getTop() - params.topMargin;
                                int bottom = childView.getBottom() + params.bottomMargin;
                                if (row == 0 && mItemStartDivider) {
                                    top -= mItemDividerSize;
                                }
                                if (row == rowSize - 1 && !mItemEndDivider) {

                                } else {
                                    bottom += mItemDividerSize;
                                }
                                int left = itemLeft - (mItemDividerSize * column) / mSpanCount;
                                mItemDivider.setBounds(left, top, itemLeft, bottom);
                                mItemDivider.draw(c);
                            }
                            // Strip to the right of an item, as wide as the right offset size -
                            // (column + 1) * size / span. For the last attached child it is a full
                            // divider size wide instead.
                            if (mItemMiddleDivider && column != mSpanCount - 1) {
                                int top = childView.getTop() - params.topMargin;
                                int bottom = childView.getBottom() + params.bottomMargin;
                                if (row == 0 && mItemStartDivider) {
                                    top -= mItemDividerSize;
                                }
                                if (row == rowSize - 1 && !mItemEndDivider) {

                                } else {
                                    bottom += mItemDividerSize;
                                }
                                int right;
                                if (i == childCount - 1) {
                                    right = itemRight + mItemDividerSize;
                                } else {
                                    right = itemRight + mItemDividerSize - ((column + 1) * mItemDividerSize) / mSpanCount;
                                }
                                mItemDivider.setBounds(itemRight, top, right, bottom);
                                mItemDivider.draw(c);
                            }
                        }
                    }
                }
            }
        }
    }
}
