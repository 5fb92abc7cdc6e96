/*
 * Gives typed access to the views of the activity_additional layout: a LinearLayout root and eight
 * required children. Both inflate overloads build the view tree and pass it to bind; bind can also
 * be called on its own with a tree that is already inflated. bind finds each child by ID, and the
 * IDs come from several library R classes. The constructor sets every field once, so one instance
 * always points into one tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityAdditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  private ActivityAdditionalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvTab3, @NonNull TextView tvTab4) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.titleToolbar = titleToolbar;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout params for the
    // root, and the addView call below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before its lookup. If a lookup returns null and control
    // leaves the block, id still holds the missing view's ID. Checks run in a fixed order, so only
    // the first gap is reported: with tv_tab1 and tv_tab3 both absent, the message names tv_tab1.
    missingId: {
      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_tab2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_tab3;
      TextView tvTab3 = rootView.findViewById(id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_tab4;
      TextView tvTab4 = rootView.findViewById(id);
      if (tvTab4 == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found, and it throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActivityAdditionalBinding((LinearLayout) rootView, ivAdd, rvList, swipeLayout,
          titleToolbar, tvTab1, tvTab2, tvTab3, tvTab4);
    }
    // getResourceName turns the integer ID into its package-qualified name, so the exception text
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
