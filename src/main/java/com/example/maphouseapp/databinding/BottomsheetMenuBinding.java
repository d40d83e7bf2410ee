/*
 * Binds the bottomsheet_menu layout: a LinearLayout root with five LinearLayout rows and a
 * TextView. Callers get an instance through inflate, which creates the tree and delegates to bind,
 * or through bind on an existing tree. bind resolves the six children by id in a fixed order and
 * throws with the resource name of the first one missing, so every field of a returned binding is
 * non-null.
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

public final class BottomsheetMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout moreapps;

    @NonNull
    public final LinearLayout path;

    @NonNull
    public final LinearLayout privacy;

    @NonNull
    public final LinearLayout rateus;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final TextView tvVersion;

    private BottomsheetMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout moreapps,
            @NonNull LinearLayout path, @NonNull LinearLayout privacy, @NonNull LinearLayout rateus,
            @NonNull LinearLayout share, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.moreapps = moreapps;
        this.path = path;
        this.privacy = privacy;
        this.rateus = rateus;
        this.share = share;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object bind received, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static BottomsheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, which bind requires; parent
        // only contributes layout params.
        View root = inflater.inflate(R.layout.bottomsheet_menu, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetMenuBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // id is reassigned before each lookup, so whichever lookup fails leaves its own id in
            // place for the message below; with privacy missing, rateus, share and tv_version are
            // never looked up.
            id = R.id.moreapps;
            LinearLayout moreapps = ViewBindings.findChildViewById(rootView, id);
            if (moreapps == null) {
                break missingId;
            }

            id = R.id.path;
            LinearLayout path = ViewBindings.findChildViewById(rootView, id);
            if (path == null) {
                break missingId;
            }

            id = R.id.privacy;
            LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.rateus;
            LinearLayout rateus = ViewBindings.findChildViewById(rootView, id);
            if (rateus == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new BottomsheetMenuBinding((LinearLayout) rootView, moreapps, path, privacy,
                    rateus, share, tvVersion);
        }
        // getResourceName turns the numeric id into its readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
