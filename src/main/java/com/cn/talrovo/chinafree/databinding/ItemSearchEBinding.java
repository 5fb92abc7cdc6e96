/*
 * Gives typed access to the views of the item_search_e layout, whose root is a LinearLayout
 * holding three TextViews. The short inflate overload passes a null parent to the long one. The
 * long one inflates the layout unattached, adds it to the parent only on request, and hands the
 * root to bind. bind looks up each TextView by id and builds the binding, or throws naming the
 * first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemSearchEBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the same LinearLayout as root, because bind passes the inflated view for both fields.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWhpInfo;

  @NonNull
  public final TextView tvWhpName;

  @NonNull
  public final TextView tvWhpNameEng;

  private ItemSearchEBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull TextView tvWhpInfo, @NonNull TextView tvWhpName, @NonNull TextView tvWhpNameEng) {
    this.root = root;
    this.rootView = rootView;
    this.tvWhpInfo = tvWhpInfo;
    this.tvWhpName = tvWhpName;
    this.tvWhpNameEng = tvWhpNameEng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent to build layout params but leaves
    // the add to the next step. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_whp_info;
      TextView tvWhpInfo = rootView.findViewById(id);
      if (tvWhpInfo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_whp_name;
      TextView tvWhpName = rootView.findViewById(id);
      if (tvWhpName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_whp_name_eng;
      TextView tvWhpNameEng = rootView.findViewById(id);
      if (tvWhpNameEng == null) {
        break missingId;
      }

      return new ItemSearchEBinding((LinearLayout) rootView, rootView_, tvWhpInfo, tvWhpName,
          tvWhpNameEng);
    }
    // Reached only through a break, so id still holds the identifier of the lookup that returned
    // null. For example, if tv_whp_info is found but tv_whp_name is not, the message names
    // tv_whp_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
