/*
 * Binds the item_zb_edit_personal layout, a FrameLayout root holding one RadiusTextView, and
 * exposes that view as a final field. Both inflate overloads end in bind, which looks the view up
 * once and fails at once if it is absent.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

/**
 * Use the static factory methods to create instances of ItemZbEditPersonalBinding
 * from a LayoutInflater or ViewGroup.
 */
public final class ItemZbEditPersonalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusTextView text;

  private ItemZbEditPersonalBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZbEditPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zb_edit_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbEditPersonalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the only exit for a failed lookup. break jumps past the return to the
    // error path, which turns the recorded id into its resource name for the NullPointerException
    // message. The label and the later local String share a name but live in separate Java
    // namespaces.
    missingId: {
      RadiusTextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      return new ItemZbEditPersonalBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
