/*
 * Gives typed access to the views of the activity_dj_map layout, whose root is a RelativeLayout.
 * inflate builds the tree from that resource and passes the root to bind. bind resolves twenty-one
 * child ids beneath it, in the same order as the fields, and builds the binding only when all are
 * found. The first id that finds no view stops bind with a NullPointerException carrying that id's
 * resource name. Ids come from two R classes, this app's and another module's, but every view must
 * live under the same root.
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
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityDjMapBinding implements ViewBinding {
  /**
   * Private and reached only via getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadiusTextView btnBzgs;

  @NonNull
  public final RadiusTextView btnDbyd;

  @NonNull
  public final RadiusTextView btnGsyx;

  @NonNull
  public final RadiusTextView btnHcdh;

  @NonNull
  public final RadiusTextView btnPreferences;

  @NonNull
  public final TextView etEnd;

  @NonNull
  public final TextView etStart;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutEnd;

  @NonNull
  public final RelativeLayout layoutStart;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadiusRelativeLayout myJqwz;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rlWays;

  @NonNull
  public final SuperButton stvNav;

  @NonNull
  public final TextView tipEnd;

  @NonNull
  public final TextView tipStart;

  /**
   * Only bind calls this, after all twenty-one lookups have succeeded, so every stored field is
   * non-null.
   */
  private ActivityDjMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusTextView btnBzgs, @NonNull RadiusTextView btnDbyd,
      @NonNull RadiusTextView btnGsyx, @NonNull RadiusTextView btnHcdh,
      @NonNull RadiusTextView btnPreferences, @NonNull TextView etEnd, @NonNull TextView etStart,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivLocation,
      @NonNull ImageView ivReduce, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutEnd, @NonNull RelativeLayout layoutStart,
      @NonNull RelativeLayout layoutTitle, @NonNull MapView mapView,
      @NonNull RadiusRelativeLayout myJqwz, @NonNull RecyclerView rlWays,
      @NonNull SuperButton stvNav, @NonNull TextView tipEnd, @NonNull TextView tipStart) {
    this.rootView = rootView;
    this.btnBzgs = btnBzgs;
    this.btnDbyd = btnDbyd;
    this.btnGsyx = btnGsyx;
    this.btnHcdh = btnHcdh;
    this.btnPreferences = btnPreferences;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivReduce = ivReduce;
    this.layoutBottom = layoutBottom;
    this.layoutEnd = layoutEnd;
    this.layoutStart = layoutStart;
    this.layoutTitle = layoutTitle;
    this.mapView = mapView;
    this.myJqwz = myJqwz;
    this.rlWays = rlWays;
    this.stvNav = stvNav;
    this.tipEnd = tipEnd;
    this.tipStart = tipStart;
  }

  /**
   * Returns the same root that bind received, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root carries no parent-derived layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityDjMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent only as the source of layout params; the
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_dj_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the final cast fails with ClassCastException after all
   * lookups pass; a found view of the wrong class fails the same way at its own assignment.
   */
  @NonNull
  public static ActivityDjMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the failing resource id for the throw below; the block otherwise ends
    // in a return, so the throw runs only after a break.
    missingId: {
      id = R.id.btn_bzgs;
      RadiusTextView btnBzgs = rootView.findViewById(id);
      if (btnBzgs == null) {
        break missingId;
      }

      id = R.id.btn_dbyd;
      RadiusTextView btnDbyd = rootView.findViewById(id);
      if (btnDbyd == null) {
        break missingId;
      }

      id = R.id.btn_gsyx;
      RadiusTextView btnGsyx = rootView.findViewById(id);
      if (btnGsyx == null) {
        break missingId;
      }

      id = R.id.btn_hcdh;
      RadiusTextView btnHcdh = rootView.findViewById(id);
      if (btnHcdh == null) {
        break missingId;
      }

      id = R.id.btn_preferences;
      RadiusTextView btnPreferences = rootView.findViewById(id);
      if (btnPreferences == null) {
        break missingId;
      }

      // First of six ids in this layout taken from another module's R class (et_end, et_start,
      // iv_add, iv_back, iv_location, myJqwz); they are interleaved with this app's ids and
      // searched under the same root.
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

      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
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

      // iv_reduce resolves through this app's R while iv_add above uses the other module's R, so
      // the two ids come from different classes yet both views must be under rootView.
      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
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

      id = com.galsafen.imlibrary.R.id.myJqwz;
      RadiusRelativeLayout myJqwz = rootView.findViewById(id);
      if (myJqwz == null) {
        break missingId;
      }

      id = R.id.rl_ways;
      RecyclerView rlWays = rootView.findViewById(id);
      if (rlWays == null) {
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

      // Argument order must match the constructor's parameters; a swapped pair of same-typed
      // views, such as tipEnd and tipStart, would still compile.
      return new ActivityDjMapBinding((RelativeLayout) rootView, btnBzgs, btnDbyd, btnGsyx,
          btnHcdh, btnPreferences, etEnd, etStart, ivAdd, ivBack, ivLocation, ivReduce,
          layoutBottom, layoutEnd, layoutStart, layoutTitle, mapView, myJqwz, rlWays, stvNav, tipEnd,
          tipStart);
    }
    // Example: if everything through layout_bottom is found but layout_end is missing, id equals
    // R.id.layout_end, the message ends with its qualified name, and layout_start and all later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
