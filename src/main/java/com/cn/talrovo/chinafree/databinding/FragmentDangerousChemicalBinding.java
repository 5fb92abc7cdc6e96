/*
 * Binds the fragment_dangerous_chemical layout: a LinearLayout root with a RadiusEditText
 * (et_key), a RecyclerView, a SmartRefreshLayout (srf_layout) and a RadiusTextView (tv_type_name).
 * inflate builds the tree and bind resolves all four IDs, returning a binding only when each is
 * found. The RadiusTextView here comes from com.aries.ui.view.radius, not the library_core class
 * the other bindings use. The layout must declare that class, or the assignment from findViewById
 * fails with ClassCastException.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vincent.abcl.library_core.widget.radius.RadiusEditText;

public final class FragmentDangerousChemicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText etKey;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final RadiusTextView tvTypeName;

  private FragmentDangerousChemicalBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText etKey, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srfLayout, @NonNull RadiusTextView tvTypeName) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDangerousChemicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangerousChemicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params while keeping inflate's return value as
    // the root; addView attaches it only on request and needs parent non-null then.
    View root = inflater.inflate(R.layout.fragment_dangerous_chemical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangerousChemicalBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup so a break reports the right name; if et_key is missing,
    // the message ends with id/et_key and no other view is searched.
    missingId: {
      id = R.id.et_key;
      RadiusEditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      RadiusTextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new FragmentDangerousChemicalBinding((LinearLayout) rootView, etKey, rvList, srfLayout,
          tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
