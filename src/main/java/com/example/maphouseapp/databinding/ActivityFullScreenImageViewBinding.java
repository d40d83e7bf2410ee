/*
 * Binds the activity_full_screen_image_view layout, exposing its single TouchImageView child
 * alongside the ConstraintLayout root. Either inflate overload ends in bind, which throws a
 * NullPointerException naming imageView's resource if that child is absent.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;
import com.example.maphouseapp.utils.TouchImageView;

public final class ActivityFullScreenImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view bound here; its type is the app's own TouchImageView.
   */
  @NonNull
  public final TouchImageView imageView;

  private ActivityFullScreenImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back. A null parent together with
    // attachToParent true makes the following addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_full_screen_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Same missing-id pattern as the larger bindings but with a single lookup, so imageView is the
    // only id that can leave the block.
    missingId: {
      id = R.id.imageView;
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityFullScreenImageViewBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
