/*
 * Binds item_yaxx, a RadiusLinearLayout root with seven TextViews, to typed fields. Callers
 * inflate it or pass an existing root to bind; bind checks fj, jqlxmc, mc, nr, yadjmc, yadxlbdmmc
 * and yazlmc in that order and throws naming the first absent ID.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.wxz.R;

/**
 * A holder is only obtained from the static methods, so every public field is set and non-null.
 */
public final class ItemYaxxBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView fj;

  @NonNull
  public final TextView jqlxmc;

  @NonNull
  public final TextView mc;

  @NonNull
  public final TextView nr;

  @NonNull
  public final TextView yadjmc;

  @NonNull
  public final TextView yadxlbdmmc;

  @NonNull
  public final TextView yazlmc;

  private ItemYaxxBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView fj,
      @NonNull TextView jqlxmc, @NonNull TextView mc, @NonNull TextView nr,
      @NonNull TextView yadjmc, @NonNull TextView yadxlbdmmc, @NonNull TextView yazlmc) {
    this.rootView = rootView;
    this.fj = fj;
    this.jqlxmc = jqlxmc;
    this.mc = mc;
    this.nr = nr;
    this.yadjmc = yadjmc;
    this.yadxlbdmmc = yadxlbdmmc;
    this.yazlmc = yazlmc;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYaxxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attach; the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYaxxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yaxx, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYaxxBinding bind(@NonNull View rootView) {
    int id;
    // Breaking this labeled block skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.fj;
      TextView fj = rootView.findViewById(id);
      if (fj == null) {
        break missingId;
      }

      id = R.id.jqlxmc;
      TextView jqlxmc = rootView.findViewById(id);
      if (jqlxmc == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView mc = rootView.findViewById(id);
      if (mc == null) {
        break missingId;
      }

      id = R.id.nr;
      TextView nr = rootView.findViewById(id);
      if (nr == null) {
        break missingId;
      }

      id = R.id.yadjmc;
      TextView yadjmc = rootView.findViewById(id);
      if (yadjmc == null) {
        break missingId;
      }

      id = R.id.yadxlbdmmc;
      TextView yadxlbdmmc = rootView.findViewById(id);
      if (yadxlbdmmc == null) {
        break missingId;
      }

      id = R.id.yazlmc;
      TextView yazlmc = rootView.findViewById(id);
      if (yazlmc == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RadiusLinearLayout, even when
      // all seven children were found.
      return new ItemYaxxBinding((RadiusLinearLayout) rootView, fj, jqlxmc, mc, nr, yadjmc,
          yadxlbdmmc, yazlmc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name of the missing ID, such as one ending
    // in id/mc when mc alone is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
