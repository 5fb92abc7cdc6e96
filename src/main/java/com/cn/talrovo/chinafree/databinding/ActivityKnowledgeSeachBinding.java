/*
 * Binds the activity_knowledge_seach layout, resolving thirteen child views into final fields on a
 * LinearLayout root. Either inflate path produces the tree and passes it to bind. bind checks the
 * views one at a time and throws for the first missing one; otherwise it calls the private
 * constructor. As a result, a binding exists only when every field is non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityKnowledgeSeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  /**
   * The field is typed ImageView despite its ib prefix; bind checks the view under ib_del against
   * ImageView.
   */
  @NonNull
  public final ImageView ibDel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutInput;

  /**
   * The field is typed as plain View, so a view of any class under the line id passes the lookup.
   */
  @NonNull
  public final View line;

  /**
   * RadiusTextView comes from an external UI library. bind looks up rtv_time_end before
   * rtv_time_start, so if both are missing, the end view is the one reported.
   */
  @NonNull
  public final RadiusTextView rtvTimeEnd;

  @NonNull
  public final RadiusTextView rtvTimeStart;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  /**
   * TagFlowLayout comes from an external flow-layout library; bind checks only that the view under
   * tag_layout is that class.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  /**
   * This field is a RelativeLayout, unlike the appcompat Toolbar used under the same id in the
   * key-unit bindings, so this layout's title_toolbar must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout titleToolbar;

  @NonNull
  public final TextView tvSearch;

  private ActivityKnowledgeSeachBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull ImageView ibDel, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutBack,
      @NonNull RelativeLayout layoutInput, @NonNull View line,
      @NonNull RadiusTextView rtvTimeEnd, @NonNull RadiusTextView rtvTimeStart,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull TagFlowLayout tagLayout, @NonNull RelativeLayout titleToolbar,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ibDel = ibDel;
    this.ivBack = ivBack;
    this.layoutBack = layoutBack;
    this.layoutInput = layoutInput;
    this.line = line;
    this.rtvTimeEnd = rtvTimeEnd;
    this.rtvTimeStart = rtvTimeStart;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.tagLayout = tagLayout;
    this.titleToolbar = titleToolbar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeSeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeSeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself, which bind needs; passing
    // true would return parent instead, and parent would fail the LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_knowledge_seach, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeSeachBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // The lookup order matches the declared field order, and the id assigned just before a break
    // is the one reported.
    missingId: {
      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.ib_del;
      ImageView ibDel = rootView.findViewById(id);
      if (ibDel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_input;
      RelativeLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.line;
      // The generic findViewById is inferred as View here, so no class check applies; only a null
      // result stops the bind.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rtv_time_end;
      RadiusTextView rtvTimeEnd = rootView.findViewById(id);
      if (rtvTimeEnd == null) {
        break missingId;
      }

      id = R.id.rtv_time_start;
      RadiusTextView rtvTimeStart = rootView.findViewById(id);
      if (rtvTimeStart == null) {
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

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      RelativeLayout titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView is cast only after all thirteen lookups pass, and a root of another class throws
      // ClassCastException.
      return new ActivityKnowledgeSeachBinding((LinearLayout) rootView, etKey, ibDel, ivBack,
          layoutBack, layoutInput, line, rtvTimeEnd, rtvTimeStart, rvList, srfLayout, tagLayout,
          titleToolbar, tvSearch);
    }
    // For a missing tag_layout, the message ends in :id/tag_layout rather than showing the numeric
    // id, which makes the failing view easy to spot in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
