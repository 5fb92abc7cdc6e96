/*
 * Wraps one row layout rooted in a RelativeLayout and exposes its two image views, one
 * RadiusTextView and five TextViews as final fields. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, then hands it to bind. bind looks each
 * child up in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it could not find. The fields are final and set only by the private constructor after
 * every lookup succeeds, so an instance never holds a null child.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemFireTerminalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNav;

  @NonNull
  public final RadiusTextView tvEdit;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final TextView tvUnit;

  private ItemFireTerminalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivNav,
      @NonNull RadiusTextView tvEdit, @NonNull TextView tvHeight, @NonNull TextView tvNumber,
      @NonNull TextView tvPlace, @NonNull TextView tvSubhead, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNav = ivNav;
    this.tvEdit = tvEdit;
    this.tvHeight = tvHeight;
    this.tvNumber = tvNumber;
    this.tvPlace = tvPlace;
    this.tvSubhead = tvSubhead;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFireTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFireTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params to the root even though attaching is left to the
    // addView below; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_fire_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFireTerminalBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first one in this
      // sequence is reported.
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNav;
      AppCompatImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      RadiusTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvSubhead;
      TextView tvSubhead = rootView.findViewById(id);
      if (tvSubhead == null) {
        break missingId;
      }

      // Unlike the other ids in this method, tvUnit is read from the com.cn.talrovo.chinafree.wxz
      // R class, so the lookup succeeds only if the layout's view carries the id value that class
      // holds.
      id = com.cn.talrovo.chinafree.wxz.R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; getRoot returns it with that
      // type.
      return new ItemFireTerminalBinding((RelativeLayout) rootView, ivDelete, ivNav, tvEdit,
          tvHeight, tvNumber, tvPlace, tvSubhead, tvUnit);
    }
    // getResourceName turns the failed id into its package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
