/*
 * Binds the bottomsheet_exit layout, a LinearLayout root with a FrameLayout ad slot and two
 * TextViews. inflate creates the views and passes the root to bind, which finds adView, tvExit and
 * tvRate in that order and throws on the first missing one, naming it.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class BottomsheetExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvRate;

    private BottomsheetExitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
            @NonNull TextView tvExit, @NonNull TextView tvRate) {
        this.rootView = rootView;
        this.adView = adView;
        this.tvExit = tvExit;
        this.tvRate = tvRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout, the same type bind casts the root to.
        return rootView;
    }

    @NonNull
    public static BottomsheetExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root itself; attaching, if asked for, is done
        // next.
        View root = inflater.inflate(R.layout.bottomsheet_exit, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetExitBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Because id is reassigned before each search, a break leaves it holding the first id
            // not found, e.g. R.id.tvExit when only that view is absent.
            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.tvExit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tvRate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw.
            return new BottomsheetExitBinding((LinearLayout) rootView, adView, tvExit, tvRate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
