/*
 * Callbacks a drawing view hands its drawing and touch input to.
 */
package com.example.maphouseapp.MyEditor.view;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface DrawingViewProxy {
    void onDraw(Canvas canvas);

    boolean onTouchEvent(MotionEvent event);
}
