/*
 * Binds the activity_associated_zddw layout: a LinearLayout root with ten required children, among
 * them an EditText, two ImageViews, a RelativeLayout, a plain View, a RadiusTextView, a
 * RecyclerView and a toolbar. The inflate overloads build the tree and pass it to bind. bind finds
 * each child by ID, stops at the first one missing, and otherwise builds the instance through the
 * private constructor. The IDs are drawn from four R classes: this module's and three library
 * ones.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityAssociatedZddwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ibDel;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout layoutInput;

  @NonNull
  public final View line;

  @NonNull
  public final RadiusTextView rtvSubmit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private ActivityAssociatedZddwBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull ImageView ibDel, @NonNull ImageView ivAdd, @NonNull RelativeLayout layoutInput,
      @NonNull View line, @NonNull RadiusTextView rtvSubmit, @NonNull RecyclerView rvList,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ibDel = ibDel;
    this.ivAdd = ivAdd;
    this.layoutInput = layoutInput;
    this.line = line;
    this.rtvSubmit = rtvSubmit;
    this.rvList = rvList;
    this.titleToolbar = titleToolbar;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociatedZddwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociatedZddwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false goes to the inflater every time, so parent, when given, only shapes the
    // root's layout params. The addView call does the attaching and so requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_associated_zddw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociatedZddwBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the
    // absent view. The ten checks run in declaration order and report only the first gap: if
    // ib_del and rvList are both missing, the message names ib_del.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ib_del;
      ImageView ibDel = rootView.findViewById(id);
      if (ibDel == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // This is the only lookup that uses the module's own R class; every other ID here comes from
      // a library R class.
      id = R.id.layout_input;
      RelativeLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      // The field type is plain View, so any widget carrying this ID passes the lookup.
      id = com.allen.library.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_submit;
      RadiusTextView rtvSubmit = rootView.findViewById(id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten children are found. The cast then throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAssociatedZddwBinding((LinearLayout) rootView, etKey, ibDel, ivAdd,
          layoutInput, line, rtvSubmit, rvList, titleToolbar, tvSearch, tvTitle);
    }
    // The ID is turned into its qualified resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
