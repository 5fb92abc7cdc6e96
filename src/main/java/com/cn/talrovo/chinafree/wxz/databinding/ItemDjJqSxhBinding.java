/*
 * Holds typed references into the item_dj_jq_sxh layout: a ConstraintLayout root with text views,
 * three image views, two plain line views and a RadiusTextView point. It uses the same nine IDs as
 * the feedback-record item plus context, ly and user. bind checks these twelve IDs in the order
 * the fields are declared. A binding exists only if all twelve are found; otherwise bind throws
 * NullPointerException naming the first absent ID.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ItemDjJqSxhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * context is a TextView looked up under R.id.context; it is unrelated to
   * android.content.Context.
   */
  @NonNull
  public final TextView context;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView ly;

  @NonNull
  public final RadiusTextView point;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView user;

  /**
   * Takes the twelve child views plus the root, in the same order bind finds them; the constructor
   * does not check them.
   */
  private ItemDjJqSxhBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView context, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull View line, @NonNull View line2, @NonNull TextView ly,
      @NonNull RadiusTextView point, @NonNull TextView text, @NonNull TextView time,
      @NonNull TextView user) {
    this.rootView = rootView;
    this.address = address;
    this.context = context;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.line = line;
    this.line2 = line2;
    this.ly = ly;
    this.point = point;
    this.text = text;
    this.time = time;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are dropped, because there is no
   * parent to build LayoutParams from.
   */
  @NonNull
  public static ItemDjJqSxhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjJqSxhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dj_jq_sxh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjJqSxhBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = rootView.findViewById(id);
      if (context == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ly;
      TextView ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.point;
      RadiusTextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // user is the last ID checked, so a missing user is reported only when the eleven earlier
      // views were all found.
      id = R.id.user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      return new ItemDjJqSxhBinding((ConstraintLayout) rootView, address, context, image1, image2,
          image3, line, line2, ly, point, text, time, user);
    }
    // Example: if ly is missing, id still holds R.id.ly when the block is left. The message then
    // ends with the resource name of ly, in package:id/ly form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
