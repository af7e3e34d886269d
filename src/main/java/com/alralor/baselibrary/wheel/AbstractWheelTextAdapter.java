package com.alralor.baselibrary.wheel;

import android.content.Context;

/**
 * The rows of a WheelView: how many there are and the text of each.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);
}
