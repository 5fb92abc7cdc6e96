/*
 * Binds the _ktx_edit_layout views, which are inflated straight into a parent supplied by the
 * caller, not under a root of their own. The parent itself becomes the binding's root. bind then
 * finds the EditText and clear ImageView inside it by ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class KtxEditLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  private KtxEditLayoutBinding(@NonNull View rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check gives a null parent a
    // NullPointerException named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to the non-null parent, which is why bind
    // searches parent rather than the inflate result; bind returns whichever views in parent carry
    // these IDs.
    inflater.inflate(R.layout._ktx_edit_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static KtxEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type may serve as the root.
      return new KtxEditLayoutBinding(rootView, etContent, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
