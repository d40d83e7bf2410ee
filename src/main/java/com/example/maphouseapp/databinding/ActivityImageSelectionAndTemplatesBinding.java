/*
 * Binds the activity_image_selection_and_templates layout to typed fields for its eighteen child
 * views. These include an ad container, camera and gallery buttons, a SliderView, back, pro and
 * cover images, two RecyclerViews and a group of TextViews. Both inflate overloads end in bind,
 * which resolves the ids in a fixed order and builds the binding only if every one is found. If
 * any is missing, bind throws a NullPointerException naming the first absent id's resource, and no
 * binding is created.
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

import autoimageslider.SliderView;

import com.example.maphouseapp.R;

public final class ActivityImageSelectionAndTemplatesBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot; bind sets it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnGallery;

  /**
   * Typed as SliderView from the autoimageslider package, so the view with this id must be of that
   * class when it is assigned.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuyPro;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvImagesToDesign;

  @NonNull
  public final RecyclerView rvSketchToDesign;

  /**
   * tvNone1, tvNone2, tvNone3 and tvNone5 are four separate required TextViews. There is no
   * tvNone4 field, so bind does not require any view with that id.
   */
  @NonNull
  public final TextView tvNone1;

  @NonNull
  public final TextView tvNone2;

  @NonNull
  public final TextView tvNone3;

  @NonNull
  public final TextView tvNone5;

  @NonNull
  public final TextView tvPicture2Design;

  @NonNull
  public final TextView tvSketch2Design;

  @NonNull
  public final TextView tvTemplates;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, and only after every argument has passed its null check, so
   * nothing is validated again here.
   */
  private ActivityImageSelectionAndTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView btnCamera,
      @NonNull ImageView btnGallery, @NonNull SliderView imageSlider, @NonNull ImageView ivBack,
      @NonNull ImageView ivBuyPro, @NonNull ImageView ivCover, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvImagesToDesign, @NonNull RecyclerView rvSketchToDesign,
      @NonNull TextView tvNone1, @NonNull TextView tvNone2, @NonNull TextView tvNone3,
      @NonNull TextView tvNone5, @NonNull TextView tvPicture2Design,
      @NonNull TextView tvSketch2Design, @NonNull TextView tvTemplates, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.imageSlider = imageSlider;
    this.ivBack = ivBack;
    this.ivBuyPro = ivBuyPro;
    this.ivCover = ivCover;
    this.llTop = llTop;
    this.rvImagesToDesign = rvImagesToDesign;
    this.rvSketchToDesign = rvSketchToDesign;
    this.tvNone1 = tvNone1;
    this.tvNone2 = tvNone2;
    this.tvNone3 = tvNone3;
    this.tvNone5 = tvNone5;
    this.tvPicture2Design = tvPicture2Design;
    this.tvSketch2Design = tvSketch2Design;
    this.tvTemplates = tvTemplates;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectionAndTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectionAndTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. The parent
    // argument only informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_image_selection_and_templates, parent, false);
    // Attaching happens here by hand. A null parent combined with attachToParent true fails in
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast at the end throws
   * ClassCastException, and that happens only after all eighteen lookups pass.
   */
  @NonNull
  public static ActivityImageSelectionAndTemplatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to the failing id. Because the checks follow
    // field order, ad_view_container is reported ahead of any later missing view.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // The ids keep the layout's underscore names while the fields use camelCase; iv_back becomes
      // ivBack, for example. An error message shows the id form, not the field name.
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvImagesToDesign;
      RecyclerView rvImagesToDesign = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesToDesign == null) {
        break missingId;
      }

      id = R.id.rvSketchToDesign;
      RecyclerView rvSketchToDesign = ViewBindings.findChildViewById(rootView, id);
      if (rvSketchToDesign == null) {
        break missingId;
      }

      id = R.id.tv_none1;
      TextView tvNone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNone1 == null) {
        break missingId;
      }

      id = R.id.tv_none2;
      TextView tvNone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNone2 == null) {
        break missingId;
      }

      id = R.id.tv_none3;
      TextView tvNone3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNone3 == null) {
        break missingId;
      }

      id = R.id.tv_none5;
      TextView tvNone5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNone5 == null) {
        break missingId;
      }

      id = R.id.tvPicture2Design;
      TextView tvPicture2Design = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture2Design == null) {
        break missingId;
      }

      id = R.id.tvSketch2Design;
      TextView tvSketch2Design = ViewBindings.findChildViewById(rootView, id);
      if (tvSketch2Design == null) {
        break missingId;
      }

      id = R.id.tvTemplates;
      TextView tvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views, so every public field of the result
      // is non-null.
      return new ActivityImageSelectionAndTemplatesBinding((ConstraintLayout) rootView,
          adViewContainer, btnCamera, btnGallery, imageSlider, ivBack, ivBuyPro, ivCover, llTop,
          rvImagesToDesign, rvSketchToDesign, tvNone1, tvNone2, tvNone3, tvNone5, tvPicture2Design,
          tvSketch2Design, tvTemplates, tvTitle);
    }
    // getResourceName expands the saved int id into its package:type/name resource name. That name
    // goes into the exception message so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
