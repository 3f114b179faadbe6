/*
 * Full-screen camera scanner that treats the text of a decoded code as a shop id and opens
 * QRDetailActivity with it. onCreate installs a ZXingScannerView and asks for camera permission if
 * it is missing. onResume registers this activity as the result handler and starts the camera, and
 * onPause stops it. handleResult forwards the raw text at once, while Alert offers a
 * confirm-or-rescan dialog for the same result.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.jalledex.customer.utils.Util;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrReader extends Activity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;
    String TAG = "QRREADER";
    /**
     * Permissions checked by hasPermissions and requested together in onCreate; PERMISSION_ALL is
     * the request code passed with them.
     */
    String[] PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    int PERMISSION_ALL = 1;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        setContentView(mScannerView);                // Set the scanner view as the content view

        // Permission is only requested here; onResume starts the camera whether or not the user
        // has granted it yet.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array all yield true, so callers must pass real values to get a meaningful check.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks a single permission, logs the outcome under the "Location:" tag and returns whether
     * it is granted.
     */
    public static boolean checkPermission(String strPermission, Context _c, Activity _a) {
        int result = ContextCompat.checkSelfPermission(_c, strPermission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            Util.showLog("Location:", "checkPermission true");
            return true;
        } else {
            Util.showLog("Location:", "checkPermission false");
            return false;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on each resume and stopping in onPause keeps the camera held only while this
        // screen is in the foreground.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v(TAG, rawResult.getText()); // Prints scan results
        Log.v(TAG, rawResult.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)
        // The text is passed unchanged; QRDetailActivity parses it as an integer, so a code
        // holding anything else ends there with its "No shop Found" message.
        String shopId = rawResult.getText().toString();
        Intent intent = new Intent(getApplicationContext(), QRDetailActivity.class);
        intent.putExtra("shopId", shopId);
        startActivity(intent);
    }

    /**
     * Shows the decoded text and its format. Ok opens QRDetailActivity in the same way as
     * handleResult, while Scan Again calls resumeCameraPreview so the scanner keeps delivering
     * results to this activity.
     */
    public void Alert(Result rawResult) {
        final String shopId = rawResult.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Qr scan result");
        builder.setMessage("Result :" + rawResult.getText() + "\nType :" + rawResult.getBarcodeFormat().toString())
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getApplicationContext(), QRDetailActivity.class);
                        intent.putExtra("shopId", shopId);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Scan Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Resume scanning
                        mScannerView.resumeCameraPreview(QrReader.this);
                    }
                });
        // Create and show the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
