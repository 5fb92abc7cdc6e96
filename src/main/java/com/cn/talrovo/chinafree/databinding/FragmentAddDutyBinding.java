/*
 * Binds the fragment_add_duty layout, whose root is a SwipeRefreshLayout, to typed fields for its
 * form controls, two RecyclerViews and a NestedScrollView. inflate builds the tree, and bind
 * resolves eleven children by id in field order. bind then wraps them together with the root, or
 * throws with the name of the first id it could not find. swipeLayout and getRoot both expose the
 * root object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentAddDutyBinding implements ViewBinding {
  /**
   * Held for getRoot; bind passes the same object again as swipeLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RadiusTextView btnSubmit;

  @NonNull
  public final EditText etGznr;

  @NonNull
  public final ImageView ivJiebr;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RadiusRelativeLayout rrlFj;

  @NonNull
  public final RecyclerView rvFj;

  @NonNull
  public final RecyclerView rvJiebr;

  @NonNull
  public final SuperButton sbJiebr;

  @NonNull
  public final SuperTextView stvJjcd;

  @NonNull
  public final SuperTextView stvJzsj;

  @NonNull
  public final SuperTextView stvKssj;

  /**
   * Not looked up by id: it is the root cast to SwipeRefreshLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentAddDutyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RadiusTextView btnSubmit, @NonNull EditText etGznr, @NonNull ImageView ivJiebr,
      @NonNull NestedScrollView nsvContent, @NonNull RadiusRelativeLayout rrlFj,
      @NonNull RecyclerView rvFj, @NonNull RecyclerView rvJiebr, @NonNull SuperButton sbJiebr,
      @NonNull SuperTextView stvJjcd, @NonNull SuperTextView stvJzsj, @NonNull SuperTextView stvKssj,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etGznr = etGznr;
    this.ivJiebr = ivJiebr;
    this.nsvContent = nsvContent;
    this.rrlFj = rrlFj;
    this.rvFj = rvFj;
    this.rvJiebr = rvJiebr;
    this.sbJiebr = sbJiebr;
    this.stvJjcd = stvJjcd;
    this.stvJzsj = stvJzsj;
    this.stvKssj = stvKssj;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root carries no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentAddDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attaching, inflate would return the
    // parent instead of the layout root. Attaching is left to addView, so bind always receives the
    // SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_add_duty, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDutyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    // Eleven children are checked in field order. The first missing one stops the rest, so only
    // one id is reported per call even if several are absent.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.btn_submit;
      RadiusTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_gznr;
      EditText etGznr = rootView.findViewById(id);
      if (etGznr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_jiebr;
      ImageView ivJiebr = rootView.findViewById(id);
      if (ivJiebr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_fj;
      RadiusRelativeLayout rrlFj = rootView.findViewById(id);
      if (rrlFj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_fj;
      RecyclerView rvFj = rootView.findViewById(id);
      if (rvFj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_jiebr;
      RecyclerView rvJiebr = rootView.findViewById(id);
      if (rvJiebr == null) {
        break missingId;
      }

      id = R.id.sb_jiebr;
      SuperButton sbJiebr = rootView.findViewById(id);
      if (sbJiebr == null) {
        break missingId;
      }

      id = R.id.stv_jjcd;
      SuperTextView stvJjcd = rootView.findViewById(id);
      if (stvJjcd == null) {
        break missingId;
      }

      id = R.id.stv_jzsj;
      SuperTextView stvJzsj = rootView.findViewById(id);
      if (stvJzsj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_kssj;
      SuperTextView stvKssj = rootView.findViewById(id);
      if (stvKssj == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root of another type then fails with
      // ClassCastException instead of the missing-view message.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentAddDutyBinding((SwipeRefreshLayout) rootView, btnSubmit, etGznr, ivJiebr,
          nsvContent, rrlFj, rvFj, rvJiebr, sbJiebr, stvJjcd, stvJzsj, stvKssj, swipeLayout);
    }
    // Example: with rv_jiebr missing, id still holds that id here, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
