/*
 * Gives typed access to the views of the bricks result layout: the toolbar, result card, image,
 * return button and the text views for total area and total bricks. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up eleven required children in
 * a fixed order, and it builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityBricksResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout constraintResult;

  @NonNull
  public final ImageView ivRoom2;

  /**
   * Typed as plain View, so any kind of widget carrying this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialCardView mcvResult;

  @NonNull
  public final MaterialButton returnBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNone1;

  @NonNull
  public final TextView tvNone2;

  @NonNull
  public final TextView tvTotalArea;

  @NonNull
  public final TextView tvTotalBricks;

  /**
   * Private, so only bind creates instances; as a result, every field is set to a view that bind
   * found.
   */
  private ActivityBricksResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout constraintResult,
      @NonNull ImageView ivRoom2, @NonNull View lineView, @NonNull MaterialCardView mcvResult,
      @NonNull MaterialButton returnBtn, @NonNull MaterialToolbar toolbar, @NonNull TextView tvNone1,
      @NonNull TextView tvNone2, @NonNull TextView tvTotalArea, @NonNull TextView tvTotalBricks) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.constraintResult = constraintResult;
    this.ivRoom2 = ivRoom2;
    this.lineView = lineView;
    this.mcvResult = mcvResult;
    this.returnBtn = returnBtn;
    this.toolbar = toolbar;
    this.tvNone1 = tvNone1;
    this.tvNone2 = tvNone2;
    this.tvTotalArea = tvTotalArea;
    this.tvTotalBricks = tvTotalBricks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBricksResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBricksResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater pick layout params suited to that parent
    // without attaching; the later addView requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_bricks_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBricksResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run top to bottom, so tvTotalBricks is reported only when all ten earlier views are
    // present; if constraintResult and tvTotalArea are both absent, constraintResult is named.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.constraintResult;
      ConstraintLayout constraintResult = ViewBindings.findChildViewById(rootView, id);
      if (constraintResult == null) {
        break missingId;
      }

      id = R.id.iv_room2;
      ImageView ivRoom2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom2 == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mcv_result;
      MaterialCardView mcvResult = ViewBindings.findChildViewById(rootView, id);
      if (mcvResult == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      MaterialButton returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_none_1;
      TextView tvNone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNone1 == null) {
        break missingId;
      }

      id = R.id.tv_none_2;
      TextView tvNone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNone2 == null) {
        break missingId;
      }

      id = R.id.tvTotalArea;
      TextView tvTotalArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalArea == null) {
        break missingId;
      }

      id = R.id.tvTotalBricks;
      TextView tvTotalBricks = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBricks == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException and not as a missing-view error.
      return new ActivityBricksResultBinding((ConstraintLayout) rootView, adViewContainer,
          constraintResult, ivRoom2, lineView, mcvResult, returnBtn, toolbar, tvNone1, tvNone2,
          tvTotalArea, tvTotalBricks);
    }
    // getResourceName returns the package-qualified form, for example
    // com.example.maphouseapp:id/returnBtn, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
