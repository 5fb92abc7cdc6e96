/*
 * Binds the fragment_command layout, whose root is cast to LinearLayout, to five required
 * children: a LinearLayout, a RecyclerView, a SuperButton and two RadiusTextView instances. Both
 * inflate overloads funnel into bind, so every path checks all five IDs before a binding exists.
 * The resulting object holds final references, and getRoot hands back the root for use as a
 * fragment's view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class FragmentCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final RadiusTextView tvInFree;

  @NonNull
  public final RadiusTextView tvOutFree;

  private FragmentCommandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutIo,
      @NonNull RecyclerView rvList, @NonNull SuperButton stvSubmit,
      @NonNull RadiusTextView tvInFree, @NonNull RadiusTextView tvOutFree) {
    this.rootView = rootView;
    this.layoutIo = layoutIo;
    this.rvList = rvList;
    this.stvSubmit = stvSubmit;
    this.tvInFree = tvInFree;
    this.tvOutFree = tvOutFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root receives layout params matching it; because
    // attachToRoot is false the call returns the root, and addView attaches it when asked, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss: with stv_submit absent, id holds
    // R.id.stv_submit when the block breaks, and tv_inFree and tv_outFree are not searched.
    missingId: {
      id = R.id.layout_io;
      LinearLayout layoutIo = rootView.findViewById(id);
      if (layoutIo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_inFree;
      RadiusTextView tvInFree = rootView.findViewById(id);
      if (tvInFree == null) {
        break missingId;
      }

      id = R.id.tv_outFree;
      RadiusTextView tvOutFree = rootView.findViewById(id);
      if (tvOutFree == null) {
        break missingId;
      }

      return new FragmentCommandBinding((LinearLayout) rootView, layoutIo, rvList, stvSubmit,
          tvInFree, tvOutFree);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
