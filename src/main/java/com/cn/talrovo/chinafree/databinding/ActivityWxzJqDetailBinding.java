/*
 * Binds a tree inflated from R.layout.activity_wxz_jq_detail to typed fields for eighteen child
 * views plus its ConstraintLayout root, which is also exposed as llParentView. The inflate
 * overloads inflate that layout and hand the tree to bind, which can also be called directly on a
 * tree inflated elsewhere. bind resolves the ids in a fixed order, reading them from the app's R
 * class, the wxz R class and the imlibrary R class. It constructs the binding only when every
 * lookup succeeds. A single absent id aborts with a NullPointerException naming that id, so the
 * layout and this class must keep the same ids and view types.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.HorizontalSelectedView;

public final class ActivityWxzJqDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final LinearLayout fileEscapeTips;

  @NonNull
  public final TextView goGo;

  @NonNull
  public final TextView handle;

  @NonNull
  public final HorizontalSelectedView hsvCzzt;

  @NonNull
  public final ConstraintLayout infoCard;

  @NonNull
  public final AppCompatTextView jqDetail;

  /**
   * This view is not looked up by id; bind stores the root itself here, so it is the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llParentView;

  @NonNull
  public final TextView nav;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final LinearLayout view1;

  /**
   * view2 through view6 are typed as plain View, so bind checks only that they exist and not their
   * class. Callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final LinearLayout waterTips;

  /**
   * bind only finds and casts this MapView; nothing in this class calls into it.
   */
  @NonNull
  public final MapView wxzJqMap;

  private ActivityWxzJqDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attention, @NonNull TextView callPhone,
      @NonNull LinearLayout fileEscapeTips, @NonNull TextView goGo, @NonNull TextView handle,
      @NonNull HorizontalSelectedView hsvCzzt, @NonNull ConstraintLayout infoCard,
      @NonNull AppCompatTextView jqDetail, @NonNull ConstraintLayout llParentView,
      @NonNull TextView nav, @NonNull Toolbar titleToolbar, @NonNull LinearLayout view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull LinearLayout waterTips, @NonNull MapView wxzJqMap) {
    this.rootView = rootView;
    this.attention = attention;
    this.callPhone = callPhone;
    this.fileEscapeTips = fileEscapeTips;
    this.goGo = goGo;
    this.handle = handle;
    this.hsvCzzt = hsvCzzt;
    this.infoCard = infoCard;
    this.jqDetail = jqDetail;
    this.llParentView = llParentView;
    this.nav = nav;
    this.titleToolbar = titleToolbar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.waterTips = waterTips;
    this.wxzJqMap = wxzJqMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxzJqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a parent and is left detached.
    // The caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxzJqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so the returned root is the layout root rather than
    // parent. The manual addView below then attaches it.
    View root = inflater.inflate(R.layout.activity_wxz_jq_detail, parent, false);
    if (attachToParent) {
      // This runs before bind, so the view stays attached to parent even if bind then throws for a
      // missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxzJqDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to that lookup's id. For example, a missing go_go
    // leaves handle and every later id unchecked, and the message names go_go.
    missingId: {
      id = R.id.attention;
      TextView attention = (TextView) rootView.findViewById(id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.call_phone;
      TextView callPhone = (TextView) rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.file_escape_tips;
      LinearLayout fileEscapeTips = (LinearLayout) rootView.findViewById(id);
      if (fileEscapeTips == null) {
        break missingId;
      }

      id = R.id.go_go;
      TextView goGo = (TextView) rootView.findViewById(id);
      if (goGo == null) {
        break missingId;
      }

      id = R.id.handle;
      TextView handle = (TextView) rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      // This id and wxz_jq_map are read from the wxz R class, and title_toolbar from the imlibrary
      // R class. The lookup itself is the same as for the other ids.
      id = com.cn.talrovo.chinafree.wxz.R.id.hsv_czzt;
      HorizontalSelectedView hsvCzzt = (HorizontalSelectedView) rootView.findViewById(id);
      if (hsvCzzt == null) {
        break missingId;
      }

      id = R.id.info_card;
      ConstraintLayout infoCard = (ConstraintLayout) rootView.findViewById(id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.jq_detail;
      AppCompatTextView jqDetail = (AppCompatTextView) rootView.findViewById(id);
      if (jqDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException before nav and the later ids are checked.
      ConstraintLayout llParentView = (ConstraintLayout) rootView;

      id = R.id.nav;
      TextView nav = (TextView) rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.view_1;
      LinearLayout view1 = (LinearLayout) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.water_tips;
      LinearLayout waterTips = (LinearLayout) rootView.findViewById(id);
      if (waterTips == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.wxz_jq_map;
      MapView wxzJqMap = (MapView) rootView.findViewById(id);
      if (wxzJqMap == null) {
        break missingId;
      }

      return new ActivityWxzJqDetailBinding((ConstraintLayout) rootView, attention, callPhone,
          fileEscapeTips, goGo, handle, hsvCzzt, infoCard, jqDetail, llParentView, nav,
          titleToolbar, view1, view2, view3, view4, view5, view6, waterTips, wxzJqMap);
    }
    // getResourceName turns the int id back into a package:type/entry string for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
