/*
 * Draws a bitmap fitted into the view through an image matrix and keeps two rectangles in view
 * pixels. imageRect is where the picture lands on screen, and cropRect is the crop window, which
 * stays inside imageRect. resetCropWindow rebuilds both whenever the bitmap, the ratio flag or the
 * view size changes. Touch events move or resize cropRect, and onDraw dims everything outside it.
 * getCroppedImage maps cropRect back to bitmap pixels.
 */
package com.jalledex.customer.utils.cropping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture with a crop window over it. Dragging inside the window moves it; dragging its
 * lower right corner resizes it (kept square when the aspect ratio is fixed). getCroppedImage
 * gives the part of the picture inside the window.
 */
public class CropImageView extends AppCompatImageView {

    /** The shape of the crop window; it is drawn as a rectangle. */
    public enum CropShape {
        RECTANGLE
    }

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    /**
     * How close to the lower right corner, in view pixels (32 dp), a touch must land to start a
     * resize instead of a move.
     */
    private final float touchSlop;
    /**
     * The smallest side, 48 dp, that a resize may shrink the window to.
     */
    private final float minSide;
    private Bitmap bitmap;
    private boolean fixAspectRatio;
    private boolean resizing;
    /**
     * The previous touch position, updated on every event, so each move step uses the distance
     * since the last event.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 32 * density;
        minSide = 48 * density;
        dimPaint.setColor(Color.argb(0x99, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        // MATRIX scale type makes the view draw the bitmap through setImageMatrix, which
        // resetCropWindow needs to control exactly where the picture sits.
        setScaleType(ScaleType.MATRIX);
    }

    void setFixAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropWindow();
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        resetCropWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropWindow();
    }

    /** Fits the picture in the view and puts the window over 80% of it, centred. */
    private void resetCropWindow() {
        // Before the first layout the view's size is 0, so nothing can be placed yet;
        // onSizeChanged calls this again once there is a size.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Turns the bitmap's bounds into on-screen bounds. Example: a 2000×1000 bitmap in a
        // 1000×800 view scales by 0.5 and is centred, so imageRect is (0,150)-(1000,650).
        matrix.mapRect(imageRect);
        float w = imageRect.width() * 0.8f;
        float h = imageRect.height() * 0.8f;
        if (fixAspectRatio) {
            // Continuing the example: 80% gives 800×400, the fixed ratio takes 400×400, and
            // centring on (500,400) gives cropRect (300,200)-(700,600).
            w = h = Math.min(w, h);
        }
        cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The mode is chosen once, on the down event, and kept for the whole gesture. Any
                // touch not near the corner moves the window.
                resizing = Math.abs(x - cropRect.right) < touchSlop && Math.abs(y - cropRect.bottom) < touchSlop;
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    // The finger's offset from the window's top-left corner becomes the new width
                    // and height, so the lower right corner follows the finger.
                    resize(x - cropRect.left, y - cropRect.top);
                } else {
                    move(x - lastX, y - lastY);
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        // Returning true claims the gesture; without it the view would not receive the move events
        // that follow the down event.
        return true;
    }

    private void move(float dx, float dy) {
        // Clamps the step so no edge leaves the picture. Example: left 300, imageRect.left 0, dx
        // -400 gives max(-300, -400) = -300, and the window stops flush at the left edge.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    private void resize(float width, float height) {
        // Each side is limited to the room left up to the picture's right or bottom edge, and to
        // at least minSide.
        width = Math.max(minSide, Math.min(width, imageRect.right - cropRect.left));
        height = Math.max(minSide, Math.min(height, imageRect.bottom - cropRect.top));
        if (fixAspectRatio) {
            // With a fixed ratio the smaller side wins, so the square still fits inside both
            // limits.
            width = height = Math.min(width, height);
        }
        cropRect.right = cropRect.left + width;
        cropRect.bottom = cropRect.top + height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        Path outside = new Path();
        // With EVEN_ODD filling, the area covered by both rectangles counts as outside the path,
        // so only the picture minus the crop window is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    /** The part of the picture inside the crop window, in the picture's own pixels. */
    Bitmap getCroppedImage() {
        // Bitmap pixels per view pixel. In the reset example, 2000/1000 = 2, so cropRect
        // (300,200)-(700,600) maps to left 600, top (200-150)×2 = 100, and an 800×800 region.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
        // Rounding could push the region past the bitmap's edge, so width and height are cut to
        // what remains. They are kept at least 1 because Bitmap.createBitmap rejects a zero size.
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * scale)));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * scale)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
