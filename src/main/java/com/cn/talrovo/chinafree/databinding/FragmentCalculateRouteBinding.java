/*
 * Binds the fragment_calculate_route layout, a RelativeLayout root holding a MapView, start and
 * end text views, title and bottom bars and two RecyclerViews, to typed fields. inflate creates
 * the tree, and bind resolves fourteen children by id in field order. bind then wraps them with
 * the root, or throws with the name of the first id it did not find. The holder keeps only view
 * references; it adds no behaviour to them.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.amap.api.maps.MapView;
import com.cn.talrovo.chinafree.R;

/**
 * Only bind constructs it, so a holder exists only when all fourteen views were found.
 */
public final class FragmentCalculateRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass placed at this id satisfies the lookup.
   */
  @NonNull
  public final TextView etEnd;

  @NonNull
  public final TextView etStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutEnd;

  @NonNull
  public final RelativeLayout layoutStart;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Found and stored like any other child; bind only stores the MapView and calls none of its
   * methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rlWays;

  @NonNull
  public final RecyclerView strategyList;

  @NonNull
  public final SuperButton stvNav;

  @NonNull
  public final TextView tipEnd;

  @NonNull
  public final TextView tipStart;

  private FragmentCalculateRouteBinding(@NonNull RelativeLayout rootView, @NonNull TextView etEnd,
      @NonNull TextView etStart, @NonNull ImageView ivBack, @NonNull ImageView ivLocation,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutEnd,
      @NonNull RelativeLayout layoutStart, @NonNull RelativeLayout layoutTitle,
      @NonNull MapView mapView, @NonNull RecyclerView rlWays, @NonNull RecyclerView strategyList,
      @NonNull SuperButton stvNav, @NonNull TextView tipEnd, @NonNull TextView tipStart) {
    this.rootView = rootView;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.layoutBottom = layoutBottom;
    this.layoutEnd = layoutEnd;
    this.layoutStart = layoutStart;
    this.layoutTitle = layoutTitle;
    this.mapView = mapView;
    this.rlWays = rlWays;
    this.strategyList = strategyList;
    this.stvNav = stvNav;
    this.tipEnd = tipEnd;
    this.tipStart = tipStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as a null parent with no attaching, so the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentCalculateRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculateRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attaching, inflate would return the parent, so
    // attaching is left to addView, and bind receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_calculate_route, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculateRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    // Order matters only for the error. If map_view and tip_start are both absent, the block exits
    // at map_view, the ninth lookup, and that name is reported.
    missingId: {
      id = com.galsafen.imlibrary.R.id.et_end;
      TextView etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.et_start;
      TextView etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_end;
      RelativeLayout layoutEnd = rootView.findViewById(id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layout_start;
      RelativeLayout layoutStart = rootView.findViewById(id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_ways;
      RecyclerView rlWays = rootView.findViewById(id);
      if (rlWays == null) {
        break missingId;
      }

      id = R.id.strategy_list;
      RecyclerView strategyList = rootView.findViewById(id);
      if (strategyList == null) {
        break missingId;
      }

      id = R.id.stv_nav;
      SuperButton stvNav = rootView.findViewById(id);
      if (stvNav == null) {
        break missingId;
      }

      id = R.id.tip_end;
      TextView tipEnd = rootView.findViewById(id);
      if (tipEnd == null) {
        break missingId;
      }

      id = R.id.tip_start;
      TextView tipStart = rootView.findViewById(id);
      if (tipStart == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all fourteen lookups, so a root of another type yields
      // ClassCastException, not the missing-view message.
      return new FragmentCalculateRouteBinding((RelativeLayout) rootView, etEnd, etStart, ivBack,
          ivLocation, layoutBottom, layoutEnd, layoutStart, layoutTitle, mapView, rlWays,
          strategyList, stvNav, tipEnd, tipStart);
    }
    // The break leaves id on the failed lookup; getResourceName converts it to the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
