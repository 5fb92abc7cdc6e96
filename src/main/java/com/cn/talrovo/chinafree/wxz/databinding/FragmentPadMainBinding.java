/*
 * Binds the fragment_pad_main layout, a LinearLayout root holding six ImageViews, to an object
 * with one public final field per view. inflate builds the tree and bind resolves cl, jq119, ry,
 * tztg, zb and zpb in turn. The first absent view stops the search and raises an exception naming
 * its id.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cl;

  @NonNull
  public final ImageView jq119;

  @NonNull
  public final ImageView ry;

  @NonNull
  public final ImageView tztg;

  @NonNull
  public final ImageView zb;

  @NonNull
  public final ImageView zpb;

  /**
   * All six views share the type ImageView, so the compiler cannot catch transposed arguments; the
   * order in bind's constructor call must match this parameter order.
   */
  private FragmentPadMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView cl,
      @NonNull ImageView jq119, @NonNull ImageView ry, @NonNull ImageView tztg,
      @NonNull ImageView zb, @NonNull ImageView zpb) {
    this.rootView = rootView;
    this.cl = cl;
    this.jq119 = jq119;
    this.ry = ry;
    this.tztg = tztg;
    this.zb = zb;
    this.zpb = zpb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; with true it would
    // return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_pad_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl;
      // A view that has this id but is not an ImageView fails this assignment with
      // ClassCastException, not with the missing-view exception.
      ImageView cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.jq119;
      ImageView jq119 = rootView.findViewById(id);
      if (jq119 == null) {
        break missingId;
      }

      id = R.id.ry;
      ImageView ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.tztg;
      ImageView tztg = rootView.findViewById(id);
      if (tztg == null) {
        break missingId;
      }

      id = R.id.zb;
      ImageView zb = rootView.findViewById(id);
      if (zb == null) {
        break missingId;
      }

      id = R.id.zpb;
      ImageView zpb = rootView.findViewById(id);
      if (zpb == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException at this
      // point.
      return new FragmentPadMainBinding((LinearLayout) rootView, cl, jq119, ry, tztg, zb, zpb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
