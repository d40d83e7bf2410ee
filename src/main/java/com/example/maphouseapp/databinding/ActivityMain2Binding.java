/*
 * Gives typed access to the views of the activity_main2 layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up thirteen views by id and packs them, with
 * the root, into one holder whose fields never change. The constructor is private and bind returns
 * only after every lookup succeeds, so each public field is non-null in any instance that exists.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.maphouseapp.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMain2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LottieAnimationView btnBuy;

  @NonNull
  public final ImageView homeBtn1;

  @NonNull
  public final ImageView homeBtn2;

  @NonNull
  public final ImageView homeBtn3;

  @NonNull
  public final ImageView homeBtn4;

  @NonNull
  public final ImageView homeBtn5;

  @NonNull
  public final ImageView homeBtn6;

  @NonNull
  public final ImageView ivAI;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNone2;

  private ActivityMain2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LottieAnimationView btnBuy,
      @NonNull ImageView homeBtn1, @NonNull ImageView homeBtn2, @NonNull ImageView homeBtn3,
      @NonNull ImageView homeBtn4, @NonNull ImageView homeBtn5, @NonNull ImageView homeBtn6,
      @NonNull ImageView ivAI, @NonNull ImageView ivCover, @NonNull LottieAnimationView lottieView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvNone2) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnBuy = btnBuy;
    this.homeBtn1 = homeBtn1;
    this.homeBtn2 = homeBtn2;
    this.homeBtn3 = homeBtn3;
    this.homeBtn4 = homeBtn4;
    this.homeBtn5 = homeBtn5;
    this.homeBtn6 = homeBtn6;
    this.ivAI = ivAI;
    this.ivCover = ivCover;
    this.lottieView = lottieView;
    this.toolbar = toolbar;
    this.tvNone2 = tvNone2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params suited to that
    // parent, but leaves adding the view to the check below.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result always goes through bind, so a layout that lacks any required id fails here with
    // the same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Ids are checked in field order, and the first one not found ends the search. For example, if
    // homeBtn_3 is absent, homeBtn_1 and homeBtn_2 were already found, id holds R.id.homeBtn_3,
    // and the later views are never looked up.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      // findChildViewById is generic, so the found view is cast to the local variable's type here.
      // A view with the right id but another class throws ClassCastException instead of the
      // missing-view error.
      LottieAnimationView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.homeBtn_1;
      ImageView homeBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn1 == null) {
        break missingId;
      }

      id = R.id.homeBtn_2;
      ImageView homeBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn2 == null) {
        break missingId;
      }

      id = R.id.homeBtn_3;
      ImageView homeBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn3 == null) {
        break missingId;
      }

      id = R.id.homeBtn_4;
      ImageView homeBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn4 == null) {
        break missingId;
      }

      id = R.id.homeBtn_5;
      ImageView homeBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn5 == null) {
        break missingId;
      }

      id = R.id.homeBtn_6;
      ImageView homeBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn6 == null) {
        break missingId;
      }

      id = R.id.ivAI;
      ImageView ivAI = ViewBindings.findChildViewById(rootView, id);
      if (ivAI == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_none_2;
      TextView tvNone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNone2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the view passed in isn't a ConstraintLayout.
      return new ActivityMain2Binding((ConstraintLayout) rootView, adViewContainer, btnBuy,
          homeBtn1, homeBtn2, homeBtn3, homeBtn4, homeBtn5, homeBtn6, ivAI, ivCover, lottieView,
          toolbar, tvNone2);
    }
    // getResourceName turns the failing integer id into its resource name, so the message names
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
