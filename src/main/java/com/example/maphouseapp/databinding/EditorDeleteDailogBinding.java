/*
 * Inflates or wraps the editor delete dialog layout, whose root is a CardView, and resolves its
 * cancel and submit image views and two container layouts into public final fields. Callers go
 * through an inflate overload or bind, and bind either returns a complete instance or throws.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class EditorDeleteDailogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout mainLay;

  /**
   * RelativeLayout bound to id one; it is looked up third, after cancel and mainLay.
   */
  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final ImageView submit;

  private EditorDeleteDailogBinding(@NonNull CardView rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout mainLay, @NonNull RelativeLayout one, @NonNull ImageView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mainLay = mainLay;
    this.one = one;
    this.submit = submit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorDeleteDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied yet and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorDeleteDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_delete_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorDeleteDailogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.mainLay;
      LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.one;
      RelativeLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The CardView cast throws ClassCastException if
      // bind is handed a root of another type, and it does so even though every child was found.
      return new EditorDeleteDailogBinding((CardView) rootView, cancel, mainLay, one, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
