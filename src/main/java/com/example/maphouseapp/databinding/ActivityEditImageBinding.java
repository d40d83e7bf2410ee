/*
 * Binds the activity_edit_image layout to typed fields for its editing views: seven image buttons,
 * a PhotoView, two RecyclerViews, a Guideline and a TextView showing the current tool. Either
 * inflate overload ends in bind, which looks up the twelve children in a fixed order and throws a
 * NullPointerException naming the first absent id. The layout root is stored twice, as the private
 * root returned by getRoot and as the public rootView field. bind passes the same object to both,
 * so they always match.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityEditImageBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final PhotoView photoEditorView;

  /**
   * Same object as root, published as a field so callers can use it without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvConstraintTools;

  @NonNull
  public final RecyclerView rvFilterView;

  @NonNull
  public final TextView txtCurrentTool;

  /**
   * Takes the root twice, as the first and eleventh arguments, and bind supplies rootLayout for
   * both.
   */
  private ActivityEditImageBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull ImageView imgCamera, @NonNull ImageView imgClose, @NonNull ImageView imgGallery,
      @NonNull ImageView imgRedo, @NonNull ImageView imgSave, @NonNull ImageView imgShare,
      @NonNull ImageView imgUndo, @NonNull PhotoView photoEditorView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvConstraintTools,
      @NonNull RecyclerView rvFilterView, @NonNull TextView txtCurrentTool) {
    this.root = root;
    this.guideline = guideline;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgGallery = imgGallery;
    this.imgRedo = imgRedo;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.imgUndo = imgUndo;
    this.photoEditorView = photoEditorView;
    this.rootView = rootView;
    this.rvConstraintTools = rvConstraintTools;
    this.rvFilterView = rvFilterView;
    this.txtCurrentTool = txtCurrentTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is returned. Attaching
    // to the parent is handled just below.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break exits this block with id holding the first id whose lookup returned null. The code
    // after the block reports that id.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      // The root is cast between the photoEditorView and rvConstraintTools lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException before the last three ids are
      // checked, although a missing one among the first nine ids is still reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvConstraintTools;
      RecyclerView rvConstraintTools = ViewBindings.findChildViewById(rootView, id);
      if (rvConstraintTools == null) {
        break missingId;
      }

      id = R.id.rvFilterView;
      RecyclerView rvFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.txtCurrentTool;
      TextView txtCurrentTool = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTool == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootLayout fills both the root and rootView
      // slots.
      return new ActivityEditImageBinding(rootLayout, guideline, imgCamera,
          imgClose, imgGallery, imgRedo, imgSave, imgShare, imgUndo, photoEditorView, rootLayout,
          rvConstraintTools, rvFilterView, txtCurrentTool);
    }
    // Converts the failing int id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
