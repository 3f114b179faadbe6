/*
 * Runs a full scan-and-pay round trip. The shop's QR generator screen renders a code, and the test
 * decodes that bitmap with ZXing to recover its text. The text is fed to QrReader as a scan
 * result, and the started intent leads to the shop's detail screen. There, paying from the wallet
 * with an empty amount is refused, and paying 500 succeeds. The wallet drops from 2000 to 1500,
 * and confirming returns to the landing page.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class QrReaderTest extends AppTest {

    @Test
    public void scansAShopsQrCodeAndPaysTheShopFromTheWallet() throws Exception {
        signedInUser("Qudus Scan", "08035550701");
        // Seeds the wallet so the later 500 payment leaves exactly "1500".
        new SharedPref().setWalletAmount("2000");
        // the shop shows its code (started as the restaurant screen's QR button does)
        Intent show = new Intent().putExtra("shopId", 2).putExtra("shop_name", "Suya Spot")
                .setClassName("com.jalledex.customer", QRCodeGeneratorActivity.class.getName());
        QRCodeGeneratorActivity code = Robolectric.buildActivity(QRCodeGeneratorActivity.class, show).setup().get();
        // The generator puts its code in the image view as a BitmapDrawable; any other drawable
        // type would make this cast fail.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the bitmap's ARGB pixels row by row, with a stride of the bitmap width, into the
        // array ZXing reads.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource turns the pixels into brightness values, HybridBinarizer thresholds
        // them to black and white, and QRCodeReader decodes the result; if no code is found decode
        // throws and the test fails.
        Result scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))));

        // the customer scans it
        grantPermissions();
        // Built only after permissions are granted, so the reader starts as it would with camera
        // access.
        QrReader reader = Robolectric.buildActivity(QrReader.class).setup().get();
        // Calls the scan callback directly with a fresh Result holding only the decoded text; raw
        // bytes and result points are null, which bypasses the camera entirely.
        reader.handleResult(new Result(scanned.getText(), null, null, BarcodeFormat.QR_CODE));
        Intent detail = shadowOf(reader).getNextStartedActivity();
        QRDetailActivity shop = Robolectric.buildActivity(QRDetailActivity.class, detail).setup().get();
        TextView name = shop.findViewById(R.id.tv_shop_name);
        waitFor(() -> name.getText().toString().equals("Suya Spot"));

        // Pay with no amount typed asks for one
        shop.findViewById(R.id.ll_wallet).performClick();
        // Presses OK in the amount dialog while its field is still empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals("Please enter a valid amount", okDialogMessage());
        // Dismisses the error dialog, so the next tap on the wallet opens a fresh amount dialog
        // that becomes the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();

        shop.findViewById(R.id.ll_wallet).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_dialog_amount)).setText("500");
        amount.findViewById(R.id.btn_dialog_ok).performClick();
        // The confirmation is recognised as the first later dialog that differs from the amount
        // dialog and has an OK button.
        waitFor(() -> ShadowDialog.getLatestDialog() != amount && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        Dialog paid = ShadowDialog.getLatestDialog();
        assertEquals("₦500 paid to Suya Spot", ((TextView) paid.findViewById(R.id.tv_dialog_message)).getText().toString());
        // 2000 minus 500 gives 1500, read back as a string from the shared preferences.
        assertEquals("1500", new SharedPref().getWalletAmount());
        paid.findViewById(R.id.btn_dialog_ok).performClick();
        assertEquals(LandingPageActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
