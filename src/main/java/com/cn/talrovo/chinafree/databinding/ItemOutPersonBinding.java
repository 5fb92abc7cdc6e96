/*
 * Binds the item_out_person layout. inflate builds the view tree and passes its root to bind. bind
 * resolves eight required children in field order, checking each for null, and builds the binding
 * only when all eight are present; the root is cast to LinearLayout at that last step. The first
 * absent child ends the search with a NullPointerException that names its id. Callers use the
 * final fields for the children and getRoot for the root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemOutPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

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

  private ItemOutPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RadiusTextView rtvLx, @NonNull TextView tvBelong, @NonNull TextView tvBelongLevel,
      @NonNull TextView tvIdNumber, @NonNull TextView tvIdNumberBelong, @NonNull TextView tvLevel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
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
  public static ItemOutPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_out_person, parent, false);
    // With a null parent, a true attachToParent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets every failed lookup reach one shared error step. No binding is built
   * until all eight lookups succeed.
   */
  @NonNull
  public static ItemOutPersonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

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

      // This id is bound as a TextView here, so the layout must give it a TextView or subclass, or
      // the assignment throws ClassCastException.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a non-LinearLayout root fails only when every
      // child was found.
      return new ItemOutPersonBinding((LinearLayout) rootView, ivDelete, rtvLx, tvBelong,
          tvBelongLevel, tvIdNumber, tvIdNumberBelong, tvLevel, tvName);
    }
    // Reached only by break; id holds the failing lookup; if tv_name is absent, the message names
    // tv_name after the seven earlier finds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
