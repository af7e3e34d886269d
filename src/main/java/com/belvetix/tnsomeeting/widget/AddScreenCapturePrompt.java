/*
 * Shows a transparent, non-touchable popup just above an anchor view and dismisses it on its own
 * 100 ms later. The constructor sets up the whole popup, so callers only call showWithAutoDismiss.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvetix.tnsomeeting.R;

/**
 * 区域截图提示
 */

public class AddScreenCapturePrompt extends PopupWindow {

    public AddScreenCapturePrompt(Context context) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(R.layout.whiteboard_add_pic_prompt, null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // Touches are not taken by this popup, so the screen under it keeps working while it is
        // shown.
        setTouchable(false);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.AddPicPopupAnim);
    }

    public void showWithAutoDismiss(View anchor) {
        // showAsDropDown puts the popup's top at the anchor's bottom plus the offset; for a 40 px
        // anchor the offset is -60, so the top lands 20 px above the anchor.
        showAsDropDown(anchor, 0, (int) (-anchor.getHeight() * 1.5));
        autoDismiss();
    }

    private void autoDismiss() {
        getContentView().postDelayed(() -> dismiss(), 100);
    }

}
