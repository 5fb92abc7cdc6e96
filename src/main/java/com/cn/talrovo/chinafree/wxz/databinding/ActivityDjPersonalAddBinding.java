/*
 * Binds the views of layout activity_dj_personal_add to typed final fields, so callers can reach
 * them without their own findViewById calls. There are two ways to get an instance. inflate builds
 * the layout from a LayoutInflater and passes its root to bind, or a caller can call bind directly
 * on a view tree it already holds. bind looks up nineteen child ids in a fixed order and casts
 * each to its declared widget type. It calls the private constructor only when every lookup
 * succeeds; otherwise it throws and names the first id it could not find.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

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
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjPersonalAddBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. It is typed LinearLayout because bind
   * casts the root view to that class before construction.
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
   * Private, so instances come only from bind. bind reaches this call only after every view passed
   * in has been checked for null.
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
    // Narrows the ViewBinding return type to LinearLayout. This is the same object that bind
    // received as rootView.
    return rootView;
  }

  @NonNull
  public static ActivityDjPersonalAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjPersonalAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. Passing parent still lets the inflater build layout
    // params that suit it.
    View root = inflater.inflate(R.layout.activity_dj_personal_add, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjPersonalAddBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so that after a break it names the view that was
    // missing.
    int id;
    // Each lookup leaves this labeled block on null, and only falling through to the end returns a
    // binding. For example, if gwmc is absent, id still equals R.id.gwmc when the break lands, and
    // the exception names that resource.
    missingId: {
      id = R.id.gw_group;
      // findViewById searches the root and all its descendants. A view that matches the id but is
      // of another class fails the cast with ClassCastException, not with the missing-id error.
      RadiusLinearLayout gwGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (gwGroup == null) {
        break missingId;
      }

      id = R.id.gwmc;
      TextView gwmc = (TextView) rootView.findViewById(id);
      if (gwmc == null) {
        break missingId;
      }

      id = R.id.jigou;
      TextView jigou = (TextView) rootView.findViewById(id);
      if (jigou == null) {
        break missingId;
      }

      id = R.id.jineng;
      TextView jineng = (TextView) rootView.findViewById(id);
      if (jineng == null) {
        break missingId;
      }

      id = R.id.jineng_group;
      RadiusLinearLayout jinengGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (jinengGroup == null) {
        break missingId;
      }

      id = R.id.lingyu;
      TextView lingyu = (TextView) rootView.findViewById(id);
      if (lingyu == null) {
        break missingId;
      }

      id = R.id.lingyu_group;
      RadiusLinearLayout lingyuGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (lingyuGroup == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = (EditText) rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_del;
      ImageView photoDel = (ImageView) rootView.findViewById(id);
      if (photoDel == null) {
        break missingId;
      }

      id = R.id.photo_group;
      LinearLayout photoGroup = (LinearLayout) rootView.findViewById(id);
      if (photoGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = (RadiusTextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = (TextView) rootView.findViewById(id);
      if (zhuangtai == null) {
        break missingId;
      }

      id = R.id.zhuangtai_group;
      RadiusLinearLayout zhuangtaiGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zhuangtaiGroup == null) {
        break missingId;
      }

      id = R.id.zhuanjia_group;
      RadiusLinearLayout zhuanjiaGroup = (RadiusLinearLayout) rootView.findViewById(id);
      if (zhuanjiaGroup == null) {
        break missingId;
      }

      id = R.id.zhuanjian;
      TextView zhuanjian = (TextView) rootView.findViewById(id);
      if (zhuanjian == null) {
        break missingId;
      }

      // The root itself is cast too, so a root that is not a LinearLayout throws
      // ClassCastException even after every child was found.
      return new ActivityDjPersonalAddBinding((LinearLayout) rootView, gwGroup, gwmc, jigou, jineng,
          jinengGroup, lingyu, lingyuGroup, name, phoneNum, photo, photoDel, photoGroup, submit,
          title, titleToolbar, zhuangtai, zhuangtaiGroup, zhuanjiaGroup, zhuanjian);
    }
    // getResourceName turns the integer id into its readable resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
