/*
 * A custom View that draws a translucent rectangle with four draggable corner handles. The
 * context-only constructor builds four corner Points from the screen width and wraps each one in a
 * ColorBall that shares the Point, so moving a ball moves the corner that onDraw reads. A touch
 * down hit-tests the handles, then the box interior. Moves then either drag one corner and realign
 * the two next to it so the box stays axis-aligned, or shift all four corners by the finger's
 * offset. A quick tap toggles the selection, and handles are drawn and moves applied only while
 * the view is selected. The inner Shape class is a separate holder that keeps its points in an
 * array.
 */
package com.example.maphouseapp.EditorOl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.example.maphouseapp.R;

import java.util.ArrayList;

/**
 * Allows the user to select a region of the screen with four draggable corner handles
 */
public class SingleRectangeDraggingResizeSelection extends View {
    int bgColor;
    // array that holds the balls
    private ArrayList<ColorBall> colorballs = new ArrayList<ColorBall>();

    /**
     * Index of the handle under the finger, or -1 when none is. A ball's id equals its list index
     * because ids come from count in the order the balls are added.
     */
    private int ballID = 0;
    long down;
    boolean isDragging;
    boolean isSelected;
    int onStartDraggingX;
    int onStartDraggingY;
    /**
     * Corner positions captured when a box drag starts; each move adds the total finger offset to
     * these values rather than building up small steps.
     */
    int[] onStartDraggingPointXs = new int[4];
    int[] onStartDraggingPointYs = new int[4];
    /**
     * The same Point objects are held by the ColorBalls, so this array and the balls always agree.
     */
    Point[] points = new Point[4];
    Paint paint;
    Canvas canvas;
    /**
     * Supplies the next ColorBall id; it goes 0 to 3 as the context-only constructor adds its four
     * balls.
     */
    int count = 0;
    /**
     * 1 when a handle on the 0–2 diagonal is held and 2 for the 1–3 diagonal. It picks which pair
     * of corners is realigned during a move.
     */
    int groupId = -1;

    public SingleRectangeDraggingResizeSelection(Context context) {
        super(context);
        paint = new Paint();
        setFocusable(true);
        canvas = new Canvas();

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        windowManager.getDefaultDisplay().getMetrics(metrics);

        int screenWidth = metrics.widthPixels;

        // Corners go 0 top-left, 1 bottom-left, 2 bottom-right, 3 top-right. On a 1080 px wide
        // screen, w is 216 and padding is 360, giving (216,216), (216,576), (576,576) and
        // (576,216).
        int w = screenWidth / 5;
        int padding = screenWidth / 3;
        if (points[0] == null) {
            points[0] = new Point();
            points[0].x = w;
            points[0].y = w;

            points[1] = new Point();
            points[1].x = w;
            points[1].y = w + padding;

            points[2] = new Point();
            points[2].x = w + padding;
            points[2].y = w + padding;

            points[3] = new Point();
            points[3].x = w + padding;
            points[3].y = w;

            ballID = 2;
            groupId = 1;


            for (Point pt : points) {
                colorballs.add(new ColorBall(getContext(), R.drawable.circle, pt));
            }
        }


    }

    /**
     * This constructor creates no points or balls, so onDraw only clears the canvas and a tap only
     * ever sets isSelected to false.
     */
    public SingleRectangeDraggingResizeSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        setFocusable(true);
        canvas = new Canvas();
    }

    public SingleRectangeDraggingResizeSelection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Nothing is drawn until the corners exist.
        if (points[3] == null) return;

        //Calculate top left and bottom right
        int left = points[0].x, top = points[0].y, right = points[0].x, bottom = points[0].y;
        // Takes the bounding box of all four corners, so the rectangle stays valid after corners
        // are dragged past each other.
        for (int i = 1; i < points.length; i++) {
            if (left > points[i].x) left = points[i].x;
            if (top > points[i].y) top = points[i].y;

            if (right < points[i].x) right = points[i].x;
            if (bottom < points[i].y) bottom = points[i].y;
        }

        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5);
        //draw the rectangle outline
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#AADB1255"));
        paint.setStrokeWidth(2);
        // Ball positions are where the handle bitmaps' top-left corners are drawn, so each edge is
        // moved by half a ball width toward the handle centres.
        canvas.drawRect(
                left + colorballs.get(0).getWidthOfBall() / 2,                //ball 0 and 2 are opposite corners of the rectangle
                top + colorballs.get(0).getWidthOfBall() / 2,
                right + colorballs.get(2).getWidthOfBall() / 2,
                bottom + colorballs.get(2).getWidthOfBall() / 2,
                paint);

        //fill that rectangle with a translucent color
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#55DB1255"));
        paint.setStrokeWidth(0);
        canvas.drawRect(
                left + colorballs.get(0).getWidthOfBall() / 2,                //ball 0 and 2 are opposite corners of the rectangle
                top + colorballs.get(0).getWidthOfBall() / 2,
                right + colorballs.get(2).getWidthOfBall() / 2,
                bottom + colorballs.get(2).getWidthOfBall() / 2,
                paint);


        // Handles appear only while the view is selected, which is also the only time move events
        // change anything.
        if (isSelected) {
            //draw the balls on the canvas
            paint.setColor(Color.BLUE);
            paint.setTextSize(18);
            paint.setStrokeWidth(0);
            for (int i = 0; i < colorballs.size(); i++) {
                ColorBall ball = colorballs.get(i);
                canvas.drawBitmap(ball.getBitmap(), ball.getX(), ball.getY(), paint);

            }

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw action is compared without masking, so multi-touch pointer actions fall into the
        // default branch and are ignored.
        int eventAction = event.getAction();

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (eventAction) {

            case MotionEvent.ACTION_DOWN:
                // The press time is kept so ACTION_UP can tell a tap under 150 ms from a longer
                // gesture.
                down = System.currentTimeMillis();
                ballID = -1;
                groupId = -1;
                isDragging = false;
                // Searches from the last ball to the first, so where handles overlap, the one
                // drawn last, on top, is picked.
                for (int i = colorballs.size() - 1; i >= 0; i--) {
                    ColorBall ball = colorballs.get(i);

                    // The hit centre is the bitmap's centre and the radius is the ball width.
                    // Example: a 40 px ball at (100,100) is hit within 40 px of (120,120).
                    int centerX = ball.getX() + ball.getWidthOfBall() / 2;
                    int centerY = ball.getY() + ball.getHeightOfBall() / 2;

                    paint.setColor(Color.CYAN);

                    // Check if the touch is inside of a ball
                    if (Math.sqrt((centerX - x) * (centerX - x)
                            + (centerY - y) * (centerY - y)) < ball.getWidthOfBall()) {

                        ballID = ball.getID();
                        // Balls 1 and 3 form one diagonal and balls 0 and 2 the other. The group
                        // records which pair stays under the finger's direct control.
                        if (ballID == 1 || ballID == 3) {
                            groupId = 2;
                        } else {
                            groupId = 1;
                        }
                        break;
                    }

                }
                // A view without balls (attribute constructors) has no box to drag.
                if (ballID == -1 && !colorballs.isEmpty()) {
                    // Balls 0 and 3 span the box's width, balls 0 and 1 its height, in either
                    // order, so the test still passes once corners have been dragged past each
                    // other.
                    if (
                            x > Math.min(colorballs.get(0).getX(), colorballs.get(3).getX())
                                    && x < Math.max(colorballs.get(0).getX(), colorballs.get(3).getX())
                                    && y > Math.min(colorballs.get(0).getY(), colorballs.get(1).getY())
                                    && y < Math.max(colorballs.get(0).getY(), colorballs.get(1).getY())) {
                        isDragging = true;
                        onStartDraggingX = x;
                        onStartDraggingY = y;

                        // Saves every corner's starting position for the box drag that follows.
                        for (int i = 0; i < colorballs.size(); i++) {
                            onStartDraggingPointXs[i] = colorballs.get(i).getX();
                            onStartDraggingPointYs[i] = colorballs.get(i).getY();
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // touch drag with the ball
                // move the balls the same as the finger
                if (!isSelected) {
                    // An unselected view still consumes the move but changes nothing.
                    return true;
                }
                if (ballID > -1) {
                    colorballs.get(ballID).setX(x);
                    colorballs.get(ballID).setY(y);

                    paint.setColor(Color.CYAN);


                    // Group 1 means ball 0 or 2 moved. Balls 1 and 3 each take one coordinate from
                    // each of them, so the box stays axis-aligned. For example, with ball 2 at
                    // (400,500), dragging ball 0 to (100,150) puts ball 1 at (100,500) and ball 3
                    // at (400,150).
                    if (groupId == 1) {
                        colorballs.get(1).setX(colorballs.get(0).getX());
                        colorballs.get(1).setY(colorballs.get(2).getY());

                        colorballs.get(3).setX(colorballs.get(2).getX());
                        colorballs.get(3).setY(colorballs.get(0).getY());

                    } else {//type==2
                        // The mirror case: ball 1 or 3 moved, and balls 0 and 2 are rebuilt from
                        // their coordinates.
                        colorballs.get(0).setX(colorballs.get(1).getX());
                        colorballs.get(0).setY(colorballs.get(3).getY());

                        colorballs.get(2).setX(colorballs.get(3).getX());
                        colorballs.get(2).setY(colorballs.get(1).getY());
                    }

                    break;
                } else if (isDragging) {
                    // The offset is measured from the press point, not the previous move. A press
                    // at (300,300) with the finger now at (320,290) moves every corner by +20, −10
                    // from where it started.
                    int dX = x - onStartDraggingX;
                    int dY = y - onStartDraggingY;

                    paint.setColor(Color.CYAN);

                    for (int i = 0; i < colorballs.size(); i++) {
                        ColorBall ball = colorballs.get(i);
                        ball.setX(onStartDraggingPointXs[i] + dX);
                        ball.setY(onStartDraggingPointYs[i] + dY);
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a press shorter than 150 ms counts. It toggles selection when it started
                // inside the box; a tap anywhere else, including on a handle, deselects.
                if (System.currentTimeMillis() - down < 150) {
                    if (isDragging) {
                        isSelected = !isSelected;
                    } else {
                        isSelected = false;
                    }
                }
                // Every release ends a box drag. ballID keeps its value until the next press, but
                // moves are ignored while unselected.
                isDragging = false;
                break;
            default:
                break;
        }

        // Redraws after every event. Returning true for ACTION_DOWN is what makes the view receive
        // the rest of the gesture.
        invalidate();
        return true;

    }

    // the ball class
    public class ColorBall {
        Bitmap bitmap;           // the bitmap
        Context mContext;     // the context of the application
        /**
         * This is the caller's Point, not a copy, so setX and setY move the shared corner
         * directly.
         */
        Point point; //reference to the point from the parent
        int id;               // the id to identify different balls

        /**
         * Each ball decodes its own bitmap from the resource, and its id is taken from the
         * enclosing view's count.
         */
        public ColorBall(Context context, int resourceId, Point reference) {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    resourceId);
            id = count++;

            mContext = context;
            point = reference;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getHeightOfBall() {
            return bitmap.getHeight();
        }

        public int getID() {
            return id;
        }

        public int getWidthOfBall() {
            return bitmap.getWidth();
        }

        public int getX() {
            return point.x;
        }

        public int getY() {
            return point.y;
        }

        public void setX(int x) {
            point.x = x;
        }

        public void setY(int y) {
            point.y = y;
        }
    }

    /**
     * A non-static inner holder, so each instance needs an enclosing view. It stores the Point
     * array by reference together with an id, layer index, type and selection flag.
     */
    public class Shape {
        Point[] points;
        boolean selected;

        Context context;

        int id;
        int layerIndex;
        //type
        int type;

        public Shape(Context context, int id, int layerIndex, int type,
                     Point[] points) {
            this.context = context;
            this.id = id;
            this.type = type;
            this.points = points;
            this.layerIndex = layerIndex;
        }

        public Context getContext() {
            return context;
        }

        public int getId() {
            return id;
        }

        public int getLayerIndex() {
            return layerIndex;
        }

        public Point[] getPoints() {
            return points;
        }

        public int getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLayerIndex(int layerIndex) {
            this.layerIndex = layerIndex;
        }

        public void setPoints(Point[] points) {
            this.points = points;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
