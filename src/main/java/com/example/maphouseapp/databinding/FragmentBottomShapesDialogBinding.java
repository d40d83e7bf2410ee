/*
 * Inflates or wraps the shapes bottom dialog layout and exposes twelve of its views as public
 * final fields: five radio buttons and their radio group, a RecyclerView, two SeekBars and three
 * TextViews. bind resolves them in alphabetical field order and passes them to the private
 * constructor in that same order, so adding a view means extending the field list, the constructor
 * and bind together.
 */
package com.example.maphouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.maphouseapp.R;

public final class FragmentBottomShapesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton arrowRadioButton;

  @NonNull
  public final RadioButton brushRadioButton;

  @NonNull
  public final RadioButton lineRadioButton;

  @NonNull
  public final RadioButton ovalRadioButton;

  @NonNull
  public final RadioButton rectRadioButton;

  @NonNull
  public final RecyclerView shapeColors;

  @NonNull
  public final SeekBar shapeOpacity;

  /**
   * Bound separately from the five radio buttons; bind finds each button by its own id and does
   * not check that they sit inside this group.
   */
  @NonNull
  public final RadioGroup shapeRadioGroup;

  @NonNull
  public final SeekBar shapeSize;

  @NonNull
  public final TextView shapeType;

  /**
   * The properties dialog binding looks up the same R.id.txtOpacity constant, and each binding
   * searches only under the root it is given.
   */
  @NonNull
  public final TextView txtOpacity;

  @NonNull
  public final TextView txtShapeSize;

  private FragmentBottomShapesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton arrowRadioButton, @NonNull RadioButton brushRadioButton,
      @NonNull RadioButton lineRadioButton, @NonNull RadioButton ovalRadioButton,
      @NonNull RadioButton rectRadioButton, @NonNull RecyclerView shapeColors,
      @NonNull SeekBar shapeOpacity, @NonNull RadioGroup shapeRadioGroup,
      @NonNull SeekBar shapeSize, @NonNull TextView shapeType, @NonNull TextView txtOpacity,
      @NonNull TextView txtShapeSize) {
    this.rootView = rootView;
    this.arrowRadioButton = arrowRadioButton;
    this.brushRadioButton = brushRadioButton;
    this.lineRadioButton = lineRadioButton;
    this.ovalRadioButton = ovalRadioButton;
    this.rectRadioButton = rectRadioButton;
    this.shapeColors = shapeColors;
    this.shapeOpacity = shapeOpacity;
    this.shapeRadioGroup = shapeRadioGroup;
    this.shapeSize = shapeSize;
    this.shapeType = shapeType;
    this.txtOpacity = txtOpacity;
    this.txtShapeSize = txtShapeSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomShapesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomShapesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added by addView only when attachToParent is true, so the
    // binding's root is always this layout's top view and never parent.
    View root = inflater.inflate(R.layout.fragment_bottom_shapes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomShapesDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each of the twelve lookups below sets id, searches, then breaks on null. If the layout
      // lacked both lineRadioButton and txtShapeSize, the third lookup would break first,
      // lineRadioButton would be reported, and later lookups would never run.
      id = R.id.arrowRadioButton;
      RadioButton arrowRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowRadioButton == null) {
        break missingId;
      }

      id = R.id.brushRadioButton;
      RadioButton brushRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (brushRadioButton == null) {
        break missingId;
      }

      id = R.id.lineRadioButton;
      RadioButton lineRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lineRadioButton == null) {
        break missingId;
      }

      id = R.id.ovalRadioButton;
      RadioButton ovalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ovalRadioButton == null) {
        break missingId;
      }

      id = R.id.rectRadioButton;
      RadioButton rectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rectRadioButton == null) {
        break missingId;
      }

      id = R.id.shapeColors;
      RecyclerView shapeColors = ViewBindings.findChildViewById(rootView, id);
      if (shapeColors == null) {
        break missingId;
      }

      id = R.id.shapeOpacity;
      SeekBar shapeOpacity = ViewBindings.findChildViewById(rootView, id);
      if (shapeOpacity == null) {
        break missingId;
      }

      // Following alphabetical field order, the five buttons are looked up before this group, and
      // the group comes between shapeOpacity and shapeSize.
      id = R.id.shapeRadioGroup;
      RadioGroup shapeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (shapeRadioGroup == null) {
        break missingId;
      }

      id = R.id.shapeSize;
      SeekBar shapeSize = ViewBindings.findChildViewById(rootView, id);
      if (shapeSize == null) {
        break missingId;
      }

      id = R.id.shapeType;
      TextView shapeType = ViewBindings.findChildViewById(rootView, id);
      if (shapeType == null) {
        break missingId;
      }

      id = R.id.txtOpacity;
      TextView txtOpacity = ViewBindings.findChildViewById(rootView, id);
      if (txtOpacity == null) {
        break missingId;
      }

      id = R.id.txtShapeSize;
      TextView txtShapeSize = ViewBindings.findChildViewById(rootView, id);
      if (txtShapeSize == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type, so a swap such as shapeOpacity with shapeSize would compile and bind the wrong view.
      return new FragmentBottomShapesDialogBinding((ConstraintLayout) rootView, arrowRadioButton,
          brushRadioButton, lineRadioButton, ovalRadioButton, rectRadioButton, shapeColors,
          shapeOpacity, shapeRadioGroup, shapeSize, shapeType, txtOpacity, txtShapeSize);
    }
    // Turns the last id that was assigned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
