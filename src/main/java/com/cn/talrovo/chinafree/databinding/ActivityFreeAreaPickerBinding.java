/*
 * Gives typed, non-null access to the twelve views of the free area picker layout, from the
 * LinearLayout root down to the map, list, progress bar and tip texts. Callers can call inflate,
 * which builds the tree from the layout resource and hands it to bind, or they can call bind on a
 * tree they already inflated. bind resolves every required ID under the root and calls the private
 * constructor only once all of them are found; otherwise it throws. An instance holds the view
 * references and keeps no other state.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@code activity_free_area_picker.xml}.
 */
public final class ActivityFreeAreaPickerBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout. A tree whose root is another type fails
   * with ClassCastException, but only after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final MapView map;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RadiusTextView retEndArea;

  @NonNull
  public final RadiusTextView retStartArea;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipArea;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * checked each argument for null.
   */
  private ActivityFreeAreaPickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull LinearLayout layoutHolder,
      @NonNull LinearLayout llArea, @NonNull MapView map, @NonNull ProgressBar progressbar,
      @NonNull RadiusTextView retEndArea, @NonNull RadiusTextView retStartArea,
      @NonNull RecyclerView rvList, @NonNull Toolbar titleToolbar, @NonNull TextView tvTip,
      @NonNull TextView tvTipArea) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.layoutHolder = layoutHolder;
    this.llArea = llArea;
    this.map = map;
    this.progressbar = progressbar;
    this.retEndArea = retEndArea;
    this.retStartArea = retStartArea;
    this.rvList = rvList;
    this.titleToolbar = titleToolbar;
    this.tvTip = tvTip;
    this.tvTipArea = tvTipArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeAreaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout params are not resolved against a container and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeAreaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build root
    // layout params suited to that container. Attaching is done here by hand instead, so parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_free_area_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeAreaPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id naming the first
    // missing view. Lookups follow field order, so fixing one missing view can reveal the next.
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.layout_holder;
      LinearLayout layoutHolder = rootView.findViewById(id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.ret_end_area;
      RadiusTextView retEndArea = rootView.findViewById(id);
      if (retEndArea == null) {
        break missingId;
      }

      id = R.id.ret_start_area;
      RadiusTextView retStartArea = rootView.findViewById(id);
      if (retStartArea == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_area;
      TextView tvTipArea = rootView.findViewById(id);
      if (tvTipArea == null) {
        break missingId;
      }

      return new ActivityFreeAreaPickerBinding((LinearLayout) rootView, flLayout, layoutHolder,
          llArea, map, progressbar, retEndArea, retStartArea, rvList, titleToolbar, tvTip,
          tvTipArea);
    }
    // For example, with fl_layout present but layout_holder absent, id still holds
    // R.id.layout_holder here, and the message ends with that view's resource name in
    // package:id/layout_holder form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
