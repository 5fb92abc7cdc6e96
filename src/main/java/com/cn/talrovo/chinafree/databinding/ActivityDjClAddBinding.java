/*
 * Binds the activity_dj_cl_add layout to thirteen typed view fields on a LinearLayout root.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or call bind on a view they already hold. bind checks each required id in the order of the
 * field list and builds the binding only if every lookup succeeds. The first absent id stops the
 * chain with a NullPointerException that names it.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityDjClAddBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type. It is set from a cast in bind, so
   * the layout's root element must be a LinearLayout.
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
  public final EditText cphm;

  /**
   * Declared as RadiusEditText, unlike cphm, which is a plain EditText. The view with id gfl must
   * be that class, or bind throws ClassCastException when it assigns it; pml and zsl follow the
   * same rule.
   */
  @NonNull
  public final RadiusEditText gfl;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout photoGroup;

  @NonNull
  public final RadiusEditText pml;

  /**
   * Resolved through com.cn.talrovo.chinafree.wxz.R rather than this package's R, as titleToolbar
   * is through com.galsafen.imlibrary.R.
   */
  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final RadiusEditText zsl;

  private ActivityDjClAddBinding(@NonNull LinearLayout rootView, @NonNull TextView cldj,
      @NonNull RadiusLinearLayout cldjGroup, @NonNull TextView cllx,
      @NonNull RadiusLinearLayout cllxGroup, @NonNull EditText cphm, @NonNull RadiusEditText gfl,
      @NonNull ImageView photo, @NonNull LinearLayout photoGroup, @NonNull RadiusEditText pml,
      @NonNull RadiusTextView submit, @NonNull TextView title, @NonNull Toolbar titleToolbar,
      @NonNull RadiusEditText zsl) {
    this.rootView = rootView;
    this.cldj = cldj;
    this.cldjGroup = cldjGroup;
    this.cllx = cllx;
    this.cllxGroup = cllxGroup;
    this.cphm = cphm;
    this.gfl = gfl;
    this.photo = photo;
    this.photoGroup = photoGroup;
    this.pml = pml;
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

  /**
   * Inflates without a parent, so root layout params from the layout are dropped until the view is
   * added to a container.
   */
  @NonNull
  public static ActivityDjClAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjClAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand so the method always returns the inflated root. When it is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dj_cl_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view that was inflated elsewhere, as long as it carries all
   * thirteen ids with matching view classes.
   */
  @NonNull
  public static ActivityDjClAddBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Every null result breaks out of this block, so the return inside it runs only when all
    // thirteen lookups have produced a view.
    missingId: {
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

      id = R.id.zsl;
      RadiusEditText zsl = rootView.findViewById(id);
      if (zsl == null) {
        break missingId;
      }

      // The cast of rootView is not checked beforehand; a root other than LinearLayout throws
      // ClassCastException here even after every child has been found.
      return new ActivityDjClAddBinding((LinearLayout) rootView, cldj, cldjGroup, cllx, cllxGroup,
          cphm, gfl, photo, photoGroup, pml, submit, title, titleToolbar, zsl);
    }
    // Example: with cldj and cldj_group present but cllx missing, id still holds R.id.cllx at the
    // break. The message ends with its full package:id/cllx name, and cllx_group and later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
