/*
 * Turns an inflated form layout into one object whose final fields point at its views: 26 text
 * inputs, 37 SuperTextView rows, a file area with three image views and a RecyclerView, and a
 * toolbar with two text views. The inflate methods build the view tree from
 * R.layout.activity_add_car and pass its root to bind, or a caller hands an existing tree straight
 * to bind. bind looks up every child by id in a fixed order and builds the object only once all of
 * them are found. The first miss stops the scan and throws with that id's resource name. After
 * that the object never changes, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

/**
 * Holds one reference per required view so callers reach each view without a lookup of their own.
 * Every field is final and set once in the private constructor, so a binding always points at the
 * views of the single tree it was made from.
 */
public final class ActivityAddCarBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed through getRoot. bind casts the view it
   * was given to LinearLayout before storing it, so a layout whose root is any other type fails
   * there, after all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of 26 input fields. Each of them except etBz is a plain EditText, and each of them
   * except etBz shares its suffix with one of the stv fields below.
   */
  @NonNull
  public final EditText etBll;

  /**
   * The only input typed as RadiusEditText. bind assigns the lookup result to that type, so the
   * view under id et_bz must be a RadiusEditText or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final RadiusEditText etBz;

  @NonNull
  public final EditText etCjh;

  @NonNull
  public final EditText etCkj;

  @NonNull
  public final EditText etClbc;

  @NonNull
  public final EditText etCljc;

  @NonNull
  public final EditText etClmc;

  @NonNull
  public final EditText etCphm;

  @NonNull
  public final EditText etCzgpsbh;

  @NonNull
  public final EditText etDthh;

  @NonNull
  public final EditText etFdjh;

  @NonNull
  public final EditText etGgxh;

  @NonNull
  public final EditText etGps;

  @NonNull
  public final EditText etHdrs;

  @NonNull
  public final EditText etJsfs;

  @NonNull
  public final EditText etJsgd;

  @NonNull
  public final EditText etPll;

  @NonNull
  public final EditText etPtsl;

  @NonNull
  public final EditText etSb;

  @NonNull
  public final EditText etSpkdjl;

  @NonNull
  public final EditText etXtsd;

  @NonNull
  public final EditText etYs;

  @NonNull
  public final EditText etZrr;

  @NonNull
  public final EditText etZsl;

  @NonNull
  public final EditText etZzgfl;

  @NonNull
  public final EditText etZzpml;

  /**
   * Container of the file area. Its id is read from the app's own R class, unlike most
   * neighbouring ids, so a rename must be made where that class declares it.
   */
  @NonNull
  public final LinearLayout fileLayout;

  /**
   * The three image views that sit beside the file list. bind only finds them; any click handling
   * is attached by the code that owns this binding.
   */
  @NonNull
  public final ImageView formItemFileTakeAlbum;

  @NonNull
  public final ImageView formItemFileTakeCamera;

  @NonNull
  public final ImageView formItemFileTakeVideo;

  /**
   * Found but not configured here. Under the RecyclerView contract it shows nothing until a caller
   * gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvItemFormFiles;

  /**
   * First of 37 SuperTextView rows, all declared with the library type, so each matching view in
   * the layout must be a SuperTextView or a subclass.
   */
  @NonNull
  public final SuperTextView stvBll;

  @NonNull
  public final SuperTextView stvBlpcg;

  @NonNull
  public final SuperTextView stvCjh;

  @NonNull
  public final SuperTextView stvCkj;

  @NonNull
  public final SuperTextView stvClbc;

  @NonNull
  public final SuperTextView stvCldj;

  @NonNull
  public final SuperTextView stvCljc;

  @NonNull
  public final SuperTextView stvCllx;

  @NonNull
  public final SuperTextView stvClmc;

  @NonNull
  public final SuperTextView stvCphm;

  @NonNull
  public final SuperTextView stvCzgpsbh;

  @NonNull
  public final SuperTextView stvDdzm;

  @NonNull
  public final SuperTextView stvDept;

  @NonNull
  public final SuperTextView stvDthh;

  @NonNull
  public final SuperTextView stvFdjh;

  @NonNull
  public final SuperTextView stvGgxh;

  @NonNull
  public final SuperTextView stvGps;

  @NonNull
  public final SuperTextView stvHdrs;

  @NonNull
  public final SuperTextView stvJsfs;

  @NonNull
  public final SuperTextView stvJsgd;

  @NonNull
  public final SuperTextView stvPll;

  @NonNull
  public final SuperTextView stvPtsl;

  @NonNull
  public final SuperTextView stvSb;

  @NonNull
  public final SuperTextView stvScrq;

  @NonNull
  public final SuperTextView stvSfdb;

  @NonNull
  public final SuperTextView stvSfhxtx;

  @NonNull
  public final SuperTextView stvSfsp;

  @NonNull
  public final SuperTextView stvSgtstd;

  @NonNull
  public final SuperTextView stvSpkdjl;

  @NonNull
  public final SuperTextView stvSxrq;

  @NonNull
  public final SuperTextView stvXtsd;

  @NonNull
  public final SuperTextView stvYs;

  @NonNull
  public final SuperTextView stvZrr;

  /**
   * Looked up through the app's own R class, like stvZrr just above it. It is a separate row with
   * its own id, stv_zrr2.
   */
  @NonNull
  public final SuperTextView stvZrr2;

  @NonNull
  public final SuperTextView stvZsl;

  @NonNull
  public final SuperTextView stvZzgfl;

  @NonNull
  public final SuperTextView stvZzpml;

  /**
   * The toolbar and tvTitle take their ids from a third R class, different from the two used for
   * the form views. Moving either view to another layout module means changing that reference in
   * bind as well.
   */
  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Declared as AppCompatTextView, so the view under tv_add must be that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddCarBinding(@NonNull LinearLayout rootView, @NonNull EditText etBll,
      @NonNull RadiusEditText etBz, @NonNull EditText etCjh, @NonNull EditText etCkj,
      @NonNull EditText etClbc, @NonNull EditText etCljc, @NonNull EditText etClmc,
      @NonNull EditText etCphm, @NonNull EditText etCzgpsbh, @NonNull EditText etDthh,
      @NonNull EditText etFdjh, @NonNull EditText etGgxh, @NonNull EditText etGps,
      @NonNull EditText etHdrs, @NonNull EditText etJsfs, @NonNull EditText etJsgd,
      @NonNull EditText etPll, @NonNull EditText etPtsl, @NonNull EditText etSb,
      @NonNull EditText etSpkdjl, @NonNull EditText etXtsd, @NonNull EditText etYs,
      @NonNull EditText etZrr, @NonNull EditText etZsl, @NonNull EditText etZzgfl,
      @NonNull EditText etZzpml, @NonNull LinearLayout fileLayout,
      @NonNull ImageView formItemFileTakeAlbum, @NonNull ImageView formItemFileTakeCamera,
      @NonNull ImageView formItemFileTakeVideo, @NonNull RecyclerView rvItemFormFiles,
      @NonNull SuperTextView stvBll, @NonNull SuperTextView stvBlpcg, @NonNull SuperTextView stvCjh,
      @NonNull SuperTextView stvCkj, @NonNull SuperTextView stvClbc, @NonNull SuperTextView stvCldj,
      @NonNull SuperTextView stvCljc, @NonNull SuperTextView stvCllx, @NonNull SuperTextView stvClmc,
      @NonNull SuperTextView stvCphm, @NonNull SuperTextView stvCzgpsbh,
      @NonNull SuperTextView stvDdzm, @NonNull SuperTextView stvDept, @NonNull SuperTextView stvDthh,
      @NonNull SuperTextView stvFdjh, @NonNull SuperTextView stvGgxh, @NonNull SuperTextView stvGps,
      @NonNull SuperTextView stvHdrs, @NonNull SuperTextView stvJsfs, @NonNull SuperTextView stvJsgd,
      @NonNull SuperTextView stvPll, @NonNull SuperTextView stvPtsl, @NonNull SuperTextView stvSb,
      @NonNull SuperTextView stvScrq, @NonNull SuperTextView stvSfdb,
      @NonNull SuperTextView stvSfhxtx, @NonNull SuperTextView stvSfsp,
      @NonNull SuperTextView stvSgtstd, @NonNull SuperTextView stvSpkdjl,
      @NonNull SuperTextView stvSxrq, @NonNull SuperTextView stvXtsd, @NonNull SuperTextView stvYs,
      @NonNull SuperTextView stvZrr, @NonNull SuperTextView stvZrr2, @NonNull SuperTextView stvZsl,
      @NonNull SuperTextView stvZzgfl, @NonNull SuperTextView stvZzpml,
      @NonNull Toolbar titleToolbar, @NonNull AppCompatTextView tvAdd, @NonNull TextView tvTitle) {
    // Plain copies with no checks of their own. Adding a view means adding a field, a parameter,
    // an assignment here, a lookup in bind and an argument in its final constructor call, all in
    // matching positions.
    this.rootView = rootView;
    this.etBll = etBll;
    this.etBz = etBz;
    this.etCjh = etCjh;
    this.etCkj = etCkj;
    this.etClbc = etClbc;
    this.etCljc = etCljc;
    this.etClmc = etClmc;
    this.etCphm = etCphm;
    this.etCzgpsbh = etCzgpsbh;
    this.etDthh = etDthh;
    this.etFdjh = etFdjh;
    this.etGgxh = etGgxh;
    this.etGps = etGps;
    this.etHdrs = etHdrs;
    this.etJsfs = etJsfs;
    this.etJsgd = etJsgd;
    this.etPll = etPll;
    this.etPtsl = etPtsl;
    this.etSb = etSb;
    this.etSpkdjl = etSpkdjl;
    this.etXtsd = etXtsd;
    this.etYs = etYs;
    this.etZrr = etZrr;
    this.etZsl = etZsl;
    this.etZzgfl = etZzgfl;
    this.etZzpml = etZzpml;
    this.fileLayout = fileLayout;
    this.formItemFileTakeAlbum = formItemFileTakeAlbum;
    this.formItemFileTakeCamera = formItemFileTakeCamera;
    this.formItemFileTakeVideo = formItemFileTakeVideo;
    this.rvItemFormFiles = rvItemFormFiles;
    this.stvBll = stvBll;
    this.stvBlpcg = stvBlpcg;
    this.stvCjh = stvCjh;
    this.stvCkj = stvCkj;
    this.stvClbc = stvClbc;
    this.stvCldj = stvCldj;
    this.stvCljc = stvCljc;
    this.stvCllx = stvCllx;
    this.stvClmc = stvClmc;
    this.stvCphm = stvCphm;
    this.stvCzgpsbh = stvCzgpsbh;
    this.stvDdzm = stvDdzm;
    this.stvDept = stvDept;
    this.stvDthh = stvDthh;
    this.stvFdjh = stvFdjh;
    this.stvGgxh = stvGgxh;
    this.stvGps = stvGps;
    this.stvHdrs = stvHdrs;
    this.stvJsfs = stvJsfs;
    this.stvJsgd = stvJsgd;
    this.stvPll = stvPll;
    this.stvPtsl = stvPtsl;
    this.stvSb = stvSb;
    this.stvScrq = stvScrq;
    this.stvSfdb = stvSfdb;
    this.stvSfhxtx = stvSfhxtx;
    this.stvSfsp = stvSfsp;
    this.stvSgtstd = stvSgtstd;
    this.stvSpkdjl = stvSpkdjl;
    this.stvSxrq = stvSxrq;
    this.stvXtsd = stvXtsd;
    this.stvYs = stvYs;
    this.stvZrr = stvZrr;
    this.stvZrr2 = stvZrr2;
    this.stvZsl = stvZsl;
    this.stvZzgfl = stvZzgfl;
    this.stvZzpml = stvZzpml;
    this.titleToolbar = titleToolbar;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  /**
   * Part of the ViewBinding contract, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call. After the one-argument inflate it is not attached
    // anywhere, so the caller must place it in a window or parent itself.
    return rootView;
  }

  /**
   * Convenience form with no parent. Without a parent, the root's layout parameters from XML are
   * not resolved against any container until the caller attaches the root.
   */
  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the three-argument form never reaches parent.addView, so the
    // null parent is harmless here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. Precondition: when attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. Android's inflate then returns the new root rather
    // than the parent, which bind needs because it casts that view to LinearLayout. A non-null
    // parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.activity_add_car, parent, false);
    // Attaching is done by hand after inflation, so the tree is added at most once and only when
    // asked.
    if (attachToParent) {
      // With attachToParent true and parent null this call throws a NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Any missing child is reported by bind's exception, and no partly built binding escapes.
    return bind(root);
  }

  /**
   * Builds a binding from any view tree whose root is a LinearLayout holding every required id.
   * findViewById searches the root and all its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ActivityAddCarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the block
    // and its id is reported below.
    int id;
    // A labeled block instead of nested ifs. Every break jumps to the code after the block, where
    // the id last stored in id names the missing view.
    missingId: {
      // id is written before each lookup, never after, so at a break it always holds the id that
      // just failed.
      id = com.cn.talrovo.chinafree.wxz.R.id.et_bll;
      EditText etBll = rootView.findViewById(id);
      // Each check follows its own lookup at once. Later lookups therefore never run once one view
      // is absent, and only the first missing view is reported.
      if (etBll == null) {
        break missingId;
      }

      // Example: if et_bll exists but et_bz does not, id now holds et_bz's id, findViewById
      // returns null and the break below skips all remaining lookups. The exception then names
      // et_bz.
      id = com.cn.talrovo.chinafree.wxz.R.id.et_bz;
      RadiusEditText etBz = rootView.findViewById(id);
      if (etBz == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_cjh;
      EditText etCjh = rootView.findViewById(id);
      if (etCjh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_ckj;
      EditText etCkj = rootView.findViewById(id);
      if (etCkj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_clbc;
      EditText etClbc = rootView.findViewById(id);
      if (etClbc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_cljc;
      EditText etCljc = rootView.findViewById(id);
      if (etCljc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_clmc;
      EditText etClmc = rootView.findViewById(id);
      if (etClmc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_cphm;
      EditText etCphm = rootView.findViewById(id);
      if (etCphm == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_czgpsbh;
      EditText etCzgpsbh = rootView.findViewById(id);
      if (etCzgpsbh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_dthh;
      EditText etDthh = rootView.findViewById(id);
      if (etDthh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_fdjh;
      EditText etFdjh = rootView.findViewById(id);
      if (etFdjh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_ggxh;
      EditText etGgxh = rootView.findViewById(id);
      if (etGgxh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_gps;
      EditText etGps = rootView.findViewById(id);
      if (etGps == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_hdrs;
      EditText etHdrs = rootView.findViewById(id);
      if (etHdrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_jsfs;
      EditText etJsfs = rootView.findViewById(id);
      if (etJsfs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_jsgd;
      EditText etJsgd = rootView.findViewById(id);
      if (etJsgd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_pll;
      EditText etPll = rootView.findViewById(id);
      if (etPll == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_ptsl;
      EditText etPtsl = rootView.findViewById(id);
      if (etPtsl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_sb;
      EditText etSb = rootView.findViewById(id);
      if (etSb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_spkdjl;
      EditText etSpkdjl = rootView.findViewById(id);
      if (etSpkdjl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_xtsd;
      EditText etXtsd = rootView.findViewById(id);
      if (etXtsd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_ys;
      EditText etYs = rootView.findViewById(id);
      if (etYs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_zrr;
      EditText etZrr = rootView.findViewById(id);
      if (etZrr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_zsl;
      EditText etZsl = rootView.findViewById(id);
      if (etZsl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_zzgfl;
      EditText etZzgfl = rootView.findViewById(id);
      if (etZzgfl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_zzpml;
      EditText etZzpml = rootView.findViewById(id);
      if (etZzpml == null) {
        break missingId;
      }

      // Here the id comes from the app's own R class, while the ids before it use another R class.
      // Each lookup names its class explicitly, so a moved or renamed id must be updated in the
      // matching reference.
      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.form_item_file_take_album;
      ImageView formItemFileTakeAlbum = rootView.findViewById(id);
      if (formItemFileTakeAlbum == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.form_item_file_take_camera;
      ImageView formItemFileTakeCamera = rootView.findViewById(id);
      if (formItemFileTakeCamera == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.form_item_file_take_video;
      ImageView formItemFileTakeVideo = rootView.findViewById(id);
      if (formItemFileTakeVideo == null) {
        break missingId;
      }

      // A RecyclerView lookup like any other: presence is checked here, contents and configuration
      // are not.
      id = com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_bll;
      SuperTextView stvBll = rootView.findViewById(id);
      if (stvBll == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_blpcg;
      SuperTextView stvBlpcg = rootView.findViewById(id);
      if (stvBlpcg == null) {
        break missingId;
      }

      // Several stv ids from this point (stv_cjh, stv_ckj, stv_clbc, stv_cphm and others) are read
      // from the app's own R class, interleaved with ids from the other class. The scan order
      // still follows the field order, not the class the id comes from.
      id = R.id.stv_cjh;
      SuperTextView stvCjh = rootView.findViewById(id);
      if (stvCjh == null) {
        break missingId;
      }

      id = R.id.stv_ckj;
      SuperTextView stvCkj = rootView.findViewById(id);
      if (stvCkj == null) {
        break missingId;
      }

      id = R.id.stv_clbc;
      SuperTextView stvClbc = rootView.findViewById(id);
      if (stvClbc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_cldj;
      SuperTextView stvCldj = rootView.findViewById(id);
      if (stvCldj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_cljc;
      SuperTextView stvCljc = rootView.findViewById(id);
      if (stvCljc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_cllx;
      SuperTextView stvCllx = rootView.findViewById(id);
      if (stvCllx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_clmc;
      SuperTextView stvClmc = rootView.findViewById(id);
      if (stvClmc == null) {
        break missingId;
      }

      id = R.id.stv_cphm;
      SuperTextView stvCphm = rootView.findViewById(id);
      if (stvCphm == null) {
        break missingId;
      }

      id = R.id.stv_czgpsbh;
      SuperTextView stvCzgpsbh = rootView.findViewById(id);
      if (stvCzgpsbh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_ddzm;
      SuperTextView stvDdzm = rootView.findViewById(id);
      if (stvDdzm == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_dept;
      SuperTextView stvDept = rootView.findViewById(id);
      if (stvDept == null) {
        break missingId;
      }

      id = R.id.stv_dthh;
      SuperTextView stvDthh = rootView.findViewById(id);
      if (stvDthh == null) {
        break missingId;
      }

      id = R.id.stv_fdjh;
      SuperTextView stvFdjh = rootView.findViewById(id);
      if (stvFdjh == null) {
        break missingId;
      }

      id = R.id.stv_ggxh;
      SuperTextView stvGgxh = rootView.findViewById(id);
      if (stvGgxh == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_gps;
      SuperTextView stvGps = rootView.findViewById(id);
      if (stvGps == null) {
        break missingId;
      }

      id = R.id.stv_hdrs;
      SuperTextView stvHdrs = rootView.findViewById(id);
      if (stvHdrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_jsfs;
      SuperTextView stvJsfs = rootView.findViewById(id);
      if (stvJsfs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_jsgd;
      SuperTextView stvJsgd = rootView.findViewById(id);
      if (stvJsgd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_pll;
      SuperTextView stvPll = rootView.findViewById(id);
      if (stvPll == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_ptsl;
      SuperTextView stvPtsl = rootView.findViewById(id);
      if (stvPtsl == null) {
        break missingId;
      }

      id = R.id.stv_sb;
      SuperTextView stvSb = rootView.findViewById(id);
      if (stvSb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_scrq;
      SuperTextView stvScrq = rootView.findViewById(id);
      if (stvScrq == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_sfdb;
      SuperTextView stvSfdb = rootView.findViewById(id);
      if (stvSfdb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_sfhxtx;
      SuperTextView stvSfhxtx = rootView.findViewById(id);
      if (stvSfhxtx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_sfsp;
      SuperTextView stvSfsp = rootView.findViewById(id);
      if (stvSfsp == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_sgtstd;
      SuperTextView stvSgtstd = rootView.findViewById(id);
      if (stvSgtstd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_spkdjl;
      SuperTextView stvSpkdjl = rootView.findViewById(id);
      if (stvSpkdjl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_sxrq;
      SuperTextView stvSxrq = rootView.findViewById(id);
      if (stvSxrq == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_xtsd;
      SuperTextView stvXtsd = rootView.findViewById(id);
      if (stvXtsd == null) {
        break missingId;
      }

      id = R.id.stv_ys;
      SuperTextView stvYs = rootView.findViewById(id);
      if (stvYs == null) {
        break missingId;
      }

      id = R.id.stv_zrr;
      SuperTextView stvZrr = rootView.findViewById(id);
      if (stvZrr == null) {
        break missingId;
      }

      id = R.id.stv_zrr2;
      SuperTextView stvZrr2 = rootView.findViewById(id);
      if (stvZrr2 == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_zsl;
      SuperTextView stvZsl = rootView.findViewById(id);
      if (stvZsl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_zzgfl;
      SuperTextView stvZzgfl = rootView.findViewById(id);
      if (stvZzgfl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_zzpml;
      SuperTextView stvZzpml = rootView.findViewById(id);
      if (stvZzpml == null) {
        break missingId;
      }

      // The toolbar's id is read from a third R class. It is still checked against the same
      // rootView, so the toolbar must be inside this layout tree, for example through an include.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_add;
      AppCompatTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below proves every one of the 71 child views was found.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is the one check bind makes on the root itself. A root of another type passes
      // every lookup and then throws a ClassCastException here rather than the missing-view
      // exception.
      return new ActivityAddCarBinding((LinearLayout) rootView, etBll, etBz, etCjh, etCkj, etClbc,
          etCljc, etClmc, etCphm, etCzgpsbh, etDthh, etFdjh, etGgxh, etGps, etHdrs, etJsfs, etJsgd,
          etPll, etPtsl, etSb, etSpkdjl, etXtsd, etYs, etZrr, etZsl, etZzgfl, etZzpml, fileLayout,
          formItemFileTakeAlbum, formItemFileTakeCamera, formItemFileTakeVideo, rvItemFormFiles,
          stvBll, stvBlpcg, stvCjh, stvCkj, stvClbc, stvCldj, stvCljc, stvCllx, stvClmc, stvCphm,
          stvCzgpsbh, stvDdzm, stvDept, stvDthh, stvFdjh, stvGgxh, stvGps, stvHdrs, stvJsfs,
          stvJsgd, stvPll, stvPtsl, stvSb, stvScrq, stvSfdb, stvSfhxtx, stvSfsp, stvSgtstd,
          stvSpkdjl, stvSxrq, stvXtsd, stvYs, stvZrr, stvZrr2, stvZsl, stvZzgfl, stvZzpml,
          titleToolbar, tvAdd, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so for et_bz the message ends with the package name followed by
    // :id/et_bz. If the id is unknown to these resources, Android throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the name of the first missing view. Any later
    // missing views stay unreported until this one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
