/*
 * Binds the item_type_operate layout: a rounded linear-layout root holding a check image, a
 * rounded edit field and a type-name text. inflate creates the tree and passes its root to bind.
 * bind looks up the three children by id in order and throws NullPointerException naming the first
 * one absent; otherwise the binding keeps all three as final public fields.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemTypeOperateBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final RadiusEditText retNum;

  @NonNull
  public final TextView tvTypeName;

  private ItemTypeOperateBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull RadiusEditText retNum,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.retNum = retNum;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done separately so the returned
    // view is the item root, which bind requires.
    View root = inflater.inflate(R.layout.item_type_operate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null; the
      // one-argument inflate avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeOperateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ret_num;
      RadiusEditText retNum = rootView.findViewById(id);
      if (retNum == null) {
        break missingId;
      }

      // This id constant is read from the com.cn.talrovo.chinafree.wxz R class rather than this
      // module's R. The lookup succeeds only if it equals the id used in item_type_operate.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RadiusLinearLayout. Any other root type throws
      // ClassCastException here, after all children have been found.
      return new ItemTypeOperateBinding((RadiusLinearLayout) rootView, ivCheck, retNum,
          tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
