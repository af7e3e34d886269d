/*
 * Builds the QR screen, reads the bitmap shown in its image view and decodes it with ZXing's
 * QRCodeReader, expecting the fixed text "aaa". Then the back button must finish the screen.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.belvetix.tnsomeeting.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat QR screen (which no screen of the app opens). */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginActivityTest {

    @Test
    public void showsItsQrCodeAndGoesBack() throws Exception {
        WeChatLoginActivity screen = Robolectric.buildActivity(WeChatLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeChatLoginActivity.class)).setup().get();

        ImageView image = screen.findViewById(R.id.wechat_qr_code);
        // The cast expects a BitmapDrawable; any other drawable type makes the test fail with a
        // ClassCastException.
        Bitmap qrCode = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[qrCode.getWidth() * qrCode.getHeight()];
        // A stride equal to the width fills the array row by row, which is the layout
        // RGBLuminanceSource reads.
        qrCode.getPixels(pixels, 0, qrCode.getWidth(), 0, 0, qrCode.getWidth(), qrCode.getHeight());
        // The code holds the fixed text the screen puts in it.
        assertEquals("aaa", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qrCode.getWidth(), qrCode.getHeight(), pixels)))).getText());

        screen.findViewById(R.id.wechat_back).performClick();
        // Idling runs the work the click posted, so the finish is processed before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
