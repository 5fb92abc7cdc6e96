/*
 * Binds the free-io popup, whose root is a NestedScrollView wrapping a LinearLayout, a
 * RecyclerView, a SuperButton, two TextViews and an EditText. Inflating through either overload,
 * or binding an existing tree, ends in bind. bind resolves the six children in order, returns a
 * binding holding them, or throws NullPointerException naming the first id it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class XpopupFreeIoLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this scroll container, not the content inside it, so it is the view to add to
   * or show in a popup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llYchcsj;

  /**
   * Only located here; it shows no items until the caller sets an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed EditText despite the tv prefix; a plain TextView under tv_ychcsj makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText tvYchcsj;

  private XpopupFreeIoLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llYchcsj, @NonNull RecyclerView rvList, @NonNull SuperButton stvSubmit,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull EditText tvYchcsj) {
    this.rootView = rootView;
    this.llYchcsj = llYchcsj;
    this.rvList = rvList;
    this.stvSubmit = stvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvYchcsj = tvYchcsj;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFreeIoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached scroll root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFreeIoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout._xpopup_free_io_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFreeIoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_ychcsj;
      LinearLayout llYchcsj = rootView.findViewById(id);
      if (llYchcsj == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // This binding uses the snake-case id stv_submit, whereas the other popups here look up
      // stvSubmit; each binding reads exactly the id its own layout declares.
      id = R.id.stv_submit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ychcsj;
      EditText tvYchcsj = rootView.findViewById(id);
      if (tvYchcsj == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout root to be a NestedScrollView.
      return new XpopupFreeIoLayoutBinding((NestedScrollView) rootView, llYchcsj, rvList,
          stvSubmit, tvTip, tvTitle, tvYchcsj);
    }
    // Turns the failing int id into its resource name, e.g. "…:id/rv_list" when the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
