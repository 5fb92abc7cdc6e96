/*
 * Holds the six child views of activity_duty_search under a LinearLayout root: an EditText, a
 * RadiusTextView, three SuperTextViews and a Toolbar. inflate builds the tree and hands it to
 * bind. bind looks the views up in order and returns a populated binding, or throws naming the
 * first ID it did not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * 值班查询
 */
public final class ActivityDutySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final RadiusTextView rtvSearch;

  @NonNull
  public final SuperTextView stvDw;

  @NonNull
  public final SuperTextView stvKey;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityDutySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull RadiusTextView rtvSearch, @NonNull SuperTextView stvDw,
      @NonNull SuperTextView stvKey, @NonNull SuperTextView stvName,
      @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.rtvSearch = rtvSearch;
    this.stvDw = stvDw;
    this.stvKey = stvKey;
    this.stvName = stvName;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDutySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDutySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means the returned root is the inflated
    // view. When attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_duty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDutySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.et_key;
      EditText etKey = (EditText) rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rtv_search;
      RadiusTextView rtvSearch = (RadiusTextView) rootView.findViewById(id);
      if (rtvSearch == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_dw;
      SuperTextView stvDw = (SuperTextView) rootView.findViewById(id);
      if (stvDw == null) {
        break missingId;
      }

      // stv_key is the only lookup here that uses the same ID constants as the layout reference.
      // The others use the wxz or imlibrary constants, and each must match the ID in the layout.
      id = R.id.stv_key;
      SuperTextView stvKey = (SuperTextView) rootView.findViewById(id);
      if (stvKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_name;
      SuperTextView stvName = (SuperTextView) rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all six children are found, so a different
      // root type fails only at this point.
      return new ActivityDutySearchBinding((LinearLayout) rootView, etKey, rtvSearch, stvDw,
          stvKey, stvName, titleToolbar);
    }
    // Example: if et_key is missing, the very first lookup breaks out, no other view is checked,
    // and the message names et_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
