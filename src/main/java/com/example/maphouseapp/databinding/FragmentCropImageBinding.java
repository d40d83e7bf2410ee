/*
 * Inflates or wraps the crop image fragment layout and exposes eleven of its views as public final
 * fields. These include a CropImageView from the simplecropview package, two rotate ImageButtons,
 * the EditTexts etPositivePrompt and etNegativePrompt, a RecyclerView and the FrameLayout
 * adViewFrameLayout. inflate creates the view tree, bind resolves every child by id, and only a
 * fully resolved set reaches the private constructor.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

import simplecropview.CropImageView;

public final class FragmentCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewFrameLayout;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final ImageButton buttonRotateLeft;

  @NonNull
  public final ImageButton buttonRotateRight;

  /**
   * Typed as simplecropview.CropImageView, so the view at id cropImageView must be that class or a
   * subclass.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final EditText etNegativePrompt;

  @NonNull
  public final EditText etPositivePrompt;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound to id layout_root; it is a child LinearLayout and a separate view from the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RecyclerView rvCropFragment;

  private FragmentCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewFrameLayout, @NonNull TextView buttonDone,
      @NonNull ImageButton buttonRotateLeft, @NonNull ImageButton buttonRotateRight,
      @NonNull CropImageView cropImageView, @NonNull EditText etNegativePrompt,
      @NonNull EditText etPositivePrompt, @NonNull ImageView ivBG, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutRoot, @NonNull RecyclerView rvCropFragment) {
    this.rootView = rootView;
    this.adViewFrameLayout = adViewFrameLayout;
    this.buttonDone = buttonDone;
    this.buttonRotateLeft = buttonRotateLeft;
    this.buttonRotateRight = buttonRotateRight;
    this.cropImageView = cropImageView;
    this.etNegativePrompt = etNegativePrompt;
    this.etPositivePrompt = etPositivePrompt;
    this.ivBG = ivBG;
    this.ivBack = ivBack;
    this.layoutRoot = layoutRoot;
    this.rvCropFragment = rvCropFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's ConstraintLayout. When
    // attachToParent is true, the addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Eleven lookups run in alphabetical field order. ivBG comes before ivBack because uppercase G
    // sorts before lowercase a, so if both are missing the message names ivBG.
    missingId: {
      id = R.id.adViewFrameLayout;
      FrameLayout adViewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonRotateLeft;
      ImageButton buttonRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateLeft == null) {
        break missingId;
      }

      id = R.id.buttonRotateRight;
      ImageButton buttonRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateRight == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // A missing view and a view of another class fail in different ways here: null breaks to the
      // missing-view message, while a wrong class throws ClassCastException at this assignment.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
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

      id = R.id.rv_crop_fragment;
      RecyclerView rvCropFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvCropFragment == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The ConstraintLayout cast is the last check
      // and throws ClassCastException for a root of another type.
      return new FragmentCropImageBinding((ConstraintLayout) rootView, adViewFrameLayout,
          buttonDone, buttonRotateLeft, buttonRotateRight, cropImageView, etNegativePrompt,
          etPositivePrompt, ivBG, ivBack, layoutRoot, rvCropFragment);
    }
    // The message uses the full resource name of the failed id; for example, it ends in
    // id/rv_crop_fragment when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
