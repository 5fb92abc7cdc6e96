/*
 * Collects the ten required views of activity_history_case, among them a RadiusEditText, a
 * RecyclerView, a SmartRefreshLayout and a Toolbar, into final typed fields. The inflate overloads
 * produce the tree and delegate to bind. bind resolves every child by ID in declaration order and
 * either returns a complete binding or throws, naming the first absent view. Each call builds a
 * new instance; nothing is cached or shared between calls.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vincent.abcl.library_core.widget.radius.RadiusEditText;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class ActivityHistoryCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText etKey;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RadiusLinearLayout layoutDate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final RadiusTextView tvSearch;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitleDw;

  private ActivityHistoryCaseBinding(@NonNull LinearLayout rootView, @NonNull RadiusEditText etKey,
      @NonNull ImageView ivMenu, @NonNull RadiusLinearLayout layoutDate,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvEnd, @NonNull RadiusTextView tvSearch,
      @NonNull TextView tvStart, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ivMenu = ivMenu;
    this.layoutDate = layoutDate;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvEnd = tvEnd;
    this.tvSearch = tvSearch;
    this.tvStart = tvStart;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root's layout_ attributes are dropped
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards, so bind receives the layout's
    // own root rather than the parent; that is why the cast to LinearLayout in bind holds on this
    // path.
    View root = inflater.inflate(R.layout.activity_history_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and stop at the first miss. With et_key and iv_menu present
    // but layout_date absent, id ends as R.id.layout_date and the remaining seven views are not
    // looked up.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.et_key;
      RadiusEditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // This ID, like tv_end and tv_start, comes from the app's own R class, while the other seven
      // come from library R classes.
      id = R.id.layout_date;
      RadiusLinearLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.srf_layout;
      SmartRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_search;
      RadiusTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // Every argument is non-null here, matching the NonNull fields; a root that is not a
      // LinearLayout throws ClassCastException at the cast.
      return new ActivityHistoryCaseBinding((LinearLayout) rootView, etKey, ivMenu, layoutDate,
          rvList, srfLayout, titleToolbar, tvEnd, tvSearch, tvStart, tvTitleDw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message ends with the resource name of the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
