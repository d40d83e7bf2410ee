// Stand-in for simplecropview.callback.SaveCallback (the SimpleCropView library is not served here):
// receives the Uri a cropped image was saved to, or the error that stopped the save.
package simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError(Throwable e);
}
