/*
 * Wraps an inflated layout_add_person_view hierarchy in an object that holds typed references to
 * its views, so callers use fields instead of repeated findViewById calls. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required view by ID and
 * calls the private constructor only if all of them exist. Otherwise it throws with the resource
 * name of the first ID it could not find. The instance keeps no other state, and its fields never
 * change after construction.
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
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Instances exist only through bind, so every public field refers to a view that was present in
 * the bound hierarchy.
 */
public final class LayoutAddPersonViewBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned by getRoot; it is the same object as rvHead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBgdh;

  @NonNull
  public final EditText etBh;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTxdx;

  @NonNull
  public final EditText etYddh;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RadiusTextView rtvSubmit;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout rvHead;

  @NonNull
  public final SuperTextView stvBgdh;

  @NonNull
  public final SuperTextView stvBh;

  @NonNull
  public final SuperTextView stvBm;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvGw;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvTxdz;

  @NonNull
  public final SuperTextView stvXb;

  @NonNull
  public final SuperTextView stvYddh;

  @NonNull
  public final SuperTextView stvZt;

  @NonNull
  public final SuperTextView stvZw;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the null checks in bind cannot be bypassed; it only stores each reference.
   */
  private LayoutAddPersonViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etBgdh,
      @NonNull EditText etBh, @NonNull EditText etName, @NonNull EditText etTxdx,
      @NonNull EditText etYddh, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTitle,
      @NonNull RadiusTextView rtvSubmit, @NonNull LinearLayout rvHead,
      @NonNull SuperTextView stvBgdh, @NonNull SuperTextView stvBh, @NonNull SuperTextView stvBm,
      @NonNull SuperTextView stvDept, @NonNull SuperTextView stvGw, @NonNull SuperTextView stvName,
      @NonNull SuperTextView stvTxdz, @NonNull SuperTextView stvXb, @NonNull SuperTextView stvYddh,
      @NonNull SuperTextView stvZt, @NonNull SuperTextView stvZw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etBgdh = etBgdh;
    this.etBh = etBh;
    this.etName = etName;
    this.etTxdx = etTxdx;
    this.etYddh = etYddh;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.rtvSubmit = rtvSubmit;
    this.rvHead = rvHead;
    this.stvBgdh = stvBgdh;
    this.stvBh = stvBh;
    this.stvBm = stvBm;
    this.stvDept = stvDept;
    this.stvGw = stvGw;
    this.stvName = stvName;
    this.stvTxdz = stvTxdz;
    this.stvXb = stvXb;
    this.stvYddh = stvYddh;
    this.stvZt = stvZt;
    this.stvZw = stvZw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddPersonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddPersonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved against it;
    // attaching is left to the next step so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_add_person_view, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddPersonViewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, which jumps to the
    // error code below.
    missingId: {
      id = R.id.et_bgdh;
      EditText etBgdh = rootView.findViewById(id);
      if (etBgdh == null) {
        break missingId;
      }

      id = R.id.et_bh;
      EditText etBh = rootView.findViewById(id);
      if (etBh == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_txdx;
      EditText etTxdx = rootView.findViewById(id);
      if (etTxdx == null) {
        break missingId;
      }

      id = R.id.et_yddh;
      EditText etYddh = rootView.findViewById(id);
      if (etYddh == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rtv_submit;
      RadiusTextView rtvSubmit = rootView.findViewById(id);
      if (rtvSubmit == null) {
        break missingId;
      }

      // Casting the root gives rvHead; this throws ClassCastException if the root view is not a
      // LinearLayout.
      LinearLayout rvHead = (LinearLayout) rootView;

      id = R.id.stv_bgdh;
      SuperTextView stvBgdh = rootView.findViewById(id);
      if (stvBgdh == null) {
        break missingId;
      }

      id = R.id.stv_bh;
      SuperTextView stvBh = rootView.findViewById(id);
      if (stvBh == null) {
        break missingId;
      }

      id = R.id.stv_bm;
      SuperTextView stvBm = rootView.findViewById(id);
      if (stvBm == null) {
        break missingId;
      }

      id = R.id.stv_dept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      id = R.id.stv_gw;
      SuperTextView stvGw = rootView.findViewById(id);
      if (stvGw == null) {
        break missingId;
      }

      id = R.id.stv_name;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = R.id.stv_txdz;
      SuperTextView stvTxdz = rootView.findViewById(id);
      if (stvTxdz == null) {
        break missingId;
      }

      id = R.id.stv_xb;
      SuperTextView stvXb = rootView.findViewById(id);
      if (stvXb == null) {
        break missingId;
      }

      id = R.id.stv_yddh;
      SuperTextView stvYddh = rootView.findViewById(id);
      if (stvYddh == null) {
        break missingId;
      }

      id = R.id.stv_zt;
      SuperTextView stvZt = rootView.findViewById(id);
      if (stvZt == null) {
        break missingId;
      }

      id = R.id.stv_zw;
      SuperTextView stvZw = rootView.findViewById(id);
      if (stvZw == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no constructor argument is null.
      return new LayoutAddPersonViewBinding((LinearLayout) rootView, etBgdh, etBh, etName, etTxdx,
          etYddh, ivClose, rlTitle, rtvSubmit, rvHead, stvBgdh, stvBh, stvBm, stvDept, stvGw,
          stvName, stvTxdz, stvXb, stvYddh, stvZt, stvZw, tvTitle);
    }
    // For example, if et_bh is absent, id holds R.id.et_bh and the message ends with that ID's
    // full resource name in package:type/entry form; lookups after the failed one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
