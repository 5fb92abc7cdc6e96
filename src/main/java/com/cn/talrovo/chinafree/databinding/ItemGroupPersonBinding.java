/*
 * Wraps the item_group_person view tree in an object with one field per child view the code needs.
 * Both inflate overloads build the tree and pass it to bind. bind finds each child by id and
 * throws on the first one not found. Otherwise it returns an instance whose getRoot gives back the
 * top LinearLayout.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class ItemGroupPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final SuperButton stvJy;

  @NonNull
  public final SuperButton stvName;

  @NonNull
  public final SuperButton stvTc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemGroupPersonBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnChat, @NonNull SuperButton stvJy, @NonNull SuperButton stvName,
      @NonNull SuperButton stvTc, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.stvJy = stvJy;
    this.stvName = stvName;
    this.stvTc = stvTc;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root stays detached and the layout_ attributes on
    // its XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step. Passing
    // true with a null parent therefore ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_group_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a view is null the break leaves id naming that
    // view. Only the first missing view in this order is reported.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.btnCall;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btnChat;
      Button btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvJy;
      SuperButton stvJy = rootView.findViewById(id);
      if (stvJy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvName;
      SuperButton stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvTc;
      SuperButton stvTc = rootView.findViewById(id);
      if (stvTc == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has passed.
      return new ItemGroupPersonBinding((LinearLayout) rootView, btnCall, btnChat, stvJy, stvName,
          stvTc, tvContent, tvTitle);
    }
    // Turns the numeric id into its full resource name so the exception message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
