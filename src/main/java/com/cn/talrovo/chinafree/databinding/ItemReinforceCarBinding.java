/*
 * Binds item_reinforce_car, a LinearLayout root holding four text views. The inflate overloads
 * create the tree and delegate to bind. bind resolves level, number, remark and type in that
 * order, all from the com.cn.talrovo.chinafree.wxz R class. The first view not found stops the
 * search and raises a NullPointerException with its resource name. Otherwise the root is cast to
 * LinearLayout, and all five views go to the private constructor.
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

import com.cn.talrovo.chinafree.R;

public final class ItemReinforceCarBinding implements ViewBinding {
  /**
   * The same object that bind received, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReinforceLevel;

  @NonNull
  public final TextView tvReinforceNumber;

  @NonNull
  public final TextView tvReinforceRemark;

  @NonNull
  public final TextView tvReinforceType;

  /**
   * Private, so every instance comes from bind with four non-null text views.
   */
  private ItemReinforceCarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReinforceLevel, @NonNull TextView tvReinforceNumber,
      @NonNull TextView tvReinforceRemark, @NonNull TextView tvReinforceType) {
    this.rootView = rootView;
    this.tvReinforceLevel = tvReinforceLevel;
    this.tvReinforceNumber = tvReinforceNumber;
    this.tvReinforceRemark = tvReinforceRemark;
    this.tvReinforceType = tvReinforceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReinforceCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReinforceCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when attaching, so bind never receives
    // the parent.
    View root = inflater.inflate(R.layout.item_reinforce_car, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both number and type were absent, the exception would name tv_reinforce_number, because the
   * search stops at the first null.
   */
  @NonNull
  public static ItemReinforceCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_reinforce_level;
      TextView tvReinforceLevel = rootView.findViewById(id);
      if (tvReinforceLevel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_reinforce_number;
      TextView tvReinforceNumber = rootView.findViewById(id);
      if (tvReinforceNumber == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_reinforce_remark;
      TextView tvReinforceRemark = rootView.findViewById(id);
      if (tvReinforceRemark == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_reinforce_type;
      TextView tvReinforceType = rootView.findViewById(id);
      if (tvReinforceType == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a non-LinearLayout root gives ClassCastException,
      // not the missing-view message.
      return new ItemReinforceCarBinding((LinearLayout) rootView, tvReinforceLevel,
          tvReinforceNumber, tvReinforceRemark, tvReinforceType);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
