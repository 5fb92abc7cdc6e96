/*
 * Binds R.layout.activity_sentiment. This includes a nested header whose own views are bound by
 * LayoutSentimentHeaderBinding, alongside a RecyclerView in a SmartRefreshLayout, an
 * EasyStatusView, a Toolbar and a TextView. inflate creates the layout and calls bind. bind finds
 * each ID in order, wraps the header view in its own binding, and builds the instance only after
 * every lookup succeeds.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySentimentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a view, so the header's child views are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutSentimentHeaderBinding header;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final EasyStatusView statusView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleDw;

  private ActivitySentimentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSentimentHeaderBinding header, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srfLayout, @NonNull EasyStatusView statusView,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitleDw) {
    this.rootView = rootView;
    this.header = header;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.statusView = statusView;
    this.titleToolbar = titleToolbar;
    this.tvTitleDw = tvTitleDw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentimentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_sentiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentimentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The header is looked up as a plain View because its type only matters to the nested bind
      // call below.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header's own bind happens even if a later view
      // turns out to be missing. Its result, not the raw view, is what gets stored.
      LayoutSentimentHeaderBinding headerBinding = LayoutSentimentHeaderBinding.bind(header);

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

      id = R.id.statusView;
      EasyStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySentimentBinding((LinearLayout) rootView, headerBinding, rvList, srfLayout,
          statusView, titleToolbar, tvTitleDw);
    }
    // id here is the first ID whose lookup returned null, in the order header, rv_list,
    // srf_layout, statusView, title_toolbar, tv_title_dw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
