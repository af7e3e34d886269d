/*
 * Connects a HistoryMeetingFragment to its inflated layout. The constructor looks up the title
 * TextView and two ClickRecyclerView lists by resource id and stores them in the fragment's
 * fields. It then attaches a debouncing click listener to three other views, all of which forward
 * to the fragment's onViewClicked. Those three views are kept in fields so unbind can detach their
 * listeners later. A binding can be released once: a second unbind call throws
 * IllegalStateException because target has already been cleared.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.widget.ClickRecyclerView;

public class HistoryMeetingFragment_ViewBinding implements Unbinder {
    private HistoryMeetingFragment target;

    private View view2131230890;
    private View view2131230895;
    private View view2131230884;

    @UiThread
    public HistoryMeetingFragment_ViewBinding(final HistoryMeetingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'historyTitle'", TextView.class);
        target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", ClickRecyclerView.class);
        target.historyLatelyRecycler = Utils.findRequiredViewAsType(source, R.id.history_lately_recycler, "field 'historyLatelyRecycler'", ClickRecyclerView.class);
        // All three views call the same onViewClicked, so that method has to tell them apart by
        // the View it receives.
        view = Utils.findRequiredView(source, R.id.history_lately, "method 'onViewClicked'");
        view2131230890 = view;
        // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
        // double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_text, "method 'onViewClicked'");
        view2131230895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_back, "method 'onViewClicked'");
        view2131230884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryMeetingFragment target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so any later unbind call stops at the guard above.
        this.target = null;

        target.historyTitle = null;
        target.historyRecycler = null;
        target.historyLatelyRecycler = null;

        // Removing the listeners matters because the anonymous listeners hold the fragment; once
        // they are gone, the views no longer reference it.
        view2131230890.setOnClickListener(null);
        view2131230890 = null;
        view2131230895.setOnClickListener(null);
        view2131230895 = null;
        view2131230884.setOnClickListener(null);
        view2131230884 = null;
    }
}
