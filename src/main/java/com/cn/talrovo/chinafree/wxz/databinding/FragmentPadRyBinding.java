/*
 * Binds the fragment_pad_ry layout, a LinearLayout root, to an object holding seven child views:
 * three RadiusTextViews, an ImageView, a RadiusEditText, a RecyclerView and a FrameLayout. inflate
 * builds the tree and hands its root to bind. bind resolves add, back, delete, input, list, update
 * and view1 in that order, throwing with the first missing id's name.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class FragmentPadRyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadiusTextView delete;

  @NonNull
  public final RadiusEditText input;

  /**
   * Only the RecyclerView reference is kept here; no adapter or layout manager is set by this
   * binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadiusTextView update;

  @NonNull
  public final FrameLayout view1;

  /**
   * add, delete and update are all RadiusTextView, so the compiler would accept them in any order;
   * bind's constructor call must keep this order.
   */
  private FragmentPadRyBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView add,
      @NonNull ImageView back, @NonNull RadiusTextView delete, @NonNull RadiusEditText input,
      @NonNull RecyclerView list, @NonNull RadiusTextView update, @NonNull FrameLayout view1) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.delete = delete;
    this.input = input;
    this.list = list;
    this.update = update;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadRyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadRyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, which is the view bind
    // casts below.
    View root = inflater.inflate(R.layout.fragment_pad_ry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadRyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add;
      RadiusTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      RadiusTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.input;
      // A view with this id that is not a RadiusEditText fails this assignment with
      // ClassCastException instead of reaching the missing-view path.
      RadiusEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.update;
      RadiusTextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // view_1 is a shared R.id constant also used by the ry_add binding; here it is resolved
      // within this layout's tree only.
      id = R.id.view_1;
      FrameLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root class throws
      // ClassCastException here.
      return new FragmentPadRyBinding((LinearLayout) rootView, add, back, delete, input, list,
          update, view1);
    }
    // If add and back exist but delete does not, id still holds R.id.delete here, and the message
    // ends in ":id/delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
