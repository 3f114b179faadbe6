/*
 * Runs the whole crop flow on one screen. onCreate reads the source uri and the fixed-ratio flag
 * from the intent, loads a size-limited bitmap, and builds a CropImageView above a Cancel/Crop
 * button bar in code. Crop asks the view for the bitmap inside its window, writes it as a JPEG in
 * the cache, and finishes with that file's uri in a CropImage.ActivityResult. If the picture
 * cannot be loaded, the screen closes at once with RESULT_CANCELED.
 */
package com.jalledex.customer.utils.cropping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The crop screen opened by CropImage.activity(uri).start(activity): the picture with a crop
 * window, and Cancel / Crop. Crop saves the cropped part as a JPEG in the app's cache and returns
 * RESULT_OK with CropImage.ActivityResult; Cancel returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    /**
     * Caps the longer side of the loaded bitmap, which bounds the memory a very large photo takes.
     */
    private static final int MAX_SIDE = 2048;

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        // BitmapFactory returns null for data it cannot decode, so a missing uri, an unreadable
        // stream and a non-image all end in the same toast-and-cancel path.
        Bitmap bitmap = source == null ? null : load(source);
        if (bitmap == null) {
            Toast.makeText(this, "The picture could not be opened", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        cropImageView = new CropImageView(this);
        // Set before the bitmap, but neither call places the crop window until the view has a
        // size. The window is laid out in onSizeChanged once the layout has run.
        cropImageView.setFixAspectRatio(getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false));
        cropImageView.setBitmap(bitmap);

        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the picture all the vertical space the button bar does not
        // take.
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void crop() {
        // The current time in the name gives each crop its own file, so a later crop does not
        // overwrite one the caller may still be reading.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100. The try-with-resources closes the stream before the uri is
            // returned, so the file is complete when the caller opens it.
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file)));
        setResult(RESULT_OK, result);
        finish();
    }

    /** Reads the picture, halved as often as needed to be at most 2048 px on its longer side. */
    private Bitmap load(Uri uri) {
        // Decodes twice: first with inJustDecodeBounds, which reads only the size and allocates no
        // pixels, then for real with the chosen sample size. A fresh stream is opened each time
        // because the first decode has consumed its stream.
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // inSampleSize doubles until the longer side divided by it fits. For example,
            // 5000×3000: 5000/1 and 5000/2=2500 both exceed 2048, so the loop stops at 4, and
            // 5000/4=1250 gives a bitmap of about 1250×750.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
