/*
 * Binds the item_dj_bottom_list layout, a LinearLayout root holding one RadiusTextView with id
 * text. Both inflate overloads end in bind. bind returns the wrapped views, or throws a
 * NullPointerException naming text if it is missing.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemDjBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id text as ItemDialogListAncBinding but is typed as RadiusTextView here, because
   * each binding follows its own layout.
   */
  @NonNull
  public final RadiusTextView text;

  private ItemDjBottomListBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method gets back the layout root rather than parent; addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.item_dj_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjBottomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // A plain TextView with this id would fail the cast to RadiusTextView with
      // ClassCastException rather than the missing-id error.
      RadiusTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another class throws ClassCastException
      // here.
      return new ItemDjBottomListBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
