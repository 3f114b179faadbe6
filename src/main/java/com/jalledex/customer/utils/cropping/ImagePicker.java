package com.jalledex.customer.utils.cropping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Lets the user choose a picture from the gallery or take one with the camera. The choice comes
 * back to the activity's onActivityResult under PICK_IMAGE_REQUEST_CODE (234);
 * getImageURIFromResult turns that result into the picture's uri.
 */
public class ImagePicker {

    public static final int PICK_IMAGE_REQUEST_CODE = 234;

    public static void pickImage(Activity activity) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent chooser = Intent.createChooser(gallery, "Select image");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
        activity.startActivityForResult(chooser, PICK_IMAGE_REQUEST_CODE);
    }

    /**
     * The picked picture's uri, or null when nothing was picked. A camera photo comes as a
     * bitmap in the result and is saved to the app's cache first.
     */
    public static Uri getImageURIFromResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        if (data.getData() != null) {
            return data.getData();
        }
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) {
            return null;
        }
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
