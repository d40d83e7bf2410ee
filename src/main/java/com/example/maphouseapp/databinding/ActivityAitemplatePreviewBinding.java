/*
 * Binds the views of the AI template preview layout to typed fields, so callers can use them
 * without looking them up by id. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind finds each required child in a fixed order and either builds the binding
 * or throws. Instances come only from bind, so every public field holds a view that was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class ActivityAitemplatePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuyPro;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvDesigns;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance; it stores the views as given and checks
   * nothing itself.
   */
  private ActivityAitemplatePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivBuyPro, @NonNull ImageView ivInput, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvDesigns, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.ivBack = ivBack;
    this.ivBuyPro = ivBuyPro;
    this.ivInput = ivInput;
    this.llTop = llTop;
    this.rvDesigns = rvDesigns;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAitemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAitemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for that parent, while false
    // keeps it detached until the manual addView below; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_aitemplate_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAitemplatePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are looked up in this order, so when several are absent the earliest is reported:
    // with iv_back and tv_title both missing, the message names iv_back.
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

      id = R.id.ivInput;
      ImageView ivInput = ViewBindings.findChildViewById(rootView, id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvDesigns;
      RecyclerView rvDesigns = ViewBindings.findChildViewById(rootView, id);
      if (rvDesigns == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new ActivityAitemplatePreviewBinding((ConstraintLayout) rootView, adViewContainer,
          ivBack, ivBuyPro, ivInput, llTop, rvDesigns, tvTitle);
    }
    // getResourceName yields the full form, for example com.example.maphouseapp:id/iv_back, and
    // that becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
