/*
 * Gives typed access to the activity_my_map layout, whose root is a LinearLayout. inflate creates
 * the tree and passes its root to bind. bind looks up six child views by id and wraps them, or
 * throws naming the first absent id. Every instance comes from bind, so each field is non-null.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class ActivityMyMapBinding implements ViewBinding {
  /**
   * A LinearLayout here rather than a ConstraintLayout. bind's cast requires the layout's top
   * element to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuyPro;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvCategoryRecycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this, after each view it passes has been found.
   */
  private ActivityMyMapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivBuyPro, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvCategoryRecycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.ivBack = ivBack;
    this.ivBuyPro = ivBuyPro;
    this.ivEmpty = ivEmpty;
    this.rvCategoryRecycler = rvCategoryRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. A true attachToParent also needs it to
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_my_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMapBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Checks run in field order, and the first miss exits. For example, if iv_empty is absent, id
    // holds R.id.iv_empty and rv_category_recycler is never looked up.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_buy_pro;
      ImageView ivBuyPro = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyPro == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_category_recycler;
      RecyclerView rvCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found. The cast throws ClassCastException if the root isn't a
      // LinearLayout.
      return new ActivityMyMapBinding((LinearLayout) rootView, adViewContainer, ivBack, ivBuyPro,
          ivEmpty, rvCategoryRecycler, tvTitle);
    }
    // The resource name of the failed id makes the message point at a specific view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
