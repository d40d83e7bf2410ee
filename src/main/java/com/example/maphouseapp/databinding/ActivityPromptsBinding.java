/*
 * Holds typed references to the views of the activity_prompts layout: a ConstraintLayout root plus
 * nine named children, including two EditText fields, a LinearLayout stored as btnDo and a
 * FrameLayout for an ad view. Callers get an instance from inflate, which builds the layout and
 * then delegates to bind, or from bind directly on an already inflated view. bind looks up every
 * child by id in a fixed order and throws an exception naming the first missing id, so a
 * successful binding guarantees all nine fields are non-null.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class ActivityPromptsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewFrameLayout;

    @NonNull
    public final LinearLayout btnDo;

    @NonNull
    public final EditText etNegativePrompt;

    @NonNull
    public final EditText etPositivePrompt;

    @NonNull
    public final ImageView ivAdTv;

    @NonNull
    public final ImageView ivBG;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvHeader;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the constructor
     * just stores what it is given.
     */
    private ActivityPromptsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewFrameLayout, @NonNull LinearLayout btnDo,
            @NonNull EditText etNegativePrompt, @NonNull EditText etPositivePrompt,
            @NonNull ImageView ivAdTv, @NonNull ImageView ivBG, @NonNull ImageView ivBack,
            @NonNull LinearLayout layoutRoot, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.adViewFrameLayout = adViewFrameLayout;
        this.btnDo = btnDo;
        this.etNegativePrompt = etNegativePrompt;
        this.etPositivePrompt = etPositivePrompt;
        this.ivAdTv = ivAdTv;
        this.ivBG = ivBG;
        this.ivBack = ivBack;
        this.layoutRoot = layoutRoot;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, typed narrowly so callers can use
        // it without a cast, for example as an activity's content view.
        return rootView;
    }

    @NonNull
    public static ActivityPromptsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPromptsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to resolve the root's layout params; attaching is left false
        // so inflate returns the new root itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_prompts, parent, false);
        if (attachToParent) {
            // Attaching happens here instead, so parent must be non-null whenever attachToParent
            // is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPromptsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Each id is assigned before its lookup, so after a break the variable still holds the
            // id that was not found; with btnDo absent, for instance, id stays R.id.btnDo and none
            // of the later checks run.
            id = R.id.adViewFrameLayout;
            FrameLayout adViewFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adViewFrameLayout == null) {
                break missingId;
            }

            id = R.id.btnDo;
            LinearLayout btnDo = ViewBindings.findChildViewById(rootView, id);
            if (btnDo == null) {
                break missingId;
            }

            id = R.id.etNegativePrompt;
            EditText etNegativePrompt = ViewBindings.findChildViewById(rootView, id);
            if (etNegativePrompt == null) {
                break missingId;
            }

            id = R.id.etPositivePrompt;
            EditText etPositivePrompt = ViewBindings.findChildViewById(rootView, id);
            if (etPositivePrompt == null) {
                break missingId;
            }

            id = R.id.ivAdTv;
            ImageView ivAdTv = ViewBindings.findChildViewById(rootView, id);
            if (ivAdTv == null) {
                break missingId;
            }

            id = R.id.ivBG;
            ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
            if (ivBG == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // makes this throw ClassCastException.
            return new ActivityPromptsBinding((ConstraintLayout) rootView, adViewFrameLayout,
                    btnDo, etNegativePrompt, etPositivePrompt, ivAdTv, ivBG, ivBack, layoutRoot,
                    tvHeader);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry name, so the message identifies the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
