/*
 * Tests the QR scanner fed a picture from the album, and the test-report screens behind the
 * account password. picture() renders text into a 300 by 300 PNG with ZXing, scan() hands that
 * file to SecondActivity as an album result and returns the screen it opens, and the report tests
 * bind a device code to the account so the report tabs have rows. Native graphics mode gives the
 * tests real bitmaps to decode and save.
 */
package com.lordevia.careplan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.binding.BindingAddUserActivity;
import com.lordevia.careplan.ui.find.YouzanActivity;
import com.lordevia.careplan.ui.main.qrcode.SecondActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** QR scan from a picture, and the test reports behind the password (DetectionReportActivity and what it opens). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportJobsTest extends MainJobsBase {

    /** A picture file holding a QR code with the text, or a blank picture when text is null. */
    static File picture(String text) throws Exception {
        BufferedImage im = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A fresh BitMatrix(300) has every bit clear, so a null text yields an all-white picture
        // with no code to find.
        BitMatrix m = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            // Set bits become black pixels (0) and clear bits white (0xffffff), giving dark
            // modules on a light ground.
            for (int y = 0; y < 300; y++) im.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        }
        File f = File.createTempFile("code", ".png");
        // The temp file is removed when the JVM exits, so repeated scans leave nothing behind.
        f.deleteOnExit();
        ImageIO.write(im, "png", f);
        return f;
    }

    /** Picks the picture from the album in the scanner and returns the screen the scan opens. */
    static Intent scan(String text) throws Exception {
        SecondActivity scanner = start(SecondActivity.class, new Intent());
        scanner.findViewById(R.id.mSecond_album).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick intent is answered as the album would answer it, with the picture file's Uri;
        // the scanner must then finish and start the screen that nextStarted returns.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(text))));
        assertTrue(scanner.isFinishing());
        return nextStarted();
    }

    @Test
    public void aScannedBindingCodeOpensBindingAndOtherTextGoesToTheShop() throws Exception {
        signIn();
        // The two texts differ only by one trailing digit: the longer goes to binding with the
        // text as result, the shorter to the shop as a successful qrCode scan.
        Intent bind = scan("A12345678901");
        assertEquals(BindingAddUserActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("A12345678901", bind.getStringExtra("result"));

        Intent other = scan("A1234567890");
        assertEquals(YouzanActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("qrCode", other.getStringExtra("urlType"));
        assertEquals("success", other.getStringExtra("type"));
        assertEquals("A1234567890", other.getStringExtra("result_string"));

        // A picture with no code gives a failed scan with result_type 2.
        Intent none = scan(null);
        assertEquals("failed", none.getStringExtra("type"));
        assertEquals(2, none.getIntExtra("result_type", 0));
    }

    /**
     * Waits until some child of the list has texts starting with the prefix; when several match,
     * the last one in child order is returned.
     */
    static View row(RecyclerView list, String text) throws Exception {
        View[] row = new View[1];
        waitFor(() -> {
            for (int k = 0; k < list.getChildCount(); k++) {
                if (texts(list.getChildAt(k)).startsWith(text)) row[0] = list.getChildAt(k);
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void reportsListSentInReportsAsPdfAndQuickTestsWithDetails() throws Exception {
        signIn();
        // Binding a device code under the name Dad gives the account rows in the report tabs.
        api("/api/goods_user/addUser", "code", "A10000000001", "name", "Dad");
        DetectionReportActivity reports = start(DetectionReportActivity.class, new Intent());
        assertTrue(texts(reports.findViewById(R.id.mDetection_tablayout)).startsWith("用户送检\n快速检测"));

        row(reports.findViewById(R.id.mInspect_Rv), "血糖检测报告\nDad").performClick();
        Intent pdf = startedIntent(PdfActivity.class);
        // The PDF path is built from the bound code, ending in report-A10000000001.pdf under a
        // files directory.
        assertTrue(pdf.getStringExtra("pdf").endsWith("/files/report-A10000000001.pdf"));
        // After the report is opened, the backend's red_point reads 0.
        assertEquals(0, api("/api/member/planPdfNum").getAsJsonObject("rs").get("red_point").getAsInt());
        // A controller is used so the screen can be paused and resumed below; the page counter
        // reading 1 shows the document has loaded.
        ActivityController<PdfActivity> screen = Robolectric.buildActivity(PdfActivity.class, pdf).setup();
        PdfActivity shown = screen.get();
        waitFor(() -> "1".equals(((TextView) shown.findViewById(R.id.mPdf_Row_tv)).getText().toString()));
        assertEquals(View.GONE, shown.findViewById(R.id.mPdf_aircraft).getVisibility());
        // mPdf_aircraft must stay hidden across a pause and resume, not only when first shown.
        screen.pause().resume();
        assertEquals(View.GONE, shown.findViewById(R.id.mPdf_aircraft).getVisibility());

        ((ViewPager) reports.findViewById(R.id.mDetection_pager)).setCurrentItem(1);
        // This row sits on the second pager page, which setCurrentItem(1) just showed.
        row(reports.findViewById(R.id.mQuickRecy), "快速血糖检测\nDad").performClick();
        QuickDetails details = start(QuickDetails.class, startedIntent(QuickDetails.class));
        waitFor(() -> texts(details.findViewById(R.id.mQuickDetails_scroll)).contains("空腹血糖 5.6 mmol/L，正常范围。"));
        assertEquals("快速血糖检测", ((TextView) details.findViewById(R.id.mTitle)).getText().toString());
    }

    @Test
    public void withoutBoundGoodsBothTabsSayThereIsNothing() throws Exception {
        signIn();
        DetectionReportActivity reports = start(DetectionReportActivity.class, new Intent());
        // With no bound goods the sent-in list is hidden and its no-data text shown, and
        // mInspect_Flt stays visible.
        waitFor(() -> reports.findViewById(R.id.mInspect_Rv).getVisibility() == View.GONE
                && reports.findViewById(R.id.mNews_nodata_Tv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, reports.findViewById(R.id.mInspect_Flt).getVisibility());
    }

    @Test
    public void supportShowsItsWeixinAndSavesItsQrPicture() throws Exception {
        signIn();
        start(DetectionReportActivity.class, new Intent()).findViewById(R.id.mRelation_liner).performClick();
        // Storage permissions are granted before the support screen starts, so saving the picture
        // asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RelationSupportActivity support = start(RelationSupportActivity.class, startedIntent(RelationSupportActivity.class));
        waitFor(() -> "CareService".equals(((TextView) support.findViewById(R.id.mNum_Tv)).getText().toString()));
        ImageView qr = support.findViewById(R.id.mQr_img);
        waitFor(() -> qr.getDrawable() != null);
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // list() is null while the album directory does not exist, which counts as zero files.
        int before = album.list() == null ? 0 : album.list().length;
        qr.performClick();
        dialog(R.id.mDialog_sure).findViewById(R.id.mDialog_pos_Lin).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming the save dialog must add exactly one file to the public pictures directory.
        assertEquals(before + 1, album.list().length);
    }
}
