/*
 * Binds layout_water_source_param_xfsh into a LinearLayout root, four EditText inputs and five
 * SuperTextView labels. inflate creates the view tree and forwards it to bind. bind resolves every
 * child by id, in a set order, before the private constructor runs. If any child is absent, bind
 * reports the first missing id through a NullPointerException that carries its resource name. A
 * returned binding therefore has all nine views set.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutWaterSourceParamXfshBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, since bind casts to that type when it constructs the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final, public and set exactly once; no field can be null in an instance
   * because bind refuses to construct otherwise.
   */
  @NonNull
  public final EditText etXfshHeigh;

  @NonNull
  public final EditText etXfshLl;

  @NonNull
  public final EditText etXfshYl;

  @NonNull
  public final EditText etXfshZj;

  @NonNull
  public final SuperTextView stvSourceLl;

  @NonNull
  public final SuperTextView stvSourceShGd;

  @NonNull
  public final SuperTextView stvSourceSsgwmc;

  @NonNull
  public final SuperTextView stvSourceYl;

  @NonNull
  public final SuperTextView stvSourceZj;

  /**
   * Private; bind is the only caller and passes nine views, each confirmed non-null.
   */
  private LayoutWaterSourceParamXfshBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etXfshHeigh, @NonNull EditText etXfshLl, @NonNull EditText etXfshYl,
      @NonNull EditText etXfshZj, @NonNull SuperTextView stvSourceLl,
      @NonNull SuperTextView stvSourceShGd, @NonNull SuperTextView stvSourceSsgwmc,
      @NonNull SuperTextView stvSourceYl, @NonNull SuperTextView stvSourceZj) {
    this.rootView = rootView;
    this.etXfshHeigh = etXfshHeigh;
    this.etXfshLl = etXfshLl;
    this.etXfshYl = etXfshYl;
    this.etXfshZj = etXfshZj;
    this.stvSourceLl = stvSourceLl;
    this.stvSourceShGd = stvSourceShGd;
    this.stvSourceSsgwmc = stvSourceSsgwmc;
    this.stvSourceYl = stvSourceYl;
    this.stvSourceZj = stvSourceZj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSourceParamXfshBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSourceParamXfshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. That root is what bind and getRoot work with. Attaching happens only through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_water_source_param_xfsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterSourceParamXfshBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The four EditText ids and stvSourceSsgwmc are taken from the wxz R class; stvSourceLl,
      // stvSourceShGd, stvSourceYl and stvSourceZj use this module's R. findViewById searches
      // rootView and its descendants.
      id = com.cn.talrovo.chinafree.wxz.R.id.etXfshHeigh;
      EditText etXfshHeigh = rootView.findViewById(id);
      if (etXfshHeigh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etXfshLl;
      EditText etXfshLl = rootView.findViewById(id);
      if (etXfshLl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etXfshYl;
      EditText etXfshYl = rootView.findViewById(id);
      if (etXfshYl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.etXfshZj;
      EditText etXfshZj = rootView.findViewById(id);
      if (etXfshZj == null) {
        break missingId;
      }

      id = R.id.stvSourceLl;
      SuperTextView stvSourceLl = rootView.findViewById(id);
      if (stvSourceLl == null) {
        break missingId;
      }

      id = R.id.stvSourceShGd;
      SuperTextView stvSourceShGd = rootView.findViewById(id);
      if (stvSourceShGd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stvSourceSsgwmc;
      SuperTextView stvSourceSsgwmc = rootView.findViewById(id);
      if (stvSourceSsgwmc == null) {
        break missingId;
      }

      id = R.id.stvSourceYl;
      SuperTextView stvSourceYl = rootView.findViewById(id);
      if (stvSourceYl == null) {
        break missingId;
      }

      id = R.id.stvSourceZj;
      SuperTextView stvSourceZj = rootView.findViewById(id);
      if (stvSourceZj == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast is the last check, so a
      // non-LinearLayout root is detected after the id checks pass.
      return new LayoutWaterSourceParamXfshBinding((LinearLayout) rootView, etXfshHeigh, etXfshLl,
          etXfshYl, etXfshZj, stvSourceLl, stvSourceShGd, stvSourceSsgwmc, stvSourceYl,
          stvSourceZj);
    }
    // id still holds the id of the lookup that failed, for example etXfshYl's id if the first two
    // inputs were found. getResourceName turns that into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
