/*
 * Binds layout_wxz_app_search_jq: a LinearLayout root holding an ImageView and a RadiusEditText.
 * inflate inflates the layout and passes the root to bind. bind looks up both children and builds
 * the binding only when both exist; otherwise it throws naming the first absent id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class LayoutWxzAppSearchJqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  /**
   * Its id comes from the imlibrary R class, not this module's R, so the layout must use that
   * library's ret_search id for bind to find it.
   */
  @NonNull
  public final RadiusEditText retSearch;

  private LayoutWxzAppSearchJqBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull RadiusEditText retSearch) {
    this.rootView = rootView;
    this.add = add;
    this.retSearch = retSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxzAppSearchJqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxzAppSearchJqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; a true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_wxz_app_search_jq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxzAppSearchJqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // add is checked before ret_search, so when both are missing only add is reported.
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutWxzAppSearchJqBinding((LinearLayout) rootView, add, retSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
