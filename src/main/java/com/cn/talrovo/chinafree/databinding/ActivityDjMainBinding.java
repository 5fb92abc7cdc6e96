/*
 * Holds typed references to the views of the activity_dj_main layout so callers reach them without
 * repeated lookups. The inflate overloads build the view tree from that resource and pass its root
 * to bind. bind resolves each required id beneath the root in a fixed order, and only when every
 * lookup succeeds does it call the private constructor. Any lookup that finds nothing ends bind
 * with a NullPointerException naming that id, so no instance holds a null field. All fields are
 * final and set once, so an instance always exposes the same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.DjHomeMenu;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ActivityDjMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView cjjl;

  @NonNull
  public final ImageView closePbxx;

  @NonNull
  public final TextView group;

  @NonNull
  public final ImageView mapMode;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView mapZoomIn;

  @NonNull
  public final ImageView mapZoomOut;

  @NonNull
  public final DjHomeMenu menu;

  @NonNull
  public final RadiusTextView newJq;

  @NonNull
  public final TextView notice;

  @NonNull
  public final RadiusLinearLayout noticeActionGroup;

  @NonNull
  public final RadiusFrameLayout noticeClose;

  @NonNull
  public final LinearLayout noticeGroup;

  @NonNull
  public final RadiusFrameLayout noticeShowDetail;

  @NonNull
  public final RadiusConstraintLayout pbGroup;

  @NonNull
  public final RadiusTextView pbName;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView zbTitle;

  @NonNull
  public final RadiusTextView zxjq;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself stores the references as given without checks.
   */
  private ActivityDjMainBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusTextView cjjl,
      @NonNull ImageView closePbxx, @NonNull TextView group, @NonNull ImageView mapMode,
      @NonNull MapView mapView, @NonNull ImageView mapZoomIn, @NonNull ImageView mapZoomOut,
      @NonNull DjHomeMenu menu, @NonNull RadiusTextView newJq, @NonNull TextView notice,
      @NonNull RadiusLinearLayout noticeActionGroup, @NonNull RadiusFrameLayout noticeClose,
      @NonNull LinearLayout noticeGroup, @NonNull RadiusFrameLayout noticeShowDetail,
      @NonNull RadiusConstraintLayout pbGroup, @NonNull RadiusTextView pbName,
      @NonNull TextView title, @NonNull Toolbar titleToolbar, @NonNull TextView zbTitle,
      @NonNull RadiusTextView zxjq) {
    this.rootView = rootView;
    this.cjjl = cjjl;
    this.closePbxx = closePbxx;
    this.group = group;
    this.mapMode = mapMode;
    this.mapView = mapView;
    this.mapZoomIn = mapZoomIn;
    this.mapZoomOut = mapZoomOut;
    this.menu = menu;
    this.newJq = newJq;
    this.notice = notice;
    this.noticeActionGroup = noticeActionGroup;
    this.noticeClose = noticeClose;
    this.noticeGroup = noticeGroup;
    this.noticeShowDetail = noticeShowDetail;
    this.pbGroup = pbGroup;
    this.pbName = pbName;
    this.title = title;
    this.titleToolbar = titleToolbar;
    this.zbTitle = zbTitle;
    this.zxjq = zxjq;
  }

  /**
   * Returns the root passed to bind; on the inflate path this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() into a container
   * itself.
   */
  @NonNull
  public static ActivityDjMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards lets parent supply layout
    // params for the root while this method controls attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dj_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. A view found under the right id but of
   * another class throws ClassCastException at its assignment, not the NullPointerException below,
   * and rootView itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityDjMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break jumps straight to the throw with id still holding the failed resource id; the
    // block can only be left that way, because its last statement returns.
    missingId: {
      id = R.id.cjjl;
      RadiusTextView cjjl = rootView.findViewById(id);
      if (cjjl == null) {
        break missingId;
      }

      id = R.id.close_pbxx;
      ImageView closePbxx = rootView.findViewById(id);
      if (closePbxx == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.map_mode;
      ImageView mapMode = rootView.findViewById(id);
      if (mapMode == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.map_zoom_in;
      ImageView mapZoomIn = rootView.findViewById(id);
      if (mapZoomIn == null) {
        break missingId;
      }

      id = R.id.map_zoom_out;
      ImageView mapZoomOut = rootView.findViewById(id);
      if (mapZoomOut == null) {
        break missingId;
      }

      id = R.id.menu;
      DjHomeMenu menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.new_jq;
      RadiusTextView newJq = rootView.findViewById(id);
      if (newJq == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_action_group;
      RadiusLinearLayout noticeActionGroup = rootView.findViewById(id);
      if (noticeActionGroup == null) {
        break missingId;
      }

      id = R.id.notice_close;
      RadiusFrameLayout noticeClose = rootView.findViewById(id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.notice_group;
      LinearLayout noticeGroup = rootView.findViewById(id);
      if (noticeGroup == null) {
        break missingId;
      }

      id = R.id.notice_show_detail;
      RadiusFrameLayout noticeShowDetail = rootView.findViewById(id);
      if (noticeShowDetail == null) {
        break missingId;
      }

      id = R.id.pb_group;
      RadiusConstraintLayout pbGroup = rootView.findViewById(id);
      if (pbGroup == null) {
        break missingId;
      }

      id = R.id.pb_name;
      RadiusTextView pbName = rootView.findViewById(id);
      if (pbName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This id comes from another module's R class rather than this app's, yet the toolbar must
      // still sit beneath rootView like the other views.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.zb_title;
      TextView zbTitle = rootView.findViewById(id);
      if (zbTitle == null) {
        break missingId;
      }

      id = R.id.zxjq;
      RadiusTextView zxjq = rootView.findViewById(id);
      if (zxjq == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a view means a new lookup,
      // field, parameter and argument in matching positions.
      return new ActivityDjMainBinding((ConstraintLayout) rootView, cjjl, closePbxx, group, mapMode,
          mapView, mapZoomIn, mapZoomOut, menu, newJq, notice, noticeActionGroup, noticeClose,
          noticeGroup, noticeShowDetail, pbGroup, pbName, title, titleToolbar, zbTitle, zxjq);
    }
    // Example: if every view before map_view is found but map_view is not, id still equals
    // R.id.map_view, getResourceName gives its package-qualified name ending in id/map_view, and
    // that name follows "Missing required view with ID: "; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
