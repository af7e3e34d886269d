/*
 * Feeds a list of elements to a wheel view, showing each element's IText string as its row text.
 */
package com.alralor.baselibrary.dialog;

import android.content.Context;

import com.alralor.baselibrary.wheel.AbstractWheelTextAdapter;

import java.util.List;

public class ITextAdapter<T> extends AbstractWheelTextAdapter {

    private List<T> iTextList;

    public ITextAdapter(Context context, List<T> iTextList) {
        super(context);
        this.iTextList = iTextList;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as zero items, so the wheel shows no rows.
        return iTextList != null ? iTextList.size() : 0;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (iTextList == null) return null;
        T element = iTextList.get(index);
        // Elements that do not implement IText get null text instead of a string.
        if (element instanceof IText) {
            return ((IText) element).getText();
        }
        return null;
    }

}
