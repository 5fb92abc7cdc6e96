/*
 * Gives typed access to the item_user_header layout, a ConstraintLayout holding an add image and a
 * rounded text icon. The inflate overloads produce the view tree and defer to bind. bind resolves
 * both children by id and either returns the binding or throws, naming whichever id it could not
 * find first.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RadiusTextView rtvIcon;

  private ItemUserHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RadiusTextView rtvIcon) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.rtvIcon = rtvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the item root rather than the parent. The attach
    // flag is applied by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The add-image id is taken from the com.galsafen.imlibrary R class. Because it is checked
      // first, a layout missing both views reports this id.
      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rtvIcon;
      RadiusTextView rtvIcon = rootView.findViewById(id);
      if (rtvIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed; a different root type
      // throws ClassCastException, not the missing-view message.
      return new ItemUserHeaderBinding((ConstraintLayout) rootView, ivAdd, rtvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
