/*
 * Inflates or wraps the premium dialog layout and resolves its seven child views by id into public
 * final fields, so callers reach the close, purchase, image and text views directly. Both inflate
 * overloads funnel into bind, which returns a fully populated instance or throws; the private
 * constructor is called nowhere else.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class DialogLayoutPremiumBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final ImageView priceTag;

  @NonNull
  public final MotionButton purchaseBtn;

  /**
   * Bound to id tv_none__, which the field name does not mirror.
   */
  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvTitle;

  private DialogLayoutPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView ivCover, @NonNull LinearLayout llView,
      @NonNull ImageView priceTag, @NonNull MotionButton purchaseBtn, @NonNull TextView tvNone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivCover = ivCover;
    this.llView = llView;
    this.priceTag = priceTag;
    this.purchaseBtn = purchaseBtn;
    this.tvNone = tvNone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so bind receives the layout's own top
    // view rather than the parent, while parent still supplies layout params for the root. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPremiumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found.
    // Checks run in alphabetical field order, so if closeBtn and tvTitle are both absent, only
    // closeBtn is reported.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.price_tag;
      ImageView priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      id = R.id.purchaseBtn;
      MotionButton purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.tv_none__;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLayoutPremiumBinding((ConstraintLayout) rootView, closeBtn, ivCover, llView,
          priceTag, purchaseBtn, tvNone, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing close button gives a
    // message ending in id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
