/*
 * Binds the activity_net_check layout to six typed views under a ConstraintLayout root: two Lottie
 * animation views, two nested ConstraintLayouts and two text views. inflate creates the tree and
 * calls bind. bind finds each view by id in a fixed order and either builds the holder or throws
 * naming the first missing id. The constructor is private, so no instance exists with a null
 * field.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.maphouseapp.R;

public final class ActivityNetCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView. A view of another class under this id makes bind's typed assignment
   * throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final LottieAnimationView animView2;

  /**
   * A ConstraintLayout nested below the root. It is found by its own id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintConnected;

  @NonNull
  public final ConstraintLayout constraintNoNet;

  /**
   * Found by R.id.tvTitle, an id distinct from R.id.tv_title, which the other bindings use for
   * their tvTitle field.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Called only from bind, once every argument has passed its null check.
   */
  private ActivityNetCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull LottieAnimationView animView2,
      @NonNull ConstraintLayout constraintConnected, @NonNull ConstraintLayout constraintNoNet,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.animView = animView;
    this.animView2 = animView2;
    this.constraintConnected = constraintConnected;
    this.constraintNoNet = constraintNoNet;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. false leaves attaching to the
    // caller.
    View root = inflater.inflate(R.layout.activity_net_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetCheckBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups stop at the first id not found. For example, if constraintNoNet is missing, id holds
    // R.id.constraintNoNet, and tvTitle and tvTitle1 are never searched.
    missingId: {
      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.animView2;
      LottieAnimationView animView2 = ViewBindings.findChildViewById(rootView, id);
      if (animView2 == null) {
        break missingId;
      }

      id = R.id.constraintConnected;
      ConstraintLayout constraintConnected = ViewBindings.findChildViewById(rootView, id);
      if (constraintConnected == null) {
        break missingId;
      }

      id = R.id.constraintNoNet;
      ConstraintLayout constraintNoNet = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoNet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fails for a root that isn't a
      // ConstraintLayout.
      return new ActivityNetCheckBinding((ConstraintLayout) rootView, animView, animView2,
          constraintConnected, constraintNoNet, tvTitle, tvTitle1);
    }
    // id still holds the failing value, so the message names exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
