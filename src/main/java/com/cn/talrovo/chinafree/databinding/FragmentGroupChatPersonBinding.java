/*
 * Turns the group-chat person layout into a typed holder: inflate builds the tree from
 * R.layout.fragment_group_chat_person and passes its root to bind, which looks up five required
 * child views by ID and keeps them in public final fields beside the private root. Views are
 * resolved once, at construction, so callers read the fields instead of searching the tree again.
 * bind succeeds only on a LinearLayout root that holds every one of those IDs; otherwise it
 * throws.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class FragmentGroupChatPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadiusEditText retKeyword;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfLayout;

  @NonNull
  public final SuperButton stvSearch;

  private FragmentGroupChatPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull RadiusEditText retKeyword, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfLayout, @NonNull SuperButton stvSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.retKeyword = retKeyword;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.stvSearch = stvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment: the root gets no container layout parameters,
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters; attaching
    // happens below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_group_chat_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the first null lookup breaks out with id naming that very
    // view; with iv_clear and rv_list both absent, only iv_clear is reported.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ret_keyword;
      RadiusEditText retKeyword = rootView.findViewById(id);
      if (retKeyword == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SwipeRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.stv_search;
      SuperButton stvSearch = rootView.findViewById(id);
      if (stvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentGroupChatPersonBinding((LinearLayout) rootView, ivClear, retKeyword,
          rvList, srfLayout, stvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
