/*
 * Binds the add-input item layout, a LinearLayout holding an EditText and two TextViews, to final
 * fields. The inflate overloads inflate the layout detached and hand it to bind. bind checks each
 * child by ID and throws, naming the first missing one, rather than return an instance with a null
 * field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@link com.cn.talrovo.chinafree.R.layout#item_add_input}.
 */
public final class ItemAddInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView isMust;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, after confirming that every view exists.
   */
  private ItemAddInputBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView isMust, @NonNull TextView title) {
    this.rootView = rootView;
    this.input = input;
    this.isMust = isMust;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false so that, when attachToParent is set, the view is added
    // exactly once by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.input;
      // findViewById returns the first match in this subtree; if the view with ID input is not an
      // EditText, the assignment throws ClassCastException.
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.is_must;
      TextView isMust = rootView.findViewById(id);
      if (isMust == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new ItemAddInputBinding((LinearLayout) rootView, input, isMust, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
