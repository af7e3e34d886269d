package com.belvetix.tnsomeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w1280dp-h720dp-land")
public class LayoutsInflateTest {

    /**
     * Every layout of the app's own (R.layout also holds the support libraries' layouts) inflates in an
     * AppCompat activity into a parent of the screen's size, a &lt;merge&gt; into a ConstraintLayout as the
     * custom views inflate theirs into themselves, and then measures and lays out. The custom views
     * (ActionBar, ToolBar, VideoBar, TSHostManageView...) bind their ids with ButterKnife as they inflate,
     * so a missing id or a view of the wrong type fails here as well. All failures are listed together.
     */
    @Test
    public void everyLayoutInflatesMeasuresAndLaysOut() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int width = (int) (1280 * density);
        int height = (int) (720 * density);

        String[] files = new File("src/main/res/layout").list();
        assertTrue("no layouts found under src/main/res/layout", files != null && files.length > 0);
        int inflated = 0;
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout", field.getName() + ".xml").exists()) {
                continue;
            }
            int id = field.getInt(null);
            try {
                boolean merge = isMerge(activity.getResources().getLayout(id));
                ViewGroup parent = merge ? new ConstraintLayout(activity) : new FrameLayout(activity);
                View view = inflater.inflate(id, parent, merge);
                if (!merge) {
                    parent.addView(view);
                }
                parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                parent.layout(0, 0, width, height);
                inflated++;
            } catch (Exception | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + e + (cause != e ? " <- " + cause : ""));
            }
        }
        assertEquals("", String.join("\n", failures));
        assertEquals(files.length, inflated);
    }

    private static boolean isMerge(XmlResourceParser parser) throws Exception {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // skips to the root tag
        }
        boolean merge = type == XmlPullParser.START_TAG && "merge".equals(parser.getName());
        parser.close();
        return merge;
    }
}
