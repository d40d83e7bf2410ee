/*
 * Ties the views of the assets loading screen to typed fields: ad containers, Lottie animation
 * views, an inner ConstraintLayout and a heading. inflate creates the tree from the layout
 * resource and passes its root to bind. bind searches the root's descendants for each required id
 * in turn and throws on the first that is absent. The field main is not searched for at all,
 * because it is the root view itself.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.maphouseapp.R;

public final class ActivityAssetsLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout adViewContainer2;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final LottieAnimationView animView0;

  @NonNull
  public final ConstraintLayout constrainNext;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvHeading;

  /**
   * When built through bind, rootView and main refer to the same object, since both come from
   * casting the one root view.
   */
  private ActivityAssetsLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout adViewContainer2,
      @NonNull LottieAnimationView animView, @NonNull LottieAnimationView animView0,
      @NonNull ConstraintLayout constrainNext, @NonNull ConstraintLayout main,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adViewContainer2 = adViewContainer2;
    this.animView = animView;
    this.animView0 = animView0;
    this.constrainNext = constrainNext;
    this.main = main;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attaching happens by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_assets_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported when several are absent; if animView and
    // tv_heading are both missing, animView is named.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.ad_view_container2;
      FrameLayout adViewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer2 == null) {
        break missingId;
      }

      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.animView0;
      LottieAnimationView animView0 = ViewBindings.findChildViewById(rootView, id);
      if (animView0 == null) {
        break missingId;
      }

      id = R.id.constrainNext;
      ConstraintLayout constrainNext = ViewBindings.findChildViewById(rootView, id);
      if (constrainNext == null) {
        break missingId;
      }

      // findChildViewById only searches the root's descendants, so the root's own id could not be
      // found that way; this cast throws ClassCastException for a non-ConstraintLayout root before
      // tv_heading is ever checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new ActivityAssetsLoadingBinding((ConstraintLayout) rootView, adViewContainer,
          adViewContainer2, animView, animView0, constrainNext, main, tvHeading);
    }
    // The resource name, such as com.example.maphouseapp:id/tv_heading, is the only detail the
    // exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
