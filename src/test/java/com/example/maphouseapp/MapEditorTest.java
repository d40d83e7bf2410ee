/*
 * Tests the map editor end to end through CreateMapActivity and its DrawView, then pins DrawView's
 * geometry rules on hand-built views. shape builds a Shape of a type from x,y pairs, copy
 * snapshots its points, and touch and tap send synthetic events. The end-to-end test adds,
 * selects, rotates, resizes and removes shapes, saves the map, and checks that MyMapActivity lists
 * the file. The other tests call DrawView methods directly with fixed coordinates, so each
 * expected point below is traced by hand.
 */
package com.example.maphouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.maphouseapp.EditorOl.BitmapUtil;
import com.example.maphouseapp.EditorOl.DrawView;
import com.example.maphouseapp.EditorOl.Shape;
import com.example.maphouseapp.activities.CreateMapActivity;
import com.example.maphouseapp.activities.MainActivity;
import com.example.maphouseapp.activities.MyMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The map editor, and the DrawView rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class MapEditorTest {

    static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /**
     * Sent through dispatchTouchEvent, so the events reach the view the way real touches do.
     */
    static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
    }

    /**
     * xy must have even length; each consecutive pair becomes one Point, in order.
     */
    static Shape shape(int type, int... xy) {
        ArrayList<Point> points = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) points.add(new Point(xy[i], xy[i + 1]));
        return new Shape(ApplicationProvider.getApplicationContext(), 0, 0, type, points);
    }

    static ArrayList<Point> copy(Shape shape) {
        ArrayList<Point> copy = new ArrayList<>();
        // Each Point is copied, so the snapshot keeps its values even if the shape's own Point
        // objects change later.
        for (Point p : shape.getPointsArrayList()) copy.add(new Point(p));
        return copy;
    }

    @Test
    public void addSelectRotateResizeRemoveAndSave() throws Exception {
        TemplatesTest.phoneStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.homeBtn_1).performClick();
        CreateMapActivity editor = TemplatesTest.next(main, CreateMapActivity.class);
        ViewGroup canvasHolder = editor.findViewById(R.id.flContainer);
        // The DrawView is taken to be the last child of flContainer.
        DrawView drawView = (DrawView) canvasHolder.getChildAt(canvasHolder.getChildCount() - 1);
        View card = editor.findViewById(R.id.mcv_edit_opt);

        // Row 0 adds a room as shape 0 and selects it at once, which shows the edit card.
        TemplatesTest.row(editor, R.id.recyclerViewOptions, 0).performClick(); // room
        Shape room = drawView.shapeArrayList.get(0);
        assertEquals(0, drawView.selectedShapePosition);
        assertEquals(View.VISIBLE, card.getVisibility());
        // (1,1) is outside the new room, so the tap clears the selection to -1 and hides the card.
        // A tap at the midpoint of corners 0 and 2 then selects the room again.
        tap(drawView, 1, 1);
        assertEquals(-1, drawView.selectedShapePosition);
        assertEquals(View.GONE, card.getVisibility());
        Point a = room.getPointsArrayList().get(0), c = room.getPointsArrayList().get(2);
        tap(drawView, (a.x + c.x) / 2f, (a.y + c.y) / 2f);
        assertEquals(0, drawView.selectedShapePosition);
        assertEquals(View.VISIBLE, card.getVisibility());

        ArrayList<Point> before = copy(room);
        ((SeekBar) editor.findViewById(R.id.sbRotation)).setProgress(45);
        assertEquals(45, room.getRotation());
        assertNotEquals(before, room.getPointsArrayList());

        // Row 4 adds a bed as shape 1 and selects it, moving the selection off the room.
        TemplatesTest.row(editor, R.id.recyclerViewOptions, 4).performClick(); // bed
        Shape bed = drawView.shapeArrayList.get(1);
        assertEquals(1, drawView.selectedShapePosition);
        before = copy(bed);
        SeekBar size = editor.findViewById(R.id.sbSize);
        // Ten more steps on the size bar move corner 0 left by 10 and corner 2 down by 10.
        size.setProgress(size.getProgress() + 10);
        assertEquals(before.get(0).x - 10, bed.getPointsArrayList().get(0).x);
        assertEquals(before.get(2).y + 10, bed.getPointsArrayList().get(2).y);

        // Only the selected bed is removed; the room stays, and the card hides because nothing is
        // selected.
        editor.findViewById(R.id.tvRemove).performClick();
        assertEquals(Arrays.asList(room), drawView.shapeArrayList);
        assertEquals(View.GONE, card.getVisibility());

        editor.findViewById(R.id.saveBtn).performClick();
        // The saved-maps folder must hold exactly one decodable image, and MyMapActivity then
        // shows it as its single item.
        File[] saved = CreateMapActivity.getSavedMapsFolder(editor).listFiles();
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

        main.findViewById(R.id.homeBtn_3).performClick();
        MyMapActivity myMaps = TemplatesTest.next(main, MyMapActivity.class);
        assertEquals(1, ((RecyclerView) myMaps.findViewById(R.id.rv_category_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void hitTests() {
        DrawView view = new DrawView(ApplicationProvider.getApplicationContext(), 1000, 10); // touch margin 30
        // For the line y = x, (50,70) is 20 off along each axis and counts, while (50,90) is 40
        // off and does not. The perpendicular distance of (50,90) is only about 28, under the
        // margin of 30, so the rule is not perpendicular distance.
        assertTrue(view.isPointOnLine(new PointF(0, 0), new PointF(100, 100), new PointF(50, 70)));
        assertFalse(view.isPointOnLine(new PointF(0, 0), new PointF(100, 100), new PointF(50, 90)));
        // nearly vertical: only the x distance counts, along the whole infinite line
        assertTrue(view.isPointOnLine(new PointF(10, 0), new PointF(20, 100), new PointF(35, 900)));
        // (35,900) lies 800 px beyond the segment's end and still counts, while (45,50), level
        // with the segment, does not.
        assertFalse(view.isPointOnLine(new PointF(10, 0), new PointF(20, 100), new PointF(45, 50)));

        Shape room = shape(1, 0, 0, 100, 0, 100, 100, 0, 100);
        // Room type 1 is the square 0..100: (50,50) is inside and (150,50) is outside.
        assertTrue(view.isShapeClicked(touch(MotionEvent.ACTION_DOWN, 50, 50), room));
        assertFalse(view.isShapeClicked(touch(MotionEvent.ACTION_DOWN, 150, 50), room));
        // a door's two points span a triangle with the derived third corner (0,0)
        Shape door = shape(5, 0, 100, 100, 100);
        // The triangle (0,100), (100,100), (0,0) holds the points with 0 ≤ x ≤ y ≤ 100, so (20,60)
        // is inside and (80,20) is not.
        assertTrue(view.isShapeClicked(touch(MotionEvent.ACTION_DOWN, 20, 60), door));
        assertFalse(view.isShapeClicked(touch(MotionEvent.ACTION_DOWN, 80, 20), door));
    }

    @Test
    public void cornerDragSnapsToNeighbours() {
        DrawView view = new DrawView(ApplicationProvider.getApplicationContext(), 1000, 10); // snap 28, corner 22
        Shape room = shape(1, 0, 0, 100, 0, 100, 100, 0, 100);
        view.shapeArrayList.add(room);
        view.selectedShapePosition = 0;
        // (95,5) grabs corner 1 at (100,0) with offset (-5,+5). The move to (145,25) puts the
        // corner at (150,20); y snaps to corner 0's 0, since 20 < 28, and x is 50 from 100, so it
        // stays at 150.
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 95, 5));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 145, 25));
        assertEquals(new Point(150, 0), room.getPointsArrayList().get(1));
        // The corner at (150,40) is 40 from y 0 and 60 from y 100, both past 28, so there is no
        // snap.
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 145, 45));
        assertEquals(new Point(150, 40), room.getPointsArrayList().get(1));
        // The corner at (10,40) is 10 from corner 0's x of 0, so x snaps to 0.
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 45));
        assertEquals(new Point(0, 40), room.getPointsArrayList().get(1));
    }

    @Test
    public void touchOnAnEdgesLineAwayFromTheEdgeDragsTheWholeRoom() {
        DrawView view = new DrawView(ApplicationProvider.getApplicationContext(), 1000, 10);
        Shape room = shape(1, 0, 0, 200, 0, 200, 100, 100, 100, 100, 200, 0, 200); // an L
        view.shapeArrayList.add(room);
        view.selectedShapePosition = 0;
        ArrayList<Point> before = copy(room);
        // (50,100) is on the line of edge 2, (200,100)-(100,100), but outside that segment and
        // inside the L. So the touch moves the whole room, and a (+10,+10) move shifts every point
        // by 10.
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 100)); // on the line of edge 2, inside the L
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 110));
        for (int i = 0; i < before.size(); i++) {
            assertEquals(new Point(before.get(i).x + 10, before.get(i).y + 10), room.getPointsArrayList().get(i));
        }
    }

    @Test
    public void trimKeepsTheLastOpaqueColumnAndRow() {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // The opaque pixels are column 3, rows 2 to 5. Expecting width 1 and height 4 means the
        // trim keeps both the last column and the last row, so the bounds are inclusive.
        for (int y = 2; y <= 5; y++) bitmap.setPixel(3, y, Color.BLACK);
        Bitmap trimmed = BitmapUtil.removeTransparency(bitmap);
        assertEquals(1, trimmed.getWidth());
        assertEquals(4, trimmed.getHeight());
    }

    @Test
    public void setAngleAndSetSizePerType() {
        DrawView view = new DrawView(ApplicationProvider.getApplicationContext(), 1000, 10);
        Shape room = shape(1, 0, 0, 100, 0, 100, 100, 0, 100);
        Shape door = shape(5, 50, 0, 50, 100);
        Shape bed = shape(7, 0, 0, 100, 0, 100, 100, 0, 100);
        Shape tall = shape(7, 0, 0, 100, 0, 100, 100, 0, 100);
        tall.setSubType(1);
        Shape wide = shape(7, 0, 0, 100, 0, 100, 100, 0, 100);
        wide.setSubType(2);
        view.shapeArrayList.addAll(Arrays.asList(room, door, bed, tall, wide));

        // polygons get the rotation baked into their points, about their centre
        view.selectedShapePosition = 0;
        // A 90° rotation about the centre (50,50) takes corner 0 from (0,0) to (100,0).
        view.setAngle(90);
        assertEquals(new Point(100, 0), room.getPointsArrayList().get(0));
        // Repeating 90 leaves the point in place, so the angle is absolute rather than added.
        // setSize(20) also leaves a room's points unchanged.
        view.setAngle(90);
        assertEquals(new Point(100, 0), room.getPointsArrayList().get(0));
        view.setSize(20);
        assertEquals(new Point(100, 0), room.getPointsArrayList().get(0));
        // doors and furniture keep the angle in the rotation field only
        view.selectedShapePosition = 1;
        // A door keeps 30 in its rotation field only, and its points stay at (50,0)-(50,100).
        view.setAngle(30);
        assertEquals(30, door.getRotation());
        assertEquals(new Point(50, 0), door.getPointsArrayList().get(0));
        view.setSize(10);
        // setSize(10) lengthens the door by 10 at each end along its own direction, giving
        // (50,-10) and (50,110).
        assertEquals(Arrays.asList(new Point(50, -10), new Point(50, 110)), door.getPointsArrayList());

        view.selectedShapePosition = 2;
        view.setSize(10);
        // Two calls with 10 give the same result as one, so a bed's size is absolute: each side
        // moves out by 10, corner 0 to (-10,-10) and corner 2 to (110,110).
        view.setSize(10);
        assertEquals(new Point(-10, -10), bed.getPointsArrayList().get(0));
        assertEquals(new Point(110, 110), bed.getPointsArrayList().get(2));
        view.selectedShapePosition = 3;
        view.setSize(10);
        // For the same setSize(10), subtype 1 moves corner 0 by 10 in x and 30 in y.
        assertEquals(new Point(-10, -30), tall.getPointsArrayList().get(0));
        view.selectedShapePosition = 4;
        view.setSize(10);
        // Subtype 2 moves corner 0 by 20 in x and 10 in y.
        assertEquals(new Point(-20, -10), wide.getPointsArrayList().get(0));
    }
}
