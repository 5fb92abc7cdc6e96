/*
 * Binds the fragment_pad_zb_edit layout to six typed child fields under a LinearLayout root. Both
 * inflate overloads end in bind. bind checks the ids back, list, submit, type, type_group and
 * view_1 in that order, and either constructs the binding or throws a NullPointerException naming
 * the first absent id. The private constructor only stores the views it is given, so each field
 * stays non-null for the life of the instance.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadZbEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The caller supplies the adapter and layout manager; without them this list stays empty.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView type;

  @NonNull
  public final RadiusLinearLayout typeGroup;

  @NonNull
  public final FrameLayout view1;

  private FragmentPadZbEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView list, @NonNull RadiusTextView submit, @NonNull TextView type,
      @NonNull RadiusLinearLayout typeGroup, @NonNull FrameLayout view1) {
    this.rootView = rootView;
    this.back = back;
    this.list = list;
    this.submit = submit;
    this.type = type;
    this.typeGroup = typeGroup;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadZbEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadZbEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; any
    // attaching is done by addView right after.
    View root = inflater.inflate(R.layout.fragment_pad_zb_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadZbEditBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; the value left in id then goes into the
    // error message.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadiusLinearLayout typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      // view_1 is the last id checked; its field is named view1.
      id = R.id.view_1;
      FrameLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a different root class throws
      // ClassCastException here.
      return new FragmentPadZbEditBinding((LinearLayout) rootView, back, list, submit, type,
          typeGroup, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
