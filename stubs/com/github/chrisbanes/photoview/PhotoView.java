// Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library, not served here):
// the preview screen's image view. Only what the app uses: an image view that layouts can name.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * No pinch zoom or panning in this stub, unlike PhotoView.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
