/*
 * Binds the activity_main_face_swap_contianer layout to seventeen typed view fields plus a
 * ConstraintLayout root. Both inflate overloads lead into bind, which finds each view by id under
 * the root and builds the holder only if all are present. Otherwise it throws naming the first id
 * it could not find. Instances are created only through bind, so every field refers to a view that
 * existed in the tree at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityMainFaceSwapContianerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewFrameLayout;

  /**
   * Typed as plain View, so any view class under this id is accepted and callers get only View
   * methods on it.
   */
  @NonNull
  public final View bar;

  /**
   * A ConstraintLayout nested under the root, separate from rootView, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clWaterMark;

  @NonNull
  public final ImageView ivAdTvDownload;

  @NonNull
  public final ImageView ivAdTvShare;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRemoveWaterMark;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivWaterMark;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llShare;

  /**
   * A Material LinearProgressIndicator. The id's view must be that class, or the typed assignment
   * in bind fails.
   */
  @NonNull
  public final LinearProgressIndicator pbProgress;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  /**
   * Like bar, this is typed as plain View, so its lookup only needs something under that id.
   */
  @NonNull
  public final View vDummy;

  /**
   * Private, so bind is the only way in. bind passes each argument only after it has been found
   * non-null.
   */
  private ActivityMainFaceSwapContianerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewFrameLayout, @NonNull View bar,
      @NonNull ConstraintLayout clWaterMark, @NonNull ImageView ivAdTvDownload,
      @NonNull ImageView ivAdTvShare, @NonNull ImageView ivBG, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRemoveWaterMark, @NonNull ImageView ivResult,
      @NonNull ImageView ivWaterMark, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llShare, @NonNull LinearProgressIndicator pbProgress,
      @NonNull TextView tvAppName, @NonNull TextView tvCancel, @NonNull TextView tvProgress,
      @NonNull View vDummy) {
    this.rootView = rootView;
    this.adViewFrameLayout = adViewFrameLayout;
    this.bar = bar;
    this.clWaterMark = clWaterMark;
    this.ivAdTvDownload = ivAdTvDownload;
    this.ivAdTvShare = ivAdTvShare;
    this.ivBG = ivBG;
    this.ivLogo = ivLogo;
    this.ivRemoveWaterMark = ivRemoveWaterMark;
    this.ivResult = ivResult;
    this.ivWaterMark = ivWaterMark;
    this.llDownload = llDownload;
    this.llShare = llShare;
    this.pbProgress = pbProgress;
    this.tvAppName = tvAppName;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.vDummy = vDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainFaceSwapContianerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFaceSwapContianerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape layout params. Attaching happens below,
    // under this method's own check.
    View root = inflater.inflate(R.layout.activity_main_face_swap_contianer, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainFaceSwapContianerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if ivLogo is missing,
    // the five earlier views were found, id holds R.id.ivLogo, and ivRemoveWaterMark onward is
    // never searched.
    missingId: {
      id = R.id.adViewFrameLayout;
      FrameLayout adViewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.bar;
      // findChildViewById returns the generic type the caller asks for. Here that is View, so no
      // narrower cast happens, unlike the ImageView and LinearLayout lookups.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.clWaterMark;
      ConstraintLayout clWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (clWaterMark == null) {
        break missingId;
      }

      id = R.id.ivAdTvDownload;
      ImageView ivAdTvDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTvDownload == null) {
        break missingId;
      }

      id = R.id.ivAdTvShare;
      ImageView ivAdTvShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTvShare == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRemoveWaterMark;
      ImageView ivRemoveWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveWaterMark == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivWaterMark;
      ImageView ivWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMark == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      LinearProgressIndicator pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.vDummy;
      View vDummy = ViewBindings.findChildViewById(rootView, id);
      if (vDummy == null) {
        break missingId;
      }

      // Runs only when none of the seventeen checks broke out. The cast throws ClassCastException
      // for a non-ConstraintLayout root.
      return new ActivityMainFaceSwapContianerBinding((ConstraintLayout) rootView,
          adViewFrameLayout, bar, clWaterMark, ivAdTvDownload, ivAdTvShare, ivBG, ivLogo,
          ivRemoveWaterMark, ivResult, ivWaterMark, llDownload, llShare, pbProgress, tvAppName,
          tvCancel, tvProgress, vDummy);
    }
    // id still holds the value that failed, because each step assigns it before looking up. The
    // error therefore names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
