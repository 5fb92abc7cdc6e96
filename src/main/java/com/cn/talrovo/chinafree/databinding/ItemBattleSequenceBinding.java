/*
 * Binds the item_battle_sequence layout, a LinearLayout root with one required SuperTextView,
 * stv_time. inflate creates the tree and hands it to bind. bind returns a binding only if stv_time
 * is found; otherwise it throws a NullPointerException carrying that id's resource name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemBattleSequenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvTime;

  private ItemBattleSequenceBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvTime) {
    this.rootView = rootView;
    this.stvTime = stvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBattleSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBattleSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attaching happens next, only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_battle_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBattleSequenceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stv_time;
      SuperTextView stvTime = rootView.findViewById(id);
      if (stvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemBattleSequenceBinding((LinearLayout) rootView, stvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
