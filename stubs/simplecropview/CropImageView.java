// Stand-in for simplecropview.CropImageView (the SimpleCropView library is not served here): an image
// view that shows a bitmap under the crop frame of the chosen mode (the largest frame of that aspect
// ratio, centred on the image; FREE and FIT_IMAGE frame the whole image), turns the image in 90 degree
// steps and crops the pixels inside the frame of the image as it is currently turned.
package simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import simplecropview.callback.CropCallback;

/**
 * Unlike SimpleCropView, the frame cannot be moved or resized by touch: it stays fixed and centred
 * on the image.
 */
public class CropImageView extends ImageView {

    /** Frame aspect ratio (width : height) of each mode; 0 : 0 frames the whole image. */
    public enum CropMode {
        FREE(0, 0), FIT_IMAGE(0, 0), INSTA_1_1(1, 1), INSTA_4_5(4, 5), INSTA_9_16(9, 16),
        RATIO_5_4(5, 4), RATIO_3_4(3, 4), RATIO_4_3(4, 3), FB_1_91(191, 100), FB_16_9(16, 9),
        PIN_2_3(2, 3), RATIO_3_2(3, 2), RATIO_9_16(9, 16), RATIO_16_9(16, 9), RATIO_1_2(1, 2),
        YTB_16_9(16, 9), TWT_3_1(3, 1), TWT_16_8(16, 8), SQUARE(1, 1), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /** Turn of the image; a positive angle is clockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    /** A crop of the current image, delivered on the main thread. */
    public class CropRequest {
        /**
         * The crop runs on the calling thread here and only the result is posted, whereas the
         * library crops in the background.
         */
        public void execute(final CropCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            if (image == null) {
                main.post(() -> callback.onError(new IllegalStateException("No image to crop")));
                return;
            }
            try {
                RectF frame = getActualCropRect();
                int left = Math.round(frame.left);
                int top = Math.round(frame.top);
                int width = Math.max(1, Math.min(Math.round(frame.width()), image.getWidth() - left));
                int height = Math.max(1, Math.min(Math.round(frame.height()), image.getHeight() - top));
                // CIRCLE gives a rectangular bitmap here too; in that mode the library makes the
                // corners outside the circle transparent.
                Bitmap cropped = Bitmap.createBitmap(image, left, top, width, height);
                main.post(() -> callback.onSuccess(cropped));
            } catch (RuntimeException e) {
                main.post(() -> callback.onError(e));
            }
        }
    }

    private Bitmap image;
    private CropMode cropMode = CropMode.FREE;
    private Uri sourceUri;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0xAA000000);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** Modes change at once here: there is no frame animation to switch on or off. */
    public void setAnimationEnabled(boolean enabled) {
    }

    public void rotateImage(RotateDegrees degrees) {
        if (image == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
    }

    /** The crop frame in pixels of the current (turned) image; empty while no image is set. */
    public RectF getActualCropRect() {
        if (image == null) return new RectF();
        float width = image.getWidth();
        float height = image.getHeight();
        float frameWidth = width;
        float frameHeight = height;
        if (cropMode.ratioX > 0) {
            if (width * cropMode.ratioY > height * cropMode.ratioX) {
                frameWidth = height * cropMode.ratioX / cropMode.ratioY;
            } else {
                frameHeight = width * cropMode.ratioY / cropMode.ratioX;
            }
        }
        return new RectF((width - frameWidth) / 2, (height - frameHeight) / 2,
                (width + frameWidth) / 2, (height + frameHeight) / 2);
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /** Crops the image shown; a given Uri is kept as the source Uri. */
    public CropRequest crop(Uri uri) {
        if (uri != null) sourceUri = uri;
        return new CropRequest();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) return;
        RectF frame = getActualCropRect();
        Matrix toView = new Matrix(getImageMatrix());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());
        toView.mapRect(frame);
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, width, height, dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) canvas.drawOval(frame, framePaint);
    }
}
