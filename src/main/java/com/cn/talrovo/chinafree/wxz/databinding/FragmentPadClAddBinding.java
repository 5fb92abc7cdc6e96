/*
 * Binds the views of the fragment_pad_cl_add layout to typed fields. inflate loads the layout and
 * passes its root to bind, which looks up nineteen required child views by id and only then calls
 * the private constructor. A missing view makes bind throw instead of returning, so every field of
 * a returned instance holds a view. Callers reach the root through getRoot and the children
 * through public final fields that never change after construction.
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

public final class FragmentPadClAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the inflated root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor. Only bind calls the
   * constructor, and only after every lookup has succeeded, so none of these fields is null on a
   * returned instance.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final RadiusTextView cancel;

  @NonNull
  public final TextView cldj;

  @NonNull
  public final RadiusLinearLayout cldjGroup;

  @NonNull
  public final RadiusEditText cphm;

  @NonNull
  public final ImageView file;

  @NonNull
  public final LinearLayout fjGroup;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final FrameLayout photoGroup;

  @NonNull
  public final ImageView removePhoto;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final RadiusLinearLayout typeGroup;

  @NonNull
  public final FrameLayout view1;

  @NonNull
  public final RadiusEditText zsl;

  @NonNull
  public final RadiusEditText zzgfl;

  @NonNull
  public final RadiusEditText zzpml;

  /**
   * Private, so bind is the only way to build an instance. It stores each view exactly as bind
   * passes it, in parameter order.
   */
  private FragmentPadClAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView camera, @NonNull RadiusTextView cancel, @NonNull TextView cldj,
      @NonNull RadiusLinearLayout cldjGroup, @NonNull RadiusEditText cphm, @NonNull ImageView file,
      @NonNull LinearLayout fjGroup, @NonNull ImageView photo, @NonNull FrameLayout photoGroup,
      @NonNull ImageView removePhoto, @NonNull RadiusTextView submit, @NonNull TextView title,
      @NonNull TextView type, @NonNull RadiusLinearLayout typeGroup, @NonNull FrameLayout view1,
      @NonNull RadiusEditText zsl, @NonNull RadiusEditText zzgfl, @NonNull RadiusEditText zzpml) {
    this.rootView = rootView;
    this.back = back;
    this.camera = camera;
    this.cancel = cancel;
    this.cldj = cldj;
    this.cldjGroup = cldjGroup;
    this.cphm = cphm;
    this.file = file;
    this.fjGroup = fjGroup;
    this.photo = photo;
    this.photoGroup = photoGroup;
    this.removePhoto = removePhoto;
    this.submit = submit;
    this.title = title;
    this.type = type;
    this.typeGroup = typeGroup;
    this.view1 = view1;
    this.zsl = zsl;
    this.zzgfl = zzgfl;
    this.zzpml = zzpml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller places it.
   */
  @NonNull
  public static FragmentPadClAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadClAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. LayoutInflater.inflate returns the
    // parent instead of the new view when it attaches, and bind needs the new view. A non-null
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_pad_cl_add, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadClAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so after a break out of this labelled block,
    // id names the first view not found. Example: if photo is absent, the eight lookups from back
    // through fjGroup succeed, the photo check breaks, and id is left as R.id.photo.
    missingId: {
      id = R.id.back;
      // findViewById takes its type from the local variable. A view with this id but of another
      // class throws ClassCastException here instead of taking the missing-view path.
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

      id = R.id.cphm;
      RadiusEditText cphm = rootView.findViewById(id);
      if (cphm == null) {
        break missingId;
      }

      id = R.id.file;
      ImageView file = rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      id = R.id.fj_group;
      LinearLayout fjGroup = rootView.findViewById(id);
      if (fjGroup == null) {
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

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadiusLinearLayout typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.view_1;
      FrameLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.zsl;
      RadiusEditText zsl = rootView.findViewById(id);
      if (zsl == null) {
        break missingId;
      }

      id = R.id.zzgfl;
      RadiusEditText zzgfl = rootView.findViewById(id);
      if (zzgfl == null) {
        break missingId;
      }

      id = R.id.zzpml;
      RadiusEditText zzpml = rootView.findViewById(id);
      if (zzpml == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentPadClAddBinding((ConstraintLayout) rootView, back, camera, cancel, cldj,
          cldjGroup, cphm, file, fjGroup, photo, photoGroup, removePhoto, submit, title, type,
          typeGroup, view1, zsl, zzgfl, zzpml);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message for the photo case ends in id/photo. This String can
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
