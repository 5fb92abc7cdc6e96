/*
 * Binds the jy popup: a LinearLayout root holding five RadioButtons, a RadioGroup, a
 * RadiusEditText, two SuperButtons and a title. The five RadioButtons and the RadioGroup are
 * exposed as separate fields. inflate builds the tree and hands it to bind, which checks ten ids
 * in a fixed order. bind returns a binding only if all are found, and otherwise throws
 * NullPointerException naming the first missing one.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class XpopupGroupPersonJyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rb1 to rb5 are found by their own ids. findViewById searches the whole tree, so they resolve
   * whether or not they sit inside rgTime.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadiusEditText retTime;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when nothing is checked; otherwise the result
   * can be compared with rb1.getId() through rb5.getId().
   */
  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; takes eleven views, the root first, in the same order bind resolves them.
   */
  private XpopupGroupPersonJyLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull RadioButton rb5, @NonNull RadiusEditText retTime, @NonNull RadioGroup rgTime,
      @NonNull SuperButton stvCancel, @NonNull SuperButton stvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.retTime = retTime;
    this.rgTime = rgTime;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupGroupPersonJyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupGroupPersonJyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params; with attachToParent true it must be non-null, or the later
    // addView throws.
    View root = inflater.inflate(R.layout._xpopup_group_person_jy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupGroupPersonJyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // With ten checks in a row, a layout missing both rb_3 and tv_title reports rb_3, because
      // rb_3 is checked first and the search stops there.
      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = rootView.findViewById(id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.ret_time;
      RadiusEditText retTime = rootView.findViewById(id);
      if (retTime == null) {
        break missingId;
      }

      // The group is checked only after all five buttons, so a missing button is reported ahead of
      // a missing rg_time.
      id = R.id.rg_time;
      RadioGroup rgTime = rootView.findViewById(id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.stvCancel;
      SuperButton stvCancel = rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded; a non-LinearLayout root still throws ClassCastException at this
      // cast.
      return new XpopupGroupPersonJyLayoutBinding((LinearLayout) rootView, rb1, rb2, rb3, rb4, rb5,
          retTime, rgTime, stvCancel, stvSubmit, tvTitle);
    }
    // Converts the id kept at the break into a name such as "…:id/ret_time" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
