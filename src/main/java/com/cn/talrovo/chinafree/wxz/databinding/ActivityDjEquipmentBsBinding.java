/*
 * Holds typed references to the views of the activity_dj_equipment_bs layout, which has a
 * LinearLayout at its top. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up fourteen child views by id in a fixed order and builds the binding only when all
 * of them are found. The first id that finds nothing ends the lookup and is reported by resource
 * name in a NullPointerException. After creation, getRoot and the public final fields only return
 * what bind found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjEquipmentBsBinding implements ViewBinding {
  /**
   * The cast in bind makes this a LinearLayout. A root of any other type fails there with
   * ClassCastException, even after every id was found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the private constructor. Each is non-null once
   * bind returns, because bind checks every lookup before constructing.
   */
  @NonNull
  public final ImageView camera;

  @NonNull
  public final RadiusLinearLayout cgsjGroup;

  @NonNull
  public final LinearLayout fjGroup;

  /**
   * The binding only holds this reference; setting its adapter and layout manager is left to
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final EditText shyy;

  @NonNull
  public final EditText sl;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusLinearLayout type;

  @NonNull
  public final ImageView video;

  @NonNull
  public final TextView yysl;

  @NonNull
  public final TextView zblx;

  private ActivityDjEquipmentBsBinding(@NonNull LinearLayout rootView, @NonNull ImageView camera,
      @NonNull RadiusLinearLayout cgsjGroup, @NonNull LinearLayout fjGroup,
      @NonNull RecyclerView list, @NonNull ImageView photo, @NonNull EditText shyy,
      @NonNull EditText sl, @NonNull RadiusTextView submit, @NonNull TextView title,
      @NonNull Toolbar titleToolbar, @NonNull RadiusLinearLayout type, @NonNull ImageView video,
      @NonNull TextView yysl, @NonNull TextView zblx) {
    this.rootView = rootView;
    this.camera = camera;
    this.cgsjGroup = cgsjGroup;
    this.fjGroup = fjGroup;
    this.list = list;
    this.photo = photo;
    this.shyy = shyy;
    this.sl = sl;
    this.submit = submit;
    this.title = title;
    this.titleToolbar = titleToolbar;
    this.type = type;
    this.video = video;
    this.yysl = yysl;
    this.zblx = zblx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjEquipmentBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityDjEquipmentBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the inflated root, and bind needs the root. A non-null parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_dj_equipment_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, and each one searches rootView and its descendants. For
   * example, if camera through list are found but photo is not, id holds R.id.photo when the block
   * is left. The message then names photo, and no later id is tried.
   */
  @NonNull
  public static ActivityDjEquipmentBsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.camera;
      ImageView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cgsj_group;
      RadiusLinearLayout cgsjGroup = rootView.findViewById(id);
      if (cgsjGroup == null) {
        break missingId;
      }

      id = R.id.fj_group;
      LinearLayout fjGroup = rootView.findViewById(id);
      if (fjGroup == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.shyy;
      EditText shyy = rootView.findViewById(id);
      if (shyy == null) {
        break missingId;
      }

      id = R.id.sl;
      EditText sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.type;
      RadiusLinearLayout type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.yysl;
      TextView yysl = rootView.findViewById(id);
      if (yysl == null) {
        break missingId;
      }

      id = R.id.zblx;
      TextView zblx = rootView.findViewById(id);
      if (zblx == null) {
        break missingId;
      }

      return new ActivityDjEquipmentBsBinding((LinearLayout) rootView, camera, cgsjGroup, fjGroup,
          list, photo, shyy, sl, submit, title, titleToolbar, type, video, yysl, zblx);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry. An id with no
    // resource name would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
