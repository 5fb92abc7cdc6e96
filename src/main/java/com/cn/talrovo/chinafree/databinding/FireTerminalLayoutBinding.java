/*
 * Binds the fire_terminal_layout view tree, a LinearLayout root holding four SuperTextView
 * children, to typed fields. inflate creates the tree and passes it to bind. bind finds each child
 * by id and either builds the instance or throws with the name of the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class FireTerminalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvHeight;

  @NonNull
  public final SuperTextView stvNumber;

  @NonNull
  public final SuperTextView stvPlace;

  @NonNull
  public final SuperTextView stvUnit;

  private FireTerminalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvHeight, @NonNull SuperTextView stvNumber,
      @NonNull SuperTextView stvPlace, @NonNull SuperTextView stvUnit) {
    this.rootView = rootView;
    this.stvHeight = stvHeight;
    this.stvNumber = stvNumber;
    this.stvPlace = stvPlace;
    this.stvUnit = stvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FireTerminalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireTerminalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params. Attaching happens afterwards, so the inflated
    // root itself, not the parent, is passed to bind; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fire_terminal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FireTerminalLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    // Lookups follow the order height, number, place, unit. If stv_number and stv_unit are both
    // missing, the block exits at stv_number, and that is the id reported.
    missingId: {
      id = R.id.stv_height;
      SuperTextView stvHeight = rootView.findViewById(id);
      if (stvHeight == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_number;
      SuperTextView stvNumber = rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_place;
      SuperTextView stvPlace = rootView.findViewById(id);
      if (stvPlace == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_unit;
      SuperTextView stvUnit = rootView.findViewById(id);
      if (stvUnit == null) {
        break missingId;
      }

      // The LinearLayout cast is checked last, after every child was found.
      return new FireTerminalLayoutBinding((LinearLayout) rootView, stvHeight, stvNumber, stvPlace,
          stvUnit);
    }
    // Reached only through a break, so id is the child that was null; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
