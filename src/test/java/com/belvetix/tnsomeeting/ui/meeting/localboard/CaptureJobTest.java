/*
 * Runs the capture flow on LocalBoardActivity through LocalBoardRule, counting files in the app's
 * local capture directory and in the export directory. Two captures are taken, then the capture
 * list dialog deletes one and opens the other as a new board page. Sharing posts the capture and
 * shows a QR popup. The test then follows the QR image to the page it encodes and compares that
 * page's picture, byte for byte, with the shared file.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.widget.QrCodePopupView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Board captures saved, listed, opened, deleted and shared through a QR code. */
@RunWith(RobolectricTestRunner.class)
public class CaptureJobTest {
    @Rule
    public LocalBoardRule rule = new LocalBoardRule();

    @Test
    public void capturesAreSavedListedOpenedDeletedAndShared() throws Exception {
        LocalBoardActivity board = rule.launch(new Intent(rule.app, LocalBoardActivity.class));
        TextView pictures = board.findViewById(R.id.txt_picture_number);
        File captures = new File(FileUtils.getScreenCaptureDirPath(rule.app, "local"));
        File export = new File(FileUtils.getMeetingImageSaveFullDirPath());

        // Each pass adds one capture, so after pass i both directories hold i files and the
        // counter reads i, for example 2 after the second pass.
        for (int i = 1; i <= 2; i++) {
            rule.click(board.findViewById(R.id.ibtn_capture));
            // The preview flashes, shows the capture for a second, then the capture is saved.
            rule.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Screenshot saved to /tnso/image/", ShadowToast.getTextOfLatestToast());
            assertEquals(i, captures.list().length);
            assertEquals(i, export.list().length);
            assertEquals(String.valueOf(i), pictures.getText().toString());
            ShadowToast.reset();
        }

        rule.click(board.findViewById(R.id.rl_picture));
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView grid = list.findViewById(R.id.rv_capture_list);
        // One grid child for each saved capture.
        assertEquals(2, grid.getChildCount());
        // The mistake: nothing is selected yet, so there is nothing to open, share or delete.
        assertFalse(list.findViewById(R.id.img_open).isEnabled());
        assertFalse(list.findViewById(R.id.img_del).isEnabled());
        // Selecting the first capture lets delete act on it. Only the local capture directory is
        // counted afterwards, and its count drops to 1 along with the counter.
        rule.click(grid.getChildAt(0).findViewById(R.id.img_capture_pic));
        rule.click(list.findViewById(R.id.img_del));
        assertEquals(1, captures.list().length);
        assertEquals("1", pictures.getText().toString());
        // Select all, then open, loads the remaining capture as a page after the first and closes
        // the dialog, so the board reads 2/2.
        rule.click(list.findViewById(R.id.capture_select_all));
        rule.click(list.findViewById(R.id.img_open));
        assertFalse(list.isShowing());
        assertEquals("2/2", ((TextView) board.findViewById(R.id.txt_page_number)).getText().toString());

        // Sharing stores the picture on the server and shows the QR code of its page.
        rule.click(board.findViewById(R.id.ibtn_share));
        // The wait ends once the popup has requested its QR image. idle then lets the popup finish
        // showing before it is inspected.
        rule.runUntil(() -> rule.server.requests().toString().contains("qrcode.png"));
        rule.idle(3);
        QrCodePopupView qrCode = (QrCodePopupView) ShadowDialog.getLatestDialog();
        assertTrue(qrCode.isShowing());
        List<String> requests = rule.server.requests();
        assertTrue(requests.contains("POST api.meeting.example/capture/share"));
        assertNotNull(((ImageView) qrCode.findViewById(R.id.img_qrcode)).getDrawable());
        assertEquals(rule.app.getString(R.string.white_board_capture_qrcode_title),
                ((TextView) qrCode.findViewById(R.id.txt_title)).getText().toString());
        // The popup fetched the code's image, which leads to a page with the picture the board sent.
        String qrCodeUrl = null;
        // Keeps the last request ending in /qrcode.png and turns GET host/path into an http URL by
        // dropping the four-character method prefix.
        for (String request : requests) {
            qrCodeUrl = request.endsWith("/qrcode.png") ? "http://" + request.substring("GET ".length()) : qrCodeUrl;
        }
        // The image is read into ARGB pixels, with a row stride equal to its width, as
        // RGBLuminanceSource expects, and QRCodeReader decodes the page URL from them.
        BufferedImage qrImage = ImageIO.read(new ByteArrayInputStream(get(qrCodeUrl)));
        int[] pixels = qrImage.getRGB(0, 0, qrImage.getWidth(), qrImage.getHeight(), null, 0, qrImage.getWidth());
        String pageUrl = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qrImage.getWidth(), qrImage.getHeight(), pixels)))).getText();
        // The first src attribute on the page is taken as the picture's URL.
        Matcher picture = Pattern.compile("src=\"([^\"]+)\"").matcher(new String(get(pageUrl), StandardCharsets.UTF_8));
        assertTrue(picture.find());
        // share.jpg in the share capture directory must match, byte for byte, what the picture URL
        // serves.
        File shared = new File(FileUtils.getScreenCaptureDirPath(rule.app, "share"), "share.jpg");
        assertArrayEquals(Files.readAllBytes(shared.toPath()), get(picture.group(1)));
    }

    /** Fetches a URL of the stand-in server, through the proxy it set. */
    private static byte[] get(String url) throws IOException {
        // Copies the stream in 8 KB chunks until read returns no more bytes. try-with-resources
        // closes the stream even if a read throws.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
