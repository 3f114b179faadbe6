package com.jalledex.customer.map.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One parcel photo slot: the picture (as a Bitmap, or the Uri it was taken to) and whether the slot
 * holds one. The list of slots travels in an Intent as Serializable; Bitmap and Uri are not, so
 * they are written as PNG bytes and as text.
 */
public class UserImageModel implements Serializable {

    private transient Bitmap bitmap;
    private transient Uri uri;
    private boolean check;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        byte[] png = null;
        if (bitmap != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            png = bytes.toByteArray();
        }
        out.writeObject(png);
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] png = (byte[]) in.readObject();
        if (png != null) {
            bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        }
        String uriText = (String) in.readObject();
        if (uriText != null) {
            uri = Uri.parse(uriText);
        }
    }
}
