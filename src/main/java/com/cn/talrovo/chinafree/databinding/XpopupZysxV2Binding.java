/*
 * Holds references to four children of a popup layout with a LinearLayout root: a button, two text
 * views and a RecyclerView. Inflation and direct binding both go through bind, which finds each
 * child by id and either returns a complete holder or throws, naming the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class XpopupZysxV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TextView tvAqtsk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The list is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView zysxList;

  private XpopupZysxV2Binding(@NonNull LinearLayout rootView, @NonNull SuperButton stvSubmit,
      @NonNull TextView tvAqtsk, @NonNull TextView tvTitle, @NonNull RecyclerView zysxList) {
    this.rootView = rootView;
    this.stvSubmit = stvSubmit;
    this.tvAqtsk = tvAqtsk;
    this.tvTitle = tvTitle;
    this.zysxList = zysxList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupZysxV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the result is a detached root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupZysxV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_zysx_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupZysxV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Four lookups run in order. If stvSubmit, tv_aqtsk and tv_title resolve but zysx_list does
    // not, id is left as that list's id for the error below.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_aqtsk;
      TextView tvAqtsk = rootView.findViewById(id);
      if (tvAqtsk == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.zysx_list;
      RecyclerView zysxList = rootView.findViewById(id);
      if (zysxList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast needs a LinearLayout root.
      return new XpopupZysxV2Binding((LinearLayout) rootView, stvSubmit, tvAqtsk, tvTitle, zysxList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
