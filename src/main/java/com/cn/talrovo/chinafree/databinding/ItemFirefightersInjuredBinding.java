/*
 * Wraps a layout rooted in a LinearLayout and exposes one RadiusTextView and six TextViews as
 * final fields. Calls flow from either inflate overload into bind, which finds each child by id in
 * a fixed order. If every child is found it builds the instance; otherwise it throws with the name
 * of the first missing id. The ids come from three different R classes, so the layout must carry
 * the id values each of those classes holds.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemFirefightersInjuredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView rtvLx;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvBelongLevel;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvIdNumberBelong;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  private ItemFirefightersInjuredBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView rtvLx, @NonNull TextView tvBelong, @NonNull TextView tvBelongLevel,
      @NonNull TextView tvIdNumber, @NonNull TextView tvIdNumberBelong,
      @NonNull TextView tvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rtvLx = rtvLx;
    this.tvBelong = tvBelong;
    this.tvBelongLevel = tvBelongLevel;
    this.tvIdNumber = tvIdNumber;
    this.tvIdNumberBelong = tvIdNumberBelong;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirefightersInjuredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirefightersInjuredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // the flag below decides attachment; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_firefighters_injured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirefightersInjuredBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Resource names here are snake_case and map onto camelCase fields, e.g. tv_id_number_belong
      // is held in tvIdNumberBelong.
      id = R.id.rtv_lx;
      RadiusTextView rtvLx = rootView.findViewById(id);
      if (rtvLx == null) {
        break missingId;
      }

      id = R.id.tv_belong;
      TextView tvBelong = rootView.findViewById(id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tv_belong_level;
      TextView tvBelongLevel = rootView.findViewById(id);
      if (tvBelongLevel == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = rootView.findViewById(id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_id_number_belong;
      TextView tvIdNumberBelong = rootView.findViewById(id);
      if (tvIdNumberBelong == null) {
        break missingId;
      }

      // tv_level is read from the com.cn.talrovo.chinafree.wxz R class rather than the app's own
      // R.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // tv_name comes from a separate library's R class, so the child must carry that class's id
      // value or this lookup returns null.
      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFirefightersInjuredBinding((LinearLayout) rootView, rtvLx, tvBelong,
          tvBelongLevel, tvIdNumber, tvIdNumberBelong, tvLevel, tvName);
    }
    // id still holds the last id tried, which is the missing one, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
