/*
 * Binds the item_dj_update_personal layout, a RadiusConstraintLayout with six children: text views
 * btzt, name, phone_num and zdy, the photo image view, and a RadiusTextView named status. inflate
 * passes the inflated root to bind, which checks the children in that order. The binding is built
 * only when all six are present; otherwise bind throws with the first missing ID. Apart from these
 * final references, the binding keeps no state.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;
import com.cn.talrovo.chinafree.wxz.widget.RadiusConstraintLayout;

public final class ItemDjUpdatePersonalBinding implements ViewBinding {
  @NonNull
  private final RadiusConstraintLayout rootView;

  @NonNull
  public final TextView btzt;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RadiusTextView status;

  @NonNull
  public final TextView zdy;

  private ItemDjUpdatePersonalBinding(@NonNull RadiusConstraintLayout rootView,
      @NonNull TextView btzt, @NonNull TextView name, @NonNull TextView phoneNum,
      @NonNull ImageView photo, @NonNull RadiusTextView status, @NonNull TextView zdy) {
    this.rootView = rootView;
    this.btzt = btzt;
    this.name = name;
    this.phoneNum = phoneNum;
    this.photo = photo;
    this.status = status;
    this.zdy = zdy;
  }

  @Override
  @NonNull
  public RadiusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjUpdatePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjUpdatePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dj_update_personal, parent, false);
    // Attachment happens after inflation, so the returned view is the layout root. A null parent
    // with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjUpdatePersonalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before calling findViewById, which lets the code after the block
    // report the ID that failed. For example, a missing status leaves id equal to R.id.status even
    // though four lookups succeeded.
    missingId: {
      id = R.id.btzt;
      TextView btzt = rootView.findViewById(id);
      if (btzt == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.status;
      RadiusTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.zdy;
      TextView zdy = rootView.findViewById(id);
      if (zdy == null) {
        break missingId;
      }

      // rootView is cast only after all six children are found, so a missing child is reported
      // before any mismatch in the root's type.
      return new ItemDjUpdatePersonalBinding((RadiusConstraintLayout) rootView, btzt, name,
          phoneNum, photo, status, zdy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
