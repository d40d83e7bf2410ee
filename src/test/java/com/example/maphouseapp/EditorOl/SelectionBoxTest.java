/*
 * Drives SingleRectangeDraggingResizeSelection with synthetic MotionEvents and reads its corners
 * straight from the points field. The box built with the attrs constructor has no assertion; the
 * test fails only if its touch throws. The second box is selected, dragged past its opposite
 * corner, then selected and moved again.
 */
package com.example.maphouseapp.EditorOl;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's corner-handle selection box: touches on a box without handles, and on a box whose corners crossed. */
@RunWith(RobolectricTestRunner.class)
public class SelectionBoxTest {

    private static boolean touch(SingleRectangeDraggingResizeSelection box, int action, int x, int y) {
        // Down time, event time and meta state are all 0; only the action and the coordinates
        // vary.
        return box.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void boxWithoutHandlesTakesTouches_crossedBoxStillSelectsAndDrags() {
        Context context = ApplicationProvider.getApplicationContext();
        touch(new SingleRectangeDraggingResizeSelection(context, null), MotionEvent.ACTION_DOWN, 10, 10);

        SingleRectangeDraggingResizeSelection box = new SingleRectangeDraggingResizeSelection(context);
        Point[] corners = box.points;
        int centre = (corners[0].x + corners[2].x) / 2;
        touch(box, MotionEvent.ACTION_DOWN, centre, centre); // a tap inside selects the box
        touch(box, MotionEvent.ACTION_UP, centre, centre);
        touch(box, MotionEvent.ACTION_DOWN, corners[2].x + 16, corners[2].y + 16); // the 32 px handle of corner 2
        touch(box, MotionEvent.ACTION_MOVE, -100, -100); // past corner 0: the box now spans -100..corner 0
        touch(box, MotionEvent.ACTION_UP, -100, -100);
        // corners[0] is the live array element that the final assertion reads, so this copy
        // records its place before the move.
        Point start = new Point(corners[0]);

        touch(box, MotionEvent.ACTION_DOWN, -10, -10); // a tap inside the crossed box selects it again
        touch(box, MotionEvent.ACTION_UP, -10, -10);
        touch(box, MotionEvent.ACTION_DOWN, -10, -10);
        touch(box, MotionEvent.ACTION_MOVE, 0, 0);
        // The 10 px move from (-10,-10) to (0,0) is expected to shift corner 0 by (+10,+10).
        assertEquals(new Point(start.x + 10, start.y + 10), corners[0]);
    }
}
