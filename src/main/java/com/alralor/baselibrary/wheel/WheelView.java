/*
 * Shows the adapter's rows as a vertical picker that turns by dragging. onTouchEvent turns drag
 * distance into whole-row steps of mCurrentItem. onDraw paints the visible rows centred on that
 * row. onMeasure asks for the visible row count times mItemHeight, the row height all three share.
 * Until an adapter is set, nothing is drawn and touches are refused.
 */
package com.alralor.baselibrary.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of text rows: the current row sits in the middle in dark text with the rows around it
 * in grey above and below; dragging up or down turns the wheel one row per row height.
 */
public class WheelView extends View {

    private AbstractWheelTextAdapter mAdapter;
    /**
     * onDraw draws half of this count on each side plus the middle row, so 5 shows rows -2 to 2
     * and 4 also draws five.
     */
    private int mVisibleItems = 5;
    /**
     * The middle row; the touch loops keep it within 0 and the last index.
     */
    private int mCurrentItem;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private float mLastY;
    /**
     * Drag not yet turned into rows, positive upward; the remainder carries over until the next
     * ACTION_DOWN.
     */
    private float mDragged;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Twice the text size and fixed here, so 54px text gives 108px rows.
        mItemHeight = (int) (mPaint.getTextSize() * 2);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is rows times row height plus padding, for example 5 × 108 = 540, then
        // fitted to the parent's limit.
        int height = resolveSize(mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null) return;
        float centerY = getHeight() / 2f;
        // ascent is negative, so this offset centres the text on y: ascent -40 and descent 10 give
        // 15.
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2f;
        int half = mVisibleItems / 2;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= mAdapter.getItemsCount()) continue;
            CharSequence text = mAdapter.getItemText(index);
            if (text == null) continue;
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(text.toString(), getWidth() / 2f, centerY + i * mItemHeight + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up brings the later rows to the middle.
                mDragged += mLastY - event.getY();
                mLastY = event.getY();
                // A drag of 250 up with 108px rows steps twice and leaves 34; at the last row the
                // rest stays in mDragged.
                while (mDragged >= mItemHeight && mCurrentItem < mAdapter.getItemsCount() - 1) {
                    mCurrentItem++;
                    mDragged -= mItemHeight;
                }
                while (mDragged <= -mItemHeight && mCurrentItem > 0) {
                    mCurrentItem--;
                    mDragged += mItemHeight;
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
