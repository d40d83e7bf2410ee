/*
 * Converts rendered pixels into Android bitmaps. createBitmapFromGLSurface copies the
 * surface-sized area of the current OpenGL framebuffer into an ARGB bitmap, flipping rows and
 * swapping the red and blue channels. removeTransparency crops a bitmap to the bounding box of its
 * pixels whose ARGB value is not 0.
 */
package com.example.maphouseapp.EditorOl;

import android.graphics.Bitmap;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BitmapUtil {
    /**
     * Reads through the given GL10, so it has to run where that context is current, such as a
     * renderer callback. It allocates two width-by-height int arrays, which is where the declared
     * OutOfMemoryError can come from on large surfaces.
     */
    public static Bitmap createBitmapFromGLSurface(GLSurfaceView liveCameraDrawingSurface, GL10 gl)
            throws OutOfMemoryError {
        int bitmapBuffer[] = new int[liveCameraDrawingSurface.getWidth() * liveCameraDrawingSurface.getHeight()];
        int bitmapSource[] = new int[liveCameraDrawingSurface.getWidth() * liveCameraDrawingSurface.getHeight()];
        IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
        ((Buffer) intBuffer).position(0);

        try {
            // Each int receives the RGBA bytes in memory order, which on a little-endian device
            // reads as 0xAABBGGRR rather than the 0xAARRGGBB that Bitmap expects.
            gl.glReadPixels(0, 0, liveCameraDrawingSurface.getWidth(), liveCameraDrawingSurface.getHeight(),
                    GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);
            int offset1, offset2;
            // GL rows start at the bottom of the image and Bitmap rows start at the top, so source
            // row i lands in row height-1-i. With a height of 480, row 0 goes to row 479.
            for (int i = 0; i < liveCameraDrawingSurface.getHeight(); i++) {
                offset1 = i * liveCameraDrawingSurface.getWidth();
                offset2 = (liveCameraDrawingSurface.getHeight() - i - 1) * liveCameraDrawingSurface.getWidth();
                for (int j = 0; j < liveCameraDrawingSurface.getWidth(); j++) {
                    int texturePixel = bitmapBuffer[offset1 + j];
                    // Keeps alpha and green in place and swaps the low and third bytes. For
                    // example, 0xFF332211 gives blue 0x33, red 0x110000 and a result of
                    // 0xFF112233.
                    int blue = (texturePixel >> 16) & 0xff;
                    int red = (texturePixel << 16) & 0x00ff0000;
                    int pixel = (texturePixel & 0xff00ff00) | red | blue;
                    bitmapSource[offset2 + j] = pixel;
                }
            }
        } catch (GLException e) {
            // A GL read error is reported as a null bitmap, not as an exception.
            return null;
        }

        return Bitmap.createBitmap(bitmapSource, liveCameraDrawingSurface.getWidth(),
                liveCameraDrawingSurface.getHeight(), Bitmap.Config.ARGB_8888);
    }

    public static Bitmap removeTransparency(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int top, bottom, left, right;
        top = left = 0;
        // without any opaque pixel the crop keeps the full size
        right = width;
        bottom = height;

        int pix[] = new int[bitmap.getWidth() * bitmap.getHeight()];

        int w;
        int r, c;

        w = bitmap.getWidth();

        bitmap.getPixels(pix, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());


        // The left edge is the first column holding any nonzero pixel. Fully transparent black is
        // 0, so any other value, even with alpha 0, counts as content.
        for (c = 0; c < bitmap.getWidth(); c++) {
            boolean find = false;
            for (r = 0; r < bitmap.getHeight(); r++) {
                if (pix[c + r * w] != 0) {
                    find = true;
                    break;
                }
            }
            if (find) {
                left = c;
                break;
            }
        }

        // The top scan starts at column left, because every column before it was shown to be all
        // zero.
        for (r = 0; r < bitmap.getHeight(); r++) {
            boolean find = false;
            for (c = left; c < bitmap.getWidth(); c++) {
                if (pix[c + r * w] != 0) {
                    find = true;
                    break;
                }
            }
            if (find) {
                top = r;
                break;
            }
        }

        // Right and bottom scans stop at left and top, since nothing lies beyond them. Both are
        // kept exclusive, one past the last opaque column and row, as createBitmap's size needs.
        for (c = bitmap.getWidth() - 1; c >= left; c--) {
            boolean find = false;
            for (r = bitmap.getHeight() - 1; r >= top; r--) {
                if (pix[c + r * w] != 0) {
                    find = true;
                    break;
                }
            }
            if (find) {
                right = c + 1;
                break;
            }
        }

        for (r = bitmap.getHeight() - 1; r >= top; r--) {
            boolean find = false;
            for (c = bitmap.getWidth() - 1; c >= left; c--) {
                if (pix[c + r * w] != 0) {
                    find = true;
                    break;
                }
            }
            if (find) {
                bottom = r + 1;
                break;
            }
        }

        // Returns a new cropped bitmap rather than changing the argument. For example, a 100×80
        // bitmap whose content spans columns 10–29 and rows 5–14 gives left 10, right 30, top 5
        // and bottom 15, so the result is 20×10.
        bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);

        return bitmap;


    }
}
