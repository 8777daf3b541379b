/*
 * The zoom factor lives in one field: the scale detector multiplies it by each gesture step,
 * clamps it and applies it as the view's own X and Y scale, so the whole view grows about its
 * pivot. Every touch goes to the detector first.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user zooms with two fingers, between its own size and four times that.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom 3 times factor 1.5 is 4.5, clamped to 4; zoom 1 times 0.8 is 0.8, raised
                // back to 1.
                zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Touches are consumed while zoomed or multi-finger; only a single finger at zoom 1
        // reaches the default image view handling, such as clicks.
        return zoom > 1f || event.getPointerCount() > 1 || super.onTouchEvent(event);
    }
}
