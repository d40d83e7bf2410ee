/*
 * Gives typed access to the activity_preview layout, whose LinearLayout root holds five required
 * views, including a zoomable PhotoView. inflate creates the tree and passes its root to bind.
 * bind resolves each view by id and builds the holder, or throws naming the first id it could not
 * find. Instances come only from bind, so their fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuyPro;

  /**
   * A PhotoView from the chrisbanes library. bind's typed assignment requires the view under this
   * id to be that class.
   */
  @NonNull
  public final PhotoView pvDisplayImage;

  @NonNull
  public final TextView tvTitle;

  private ActivityPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivBuyPro, @NonNull PhotoView pvDisplayImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.ivBack = ivBack;
    this.ivBuyPro = ivBuyPro;
    this.pvDisplayImage = pvDisplayImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching it requires attachToParent true and a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Order matters for the error. If pv_display_image is absent, id holds R.id.pv_display_image,
    // and tv_title is never looked up.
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

      id = R.id.pv_display_image;
      PhotoView pvDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (pvDisplayImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new ActivityPreviewBinding((LinearLayout) rootView, adViewContainer, ivBack, ivBuyPro,
          pvDisplayImage, tvTitle);
    }
    // getResourceName on the failed id gives the message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
