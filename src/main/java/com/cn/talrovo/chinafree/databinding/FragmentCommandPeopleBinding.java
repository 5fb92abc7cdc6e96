/*
 * Binds the fragment_command_people layout, whose LinearLayout root holds six required children:
 * layout_io, rv_list, stv_submit, swipeLayout, tv_inFree and tv_outFree. It has the same views as
 * the fragment_command binding plus a SwipeRefreshLayout. Both inflate overloads end in bind, so a
 * binding object exists only after all six lookups succeed. Its final fields then stay fixed to
 * that one view tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class FragmentCommandPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RadiusTextView tvInFree;

  @NonNull
  public final RadiusTextView tvOutFree;

  private FragmentCommandPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIo, @NonNull RecyclerView rvList,
      @NonNull SuperButton stvSubmit, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull RadiusTextView tvInFree, @NonNull RadiusTextView tvOutFree) {
    this.rootView = rootView;
    this.layoutIo = layoutIo;
    this.rvList = rvList;
    this.stvSubmit = stvSubmit;
    this.swipeLayout = swipeLayout;
    this.tvInFree = tvInFree;
    this.tvOutFree = tvOutFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommandPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommandPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params while
    // inflate still returns the root; addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_command_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommandPeopleBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order, each storing its ID first; the first null breaks out, so
    // if both tv_inFree and tv_outFree are missing, only tv_inFree is reported.
    missingId: {
      id = R.id.layout_io;
      LinearLayout layoutIo = rootView.findViewById(id);
      if (layoutIo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_inFree;
      RadiusTextView tvInFree = rootView.findViewById(id);
      if (tvInFree == null) {
        break missingId;
      }

      id = R.id.tv_outFree;
      RadiusTextView tvOutFree = rootView.findViewById(id);
      if (tvOutFree == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; a different root fails here with
      // ClassCastException, not with the missing-view message.
      return new FragmentCommandPeopleBinding((LinearLayout) rootView, layoutIo, rvList, stvSubmit,
          swipeLayout, tvInFree, tvOutFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
