/*
 * Binds the item_search_c layout, a RadiusRelativeLayout root with two text views. bind casts the
 * root, looks up tv_whp_name and tv_whp_name_eng by id from the wxz R class, and either builds the
 * binding or throws with the first missing id. The root is stored both in rootView_, which
 * getRoot() returns, and in the public rootView field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemSearchCBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView_;

  /**
   * Public reference to the root; it holds the same view that getRoot() returns.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvWhpName;

  @NonNull
  public final TextView tvWhpNameEng;

  private ItemSearchCBinding(@NonNull RadiusRelativeLayout rootView_,
      @NonNull RadiusRelativeLayout rootView, @NonNull TextView tvWhpName,
      @NonNull TextView tvWhpNameEng) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvWhpName = tvWhpName;
    this.tvWhpNameEng = tvWhpNameEng;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSearchCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach to it; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a RadiusRelativeLayout fails this cast before the text views are
      // checked.
      RadiusRelativeLayout rootView_ = (RadiusRelativeLayout) rootView;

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

      // Both root arguments are the same view, so rootView and rootView_ stay identical.
      return new ItemSearchCBinding((RadiusRelativeLayout) rootView, rootView_, tvWhpName,
          tvWhpNameEng);
    }
    // id holds tv_whp_name if the first lookup failed, otherwise tv_whp_name_eng.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
