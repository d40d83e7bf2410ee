// Stand-in for simplecropview.callback.CropCallback (the SimpleCropView library is not served here):
// receives the cropped bitmap, or the error that stopped the crop.
package simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
