/*
 * Gives typed, named access to the views of the _xpopup_add_personal_in_car layout, whose root is
 * a FrameLayout. Callers either call inflate, which builds the tree and passes it to bind, or hand
 * an existing tree straight to bind. bind finds seven child views by id and builds the object only
 * after all of them are found, so no field of an instance is ever null; otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupAddPersonalInCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView names;

  /**
   * Same object as rootView: bind reuses the passed root instead of searching for it, so root and
   * getRoot() return one view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RadiusTextView search;

  @NonNull
  public final RadiusTextView sure;

  @NonNull
  public final EditText tvSearch;

  private XpopupAddPersonalInCarBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView carList, @NonNull LinearLayout content, @NonNull TextView names,
      @NonNull FrameLayout root, @NonNull RadiusLinearLayout rrlSearch,
      @NonNull RadiusTextView search, @NonNull RadiusTextView sure, @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.carList = carList;
    this.content = content;
    this.names = names;
    this.root = root;
    this.rrlSearch = rrlSearch;
    this.search = search;
    this.sure = sure;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAddPersonalInCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is built detached and its root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAddPersonalInCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true would return the parent
    // instead of the layout root; the tree is added by hand below, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout._xpopup_add_personal_in_car, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAddPersonalInCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a null result breaks out of this block with id still naming
    // the missing view. Checks run in field order and stop at the first gap: if both names and
    // sure are absent, only names is reported.
    missingId: {
      id = R.id.car_list;
      RecyclerView carList = (RecyclerView) rootView.findViewById(id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.names;
      TextView names = (TextView) rootView.findViewById(id);
      if (names == null) {
        break missingId;
      }

      // Not searched for: this cast throws ClassCastException when the layout's root is not a
      // FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = (RadiusLinearLayout) rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.search;
      RadiusTextView search = (RadiusTextView) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.sure;
      RadiusTextView sure = (RadiusTextView) rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_search;
      EditText tvSearch = (EditText) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new XpopupAddPersonalInCarBinding((FrameLayout) rootView, carList, content, names,
          root, rrlSearch, search, sure, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
