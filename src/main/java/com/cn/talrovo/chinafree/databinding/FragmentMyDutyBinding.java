/*
 * Wraps the view tree of R.layout.fragment_my_duty, whose root is a SwipeRefreshLayout. It exposes
 * two LinearLayouts, a NestedScrollView, a RecyclerView, a SuperButton, three SuperTextViews and
 * two TextViews as non-null fields. The inflate overloads create the tree and call bind, which
 * looks up ten children by id in order, takes the root itself as swipeLayout, and passes
 * everything to the private constructor. Because swipeLayout and the private rootView are the same
 * object, state set through one is seen through the other. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding for the {@code fragment_my_duty} layout resource.
 */
public final class FragmentMyDutyBinding implements ViewBinding {
  /**
   * The same object as swipeLayout; getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFileItem;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final SuperButton sbName;

  @NonNull
  public final SuperTextView stvJjcd;

  @NonNull
  public final SuperTextView stvJzsj;

  @NonNull
  public final SuperTextView stvKssj;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field holds no child of
   * the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvJjnr;

  @NonNull
  public final TextView tvPersonName;

  /**
   * Receives the root twice, as rootView and swipeLayout. Both come from casts of the same view in
   * bind, so they are one object.
   */
  private FragmentMyDutyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFileItem,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvItemFormFiles,
      @NonNull SuperButton sbName, @NonNull SuperTextView stvJjcd, @NonNull SuperTextView stvJzsj,
      @NonNull SuperTextView stvKssj, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvJjnr, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llFileItem = llFileItem;
    this.nsvContent = nsvContent;
    this.rvItemFormFiles = rvItemFormFiles;
    this.sbName = sbName;
    this.stvJjcd = stvJjcd;
    this.stvJzsj = stvJzsj;
    this.stvKssj = stvKssj;
    this.swipeLayout = swipeLayout;
    this.tvJjnr = tvJjnr;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the SwipeRefreshLayout root that bind expects.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_my_duty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDutyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_file_item;
      LinearLayout llFileItem = (LinearLayout) rootView.findViewById(id);
      if (llFileItem == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = (NestedScrollView) rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = (RecyclerView) rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = R.id.sb_name;
      SuperButton sbName = (SuperButton) rootView.findViewById(id);
      if (sbName == null) {
        break missingId;
      }

      id = R.id.stv_jjcd;
      SuperTextView stvJjcd = (SuperTextView) rootView.findViewById(id);
      if (stvJjcd == null) {
        break missingId;
      }

      id = R.id.stv_jzsj;
      SuperTextView stvJzsj = (SuperTextView) rootView.findViewById(id);
      if (stvJzsj == null) {
        break missingId;
      }

      id = R.id.stv_kssj;
      SuperTextView stvKssj = (SuperTextView) rootView.findViewById(id);
      if (stvKssj == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it needs no null check, and this step leaves id
      // unchanged. A root that is not a SwipeRefreshLayout throws ClassCastException here, before
      // tv_jjnr and tv_person_name are checked.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_jjnr;
      TextView tvJjnr = (TextView) rootView.findViewById(id);
      if (tvJjnr == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = (TextView) rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same object as swipeLayout.
      return new FragmentMyDutyBinding((SwipeRefreshLayout) rootView, llEmpty, llFileItem,
          nsvContent, rvItemFormFiles, sbName, stvJjcd, stvJzsj, stvKssj, swipeLayout, tvJjnr,
          tvPersonName);
    }
    // Example: if every view through stv_kssj is found but tv_jjnr is not, id holds R.id.tv_jjnr,
    // because the swipeLayout step never touches id. The message then ends with a name of the form
    // package:id/tv_jjnr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
