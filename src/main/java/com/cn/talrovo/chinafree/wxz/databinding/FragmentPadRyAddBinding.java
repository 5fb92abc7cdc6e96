/*
 * Binds the fragment_pad_ry_add layout, a ConstraintLayout root with 29 named child views, to an
 * object exposing each view as a public final field. inflate builds the tree, and bind checks the
 * views one by one in a fixed order. It builds the binding only if all are present, otherwise
 * throwing with the name of the first missing id. The fields never change after construction, so
 * one binding always points into the same view tree.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadRyAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is assigned once from bind's lookups and is non-null after construction; replacing
   * the layout requires a new binding, since these references stay with the old tree.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final RadiusTextView cancel;

  @NonNull
  public final ImageView file;

  @NonNull
  public final LinearLayout fjGroup;

  @NonNull
  public final TextView gwmc;

  @NonNull
  public final RadiusLinearLayout gwmcGroup;

  @NonNull
  public final TextView jg;

  @NonNull
  public final RadiusLinearLayout jgGroup;

  /**
   * lxdh and xm are the only two RadiusEditText views in this layout; the other text views are
   * plain TextViews.
   */
  @NonNull
  public final RadiusEditText lxdh;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final FrameLayout photoGroup;

  @NonNull
  public final ImageView removePhoto;

  @NonNull
  public final TextView sfzj;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout view1;

  @NonNull
  public final RadiusEditText xm;

  @NonNull
  public final RadiusLinearLayout zjGroup;

  @NonNull
  public final TextView zjly;

  @NonNull
  public final RadiusLinearLayout zjlyGroup;

  @NonNull
  public final TextView zjlyText;

  @NonNull
  public final TextView zt;

  @NonNull
  public final RadiusLinearLayout ztGroup;

  @NonNull
  public final RadiusLinearLayout zwGroup;

  @NonNull
  public final TextView zwqk;

  @NonNull
  public final TextView zyjn;

  @NonNull
  public final RadiusLinearLayout zyjnGroup;

  @NonNull
  public final TextView zyjnText;

  /**
   * Ten parameters are TextView and seven are RadiusLinearLayout, so swapping two of the same type
   * compiles silently and wires a field to the wrong view; the argument list in bind must follow
   * this order exactly.
   */
  private FragmentPadRyAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView camera, @NonNull RadiusTextView cancel, @NonNull ImageView file,
      @NonNull LinearLayout fjGroup, @NonNull TextView gwmc,
      @NonNull RadiusLinearLayout gwmcGroup, @NonNull TextView jg,
      @NonNull RadiusLinearLayout jgGroup, @NonNull RadiusEditText lxdh, @NonNull ImageView photo,
      @NonNull FrameLayout photoGroup, @NonNull ImageView removePhoto, @NonNull TextView sfzj,
      @NonNull RadiusTextView submit, @NonNull TextView title, @NonNull FrameLayout view1,
      @NonNull RadiusEditText xm, @NonNull RadiusLinearLayout zjGroup, @NonNull TextView zjly,
      @NonNull RadiusLinearLayout zjlyGroup, @NonNull TextView zjlyText, @NonNull TextView zt,
      @NonNull RadiusLinearLayout ztGroup, @NonNull RadiusLinearLayout zwGroup,
      @NonNull TextView zwqk, @NonNull TextView zyjn, @NonNull RadiusLinearLayout zyjnGroup,
      @NonNull TextView zyjnText) {
    this.rootView = rootView;
    this.back = back;
    this.camera = camera;
    this.cancel = cancel;
    this.file = file;
    this.fjGroup = fjGroup;
    this.gwmc = gwmc;
    this.gwmcGroup = gwmcGroup;
    this.jg = jg;
    this.jgGroup = jgGroup;
    this.lxdh = lxdh;
    this.photo = photo;
    this.photoGroup = photoGroup;
    this.removePhoto = removePhoto;
    this.sfzj = sfzj;
    this.submit = submit;
    this.title = title;
    this.view1 = view1;
    this.xm = xm;
    this.zjGroup = zjGroup;
    this.zjly = zjly;
    this.zjlyGroup = zjlyGroup;
    this.zjlyText = zjlyText;
    this.zt = zt;
    this.ztGroup = ztGroup;
    this.zwGroup = zwGroup;
    this.zwqk = zwqk;
    this.zyjn = zyjn;
    this.zyjnGroup = zyjnGroup;
    this.zyjnText = zyjnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadRyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadRyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent; attaching, when asked,
    // is a separate addView call.
    View root = inflater.inflate(R.layout.fragment_pad_ry_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadRyAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so on leaving the block id still names the failing
    // view: if back and camera are found but cancel is not, id equals R.id.cancel and later
    // lookups never run.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants; if two views in the tree share an id,
      // only the first one found is bound.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      RadiusTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.file;
      ImageView file = rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      // The resource id fj_group becomes the field fjGroup; renaming the id in the layout means
      // updating this R.id reference too.
      id = R.id.fj_group;
      LinearLayout fjGroup = rootView.findViewById(id);
      if (fjGroup == null) {
        break missingId;
      }

      id = R.id.gwmc;
      TextView gwmc = rootView.findViewById(id);
      if (gwmc == null) {
        break missingId;
      }

      id = R.id.gwmc_group;
      RadiusLinearLayout gwmcGroup = rootView.findViewById(id);
      if (gwmcGroup == null) {
        break missingId;
      }

      id = R.id.jg;
      TextView jg = rootView.findViewById(id);
      if (jg == null) {
        break missingId;
      }

      id = R.id.jg_group;
      RadiusLinearLayout jgGroup = rootView.findViewById(id);
      if (jgGroup == null) {
        break missingId;
      }

      id = R.id.lxdh;
      RadiusEditText lxdh = rootView.findViewById(id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_group;
      FrameLayout photoGroup = rootView.findViewById(id);
      if (photoGroup == null) {
        break missingId;
      }

      id = R.id.remove_photo;
      ImageView removePhoto = rootView.findViewById(id);
      if (removePhoto == null) {
        break missingId;
      }

      id = R.id.sfzj;
      TextView sfzj = rootView.findViewById(id);
      if (sfzj == null) {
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

      // The id view_1 is also looked up by the other pad-ry binding; R.id constants are shared
      // across layouts, so both resolve the same number within their own trees.
      id = R.id.view_1;
      FrameLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.xm;
      RadiusEditText xm = rootView.findViewById(id);
      if (xm == null) {
        break missingId;
      }

      id = R.id.zj_group;
      RadiusLinearLayout zjGroup = rootView.findViewById(id);
      if (zjGroup == null) {
        break missingId;
      }

      id = R.id.zjly;
      TextView zjly = rootView.findViewById(id);
      if (zjly == null) {
        break missingId;
      }

      id = R.id.zjly_group;
      RadiusLinearLayout zjlyGroup = rootView.findViewById(id);
      if (zjlyGroup == null) {
        break missingId;
      }

      id = R.id.zjly_text;
      TextView zjlyText = rootView.findViewById(id);
      if (zjlyText == null) {
        break missingId;
      }

      id = R.id.zt;
      TextView zt = rootView.findViewById(id);
      if (zt == null) {
        break missingId;
      }

      id = R.id.zt_group;
      RadiusLinearLayout ztGroup = rootView.findViewById(id);
      if (ztGroup == null) {
        break missingId;
      }

      id = R.id.zw_group;
      RadiusLinearLayout zwGroup = rootView.findViewById(id);
      if (zwGroup == null) {
        break missingId;
      }

      id = R.id.zwqk;
      TextView zwqk = rootView.findViewById(id);
      if (zwqk == null) {
        break missingId;
      }

      id = R.id.zyjn;
      TextView zyjn = rootView.findViewById(id);
      if (zyjn == null) {
        break missingId;
      }

      id = R.id.zyjn_group;
      RadiusLinearLayout zyjnGroup = rootView.findViewById(id);
      if (zyjnGroup == null) {
        break missingId;
      }

      id = R.id.zyjn_text;
      TextView zyjnText = rootView.findViewById(id);
      if (zyjnText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other root class fails here with
      // ClassCastException.
      return new FragmentPadRyAddBinding((ConstraintLayout) rootView, back, camera, cancel, file,
          fjGroup, gwmc, gwmcGroup, jg, jgGroup, lxdh, photo, photoGroup, removePhoto, sfzj, submit,
          title, view1, xm, zjGroup, zjly, zjlyGroup, zjlyText, zt, ztGroup, zwGroup, zwqk, zyjn,
          zyjnGroup, zyjnText);
    }
    // getResourceName gives the full name, so a missing final view yields a message ending in
    // ":id/zyjn_text" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
