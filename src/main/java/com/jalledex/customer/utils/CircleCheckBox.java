/*
 * A View that draws its own state. onMeasure asks for a 24 dp square, and onDraw paints the ring
 * plus the dot when checked. The click listener set in the constructor flips the state through
 * setChecked, which redraws and then tells the listener. The state lives only in the checked
 * field, and the code here changes it only through a tap.
 */
package com.jalledex.customer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box: a ring, filled with a dot while checked. A tap toggles it and tells the
 * listener.
 */
public class CircleCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CircleCheckBox checkBox, boolean isChecked);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are scaled by screen density: on a density of 3 the ring's 2 dp stroke is 6 px.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.DKGRAY);
        dotPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void setChecked(boolean checked) {
        // Returning on an unchanged value keeps the listener from hearing about a change that did
        // not happen.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the 24 dp size unless the parent says otherwise: an EXACTLY spec
        // replaces it, and an AT_MOST spec caps it.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Pulling the radius in by the stroke width keeps the ring inside the view. For example, a
        // 72 px view with a 6 px stroke gives 36 - 6 = 30, so the dot's radius is 18.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        if (checked) {
            canvas.drawCircle(cx, cy, radius * 0.6f, dotPaint);
        }
    }
}
