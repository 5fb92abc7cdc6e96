/*
 * Binds a popup layout whose root is a FrameLayout to a RecyclerView, a LinearLayout, a
 * RadiusLinearLayout, a RadiusTextView and an EditText, and also exposes the root itself as the
 * field root. inflate builds the tree and calls bind. bind looks up each child by id, throws on
 * the first missing one, and otherwise passes everything to the private constructor.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupChooseCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final LinearLayout content;

  /**
   * Holds the same object as rootView, so root and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RadiusTextView search;

  @NonNull
  public final EditText tvSearch;

  private XpopupChooseCarBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView carList,
      @NonNull LinearLayout content, @NonNull FrameLayout root,
      @NonNull RadiusLinearLayout rrlSearch, @NonNull RadiusTextView search,
      @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.carList = carList;
    this.content = content;
    this.root = root;
    this.rrlSearch = rrlSearch;
    this.search = search;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes unused until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_choose_car, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChooseCarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.car_list;
      RecyclerView carList = rootView.findViewById(id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // root is not looked up but is rootView cast directly, so it can never be the missing view;
      // a root that is not a FrameLayout throws ClassCastException here, before rrl_search is
      // searched.
      FrameLayout root = (FrameLayout) rootView;

      // This id comes from com.cn.talrovo.chinafree.wxz.R while car_list, content and search come
      // from this module's R, and all are searched in the same tree.
      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.search;
      RadiusTextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_search;
      EditText tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast repeats the one made for root on the same object, which has already passed it, so
      // it cannot fail at this point.
      return new XpopupChooseCarBinding((FrameLayout) rootView, carList, content, root, rrlSearch,
          search, tvSearch);
    }
    // id still holds the first id found missing, such as rrl_search if car_list and content were
    // present, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
