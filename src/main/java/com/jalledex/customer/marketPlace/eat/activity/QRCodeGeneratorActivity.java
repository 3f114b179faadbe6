/*
 * Renders the shop id from the intent as a QR image. onCreate reads the int extra, turns it into
 * text and passes it to createQrCode, which builds a bitmap from the encoder's bit matrix.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalledex.customer.R;

/**
 * Shows the shop's QR code. Its content is the bare shop id ("shopId", an int), which QrReader
 * scans and QRDetailActivity looks up to pay the shop.
 */
public class QRCodeGeneratorActivity extends BaseMarketPlaceFcmActivity {

    /**
     * Requested width and height in pixels of the encoded matrix, and so of the bitmap.
     */
    private static final int QR_SIZE = 512;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_generator);
        ((TextView) findViewById(R.id.tv_title)).setText("Shop QR Code");
        ((TextView) findViewById(R.id.tv_shop_name)).setText(getIntent().getStringExtra("shop_name"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing "shopId" extra gives the default 0, so the code then encodes "0".
        String shopId = String.valueOf(getIntent().getIntExtra("shopId", 0));
        try {
            ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(createQrCode(shopId));
        } catch (WriterException e) {
            // On an encoding failure the image view keeps whatever it showed, and only a log line
            // is written.
            Log.e("QRCodeGenerator", e.toString());
        }
    }

    private Bitmap createQrCode(String content) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major fill: pixel (x, y) goes to index y * width + x, e.g. x 3 on row 2 of a
                // 512-wide matrix is index 1027; set bits are black and clear ones white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 has no alpha, which suits a pure black and white image and uses two bytes per
        // pixel.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
    }
}
