/*
 * Binds the views of the activity_dj_cl_add layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind,
 * which looks up each of the seventeen child ids in turn and builds an instance only when every
 * one is found. The root must be a LinearLayout, because bind casts it. Once built, the instance
 * only holds references and never looks views up again.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjClAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cldj;

  @NonNull
  public final RadiusLinearLayout cldjGroup;

  @NonNull
  public final TextView cllx;

  @NonNull
  public final RadiusLinearLayout cllxGroup;

  @NonNull
  public final TextView clzt;

  @NonNull
  public final RadiusLinearLayout clztGroup;

  @NonNull
  public final EditText cphm;

  @NonNull
  public final RadiusEditText gfl;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout photoGroup;

  @NonNull
  public final RadiusEditText pml;

  @NonNull
  public final TextView sfbt;

  @NonNull
  public final RadiusLinearLayout sfbtGroup;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusEditText zsl;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityDjClAddBinding(@NonNull LinearLayout rootView, @NonNull TextView cldj,
      @NonNull RadiusLinearLayout cldjGroup, @NonNull TextView cllx,
      @NonNull RadiusLinearLayout cllxGroup, @NonNull TextView clzt,
      @NonNull RadiusLinearLayout clztGroup, @NonNull EditText cphm,
      @NonNull RadiusEditText gfl, @NonNull ImageView photo, @NonNull LinearLayout photoGroup,
      @NonNull RadiusEditText pml, @NonNull TextView sfbt,
      @NonNull RadiusLinearLayout sfbtGroup, @NonNull RadiusTextView submit,
      @NonNull TextView title, @NonNull Toolbar titleToolbar, @NonNull RadiusEditText zsl) {
    this.rootView = rootView;
    this.cldj = cldj;
    this.cldjGroup = cldjGroup;
    this.cllx = cllx;
    this.cllxGroup = cllxGroup;
    this.clzt = clzt;
    this.clztGroup = clztGroup;
    this.cphm = cphm;
    this.gfl = gfl;
    this.photo = photo;
    this.photoGroup = photoGroup;
    this.pml = pml;
    this.sfbt = sfbt;
    this.sfbtGroup = sfbtGroup;
    this.submit = submit;
    this.title = title;
    this.titleToolbar = titleToolbar;
    this.zsl = zsl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjClAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build the root's layout params,
    // so the layout's own root layout attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjClAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from parent, but leaves the attaching to the explicit addView below. Parent must be
    // non-null whenever attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_dj_cl_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjClAddBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the first view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on its first null. Only reaching the return
    // builds the binding, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in field order. If both cldj and submit are absent, the error reports cldj,
      // because the search stops at the first miss.
      id = R.id.cldj;
      TextView cldj = rootView.findViewById(id);
      if (cldj == null) {
        break missingId;
      }

      id = R.id.cldj_group;
      RadiusLinearLayout cldjGroup = rootView.findViewById(id);
      if (cldjGroup == null) {
        break missingId;
      }

      id = R.id.cllx;
      TextView cllx = rootView.findViewById(id);
      if (cllx == null) {
        break missingId;
      }

      id = R.id.cllx_group;
      RadiusLinearLayout cllxGroup = rootView.findViewById(id);
      if (cllxGroup == null) {
        break missingId;
      }

      id = R.id.clzt;
      TextView clzt = rootView.findViewById(id);
      if (clzt == null) {
        break missingId;
      }

      id = R.id.clzt_group;
      RadiusLinearLayout clztGroup = rootView.findViewById(id);
      if (clztGroup == null) {
        break missingId;
      }

      id = R.id.cphm;
      EditText cphm = rootView.findViewById(id);
      if (cphm == null) {
        break missingId;
      }

      id = R.id.gfl;
      RadiusEditText gfl = rootView.findViewById(id);
      if (gfl == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_group;
      LinearLayout photoGroup = rootView.findViewById(id);
      if (photoGroup == null) {
        break missingId;
      }

      id = R.id.pml;
      RadiusEditText pml = rootView.findViewById(id);
      if (pml == null) {
        break missingId;
      }

      id = R.id.sfbt;
      TextView sfbt = rootView.findViewById(id);
      if (sfbt == null) {
        break missingId;
      }

      id = R.id.sfbt_group;
      RadiusLinearLayout sfbtGroup = rootView.findViewById(id);
      if (sfbtGroup == null) {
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

      id = R.id.zsl;
      RadiusEditText zsl = rootView.findViewById(id);
      if (zsl == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when every id
      // was found.
      return new ActivityDjClAddBinding((LinearLayout) rootView, cldj, cldjGroup, cllx, cllxGroup,
          clzt, clztGroup, cphm, gfl, photo, photoGroup, pml, sfbt, sfbtGroup, submit, title,
          titleToolbar, zsl);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; for example,
    // when cldj is absent the name ends in id/cldj.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
