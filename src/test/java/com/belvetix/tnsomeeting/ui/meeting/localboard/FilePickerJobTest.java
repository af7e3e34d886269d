/*
 * Drives the local board's file picker through LocalBoardRule, whose storage directory holds the
 * files each test writes before launching the board. The first test walks the device list and
 * opens an image as a board page. It then hands a document to another app through the app's file
 * provider, sees an empty file refused, and checks the recent list. The second test starts with
 * storage permission denied and grants it through the permission callback. It then opens an
 * upper-case image and a 30 MB PDF, and neither one appears as recent.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

/** Picking files on the local board from storage, the album and the recent files. */
@RunWith(RobolectricTestRunner.class)
public class FilePickerJobTest {
    @Rule
    public LocalBoardRule rule = new LocalBoardRule();

    @Test
    public void imageOpensAsPageDocumentGoesToAnotherAppAndRecentFilesListThemNewestFirst() throws Exception {
        File photo = file("photo.png", "png");
        File notes = file("notes.docx", "docx");
        // A zero-byte file, which the picker later refuses.
        new File(rule.storage, "empty.txt").createNewFile();
        LocalBoardActivity board = rule.launch(new Intent(rule.app, LocalBoardActivity.class));

        rule.click(board.findViewById(R.id.ly_open_file));
        // rule.window finds a list among the open windows. The device list holds two entries,
        // local files first and the album second.
        RecyclerView devices = rule.window(R.id.rv_device_list);
        assertEquals(Arrays.asList("Local files", "Local album"), titles(devices));
        // The album lists one position. Local files lists the storage directory in no fixed order,
        // which is why containsAll is used.
        rule.click(devices.getChildAt(1).findViewById(R.id.ll_parent));
        assertEquals(Arrays.asList("Album"), titles(rule.window(R.id.rv_position)));
        rule.click(devices.getChildAt(0).findViewById(R.id.ll_parent));
        List<String> files = titles(rule.window(R.id.rv_file));
        assertTrue(files.containsAll(Arrays.asList("empty.txt", "notes.docx", "photo.png")));

        // The image opens as a page after the first one, so the board reads 2/2.
        rule.pick("photo.png");
        assertEquals("2/2", ((TextView) board.findViewById(R.id.txt_page_number)).getText().toString());

        // A document is opened by another app while the screen is captured for notes.
        rule.click(board.findViewById(R.id.ly_open_file));
        rule.pick("notes.docx");
        // Opening the document asks for screen capture, and the view intent is started only after
        // allowScreenCapture grants it.
        rule.allowScreenCapture(board);
        Intent view = rule.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The receiving app gets a content URI from the app's file provider, the docx MIME type
        // and read permission on that URI.
        assertEquals(rule.app.getPackageName() + ".fileprovider", view.getData().getAuthority());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The action bar now offers the way back to it.
        assertTrue(board.findViewById(R.id.ly_return_doc).isShown());

        // The mistake: an empty file is refused and the picker stays open.
        rule.click(board.findViewById(R.id.ly_open_file));
        rule.pick("empty.txt");
        // The refusal leaves the file list open, and back closes it before the recent list is
        // opened.
        assertEquals(rule.app.getString(R.string.pick_file_no_size_file), ShadowToast.getTextOfLatestToast());
        assertNotNull(rule.window(R.id.rv_file));
        board.onBackPressed();

        rule.click(board.findViewById(R.id.ly_recent_open_file));
        // notes was picked after photo, so it comes first. The empty file was never added.
        assertEquals(Arrays.asList(notes.getName(), photo.getName()), titles(rule.window(R.id.rv_recent_file)));
    }

    /**
     * The picker supports its listed suffixes, as spelt, under 30 MB; the board still opens other
     * picks, but does not list them as recent.
     */
    @Test
    public void pickerAsksForStorageFirstAndUnsupportedPicksOpenWithoutBeingRecent() throws Exception {
        // With storage denied, the open button requests the permission instead of showing the file
        // list.
        shadowOf(rule.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        file("SCAN.PNG", "png");
        // Makes a file of exactly 30 MB (31457280 bytes), which is not under the 30 MB limit.
        try (RandomAccessFile big = new RandomAccessFile(new File(rule.storage, "big.pdf"), "rw")) {
            big.setLength(30 * 1024 * 1024);
        }
        LocalBoardActivity board = rule.launch(new Intent(rule.app, LocalBoardActivity.class));
        rule.click(board.findViewById(R.id.ly_open_file));
        assertNull(rule.window(R.id.rv_file));
        PermissionsRequest request = shadowOf(board).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(rule.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission result is delivered by hand as granted, and idle lets the picker open
        // afterwards.
        board.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        rule.idle(0);

        // The upper-case suffix still opens as a page, so the board reads 2/2.
        rule.pick("SCAN.PNG");
        assertEquals("2/2", ((TextView) board.findViewById(R.id.txt_page_number)).getText().toString());
        rule.click(board.findViewById(R.id.ly_open_file));
        rule.pick("big.pdf");
        rule.allowScreenCapture(board);
        assertEquals(Intent.ACTION_VIEW, rule.nextStarted().getAction());

        rule.click(board.findViewById(R.id.ly_recent_open_file));
        // Neither pick was added, so the recent list shows no rows.
        assertTrue(titles(rule.window(R.id.rv_recent_file)).isEmpty());
    }

    /**
     * Writes a few UTF-8 bytes, enough to make the file non-empty.
     */
    private File file(String name, String content) throws Exception {
        File file = new File(rule.storage, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Reads txt_title only from children currently laid out, so only the rows the RecyclerView has
     * bound are returned.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        }
        return titles;
    }
}
