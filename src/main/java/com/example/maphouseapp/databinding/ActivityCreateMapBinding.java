/*
 * Binds the activity_create_map layout to typed, non-null fields so callers reach its thirteen
 * child views without doing their own lookups. Both inflate overloads end in bind, and callers may
 * also call bind directly on a root that is already inflated. bind resolves every id in a fixed
 * order and calls the private constructor only after all of them are found. A binding is therefore
 * never built half-filled: the first id that cannot be found aborts bind with a
 * NullPointerException naming that id's resource.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCreateMapBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. It is private and reached only through getRoot, and it holds
   * the view that bind cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final MaterialCardView mcvEditOpt;

  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final SeekBar sbRotation;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton tvRemove;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvSize;

  /**
   * Private so that bind is the only way to build an instance. It stores the references as given
   * and checks nothing, relying on bind to have already rejected every null.
   */
  private ActivityCreateMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout flContainer,
      @NonNull ImageView imageViewBg, @NonNull MaterialCardView mcvEditOpt,
      @NonNull RecyclerView recyclerViewOptions, @NonNull RelativeLayout rlParent,
      @NonNull ImageView saveBtn, @NonNull SeekBar sbRotation, @NonNull SeekBar sbSize,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton tvRemove,
      @NonNull TextView tvRotation, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.flContainer = flContainer;
    this.imageViewBg = imageViewBg;
    this.mcvEditOpt = mcvEditOpt;
    this.recyclerViewOptions = recyclerViewOptions;
    this.rlParent = rlParent;
    this.saveBtn = saveBtn;
    this.sbRotation = sbRotation;
    this.sbSize = sbSize;
    this.toolbar = toolbar;
    this.tvRemove = tvRemove;
    this.tvRotation = tvRotation;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the new hierarchy gets no parent container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityCreateMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root itself rather
    // than the parent. Passing parent still lets the inflater size the root's layout params for
    // that container.
    View root = inflater.inflate(R.layout.activity_create_map, parent, false);
    // Attaching happens by hand after inflation. If attachToParent is true and parent is null, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView and builds the binding. rootView must be the layout's
   * ConstraintLayout root; any other type throws ClassCastException at the final cast, and only
   * after all thirteen lookups have passed.
   */
  @NonNull
  public static ActivityCreateMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves this labelled block as soon as a lookup returns null, and id still holds the
    // id that failed. Lookups run in field order, so when several views are missing only the first
    // one is reported, with ad_view_container checked before flContainer and so on.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches below rootView for the id and returns null, rather than
      // throwing, when nothing matches.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.mcv_edit_opt;
      MaterialCardView mcvEditOpt = ViewBindings.findChildViewById(rootView, id);
      if (mcvEditOpt == null) {
        break missingId;
      }

      id = R.id.recyclerViewOptions;
      RecyclerView recyclerViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sbRotation;
      SeekBar sbRotation = ViewBindings.findChildViewById(rootView, id);
      if (sbRotation == null) {
        break missingId;
      }

      id = R.id.sbSize;
      SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      MaterialButton tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvRotation;
      TextView tvRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvRotation == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all fields of the new binding are
      // non-null.
      return new ActivityCreateMapBinding((ConstraintLayout) rootView, adViewContainer,
          flContainer, imageViewBg, mcvEditOpt, recyclerViewOptions, rlParent, saveBtn, sbRotation,
          sbSize, toolbar, tvRemove, tvRotation, tvSize);
    }
    // getResourceName turns the int id into its full package:type/name form. For example, a
    // missing toolbar yields a name ending in id/toolbar, which tells the reader which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
