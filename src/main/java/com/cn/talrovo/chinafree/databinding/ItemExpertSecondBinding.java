/*
 * Binds item_expert_second, a layout with a RelativeLayout root and one required SuperTextView
 * child, stv_item. inflate builds the view tree, and bind checks for that child, throwing
 * NullPointerException with its resource name when it is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemExpertSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView stvItem;

  private ItemExpertSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView stvItem) {
    this.rootView = rootView;
    this.stvItem = stvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added by addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_expert_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stv_item;
      SuperTextView stvItem = (SuperTextView) rootView.findViewById(id);
      if (stvItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new ItemExpertSecondBinding((RelativeLayout) rootView, stvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
