/*
 * Holds typed references to the views of the activity_dj_personal_add layout, so callers use
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * finds every required view by id and builds the instance through the private constructor. The
 * fields are final and set once, and getRoot returns the LinearLayout that contains them all. A
 * missing view ends binding with a NullPointerException, so an instance with an unset field is
 * never created.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityDjPersonalAddBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusLinearLayout gwGroup;

  @NonNull
  public final TextView gwmc;

  @NonNull
  public final TextView jigou;

  @NonNull
  public final TextView jineng;

  @NonNull
  public final RadiusLinearLayout jinengGroup;

  @NonNull
  public final TextView lingyu;

  @NonNull
  public final RadiusLinearLayout lingyuGroup;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoDel;

  @NonNull
  public final LinearLayout photoGroup;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView zhuangtai;

  @NonNull
  public final RadiusLinearLayout zhuangtaiGroup;

  @NonNull
  public final RadiusLinearLayout zhuanjiaGroup;

  @NonNull
  public final TextView zhuanjian;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every argument it
   * receives has already been checked for null.
   */
  private ActivityDjPersonalAddBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusLinearLayout gwGroup, @NonNull TextView gwmc, @NonNull TextView jigou,
      @NonNull TextView jineng, @NonNull RadiusLinearLayout jinengGroup, @NonNull TextView lingyu,
      @NonNull RadiusLinearLayout lingyuGroup, @NonNull EditText name, @NonNull EditText phoneNum,
      @NonNull ImageView photo, @NonNull ImageView photoDel, @NonNull LinearLayout photoGroup,
      @NonNull RadiusTextView submit, @NonNull TextView title, @NonNull Toolbar titleToolbar,
      @NonNull TextView zhuangtai, @NonNull RadiusLinearLayout zhuangtaiGroup,
      @NonNull RadiusLinearLayout zhuanjiaGroup, @NonNull TextView zhuanjian) {
    this.rootView = rootView;
    this.gwGroup = gwGroup;
    this.gwmc = gwmc;
    this.jigou = jigou;
    this.jineng = jineng;
    this.jinengGroup = jinengGroup;
    this.lingyu = lingyu;
    this.lingyuGroup = lingyuGroup;
    this.name = name;
    this.phoneNum = phoneNum;
    this.photo = photo;
    this.photoDel = photoDel;
    this.photoGroup = photoGroup;
    this.submit = submit;
    this.title = title;
    this.titleToolbar = titleToolbar;
    this.zhuangtai = zhuangtai;
    this.zhuangtaiGroup = zhuangtaiGroup;
    this.zhuanjiaGroup = zhuanjiaGroup;
    this.zhuanjian = zhuanjian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjPersonalAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The returned root
    // therefore belongs to no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjPersonalAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching turned off and attaches by hand afterwards, so root is the
    // layout's own view and not parent. When a parent is given, it is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_dj_personal_add, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjPersonalAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id in id before searching. When a break leaves the labeled block, id
    // still names the view that was absent, and the code after the block can report it. The checks
    // run in a fixed order, so if both photo and title were absent, only photo would be named.
    missingId: {
      id = R.id.gw_group;
      RadiusLinearLayout gwGroup = rootView.findViewById(id);
      if (gwGroup == null) {
        break missingId;
      }

      id = R.id.gwmc;
      TextView gwmc = rootView.findViewById(id);
      if (gwmc == null) {
        break missingId;
      }

      id = R.id.jigou;
      TextView jigou = rootView.findViewById(id);
      if (jigou == null) {
        break missingId;
      }

      id = R.id.jineng;
      TextView jineng = rootView.findViewById(id);
      if (jineng == null) {
        break missingId;
      }

      id = R.id.jineng_group;
      RadiusLinearLayout jinengGroup = rootView.findViewById(id);
      if (jinengGroup == null) {
        break missingId;
      }

      id = R.id.lingyu;
      TextView lingyu = rootView.findViewById(id);
      if (lingyu == null) {
        break missingId;
      }

      id = R.id.lingyu_group;
      RadiusLinearLayout lingyuGroup = rootView.findViewById(id);
      if (lingyuGroup == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_del;
      ImageView photoDel = rootView.findViewById(id);
      if (photoDel == null) {
        break missingId;
      }

      id = R.id.photo_group;
      LinearLayout photoGroup = rootView.findViewById(id);
      if (photoGroup == null) {
        break missingId;
      }

      // This id and the toolbar's id are read from other packages' id constants than the rest, so
      // the layout must give these two views exactly those ids.
      id = com.cn.talrovo.chinafree.wxz.R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = rootView.findViewById(id);
      if (zhuangtai == null) {
        break missingId;
      }

      id = R.id.zhuangtai_group;
      RadiusLinearLayout zhuangtaiGroup = rootView.findViewById(id);
      if (zhuangtaiGroup == null) {
        break missingId;
      }

      id = R.id.zhuanjia_group;
      RadiusLinearLayout zhuanjiaGroup = rootView.findViewById(id);
      if (zhuanjiaGroup == null) {
        break missingId;
      }

      id = R.id.zhuanjian;
      TextView zhuanjian = rootView.findViewById(id);
      if (zhuanjian == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view. The cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new ActivityDjPersonalAddBinding((LinearLayout) rootView, gwGroup, gwmc, jigou, jineng,
          jinengGroup, lingyu, lingyuGroup, name, phoneNum, photo, photoDel, photoGroup, submit,
          title, titleToolbar, zhuangtai, zhuangtaiGroup, zhuanjiaGroup, zhuanjian);
    }
    // Turns the numeric id into its package:type/entry name. For example, an absent phone field
    // produces a message ending in that field's full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
