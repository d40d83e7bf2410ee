/*
 * Binds the color_picker_item_list layout, a RelativeLayout root with one child,
 * color_picker_view, held as a plain View. inflate creates the tree and calls bind, which throws
 * if that child is absent and otherwise wraps root and child.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class ColorPickerItemListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View colorPickerView;

    private ColorPickerItemListBinding(@NonNull RelativeLayout rootView,
            @NonNull View colorPickerView) {
        this.rootView = rootView;
        this.colorPickerView = colorPickerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the root needs false here; attaching, if requested, follows and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerItemListBinding bind(@NonNull View rootView) {
        // With one required child there is no labelled block; the id is checked directly and named
        // in the exception.
        View colorPickerView = ViewBindings.findChildViewById(rootView, R.id.color_picker_view);
        if (colorPickerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.color_picker_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a RelativeLayout for this cast to succeed.
        return new ColorPickerItemListBinding((RelativeLayout) rootView, colorPickerView);
    }
}
