/*
 * Holds typed references to the eight required child views of R.layout._xpopup_warn_level_layout
 * and to its LinearLayout root, so callers skip repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind finds each child by id and calls the private constructor
 * only when all of them exist. Otherwise it throws with the resource name of the first missing id.
 * The object keeps no state beyond these final references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupWarnLevelLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a tree with a different root type fails with
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMc;

  @NonNull
  public final TextView retDqdj;

  @NonNull
  public final RadiusEditText retLyms;

  @NonNull
  public final RadiusTextView retMc;

  @NonNull
  public final TextView retZqlx;

  @NonNull
  public final RelativeLayout rlZqdj;

  @NonNull
  public final SuperButton stvCancel;

  @NonNull
  public final SuperButton stvSubmit;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check there.
   */
  private XpopupWarnLevelLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMc,
      @NonNull TextView retDqdj, @NonNull RadiusEditText retLyms, @NonNull RadiusTextView retMc,
      @NonNull TextView retZqlx, @NonNull RelativeLayout rlZqdj, @NonNull SuperButton stvCancel,
      @NonNull SuperButton stvSubmit) {
    this.rootView = rootView;
    this.ivMc = ivMc;
    this.retDqdj = retDqdj;
    this.retLyms = retLyms;
    this.retMc = retMc;
    this.retZqlx = retZqlx;
    this.rlZqdj = rlZqdj;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupWarnLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout's own root
   * rather than parent, while parent can still supply layout parameters; the root is then added by
   * hand. attachToParent true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static XpopupWarnLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_warn_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupWarnLevelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view in
    // check order: if ret_dqdj is absent, the block exits at the second check and the message
    // names a resource such as package:id/ret_dqdj.
    missingId: {
      id = R.id.iv_mc;
      ImageView ivMc = rootView.findViewById(id);
      if (ivMc == null) {
        break missingId;
      }

      id = R.id.ret_dqdj;
      TextView retDqdj = rootView.findViewById(id);
      if (retDqdj == null) {
        break missingId;
      }

      id = R.id.ret_lyms;
      RadiusEditText retLyms = rootView.findViewById(id);
      if (retLyms == null) {
        break missingId;
      }

      id = R.id.ret_mc;
      RadiusTextView retMc = rootView.findViewById(id);
      if (retMc == null) {
        break missingId;
      }

      id = R.id.ret_zqlx;
      TextView retZqlx = rootView.findViewById(id);
      if (retZqlx == null) {
        break missingId;
      }

      id = R.id.rl_zqdj;
      RelativeLayout rlZqdj = rootView.findViewById(id);
      if (rlZqdj == null) {
        break missingId;
      }

      id = R.id.stvCancel;
      SuperButton stvCancel = rootView.findViewById(id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stvSubmit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      return new XpopupWarnLevelLayoutBinding((LinearLayout) rootView, ivMc, retDqdj, retLyms,
          retMc, retZqlx, rlZqdj, stvCancel, stvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
