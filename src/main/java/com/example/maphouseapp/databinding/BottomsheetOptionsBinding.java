/*
 * Binds the bottomsheet_options layout: a LinearLayout root with four LinearLayout rows and a
 * TextView. inflate creates the tree and passes its root to bind, which looks up download,
 * editLinearLayout, path, shareLinearLayout and tv_path in that order. The first missing id ends
 * the search with an exception naming it; otherwise all five fields are set and non-null.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class BottomsheetOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout download;

    @NonNull
    public final LinearLayout editLinearLayout;

    @NonNull
    public final LinearLayout path;

    @NonNull
    public final LinearLayout shareLinearLayout;

    @NonNull
    public final TextView tvPath;

    private BottomsheetOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout download, @NonNull LinearLayout editLinearLayout,
            @NonNull LinearLayout path, @NonNull LinearLayout shareLinearLayout,
            @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.download = download;
        this.editLinearLayout = editLinearLayout;
        this.path = path;
        this.shareLinearLayout = shareLinearLayout;
        this.tvPath = tvPath;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as cast to LinearLayout in bind.
        return rootView;
    }

    @NonNull
    public static BottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is given false so it returns the inflated root, not the parent; parent still
        // shapes the layout params.
        View root = inflater.inflate(R.layout.bottomsheet_options, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetOptionsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id equal to the view not found;
            // if only shareLinearLayout is missing, id holds R.id.shareLinearLayout when the
            // exception is built.
            id = R.id.download;
            LinearLayout download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.editLinearLayout;
            LinearLayout editLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLinearLayout == null) {
                break missingId;
            }

            // R.id.path is also looked up by BottomsheetMenuBinding; the search is limited to this
            // rootView, so the two layouts do not interfere.
            id = R.id.path;
            LinearLayout path = ViewBindings.findChildViewById(rootView, id);
            if (path == null) {
                break missingId;
            }

            id = R.id.shareLinearLayout;
            LinearLayout shareLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLinearLayout == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            // A root other than LinearLayout makes this cast fail.
            return new BottomsheetOptionsBinding((LinearLayout) rootView, download,
                    editLinearLayout, path, shareLinearLayout, tvPath);
        }
        // Reached only after a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
