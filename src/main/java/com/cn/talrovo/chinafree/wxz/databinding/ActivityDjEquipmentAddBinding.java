/*
 * Binds the activity_dj_equipment_add layout, rooted at a LinearLayout, to eleven child views:
 * text fields with their RadiusLinearLayout wrappers, an EditText, a save button and a Toolbar.
 * Every field is final and non-null once constructed, because bind calls the constructor only
 * after each lookup succeeds. Both inflate overloads end in bind. A missing id ends binding with a
 * NullPointerException that names that id.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjEquipmentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cgsj;

  @NonNull
  public final RadiusLinearLayout cgsjGroup;

  @NonNull
  public final TextView dw;

  @NonNull
  public final RadiusLinearLayout dwGroup;

  /**
   * Bound from R.id.e_type, so renaming that id in the layout breaks the lookup in bind.
   */
  @NonNull
  public final RadiusLinearLayout eType;

  @NonNull
  public final TextView gqsj;

  @NonNull
  public final RadiusLinearLayout gqsjGroup;

  @NonNull
  public final RadiusTextView save;

  @NonNull
  public final EditText sl;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView zblx;

  /**
   * Private, so the only way to build an instance is through bind, which checks every argument for
   * null first.
   */
  private ActivityDjEquipmentAddBinding(@NonNull LinearLayout rootView, @NonNull TextView cgsj,
      @NonNull RadiusLinearLayout cgsjGroup, @NonNull TextView dw,
      @NonNull RadiusLinearLayout dwGroup, @NonNull RadiusLinearLayout eType,
      @NonNull TextView gqsj, @NonNull RadiusLinearLayout gqsjGroup,
      @NonNull RadiusTextView save, @NonNull EditText sl, @NonNull Toolbar titleToolbar,
      @NonNull TextView zblx) {
    this.rootView = rootView;
    this.cgsj = cgsj;
    this.cgsjGroup = cgsjGroup;
    this.dw = dw;
    this.dwGroup = dwGroup;
    this.eType = eType;
    this.gqsj = gqsj;
    this.gqsjGroup = gqsjGroup;
    this.save = save;
    this.sl = sl;
    this.titleToolbar = titleToolbar;
    this.zblx = zblx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjEquipmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjEquipmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps layout params from
    // parent while making attachment optional. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_dj_equipment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjEquipmentAddBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the id whose view was null.
    int id;
    // Every lookup below breaks out on null, so the constructor call at the end runs only when all
    // eleven views exist.
    missingId: {
      id = R.id.cgsj;
      TextView cgsj = rootView.findViewById(id);
      if (cgsj == null) {
        break missingId;
      }

      id = R.id.cgsj_group;
      RadiusLinearLayout cgsjGroup = rootView.findViewById(id);
      if (cgsjGroup == null) {
        break missingId;
      }

      id = R.id.dw;
      TextView dw = rootView.findViewById(id);
      if (dw == null) {
        break missingId;
      }

      id = R.id.dw_group;
      RadiusLinearLayout dwGroup = rootView.findViewById(id);
      if (dwGroup == null) {
        break missingId;
      }

      // The field eType maps to the resource id e_type, not to a name derived from the field.
      id = R.id.e_type;
      RadiusLinearLayout eType = rootView.findViewById(id);
      if (eType == null) {
        break missingId;
      }

      id = R.id.gqsj;
      TextView gqsj = rootView.findViewById(id);
      if (gqsj == null) {
        break missingId;
      }

      id = R.id.gqsj_group;
      RadiusLinearLayout gqsjGroup = rootView.findViewById(id);
      if (gqsjGroup == null) {
        break missingId;
      }

      id = R.id.save;
      RadiusTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sl;
      EditText sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.zblx;
      TextView zblx = rootView.findViewById(id);
      if (zblx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new ActivityDjEquipmentAddBinding((LinearLayout) rootView, cgsj, cgsjGroup, dw,
          dwGroup, eType, gqsj, gqsjGroup, save, sl, titleToolbar, zblx);
    }
    // Resolves the numeric id to its package-qualified resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
