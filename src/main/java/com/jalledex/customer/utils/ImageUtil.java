package com.jalledex.customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.jalledex.customer.JalledexApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo helpers for uploads: shrink a picture file, read it back, read a picked picture fitted into
 * a box, and encode a picture as base64 JPEG (the callers put "data:image/jpeg;base64," in front).
 */
public class ImageUtil {

    private static final int MAX_SIDE = 1024;
    private static final int JPEG_QUALITY = 80;

    public static String encodeTobase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Writes a copy of the picture at most 1024 px on its longer side, as JPEG, in the app's cache
     * and returns that file's path; on failure the original path.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(JalledexApplication.getInstance().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The picture at uri (as ImagePicker hands it back) fitted into a maxSide box, keeping its aspect
     * ratio; a smaller picture stays as it is. Null when there is no uri or it cannot be read.
     */
    public static Bitmap getResizedBitmap(Context context, Uri uri, int maxSide) {
        if (uri == null) {
            return null;
        }
        Bitmap image;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (image == null || Math.max(image.getWidth(), image.getHeight()) <= maxSide) {
            return image;
        }
        float ratio = (float) image.getWidth() / (float) image.getHeight();
        int width = ratio > 1 ? maxSide : (int) (maxSide * ratio);
        int height = ratio > 1 ? (int) (maxSide / ratio) : maxSide;
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
