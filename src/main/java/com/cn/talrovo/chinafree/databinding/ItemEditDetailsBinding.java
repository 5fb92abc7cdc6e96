/*
 * Inflates item_edit_details and binds its LinearLayout root to the single TextView tvDescribe.
 * Both inflate overloads end in bind. bind returns a holder when that view is found and otherwise
 * throws a NullPointerException carrying the id's resource name.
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

public final class ItemEditDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescribe;

  private ItemEditDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the flag decides whether addView runs; a true
    // flag with a null parent throws.
    View root = inflater.inflate(R.layout.item_edit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from the R class in the wxz package, so the layout's description view must
      // carry that id or bind throws.
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_describe;
      TextView tvDescribe = (TextView) rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after tvDescribe is found.
      return new ItemEditDetailsBinding((LinearLayout) rootView, tvDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
