/*
 * Pinch-zoom image view built on ScaleGestureDetector. Every touch goes to the detector. On the
 * first pinch, its listener copies the image matrix that the layout's scale type produced and
 * switches the view to MATRIX. zoom holds the total factor relative to that fitted placement, and
 * each step is clamped so it stays between 1 and MAX_ZOOM.
 */
package com.example.maphouseapp.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that zooms with two fingers, around the point between them, from the fitted size up
 * to MAX_ZOOM times. Pinching back to the fitted size returns to the layout's scale type.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private ScaleType fittedScaleType;
    private float zoom = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true even when no pinch is in progress keeps the view receiving the rest of
        // every gesture, so single-finger touches are consumed here as well.
        scaleDetector.onTouchEvent(event);
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (getScaleType() != ScaleType.MATRIX) {
                // Start from the fitted placement the scale type gave the image.
                fittedScaleType = getScaleType();
                zoomMatrix.set(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is clamped to [1/zoom, MAX_ZOOM/zoom], so zoom * factor stays in [1, 4].
            // For example, at zoom 3 a pinch factor of 2 becomes 4/3, and zoom ends at 4.
            float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
            zoom *= factor;
            zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(zoomMatrix);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // The 1.01 margin absorbs float drift from repeated multiplication. fittedScaleType
            // stays null if no pinch ever began from a non-MATRIX type, and then nothing is
            // restored.
            if (zoom <= 1.01f && fittedScaleType != null) {
                zoom = 1f;
                setScaleType(fittedScaleType);
            }
        }
    }
}
