/*
 * Binds the views of the dialog_bind_device layout: title and content TextViews, a RadiusEditText
 * and a RadiusTextView. bind checks the four IDs in order and creates the instance only if all are
 * found. Otherwise it throws a NullPointerException naming the first one it cannot find. The root
 * field and getRoot refer to the same LinearLayout.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class DialogBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RadiusEditText input;

  /**
   * Same LinearLayout that getRoot returns. bind fills it by casting the bound view, not by a
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView sure;

  @NonNull
  public final TextView title;

  private DialogBindDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RadiusEditText input, @NonNull LinearLayout root, @NonNull RadiusTextView sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.input = input;
    this.root = root;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's root as the returned view, which matters because
    // bind casts it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.input;
      RadiusEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // Sits between the input and sure lookups. It only casts, so it cannot take the missing-ID
      // path, only throw a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sure;
      RadiusTextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogBindDeviceBinding((LinearLayout) rootView, content, input, root, sure, title);
    }
    // id holds the ID of the failed lookup, for instance R.id.sure when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
