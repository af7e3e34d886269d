/*
 * Checks the recent-files list end to end. Four openings (a, b, c, then a again) are recorded
 * through LocalBoardPresenter into a greenDAO database. The presenter's records are then fed to a
 * TSRecentFilePickerView hosted in a plain activity. The expected order a, c, b shows that the
 * second open of a moves it to the top without adding a row, and that c and b follow by open time.
 * Clicking a row must deliver that file's path through the picker listener.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.greendao.DaoMaster;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.MeetingOpenHelper;
import com.belvetix.tnsomeeting.widget.TSRecentFilePickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecentOpenFilesTest {

    /**
     * Files opened on the local board are listed newest first in the recent-files picker; opening
     * one again moves it to the top, once; tapping a row picks that file.
     */
    @Test
    public void recentFilesListNewestFirstAndReopenedFileMovesToTop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A writable database named "recent.db" in Robolectric's app sandbox backs the DAO session
        // the presenter writes to.
        DaoSession daoSession = new DaoMaster(new MeetingOpenHelper(context, "recent.db").getWritableDb()).newSession();
        // Only the DAO session is supplied; the other arguments are null and false.
        LocalBoardPresenter presenter = new LocalBoardPresenter(null, false, null, daoSession, null);
        File a = file(context, "a.pdf");
        File b = file(context, "b.docx");
        File c = file(context, "c.pptx");
        // a is opened twice, so four records go in but only three distinct paths exist.
        for (File opened : new File[]{a, b, c, a}) {
            presenter.insertRecentOpenFileRecord(opened.getAbsolutePath());
            // The open time is kept to the millisecond.
            Thread.sleep(5);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TSRecentFilePickerView picker = new TSRecentFilePickerView(activity, null);
        List<String> picked = new ArrayList<>();
        // Both callbacks add to the same list; unsupported picks carry a prefix so the assertion
        // can tell the two apart.
        picker.setOnFilePickerListener(new TSRecentFilePickerView.OnTSFilePickerListener() {
            @Override
            public void onTSRecentFilePick(String filePath) {
                picked.add(filePath);
            }

            @Override
            public void onTSRecentUnSupportFilePick(String filePath) {
                picked.add("unsupported " + filePath);
            }
        });
        // The records are handed over before initData() builds the list from them.
        picker.setFileItemList(presenter.getAllRecentOpenFileRecords());
        picker.initData();
        activity.setContentView(picker);
        // Running the main looper lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = picker.findViewById(R.id.rv_recent_file);
        assertEquals(3, list.getChildCount());
        assertEquals("a.pdf", title(list, 0));
        assertEquals("c.pptx", title(list, 1));
        assertEquals("b.docx", title(list, 2));

        // Row 1 holds c.pptx, so exactly one plain pick with its absolute path is expected.
        list.getChildAt(1).performClick();
        assertEquals(1, picked.size());
        assertEquals(c.getAbsolutePath(), picked.get(0));
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_title)).getText().toString();
    }

    /**
     * Writes the 7 bytes of "content" as UTF-8 into the app's files directory, giving each record
     * a real file.
     */
    private static File file(Context context, String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("content".getBytes("UTF-8"));
        }
        return file;
    }
}
