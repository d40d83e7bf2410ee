/*
 * Draws and edits a floor plan held in shapeArrayList, drawing each shape according to its type
 * code and outlining the selected one in green. onTouchEvent hit-tests on ACTION_DOWN, first
 * against the corners and sides of a selected polygon and then against every shape from the top of
 * the list downward. It keeps the start touch and copies of the points, and ACTION_MOVE then
 * shifts a corner, a side or the whole shape by the offset from that start. ACTION_UP toggles the
 * selection on a quick tap. setAngle and setSize change the selected shape from outside, and all
 * paths share the selection and drag fields.
 */
package com.example.maphouseapp.EditorOl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.maphouseapp.R;
import com.example.maphouseapp.activities.CreateMapActivity;

import java.util.ArrayList;

/**
 * A View that is both renderer and editor: the shape list, the selection index and the drag state
 * are instance fields read and written by onDraw, onTouchEvent, setAngle and setSize.
 */
public class DrawView extends View {

    /**
     * Shapes in paint order: later entries are drawn over earlier ones, and ACTION_DOWN tests them
     * from last to first so the visible top shape wins.
     */
    public ArrayList<Shape> shapeArrayList = new ArrayList<>();

    /**
     * Pixel radius around a corner that grabs it for dragging; screenWidth / 45, e.g. 24 px on a
     * 1080 px screen.
     */
    int cornerSelectorRadius = 0;
    /**
     * Base stroke unit in pixels, screenWidth / 100 with integer division (1080 gives 10); stroke
     * widths, text size, the line-touch margin and the case 6 hit box all scale from it.
     */
    int borderWidth = 0;
    /**
     * Snap distance in pixels for dragged corners and sides, screenWidth / 35 (1080 gives 30).
     */
    int magneticEffectValue = 0;
    /**
     * Screen width in pixels; dividing a pixel length by it and multiplying by metersPerScreen
     * turns pixels into metres.
     */
    int screenWidth = 0;
    /**
     * Metres spanned by the full screen width: with 10 and a 1080 px screen, 108 px is 1 m.
     */
    int metersPerScreen = 10;
    /**
     * sizeFactor of the selected shape before the latest setSize; setSize moves the points by the
     * difference from it, not by the new value itself.
     */
    int oldSize = 0;
    /**
     * Rotation of the selected shape before the latest setAngle, kept so that polygons are turned
     * only by the change in angle.
     */
    int oldAngle = 0;

    /**
     * Builds the editor for a given screen width; the three pixel sizes are derived here, so with
     * the other constructors they stay 0.
     */
    public DrawView(Context context, int screenWidthP, int meters) {
        super(context);
        paint = new Paint();
        setFocusable(true);


        screenWidth = screenWidthP;

        // Example for screenWidthP = 1080: corner radius 24, border 10, snap 30 (all integer
        // division).
        cornerSelectorRadius = screenWidth / 45;
        borderWidth = screenWidth / 100;
        magneticEffectValue = screenWidth / 35;
        transform = new Matrix();

    }
    public DrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        setFocusable(true);
    }



    /**
     * Law of cosines on the triangle ABC: a = |AB|, b = |AC|, c = |BC|, and the result is the
     * angle at B in degrees. A(1,0), B(0,0), C(0,1) gives a = 1, c = 1, b = √2, cosine 0, so 90.
     * If B coincides with A or C the denominator is 0 and the result is NaN.
     */
    private double angleBetweenThreePoints(Point A, Point B, Point C) {

        double a = Math.sqrt(Math.pow(A.x - B.x, 2) + Math.pow(A.y - B.y, 2));
        double b = Math.sqrt(Math.pow(A.x - C.x, 2) + Math.pow(A.y - C.y, 2));
        double c = Math.sqrt(Math.pow(B.x - C.x, 2) + Math.pow(B.y - C.y, 2));


        return Math.acos((a * a + c * c - b * b) / (2 * c * a)) * (180 / Math.PI);
    }
    /**
     * Midpoint in integer pixels; each coordinate is truncated toward zero, so (1,3) and (2,4)
     * give (1,3).
     */
    public static Point getMiddlePoint(Point p1, Point p2) {
        return new Point((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
    }
    /**
     * Draws the bitmap into a new ARGB_8888 bitmap whose width and height are swapped, turned
     * about (h/2, h/2). For a 100x60 source and 90 degrees, a point (x,y) maps to (60 − y, x), so
     * the picture fills the 60x100 output exactly.
     */
    private Bitmap rotateDrawable(Bitmap bitmap, int angle) {
        Bitmap finalBmp = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBmp);
        canvas.rotate(angle, bitmap.getHeight() / 2, bitmap.getHeight() / 2);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return finalBmp;
    }
    /**
     * Builds a closed polygon through the points in list order. The list must hold at least one
     * point, because get(0) runs before the loop.
     */
    public Path createPath(ArrayList<Point> points) {
        Path path = new Path();
        // EVEN_ODD means that where a self-crossing outline overlaps itself, the overlap counts as
        // outside for fills and for the Region area in onDraw.
        path.setFillType(Path.FillType.EVEN_ODD);
        // The loop below begins again at index 0, so the first lineTo is a zero-length segment
        // onto the start point, and close() adds the side from the last point back to the first.
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 0; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        path.close();
        return path;
    }
    /**
     * Appends a cubic curve to path, ending at (endX, endY). The first control point is the start
     * itself and the second sits arrowLength pixels out from the midpoint, perpendicular to the
     * chord. The path's current point is expected to already be at the start.
     */
    public void drawCurvedArrow(Path path, int startX, int startY, int endX, int endY, int arrowLength) {
        int midX = startX + (endX - startX) / 2;
        int midY = startY + (endY - startY) / 2;

        // Direction from start to midpoint in degrees; subtracting 90 turns it a quarter turn. For
        // start (0,0) and end (100,0) the control point is (50, −arrowLength), above the chord on
        // screen.
        double angle1 = Math.atan2((float) (midY - startY), (float) (midX - startX)) * (180 / Math.PI);
        double angle2 = Math.toRadians(angle1 - 90);
        float controlPointX = (float) (midX + arrowLength * Math.cos(angle2));
        float controlPointY = (float) (midY + arrowLength * Math.sin(angle2));
        path.cubicTo(startX, startY, controlPointX, controlPointY, endX, endY);

    }

    /**
     * Returns the direction, in degrees, of the vector from p1 to center, using Android arc
     * angles: clockwise from +x with y pointing down. The result lies in (0, 360]. With center
     * (0,10) and p1 (0,0), dy = −10, atan2 gives −π/2 and the result is 90 (straight down). With
     * center (10,0) the result is 360, not 0.
     */
    public double getAngle(Point center, Point p1) {
        double dx = center.x - p1.x;
        // Flips y so that atan2 works in y-up terms; the branches below then turn its
        // counter-clockwise result in (−π, π] into a clockwise angle.
        double dy = -(center.y - p1.y);
        double angle = Math.atan2(dy, dx);
        if (angle < 0) {
            angle = Math.abs(angle);
        } else {
            angle = (Math.PI * 2) - angle;
        }
        return Math.toDegrees(angle);
    }
    /**
     * Tests whether c lies near the infinite line through a and b, not the segment; callers bound
     * it separately. The margin is 3 × borderWidth, 30 px when borderWidth is 10.
     */
    public boolean isPointOnLine(PointF a, PointF b, PointF c) {
        float errorMarginOfTouch = borderWidth * 3;
        // When a and b are almost vertical the slope would blow up, so only the horizontal
        // distance of c from a.x is compared.
        if (Math.abs(a.x - b.x) < errorMarginOfTouch) {
            return Math.abs(c.x - a.x) < errorMarginOfTouch;
        } else {
            // Otherwise the vertical gap from the line y = m·x + c2 is compared. For a(0,0),
            // b(100,50), m = 0.5 and a touch at (40,35) is 15 px off, so it counts. Steeper lines
            // leave a narrower perpendicular band.
            float m = (b.y - a.y) / (b.x - a.x);
            float c2 = a.y - m * a.x;
            return Math.abs(c.y - (m * c.x + c2)) < errorMarginOfTouch;
        }
    }
    /**
     * Point-in-polygon test of the touch against the shape's stored points, with no rotation
     * applied. Polygons need none because setAngle rewrites their points.
     */
    public boolean isShapeClicked(MotionEvent ev, Shape shape) {
        ArrayList<Point> array = new ArrayList<>();
        array.addAll(shape.pointArrayList);

        // A type 5 shape stores only two points, so its triangle is completed with p2 turned a
        // quarter turn about p1, the same third corner that onDraw uses for the arc.
        if (shape.type == 5) {       // add the third corner of the arc shape
            Point p1 = shape.pointArrayList.get(0);
            Point p2 = shape.pointArrayList.get(1);
            int deltaXmove = p2.x - p1.x;
            int deltaYmove = p2.y - p1.y;
            // (dy, −dx) is p1→p2 rotated 90° counter-clockwise on screen: for p1 (0,0) and p2
            // (100,0) the third corner is (0,−100).
            Point p3 = new Point(p1.x + deltaYmove, p1.y - deltaXmove);
            array.add(p3);
        }

        // ray casting point-in-polygon test
        int i, j;
        boolean result = false;
        // Casts a ray from the touch toward −x and flips result for each side it crosses; an odd
        // count means inside. j trails i, so the pairs (last, 0), (0, 1), and so on cover every
        // side.
        for (i = 0, j = array.size() - 1; i < array.size(); j = i++) {
            // One endpoint strictly below and the other at or above the touch's y, so a vertex
            // lying exactly on the ray is counted for only one of its two sides and the division
            // below never has a zero y difference.
            if ((array.get(i).y < ev.getY() && array.get(j).y >= ev.getY()) || (array.get(j).y < ev.getY() && array.get(i).y >= ev.getY())) {
                if (array.get(i).x <= ev.getX() || array.get(j).x <= ev.getX()) {
                    // x where the side crosses the touch's y; ev.getY() is a float, so this is
                    // float division. Square (0,0)-(10,10) touched at (5,5): only the side at x =
                    // 0 crosses, giving one flip and true.
                    if (array.get(i).x + (ev.getY() - array.get(i).y) / (array.get(j).y - array.get(i).y) * (array.get(j).x - array.get(i).x) < ev.getX()) {
                        result = !result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Single Paint reused for every draw call; color, stroke, style and color filter carry over
     * between calls, so each branch of onDraw sets what it needs.
     */
    Paint paint;
    Matrix transform;
    float[] newPositions = {0, 0, 256, 0, 256, 118, 0, 118};
    /**
     * Index into shapeArrayList of the selected shape, or −1 for none. Only the selected shape can
     * be dragged, and setAngle and setSize act on it.
     */
    public int selectedShapePosition = -1;
    /**
     * Shape hit by the latest ACTION_DOWN, or −1; ACTION_UP uses it to decide the new selection on
     * a tap.
     */
    int downTouchShapePosition = -1;
    /**
     * Time of the latest ACTION_DOWN in milliseconds, compared on ACTION_UP to tell a tap (under
     * 150 ms) from a press or drag.
     */
    long down;
    /**
     * Touch position at ACTION_DOWN. Moves use the total offset from here rather than the step
     * since the previous event.
     */
    int onStartDraggingX, onStartDraggingY;
    /**
     * Copies of the shape's points taken at ACTION_DOWN: one point for a corner drag, the two ends
     * for a side drag, every point for a whole-shape move. They are copies because ACTION_MOVE
     * overwrites the shape's own Points.
     */
    ArrayList<Point> onStartDraggingShapePoints = new ArrayList<Point>();
    /**
     * Drag mode chosen on ACTION_DOWN; both false means the whole selected shape moves.
     */
    boolean isCornerTouched, isLineTouched;
    /**
     * Index of the grabbed corner, or −1. For a side drag, the start and end indices of the
     * grabbed side, where the end is start + 1 wrapping to 0.
     */
    int touchedEdgePosition = -1, touchedLineStartEdgePosition, touchedLineEndEdgePosition;

    /**
     * Paints each shape in list order in one of four styles, then adds the green selection outline
     * for polygons.
     */
    @Override
    protected void onDraw(Canvas canvas) {      //draw
        // Nothing to draw for an empty list; the selection overlay below is skipped as well.
        if (shapeArrayList.isEmpty()) {
            return;
        }
        // Each shape starts from the wall color with no filter. The furniture tint and the black
        // filter from the selection overlay would otherwise tint the next shape or the next frame.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        for (int z = 0; z < shapeArrayList.size(); z++) {
            paint.setColor(getResources().getColor(R.color.wallColor));
            paint.setColorFilter(null);
            switch (shapeArrayList.get(z).getType()) {

                // Hinge line p1→p2 plus a quarter circle of radius |p1p2| centred on p1, drawn
                // from the third corner round to p2, and a line from the third corner back to p1.
                case 5:     // line with a quarter-circle arc
                    Point p1 = shapeArrayList.get(z).pointArrayList.get(0);
                    Point p2 = shapeArrayList.get(z).pointArrayList.get(1);
                    int deltaXmove = p2.x - p1.x;
                    int deltaYmove = p2.y - p1.y;

                    Path wallAngle = new Path();
                    wallAngle.moveTo(p1.x, p1.y);
                    wallAngle.lineTo(p2.x, p2.y);
                    // The radius equals the length of the hinge line, so the arc ends exactly on
                    // p2.
                    int radius = (int) Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
                    // The arc starts at the direction from p1 to the third corner. For p1 (0,0)
                    // and p2 (100,0) that corner is (0,−100) and the angle is 270.
                    float angleShort = (float) getAngle(new Point(p1.x + deltaYmove, p1.y - deltaXmove), p1);
                    // addArc starts its own contour. Sweeping 90° clockwise from 270 ends at 360,
                    // which is p2 for that example.
                    wallAngle.addArc(new RectF(p1.x - radius, p1.y - radius, p1.x + radius, p1.y + radius), angleShort, 90);
                    // A new contour from the third corner to the hinge point; close() only acts on
                    // this last contour.
                    wallAngle.moveTo(p1.x + deltaYmove, p1.y - deltaXmove);
                    wallAngle.lineTo(p1.x, p1.y);
                    wallAngle.close();
                    paint.setColor(Color.parseColor("#AC662C"));
                    paint.setStyle(Paint.Style.STROKE);
                    // Bounds centre of the whole figure, arc included, is the pivot for the stored
                    // rotation; points of type 5 are never turned, only the canvas is.
                    wallAngle.setFillType(Path.FillType.EVEN_ODD);
                    paint.setStrokeWidth(borderWidth / 3.0F);
                    RectF bounds = new RectF();
                    wallAngle.computeBounds(bounds, false);
                    PointF center = new PointF((bounds.left + bounds.right) / 2, (bounds.top + bounds.bottom) / 2);
                    canvas.save();
                    // The save/restore pair limits the rotation to this shape; the green highlight
                    // and the thick hinge line below are drawn inside it so they turn with the
                    // arc.
                    canvas.rotate(shapeArrayList.get(z).getRotation(), center.x, center.y);
                    if (selectedShapePosition == z) {
                        paint.setColor(Color.GREEN);
                        paint.setStrokeWidth(borderWidth / 2.0F);
                    }
                    canvas.drawPath(wallAngle, paint);
                    // The hinge line is drawn last and thicker so it covers the thin p1→p2 stroke
                    // of the path.
                    paint.setStrokeWidth(borderWidth * 2);
                    paint.setColor(Color.parseColor("#AC662C"));
                    canvas.drawLine(shapeArrayList.get(z).pointArrayList.get(0).x, shapeArrayList.get(z).pointArrayList.get(0).y, shapeArrayList.get(z).pointArrayList.get(1).x, shapeArrayList.get(z).pointArrayList.get(1).y, paint);
                    canvas.restore();
                    break;


                case 7:     // bitmap shape (furniture)


                    // −1 means no tint; any other value is a color resource id. SRC_IN paints that
                    // color wherever the bitmap is opaque, keeping only its shape.
                    if (shapeArrayList.get(z).getFurnitureColor() != -1) {
                        int color = ContextCompat.getColor(getContext(), shapeArrayList.get(z).getFurnitureColor());
                        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                        paint.setColorFilter(filter);
                    }

                    // Decodes the image resource on every frame.
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), shapeArrayList.get(z).getImgID());
                    // Destination rectangle from point 0 to point 2, so those two must be opposite
                    // corners of the upright box.
                    Rect myRect = new Rect(shapeArrayList.get(z).pointArrayList.get(0).x, (shapeArrayList.get(z).pointArrayList.get(0).y), shapeArrayList.get(z).pointArrayList.get(2).x, (shapeArrayList.get(z).pointArrayList.get(2).y));
                    Path path = createPath(shapeArrayList.get(z).getPointsArrayList());

                    // rotate the bitmap around its center
                    canvas.save();

                    // Turns about the rectangle's centre by the stored rotation; the stored
                    // corners stay upright.
                    canvas.rotate(shapeArrayList.get(z).rotation, myRect.exactCenterX(), myRect.exactCenterY());
                    canvas.drawBitmap(mBitmap, null, myRect, paint);

                    // The green outline is drawn inside the same rotation so it matches the turned
                    // image. The filter is cleared first or the outline would take the tint.
                    if (selectedShapePosition == z) {
                        paint.setColorFilter(null);
                        paint.setColor(Color.GREEN);
                        paint.setStrokeWidth(borderWidth / 2.0F);
                        canvas.drawPath(path, paint);
                    }
                    canvas.restore();
                    break;


                default:
                    path = createPath( shapeArrayList.get(z).getPointsArrayList());
                    // Type 6 with subtype 1: a brown band three border units wide along the
                    // outline, with a thin white line from point 0 to point 1, its ends nudged by
                    // borderWidth / 3.
                    if (shapeArrayList.get(z).type == 6 && shapeArrayList.get(z).getSubType() == 1) {

                        paint.setStrokeWidth(borderWidth * 3);
                        paint.setColor(Color.parseColor("#AC662C"));
                        canvas.drawPath(path, paint);
                        paint.setStrokeWidth(borderWidth);
                        paint.setColor(Color.WHITE);

                        canvas.drawLine(shapeArrayList.get(z).pointArrayList.get(0).x + borderWidth / 3.0F,
                                        shapeArrayList.get(z).pointArrayList.get(0).y + borderWidth / 3.0F,
                                        shapeArrayList.get(z).pointArrayList.get(1).x + borderWidth / 3.0F,
                                        shapeArrayList.get(z).pointArrayList.get(1).y - borderWidth / 3.0F, paint);
                    }
                    else {      //draw the wall here about line

                        // A wall is built from strokes centred on the outline, widest first (black
                        // 8, brown 7, black 1 border units), then an opaque fill. The fill covers
                        // the inner half of every stroke, so with borderWidth 10 the wall shows as
                        // a 40 px band outside the room, edged in black on both sides.
                        paint.setColor(Color.parseColor("#000000"));   //draw outline
                        paint.setStrokeWidth((borderWidth * 7) + borderWidth);
                        canvas.drawPath(path, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(borderWidth * 7);
                        paint.setColor(Color.parseColor("#AC662C"));    // draw wall
                        canvas.drawPath(path, paint);
                        paint.setStrokeWidth(borderWidth);
                        paint.setColor(Color.parseColor("#000000"));    //draw border
                        canvas.drawPath(path, paint);

                        // The room interior is filled last; moving it before the strokes would let
                        // the full stroke widths show inside the room.
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(Color.parseColor("#FAF0D5"));
                        canvas.drawPath(path, paint);


                        // paint for the wall length labels
                        paint.setStyle(Paint.Style.STROKE);
                        // Separate Paint for labels so text size and alignment do not leak into
                        // the shared paint.
                        Paint brush = new Paint();
                        brush.setColor(getResources().getColor(R.color.white));
                        brush.setTextSize(borderWidth * 3);
                        brush.setTextAlign(Paint.Align.CENTER);


                        // One label per side: point i to point i + 1, and the last point back to
                        // 0.
                        for (int i = 0; i < shapeArrayList.get(z).pointArrayList.size(); i++) {
                            Path wallsPath = new Path();
                            Point p_1 = shapeArrayList.get(z).pointArrayList.get(i);
                            Point p_2;
                            if (i == shapeArrayList.get(z).pointArrayList.size() - 1) {
                                p_2 = shapeArrayList.get(z).pointArrayList.get(0);
                            } else {
                                p_2 = shapeArrayList.get(z).pointArrayList.get(i + 1);
                            }

                            // Side length in pixels. Times metersPerScreen over screenWidth gives
                            // metres: 540 px with 10 m per 1080 px is 5.00 m.
                            double dist = Math.sqrt(Math.pow(p_1.x - p_2.x, 2) + Math.pow(p_1.y - p_2.y, 2));
                            wallsPath.moveTo(p_1.x, p_1.y);
                            wallsPath.lineTo(p_2.x, p_2.y);
                            // String.format uses the default locale, so the decimal separator may
                            // be a comma.
                            String distance = String.format("%.2f", ((dist * metersPerScreen) / screenWidth));
                            // The text runs along the side in the direction p_1 → p_2, lifted by
                            // borderWidth off the line, centred on the side by the CENTER
                            // alignment.
                            canvas.drawTextOnPath(distance + " m", wallsPath, 0, -borderWidth, brush);

                        }


                        //getting the inner area of each wall
                        Region region = new Region();
                        RectF r = new RectF();
                        path.computeBounds(r,true);
                        // Rasterises the outline into a Region, clipped to its own bounds, using
                        // the path's even-odd rule.
                        region.setPath(path, new Region((int) r.left,(int) r.top,(int) r.right,(int) r.bottom));
                        RegionIterator i = new RegionIterator(region);
                        double area =0;
                        Rect temp = new Rect();
                        // The iterator yields non-overlapping rectangles covering the region, so
                        // the sum of width × height is the area in square pixels.
                        while (i.next(temp)){
                            area+=temp.width()*temp.height();
                        }


                        brush.setColor(getResources().getColor(R.color.black));
                        RectF rs = new RectF();
                        path.computeBounds(rs, false);
                        PointF wallCenter = new PointF(
                                (rs.left + rs.right) / 2, (rs.top + rs.bottom) / 2
                        );
                        // Square pixels to square metres: multiply twice by metersPerScreen /
                        // screenWidth. A 540x540 room is 291600 px², then 2700, then 25.00 mSq.
                        String areaText = String.format("%.2f", ((area*metersPerScreen) / screenWidth *metersPerScreen/screenWidth));
                        // The baseline is at the centre of the outline's bounds, which may lie
                        // outside the room for concave shapes.
                        canvas.drawText(areaText+" mSq",wallCenter.x,wallCenter.y,brush);

                    }
                    break;

            }
        }

        // Selection overlay for polygons only; types 5 and 7 draw their own highlight inside their
        // rotated canvas above.
        if (selectedShapePosition > -1) {


            //DRAWS THE GREEN BORDERS AROUND EACH OBJECT when user selects it

            int type = shapeArrayList.get(selectedShapePosition).getType();
            if (type != 5 && type != 7) {
                // Polygons are already at their turned position because setAngle rewrites their
                // points, so the outline needs no canvas rotation.
                Path path = createPath(shapeArrayList.get(selectedShapePosition).getPointsArrayList());
                paint.setColor(Color.GREEN);
                paint.setStrokeWidth(borderWidth);
                canvas.drawPath(path, paint);
                RectF bounds = new RectF();
                path.computeBounds(bounds, false);
                PointF center = new PointF((bounds.left + bounds.right) / 2, (bounds.top + bounds.bottom) / 2);


                for (int i = 0; i < shapeArrayList.get(selectedShapePosition).pointArrayList.size(); i++) {
                    final Bitmap bitmapDragEdge = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.circle);
                    ColorFilter filter2 = new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
                    paint.setColorFilter(filter2);

                }

                if (shapeArrayList.get(selectedShapePosition).getType() != 5) {
                    for (int i = 0; i < shapeArrayList.get(selectedShapePosition).pointArrayList.size(); i++) {
                        int i2 = i + 1;

                        if (i2 == shapeArrayList.get(selectedShapePosition).pointArrayList.size()) {
                            i2 = 0;
                        }

                        final Bitmap bitmapDragEdge = BitmapFactory.decodeResource(getResources(), R.drawable.circle);
                        ColorFilter filter2 = new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
                        paint.setColorFilter(filter2);
                        Point middle = getMiddlePoint(shapeArrayList.get(selectedShapePosition).getPointsArrayList().get(i), shapeArrayList.get(selectedShapePosition).getPointsArrayList().get(i2));
                    }
                }

            }
        }

    }

    /**
     * Handles single-finger editing. DOWN picks a target and snapshots its points, MOVE applies
     * the total offset since DOWN, and UP settles the selection. Every event ends in a redraw.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {    //its  checks for movements of the objects like drag, rotate
        // getAction() also carries the pointer index, so only first-pointer DOWN, MOVE and UP
        // match; any other action only redraws.
        final int action = ev.getAction();
        int mx = (int) ev.getX();
        int my = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (selectedShapePosition < 0) {
                    return true;
                }

                // Total offset since ACTION_DOWN, added each time to the snapshot points, so
                // rounding errors do not build up over many move events.
                int deltaX = mx - onStartDraggingX;
                int deltaY = my - onStartDraggingY;

                // Neighbours of the grabbed corner, wrapping at both ends. When
                // touchedEdgePosition is −1, next is 0 and prev becomes the last index, so both
                // lookups stay within the list.
                int nextCornerPosition = touchedEdgePosition + 1;
                int prevCornerPosition = touchedEdgePosition - 1;

                if (nextCornerPosition >= shapeArrayList.get(selectedShapePosition).pointArrayList.size()) {
                    nextCornerPosition = 0;
                }
                if (prevCornerPosition < 0) {
                    prevCornerPosition = shapeArrayList.get(selectedShapePosition).pointArrayList.size() - 1;
                }

                Point nextPoint = shapeArrayList.get(selectedShapePosition).pointArrayList.get(nextCornerPosition);
                Point prevPoint = shapeArrayList.get(selectedShapePosition).pointArrayList.get(prevCornerPosition);

                // Corner drag: the corner follows the finger, then each axis snaps to a
                // neighbour's coordinate within magneticEffectValue, which makes adjoining sides
                // horizontal or vertical. With snap 30, next x 200 and candidate 185, the corner
                // goes to x = 200.
                if (isCornerTouched) {

                    //Magnetic effect:
                    int nx, ny;
                    nx = onStartDraggingShapePoints.get(0).x + deltaX;
                    ny = onStartDraggingShapePoints.get(0).y + deltaY;
                    if (Math.abs((nextPoint.x - nx)) < magneticEffectValue) {
                        nx = nextPoint.x;
                    }
                    if (Math.abs((nextPoint.y - ny)) < magneticEffectValue) {
                        ny = nextPoint.y;
                    }
                    // The previous corner is tested after the next one, so it wins when both are
                    // within range on the same axis.
                    if (Math.abs((prevPoint.x - nx)) < magneticEffectValue) {
                        nx = prevPoint.x;
                    }
                    if (Math.abs((prevPoint.y - ny)) < magneticEffectValue) {
                        ny = prevPoint.y;
                    }
                    // The corner Point object itself is changed, so every holder of that Point
                    // sees the move.
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(touchedEdgePosition).x = nx;
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(touchedEdgePosition).y = ny;


                } else if (isLineTouched) {


                    // Side drag: both ends move by the same offset. The start end snaps to the
                    // corner before it and the end snaps to the corner after it, pulling the two
                    // adjoining sides straight.
                    int prevToStart = touchedLineStartEdgePosition - 1;
                    if (prevToStart < 0) {
                        prevToStart = shapeArrayList.get(selectedShapePosition).pointArrayList.size() - 1;
                    }
                    Point pointPrevToStart = shapeArrayList.get(selectedShapePosition).pointArrayList.get(prevToStart);

                    //Magnetic effect:
                    int nx, ny;
                    nx = onStartDraggingShapePoints.get(0).x + deltaX;
                    ny = onStartDraggingShapePoints.get(0).y + deltaY;
                    if (Math.abs((pointPrevToStart.x - nx)) < magneticEffectValue) {
                        nx = pointPrevToStart.x;
                    }
                    if (Math.abs((pointPrevToStart.y - ny)) < magneticEffectValue) {
                        ny = pointPrevToStart.y;
                    }
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(touchedLineStartEdgePosition).x = nx;
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(touchedLineStartEdgePosition).y = ny;

                    // The same snapping for the far end, against the corner that follows it;
                    // snapshot index 1 holds that end's starting position.
                    int nextToEnd = touchedLineEndEdgePosition + 1;
                    if (nextToEnd >= shapeArrayList.get(selectedShapePosition).pointArrayList.size()) {
                        nextToEnd = 0;
                    }
                    Point pointNextToEnd = shapeArrayList.get(selectedShapePosition).pointArrayList.get(nextToEnd);
                    //Magnetic effect:

                    nx = onStartDraggingShapePoints.get(1).x + deltaX;
                    ny = onStartDraggingShapePoints.get(1).y + deltaY;
                    if (Math.abs((pointNextToEnd.x - nx)) < magneticEffectValue) {
                        nx = pointNextToEnd.x;
                    }
                    if (Math.abs((pointNextToEnd.y - ny)) < magneticEffectValue) {
                        ny = pointNextToEnd.y;
                    }
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(touchedLineEndEdgePosition).x = nx;
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(touchedLineEndEdgePosition).y = ny;


                } else {
                    // Whole-shape move: each point becomes its snapshot plus the offset.
                    // ACTION_DOWN copies every point only when the touch lands on the already
                    // selected shape, which is the only case where MOVE gets this far.
                    paint.setColor(Color.CYAN);
                    for (int i = 0; i < shapeArrayList.get(selectedShapePosition).pointArrayList.size(); i++) {
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).x = onStartDraggingShapePoints.get(i).x + deltaX;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).y = onStartDraggingShapePoints.get(i).y + deltaY;
                    }

                }
                break;


            // Chooses what a following MOVE will change. It tries the handles of the selected
            // polygon first, then any shape under the finger.
            case MotionEvent.ACTION_DOWN:    //when user touches on any of the object or walls
                // Start time and cleared flags for this gesture; ACTION_UP measures the tap length
                // from here.
                down = System.currentTimeMillis();
                this.downTouchShapePosition = -1;
                isCornerTouched = false;
                isLineTouched = false;
                // Corner and side handles exist only on a selected polygon; types 5 and 7 can only
                // be moved as a whole.
                if ((selectedShapePosition > -1) && (shapeArrayList.get(selectedShapePosition).getType() != 7 && shapeArrayList.get(selectedShapePosition).getType() != 5)) {
                    //firstly wall move is checked
                    int cornerEnd = shapeArrayList.get(selectedShapePosition).pointArrayList.size();
                    int firstCorner = 0;

                    if (shapeArrayList.get(selectedShapePosition).getType() == 7) {
                        firstCorner = shapeArrayList.get(selectedShapePosition).pointArrayList.size() - 2;
                        cornerEnd = shapeArrayList.get(selectedShapePosition).pointArrayList.size() - 1;

                    }
                    // The first corner within cornerSelectorRadius in index order wins. The flag
                    // is overwritten on each pass and the loop stops at the hit, so it ends true
                    // only for a hit.
                    for (int i = firstCorner; i < cornerEnd; i++) {
                        int x1 = shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).x;
                        int y1 = shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).y;

                        // Euclidean distance to the corner: with radius 24, a touch 20 px away
                        // grabs it.
                        isCornerTouched = Math.sqrt((x1 - mx) * (x1 - mx) + (y1 - my) * (y1 - my)) < cornerSelectorRadius;
                        if (isCornerTouched) {
                            //corner is being touched
                            onStartDraggingX = mx;
                            onStartDraggingY = my;
                            onStartDraggingShapePoints.clear();
                            onStartDraggingShapePoints.add(new Point(shapeArrayList.get(selectedShapePosition).pointArrayList.get(i)));
                            touchedEdgePosition = i;
                            break;
                        }
                    }

                    // Sides are tested only if no corner was grabbed, so near a corner the corner
                    // takes priority.
                    if (!isCornerTouched && shapeArrayList.get(selectedShapePosition).getType() != 7) {
                        //corner not being touched, check the edges

                        for (int i = 0; i < shapeArrayList.get(selectedShapePosition).pointArrayList.size(); i++) {
                            int i2 = i + 1;
                            if (i2 == shapeArrayList.get(selectedShapePosition).pointArrayList.size()) {
                                i2 = 0;
                            }
                            Point p1 = shapeArrayList.get(selectedShapePosition).pointArrayList.get(i);
                            Point p2 = shapeArrayList.get(selectedShapePosition).pointArrayList.get(i2);
                            // Being closer to the side's midpoint than half its length keeps the
                            // touch within the circle whose diameter is the side, which bounds the
                            // infinite-line test of isPointOnLine.
                            Point d = getMiddlePoint(p1, p2);
                            int x2 = d.x;
                            int y2 = d.y;
                            double dist = Math.sqrt((x2 - mx) * (x2 - mx) + (y2 - my) * (y2 - my));

                            // The first edge in index order whose line passes within the
                            // isPointOnLine margin, no further from its middle than half its
                            // length, wins.
                            isLineTouched = dist < Math.hypot(p2.x - p1.x, p2.y - p1.y) / 2 && isPointOnLine(new PointF(p1.x, p1.y), new PointF(p2.x, p2.y), new PointF(mx, my));

                            if (isLineTouched) {
                                onStartDraggingX = mx;
                                onStartDraggingY = my;
                                onStartDraggingShapePoints.clear();
                                onStartDraggingShapePoints.add(new Point(shapeArrayList.get(selectedShapePosition).pointArrayList.get(i)));
                                onStartDraggingShapePoints.add(new Point(shapeArrayList.get(selectedShapePosition).pointArrayList.get(i2)));
                                touchedLineStartEdgePosition = i;
                                touchedLineEndEdgePosition = i2;
                                break;
                            }
                        }
                    }
                }

                // No handle grabbed: reset the handle indices and search all shapes for one under
                // the finger.
                if (!isCornerTouched && !isLineTouched) {       //for other objects and its size lengths

                    touchedEdgePosition = -1;
                    touchedLineStartEdgePosition = -1;
                    touchedLineEndEdgePosition = -1;
                    // The label lets a hit leave both the switch and the loop at once.
                    outer:
                    for (int z = shapeArrayList.size()-1; z >= 0; z--) {
                        Shape shape = shapeArrayList.get(z);
                        switch (shape.getType()) {

                            // Door hit test: the two stored points plus the derived third corner
                            // form a triangle. It is turned by the shape's rotation, then run
                            // through the same ray casting as isShapeClicked.
                            case 5:
                                float doorCorners[] = {
                                        shape.pointArrayList.get(0).x, shape.pointArrayList.get(0).y,
                                        shape.pointArrayList.get(1).x, shape.pointArrayList.get(1).y,
                                        0, 0};
                                Point p1 = shape.pointArrayList.get(0);
                                Point p2 = shape.pointArrayList.get(1);
                                int deltaXmove = p2.x - p1.x;
                                int deltaYmove = p2.y - p1.y;
                                // Third corner p1 + (dy, −dx), the same one onDraw draws.
                                doorCorners[4] = p1.x + deltaYmove;
                                doorCorners[5] = p1.y - deltaXmove;
                                Path wallAngle = new Path();
                                wallAngle.moveTo(doorCorners[0], doorCorners[1]);
                                wallAngle.moveTo(doorCorners[2], doorCorners[3]);
                                wallAngle.moveTo(doorCorners[4], doorCorners[5]);
                                wallAngle.close();
                                RectF doorBounds = new RectF();
                                wallAngle.computeBounds(doorBounds, false);
                                PointF doorCenter = new PointF((doorBounds.left + doorBounds.right) / 2, (doorBounds.top + doorBounds.bottom) / 2);
                                Matrix doorRotationMatrix = new Matrix();
                                // The stored points are upright, so they are turned here to test
                                // against the position the user sees.
                                doorRotationMatrix.postRotate(shape.getRotation(), doorCenter.x, doorCenter.y);
                                float[] rotatedDoorCorners = new float[6];
                                doorRotationMatrix.mapPoints(rotatedDoorCorners, doorCorners);
                                ArrayList<PointF> doorPoints = new ArrayList<PointF>();
                                doorPoints.add(new PointF(rotatedDoorCorners[0], rotatedDoorCorners[1]));
                                doorPoints.add(new PointF(rotatedDoorCorners[2], rotatedDoorCorners[3]));
                                doorPoints.add(new PointF(rotatedDoorCorners[4], rotatedDoorCorners[5]));
                                int i3, j3;
                                boolean doorTouched = false;
                                // Ray casting on the turned triangle: each crossed side flips
                                // doorTouched.
                                for (i3 = 0, j3 = doorPoints.size() - 1; i3 < doorPoints.size(); j3 = i3++) {
                                    if ((doorPoints.get(i3).y < ev.getY() && doorPoints.get(j3).y >= ev.getY()) || (doorPoints.get(j3).y < ev.getY() && doorPoints.get(i3).y >= ev.getY())) {
                                        if (doorPoints.get(i3).x <= ev.getX() || doorPoints.get(j3).x <= ev.getX()) {
                                            if (doorPoints.get(i3).x + (ev.getY() - doorPoints.get(i3).y) / (doorPoints.get(j3).y - doorPoints.get(i3).y) * (doorPoints.get(j3).x - doorPoints.get(i3).x) < ev.getX()) {
                                                doorTouched = !doorTouched;
                                            }
                                        }
                                    }
                                }
                                // Every hit branch does the same: it records the shape and keeps
                                // the selection only if this shape is already selected. It also
                                // snapshots every point for a whole-shape move. A first tap only
                                // selects, and a later press on the same shape drags it.
                                if (doorTouched) {
                                    this.downTouchShapePosition = z;
                                    // Pressing an unselected shape clears the selection, so MOVE
                                    // does nothing until ACTION_UP has made it selected.
                                    if (selectedShapePosition != z) {
                                        selectedShapePosition = -1;
                                    }
                                    onStartDraggingX = mx;
                                    onStartDraggingY = my;
                                    onStartDraggingShapePoints.clear();
                                    for (int i_1 = 0; i_1 < shape.pointArrayList.size(); i_1++) {
                                        onStartDraggingShapePoints.add(new Point(shape.getPointsArrayList().get(i_1)));
                                    }
                                    // The search stops at the first hit, which is the topmost
                                    // shape because the loop runs backward.
                                    break outer;
                                }
                                break;


                            // Line hit test: the touch must be near the infinite line and inside
                            // the segment's bounding box grown by borderWidth / 2 on each side.
                            // For a horizontal line with borderWidth 10, the box is only ±5 px
                            // high, which is tighter than the 30 px line margin.
                            case 6:
                                RectF rectf = new RectF();
                                rectf.set(shape.pointArrayList.get(0).x, shape.pointArrayList.get(0).y, shape.pointArrayList.get(1).x, shape.pointArrayList.get(1).y);
                                // sort() puts left ≤ right and top ≤ bottom whatever order the two
                                // points were stored in.
                                rectf.sort();
                                int left = (int) (rectf.left < rectf.right ? rectf.left : rectf.right);
                                int right = (int) (rectf.right > rectf.left ? rectf.right : rectf.left);
                                //extending the boundary by small distance
                                rectf.set(left - borderWidth / 2, (int) (rectf.top < rectf.bottom ? rectf.top : rectf.bottom) - borderWidth / 2, right + borderWidth / 2, (int) (rectf.bottom > rectf.top ? rectf.bottom : rectf.top) + borderWidth / 2);

                                // The box keeps the test to the segment itself, since
                                // isPointOnLine checks the whole infinite line.
                                boolean contains = rectf.contains(mx, my);
                                boolean isClicked = isPointOnLine(new PointF(shape.pointArrayList.get(0)),
                                        new PointF(shape.pointArrayList.get(1)), new PointF(mx, my));


                                if (contains && isClicked) {
                                    this.downTouchShapePosition = z;

                                    if (selectedShapePosition != z) {
                                        selectedShapePosition = -1;
                                    }
                                    onStartDraggingX = mx;
                                    onStartDraggingY = my;
                                    onStartDraggingShapePoints.clear();
                                    for (int i = 0; i < shape.pointArrayList.size(); i++) {
                                        onStartDraggingShapePoints.add(new Point(shape.getPointsArrayList().get(i)));
                                    }
                                    break outer;
                                }
                                break;


                            // Furniture hit test: the four stored corners are turned by the
                            // shape's rotation so the test uses the turned outline rather than the
                            // stored upright one.
                            case 7:
                                float[] furnitureCorners = {
                                        shape.pointArrayList.get(0).x, shape.pointArrayList.get(0).y,
                                        shape.pointArrayList.get(1).x, shape.pointArrayList.get(1).y,
                                        shape.pointArrayList.get(2).x, shape.pointArrayList.get(2).y,
                                        shape.pointArrayList.get(3).x, shape.pointArrayList.get(3).y};
                                Path path = new Path();
                                path.moveTo(furnitureCorners[0], furnitureCorners[1]);
                                path.moveTo(furnitureCorners[2], furnitureCorners[3]);
                                path.moveTo(furnitureCorners[4], furnitureCorners[5]);
                                path.moveTo(furnitureCorners[6], furnitureCorners[7]);
                                path.close();
                                RectF bounds = new RectF();
                                path.computeBounds(bounds, false);
                                PointF center = new PointF((bounds.left + bounds.right) / 2, (bounds.top + bounds.bottom) / 2);
                                // The pivot is the centre of the bounds computed from the corners.
                                Matrix rotationMatrix = new Matrix();
                                rotationMatrix.postRotate(shape.getRotation(), center.x, center.y);
                                float[] rotatedPositions = new float[8];
                                rotationMatrix.mapPoints(rotatedPositions, furnitureCorners);
                                ArrayList<PointF> arrayPoints = new ArrayList<PointF>();
                                arrayPoints.add(new PointF(rotatedPositions[0], rotatedPositions[1]));
                                arrayPoints.add(new PointF(rotatedPositions[2], rotatedPositions[3]));
                                arrayPoints.add(new PointF(rotatedPositions[4], rotatedPositions[5]));
                                arrayPoints.add(new PointF(rotatedPositions[6], rotatedPositions[7]));
                                int i, j;
                                boolean result = false;
                                for (i = 0, j = arrayPoints.size() - 1; i < arrayPoints.size(); j = i++) {
                                    if ((arrayPoints.get(i).y < ev.getY() && arrayPoints.get(j).y >= ev.getY()) || (arrayPoints.get(j).y < ev.getY() && arrayPoints.get(i).y >= ev.getY())) {
                                        if (arrayPoints.get(i).x <= ev.getX() || arrayPoints.get(j).x <= ev.getX()) {
                                            if (arrayPoints.get(i).x + (ev.getY() - arrayPoints.get(i).y) / (arrayPoints.get(j).y - arrayPoints.get(i).y) * (arrayPoints.get(j).x - arrayPoints.get(i).x) < ev.getX()) {
                                                result = !result;
                                            }
                                        }
                                    }
                                }
                                // Same hit handling as the door: record, possibly clear the
                                // selection, snapshot every point, stop searching.
                                if (result) {
                                    this.downTouchShapePosition = z;
                                    if (selectedShapePosition != z) {
                                        selectedShapePosition = -1;
                                    }
                                    onStartDraggingX = mx;
                                    onStartDraggingY = my;
                                    onStartDraggingShapePoints.clear();
                                    for (int i_1 = 0; i_1 < shape.pointArrayList.size(); i_1++) {
                                        onStartDraggingShapePoints.add(new Point(shape.getPointsArrayList().get(i_1)));
                                    }
                                    break outer;
                                }
                                break;


                            // Polygons and any other type go through isShapeClicked on their
                            // stored points.
                            default:
                                if (isShapeClicked(ev, shape)) {
                                    this.downTouchShapePosition = z;
                                    if (selectedShapePosition != z) {
                                        selectedShapePosition = -1;
                                    }
                                    onStartDraggingX = mx;
                                    onStartDraggingY = my;
                                    onStartDraggingShapePoints.clear();
                                    for (int i_1 = 0; i_1 < shape.pointArrayList.size(); i_1++) {
                                        onStartDraggingShapePoints.add(new Point(shape.getPointsArrayList().get(i_1)));
                                    }
                                    break outer;
                                }
                                break;
                        }
                    }
                    // A press on empty space clears the selection at once.
                    if (this.downTouchShapePosition == -1) {
                        selectedShapePosition = -1;
                    }
                }
                break;
            // Ends the gesture: a press shorter than 150 ms toggles selection, and the host
            // activity is told whether to show the rotation controls.
            case MotionEvent.ACTION_UP:     //on release any action like rotation is finally confirmed....
                // Tapping the selected shape deselects it, and tapping another shape selects it.
                // Tapping empty space leaves −1 in both cases. Longer presses such as drags leave
                // the selection as DOWN set it.
                if (System.currentTimeMillis() - down < 150) {
                    if (this.selectedShapePosition == this.downTouchShapePosition) {
                        this.selectedShapePosition = -1;
                    } else {
                        this.selectedShapePosition = this.downTouchShapePosition;
                    }
                }


                // Casts the view's context to CreateMapActivity, so this view must be hosted
                // directly by that activity or the cast throws.
                if (selectedShapePosition > -1) {
                    ((CreateMapActivity)getContext()).toggleRotationControllerVisibility(View.VISIBLE);
                } else {
                    ((CreateMapActivity)getContext()).toggleRotationControllerVisibility(View.GONE);
                }

                break;
        }


        // Redraws after every event. Returning true claims the gesture so that MOVE and UP events
        // keep arriving after DOWN.
        invalidate();
        return true;
    }

    /**
     * Sets the absolute rotation in degrees of the selected shape. Polygons have their points
     * turned in place by the change from the old rotation. Types 5 and 7 only store the angle,
     * which onDraw and the hit test apply.
     */
    public void setAngle(int angle) {

        if (selectedShapePosition > -1) {

            // The previous rotation is read before it is overwritten; the difference is what turns
            // the points.
            oldAngle = shapeArrayList.get(selectedShapePosition).rotation;
            shapeArrayList.get(selectedShapePosition).setRotation(angle);
            int type = shapeArrayList.get(selectedShapePosition).type;

            // Only polygons are rewritten. Their rotation field still records the angle, so the
            // next call turns them by the difference, e.g. from 30 to 45 by 15 degrees.
            if (!(type == 5 || type == 7)) {
                RectF bounds = new RectF();
                Path path = createPath(shapeArrayList.get(selectedShapePosition).getPointsArrayList());
                path.computeBounds(bounds, false);

                PointF center = new PointF((bounds.left + bounds.right) / 2, (bounds.top + bounds.bottom) / 2);
                Matrix rotationMatrix = new Matrix();
                // Turns about the centre of the polygon's current bounds, positive angles
                // clockwise on screen.
                rotationMatrix.postRotate(shapeArrayList.get(selectedShapePosition).getRotation() - oldAngle, center.x, center.y);
                float[] points = new float[shapeArrayList.get(selectedShapePosition).pointArrayList.size() * 2];
                float[] rotatedPoints = new float[shapeArrayList.get(selectedShapePosition).pointArrayList.size() * 2];
                for (int i = 0; i < shapeArrayList.get(selectedShapePosition).pointArrayList.size(); i++) {
                    points[2 * i] = shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).x;
                    points[2 * i + 1] = shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).y;
                }
                // mapPoints reads x,y pairs from points and writes the turned pairs into
                // rotatedPoints; the results are rounded back to whole-pixel Points.
                rotationMatrix.mapPoints(rotatedPoints, points);
                for (int i = 0; i < shapeArrayList.get(selectedShapePosition).pointArrayList.size(); i++) {
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).x = Math.round(rotatedPoints[2 * i]);
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).y = Math.round(rotatedPoints[2 * i + 1]);
                    points[2 * i] = shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).x;
                    points[2 * i + 1] = shapeArrayList.get(selectedShapePosition).pointArrayList.get(i).y;
                }
                rotationMatrix.reset();
            }
            invalidate();

        }

    }

    /**
     * Sets the selected shape's absolute size factor and pushes its points out by the change from
     * the old factor. For a type 5 shape, 10 to 15 gives delta 5, moving the two points 5 px
     * further apart each along y. Other types keep their points.
     */
    public void setSize(int percentage) {
        if (selectedShapePosition > -1) {
            oldSize = shapeArrayList.get(selectedShapePosition).sizeFactor;
            // Difference from the stored factor, so calling again with the same percentage moves
            // nothing.
            int deltaSizeFactor = percentage - oldSize;
            shapeArrayList.get(selectedShapePosition).setSizeFactor(percentage);
            switch (shapeArrayList.get(selectedShapePosition).type) {
                // Type 5: point 0 moves up and point 1 moves down along y only.
                case 5:
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).y - deltaSizeFactor;
                    shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).y + deltaSizeFactor;
                    break;

                // Furniture corners are taken in order top-left, top-right, bottom-right,
                // bottom-left, judging by the signs. Each side moves out by delta, so for subtypes
                // other than 1 and 2 the width and height each grow by 2 × delta.
                case 7:
                    if (shapeArrayList.get(selectedShapePosition).subType != 2) {
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).x = shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).x - deltaSizeFactor;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).x = shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).x + deltaSizeFactor;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).x = shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).x + deltaSizeFactor;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).x = shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).x - deltaSizeFactor;
                        // Subtype 1 grows vertically three times as fast: height gains 6 × delta
                        // while width gains 2 × delta.
                        if (shapeArrayList.get(selectedShapePosition).subType == 1) {
                            shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).y - deltaSizeFactor * 3;
                            shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).y - deltaSizeFactor * 3;
                            shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).y + deltaSizeFactor * 3;
                            shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).y + deltaSizeFactor * 3;

                        } else {
                            shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).y - deltaSizeFactor;
                            shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).y - deltaSizeFactor;
                            shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).y + deltaSizeFactor;
                            shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).y + deltaSizeFactor;
                        }
                    } else {
                        // Subtype 2 grows horizontally twice as fast: width gains 4 × delta and
                        // height 2 × delta.
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).x = shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).x - deltaSizeFactor * 2;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).x = shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).x + deltaSizeFactor * 2;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).x = shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).x + deltaSizeFactor * 2;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).x = shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).x - deltaSizeFactor * 2;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(0).y - deltaSizeFactor;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(1).y - deltaSizeFactor;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(2).y + deltaSizeFactor;
                        shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).y = shapeArrayList.get(selectedShapePosition).pointArrayList.get(3).y + deltaSizeFactor;
                    }
                    break;

                default:
                    break;
            }

        }
        // Redraws even when nothing is selected and no point changed.
        invalidate();
    }
}
