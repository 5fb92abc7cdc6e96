/*
 * Binds the views of the activity_yuan_details layout, whose root is a LinearLayout, into public
 * final fields so callers reach them without doing their own lookups. A caller gets an instance
 * from inflate, which inflates the layout and passes the new root to bind, or calls bind directly
 * on a view that already holds this layout. bind looks up each child by id in a fixed order. It
 * either returns a binding with every field filled or throws naming the first id it could not
 * find, so no field is ever left null. Instances hold no state beyond these view references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityYuanDetailsBinding implements ViewBinding {
  /**
   * The layout root itself. It is private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBmdj;

  @NonNull
  public final EditText etBz;

  @NonNull
  public final EditText etYabbh;

  @NonNull
  public final EditText etYabh;

  @NonNull
  public final EditText etYajs;

  @NonNull
  public final EditText etYamc;

  @NonNull
  public final EditText etYassh;

  @NonNull
  public final EditText etZdbw;

  /**
   * Held as a TextView rather than an EditText, unlike the other et fields. Only TextView methods
   * are available on it without a cast, and bind looks it up with that same type.
   */
  @NonNull
  public final TextView etZddw;

  @NonNull
  public final EditText etZzdw;

  @NonNull
  public final EditText etZzr;

  @NonNull
  public final SuperTextView stvBmdj;

  @NonNull
  public final SuperTextView stvBz;

  @NonNull
  public final SuperTextView stvFj;

  @NonNull
  public final SuperTextView stvSfqy;

  @NonNull
  public final SuperTextView stvSsxfjg;

  @NonNull
  public final SuperTextView stvWbya;

  @NonNull
  public final SuperTextView stvYabbh;

  @NonNull
  public final SuperTextView stvYabh;

  @NonNull
  public final SuperTextView stvYadj;

  @NonNull
  public final SuperTextView stvYajs;

  @NonNull
  public final SuperTextView stvYamc;

  @NonNull
  public final SuperTextView stvYassh;

  @NonNull
  public final SuperTextView stvZdbw;

  @NonNull
  public final SuperTextView stvZddw;

  @NonNull
  public final SuperTextView stvZqdj;

  @NonNull
  public final SuperTextView stvZzdw;

  @NonNull
  public final SuperTextView stvZzr;

  /**
   * Found through an id from a different R class than most fields. The inflated layout must carry
   * a view with that exact id for bind to succeed.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final SuperButton tvEdite;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. bind has already checked every argument for null
   * before calling this constructor, which stores the references as given.
   */
  private ActivityYuanDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText etBmdj,
      @NonNull EditText etBz, @NonNull EditText etYabbh, @NonNull EditText etYabh,
      @NonNull EditText etYajs, @NonNull EditText etYamc, @NonNull EditText etYassh,
      @NonNull EditText etZdbw, @NonNull TextView etZddw, @NonNull EditText etZzdw,
      @NonNull EditText etZzr, @NonNull SuperTextView stvBmdj, @NonNull SuperTextView stvBz,
      @NonNull SuperTextView stvFj, @NonNull SuperTextView stvSfqy, @NonNull SuperTextView stvSsxfjg,
      @NonNull SuperTextView stvWbya, @NonNull SuperTextView stvYabbh,
      @NonNull SuperTextView stvYabh, @NonNull SuperTextView stvYadj, @NonNull SuperTextView stvYajs,
      @NonNull SuperTextView stvYamc, @NonNull SuperTextView stvYassh,
      @NonNull SuperTextView stvZdbw, @NonNull SuperTextView stvZddw, @NonNull SuperTextView stvZqdj,
      @NonNull SuperTextView stvZzdw, @NonNull SuperTextView stvZzr, @NonNull Toolbar titleToolbar,
      @NonNull SuperButton tvEdite, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etBmdj = etBmdj;
    this.etBz = etBz;
    this.etYabbh = etYabbh;
    this.etYabh = etYabh;
    this.etYajs = etYajs;
    this.etYamc = etYamc;
    this.etYassh = etYassh;
    this.etZdbw = etZdbw;
    this.etZddw = etZddw;
    this.etZzdw = etZzdw;
    this.etZzr = etZzr;
    this.stvBmdj = stvBmdj;
    this.stvBz = stvBz;
    this.stvFj = stvFj;
    this.stvSfqy = stvSfqy;
    this.stvSsxfjg = stvSsxfjg;
    this.stvWbya = stvWbya;
    this.stvYabbh = stvYabbh;
    this.stvYabh = stvYabh;
    this.stvYadj = stvYadj;
    this.stvYajs = stvYajs;
    this.stvYamc = stvYamc;
    this.stvYassh = stvYassh;
    this.stvZdbw = stvZdbw;
    this.stvZddw = stvZddw;
    this.stvZqdj = stvZqdj;
    this.stvZzdw = stvZzdw;
    this.stvZzr = stvZzr;
    this.titleToolbar = titleToolbar;
    this.tvEdite = tvEdite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. This is the view to pass to setContentView
    // or to add to a parent.
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a parent and is not attached, so
   * the caller must place it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityYuanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Forces attachToRoot to false so that the parent only supplies layout params, then attaches the
   * root itself when asked. A true attachToParent therefore needs a non-null parent, since addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityYuanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yuan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view holding this layout, such as one set through setContentView. Each lookup
   * calls findViewById on rootView, which also checks rootView itself, and the first miss stops
   * all later lookups.
   */
  @NonNull
  public static ActivityYuanDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a lookup breaks out, id still holds the
    // failing view's id. The block can only end normally through its return statement.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.et_bmdj;
      EditText etBmdj = rootView.findViewById(id);
      if (etBmdj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_bz;
      EditText etBz = rootView.findViewById(id);
      if (etBz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_yabbh;
      EditText etYabbh = rootView.findViewById(id);
      if (etYabbh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_yabh;
      EditText etYabh = rootView.findViewById(id);
      if (etYabh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_yajs;
      EditText etYajs = rootView.findViewById(id);
      if (etYajs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_yamc;
      EditText etYamc = rootView.findViewById(id);
      if (etYamc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_yassh;
      EditText etYassh = rootView.findViewById(id);
      if (etYassh == null) {
        break missingId;
      }

      // Ids here come from more than one R class. findViewById sees only the integer value, so
      // each constant must match the id actually set in the inflated layout, or the lookup returns
      // null.
      id = R.id.et_zdbw;
      EditText etZdbw = rootView.findViewById(id);
      if (etZdbw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_zddw;
      TextView etZddw = rootView.findViewById(id);
      if (etZddw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_zzdw;
      EditText etZzdw = rootView.findViewById(id);
      if (etZzdw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_zzr;
      EditText etZzr = rootView.findViewById(id);
      if (etZzr == null) {
        break missingId;
      }

      id = R.id.stv_bmdj;
      SuperTextView stvBmdj = rootView.findViewById(id);
      if (stvBmdj == null) {
        break missingId;
      }

      id = R.id.stv_bz;
      SuperTextView stvBz = rootView.findViewById(id);
      if (stvBz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_fj;
      SuperTextView stvFj = rootView.findViewById(id);
      if (stvFj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_sfqy;
      SuperTextView stvSfqy = rootView.findViewById(id);
      if (stvSfqy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_ssxfjg;
      SuperTextView stvSsxfjg = rootView.findViewById(id);
      if (stvSsxfjg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_wbya;
      SuperTextView stvWbya = rootView.findViewById(id);
      if (stvWbya == null) {
        break missingId;
      }

      id = R.id.stv_yabbh;
      SuperTextView stvYabbh = rootView.findViewById(id);
      if (stvYabbh == null) {
        break missingId;
      }

      id = R.id.stv_yabh;
      SuperTextView stvYabh = rootView.findViewById(id);
      if (stvYabh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_yadj;
      SuperTextView stvYadj = rootView.findViewById(id);
      if (stvYadj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_yajs;
      SuperTextView stvYajs = rootView.findViewById(id);
      if (stvYajs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_yamc;
      SuperTextView stvYamc = rootView.findViewById(id);
      if (stvYamc == null) {
        break missingId;
      }

      id = R.id.stv_yassh;
      SuperTextView stvYassh = rootView.findViewById(id);
      if (stvYassh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_zdbw;
      SuperTextView stvZdbw = rootView.findViewById(id);
      if (stvZdbw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_zddw;
      SuperTextView stvZddw = rootView.findViewById(id);
      if (stvZddw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_zqdj;
      SuperTextView stvZqdj = rootView.findViewById(id);
      if (stvZqdj == null) {
        break missingId;
      }

      id = R.id.stv_zzdw;
      SuperTextView stvZzdw = rootView.findViewById(id);
      if (stvZzdw == null) {
        break missingId;
      }

      id = R.id.stv_zzr;
      SuperTextView stvZzr = rootView.findViewById(id);
      if (stvZzr == null) {
        break missingId;
      }

      // This id and the one for tv_title come from yet another R class. They follow the same
      // matching rule as the lookups above.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_edite;
      SuperButton tvEdite = rootView.findViewById(id);
      if (tvEdite == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityYuanDetailsBinding((LinearLayout) rootView, etBmdj, etBz, etYabbh, etYabh,
          etYajs, etYamc, etYassh, etZdbw, etZddw, etZzdw, etZzr, stvBmdj, stvBz, stvFj, stvSfqy,
          stvSsxfjg, stvWbya, stvYabbh, stvYabh, stvYadj, stvYajs, stvYamc, stvYassh, stvZdbw,
          stvZddw, stvZqdj, stvZzdw, stvZzr, titleToolbar, tvEdite, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. For
    // an id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if et_zzr is absent, the lookups after it never run and the message ends with
    // et_zzr's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
