/*
 * Gives typed access to the item_zysx_pop layout, whose LinearLayout root holds an ImageView, a
 * plain View, a RadiusLinearLayout and two TextViews. inflate turns the layout into views and
 * passes the root to bind. bind resolves the five IDs in order and throws on the first one absent,
 * naming it through its resource name. Otherwise it returns a holder whose final fields point at
 * those views.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemZysxPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView open;

  @NonNull
  public final View redPoint;

  @NonNull
  public final RadiusLinearLayout rllLx;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLx;

  private ItemZysxPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView open,
      @NonNull View redPoint, @NonNull RadiusLinearLayout rllLx, @NonNull TextView tvContent,
      @NonNull TextView tvLx) {
    this.rootView = rootView;
    this.open = open;
    this.redPoint = redPoint;
    this.rllLx = rllLx;
    this.tvContent = tvContent;
    this.tvLx = tvLx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZysxPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZysxPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zysx_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZysxPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other item bindings, the root is not cast before the lookups, so a wrong root
      // type only surfaces at the constructor call after every child is found.
      id = R.id.open;
      ImageView open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.red_point;
      // redPoint is typed as View, so a view of any class carrying red_point satisfies this check.
      View redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rll_lx;
      RadiusLinearLayout rllLx = rootView.findViewById(id);
      if (rllLx == null) {
        break missingId;
      }

      // tv_content's ID is taken from com.galsafen.imlibrary.R, while the neighbouring IDs come
      // from this package's R or com.cn.talrovo.chinafree.wxz.R; only the integer matters to
      // findViewById.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_lx;
      TextView tvLx = rootView.findViewById(id);
      if (tvLx == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, on the success path only; a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new ItemZysxPopBinding((LinearLayout) rootView, open, redPoint, rllLx, tvContent,
          tvLx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
