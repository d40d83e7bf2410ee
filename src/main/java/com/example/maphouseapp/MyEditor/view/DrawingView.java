/*
 * Contract for a view that draws through a proxy and accepts update notifications.
 */
package com.example.maphouseapp.MyEditor.view;

import android.content.Context;

public interface DrawingView {
    void setViewProxy(DrawingViewProxy proxy);
    Context getContext();
    void notifyViewUpdated();
}
