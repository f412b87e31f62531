/*
 * Draws a QR code of a product code into a PNG and hands it to the scanner screen as if picked
 * from the album. It then checks that the scanner starts the add-user screen with the code as its
 * result extra.
 */
package com.lordevia.careplan.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.main.qrcode.SecondActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A product code read from a picture in the QR scanner opens the add-user screen with it (needs --add-opens java.base/java.io). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindingScanTest extends BackendTest {

    @Test
    public void aProductCodePictureOpensTheAddUserScreen() throws Exception {
        // Encodes the code at 240 by 240 pixels, the size of the bitmap it is copied into.
        BitMatrix qr = new QRCodeWriter().encode("F60000000006", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // Each set cell becomes a black pixel and each clear cell a white one.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) picture.setPixel(x, y, qr.get(x, y) ? Color.BLACK : Color.WHITE);
        // The picture goes in the app's cache folder, so the scanner can read it through a file
        // URI.
        File file = new File(MyApplication.getInstance().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SecondActivity scan = start(SecondActivity.class, new Intent());
        // The album entry starts a picker for a result. The test answers that request with the
        // file's URI as the picked image.
        scan.findViewById(R.id.mSecond_album).performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // No looper run is needed here: the add-user screen has already been started by the time
        // the result is handled.
        Intent added = nextStarted();
        assertEquals(BindingAddUserActivity.class.getName(), added.getComponent().getClassName());
        assertEquals("F60000000006", added.getStringExtra("result"));
    }
}
