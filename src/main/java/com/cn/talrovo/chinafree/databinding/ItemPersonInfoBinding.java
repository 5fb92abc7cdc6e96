/*
 * Binds the item_person_info layout. inflate creates the tree and passes its root to bind. bind
 * finds five children and also takes the root itself as llItem, then builds the binding only when
 * every lookup succeeds. getRoot and llItem refer to the same LinearLayout. A missing child makes
 * bind throw a NullPointerException naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;

public final class ItemPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final CheckBox cbEquipment;

  /**
   * Not a child: bind fills this by casting the root, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final SuperButton stvName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnChat, @NonNull CheckBox cbEquipment, @NonNull LinearLayout llItem,
      @NonNull SuperButton stvName, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.cbEquipment = cbEquipment;
    this.llItem = llItem;
    this.stvName = stvName;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the inflater does not attach the row.
    View root = inflater.inflate(R.layout.item_person_info, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null result. Each found view must match its
   * field's type, Button, CheckBox, SuperButton or TextView, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public static ItemPersonInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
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

      id = R.id.cb_equipment;
      CheckBox cbEquipment = rootView.findViewById(id);
      if (cbEquipment == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when btnCall, btnChat and cbEquipment were all found.
      LinearLayout llItem = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.stvName;
      SuperButton stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPersonInfoBinding((LinearLayout) rootView, btnCall, btnChat, cbEquipment,
          llItem, stvName, tvContent, tvName);
    }
    // id still holds the lookup that broke out; if tv_content is missing, the message names
    // tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
