/*
 * Gives typed access to the views of the fragment_policesummary layout, whose root is a
 * SwipeRefreshLayout. inflate builds the view tree from the app's R layout and passes its root to
 * bind; bind can also be called directly on a tree that is already inflated. bind finds each view
 * by an id from the wxz package's R class in a fixed order, stops at the first one missing, and
 * otherwise passes them all to the private constructor. The swipeLayout field is not looked up by
 * id; it is the root itself, so it and getRoot refer to the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Every field is final and assigned once, and bind constructs an instance only after every lookup
 * and cast has succeeded, so the non-null annotations hold.
 */
public final class FragmentPolicesummaryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Declared as a plain TextView, so only TextView methods can be used on it without a cast.
   */
  @NonNull
  public final TextView addCar;

  @NonNull
  public final RadiusTextView btnSaveDraft;

  @NonNull
  public final RadiusTextView btnSubmit;

  @NonNull
  public final EditText etBhcc;

  @NonNull
  public final EditText etQjcc;

  @NonNull
  public final EditText etQzssrs;

  @NonNull
  public final EditText etQzswrs;

  @NonNull
  public final EditText etShrs;

  @NonNull
  public final EditText etSzrs;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvBattleSequence;

  @NonNull
  public final RecyclerView rvFirefightersDeath;

  @NonNull
  public final RecyclerView rvFirefightersInjured;

  @NonNull
  public final RecyclerView rvOutCarPerson;

  /**
   * SuperTextView comes from an external library; this field and the other stv fields are found by
   * their stv_ ids in bind.
   */
  @NonNull
  public final SuperTextView stvCdcljry;

  @NonNull
  public final SuperTextView stvLevel;

  @NonNull
  public final SuperTextView stvRwssqk;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final SuperTextView stvXfyssrs;

  @NonNull
  public final SuperTextView stvXfyswrs;

  /**
   * Same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so only bind creates instances, and it does so only when every argument is non-null.
   */
  private FragmentPolicesummaryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView addCar, @NonNull RadiusTextView btnSaveDraft,
      @NonNull RadiusTextView btnSubmit, @NonNull EditText etBhcc, @NonNull EditText etQjcc,
      @NonNull EditText etQzssrs, @NonNull EditText etQzswrs, @NonNull EditText etShrs,
      @NonNull EditText etSzrs, @NonNull LinearLayout llEmpty, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvBattleSequence, @NonNull RecyclerView rvFirefightersDeath,
      @NonNull RecyclerView rvFirefightersInjured, @NonNull RecyclerView rvOutCarPerson,
      @NonNull SuperTextView stvCdcljry, @NonNull SuperTextView stvLevel,
      @NonNull SuperTextView stvRwssqk, @NonNull SuperTextView stvType,
      @NonNull SuperTextView stvXfyssrs, @NonNull SuperTextView stvXfyswrs,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.addCar = addCar;
    this.btnSaveDraft = btnSaveDraft;
    this.btnSubmit = btnSubmit;
    this.etBhcc = etBhcc;
    this.etQjcc = etQjcc;
    this.etQzssrs = etQzssrs;
    this.etQzswrs = etQzswrs;
    this.etShrs = etShrs;
    this.etSzrs = etSzrs;
    this.llEmpty = llEmpty;
    this.nsvContent = nsvContent;
    this.rvBattleSequence = rvBattleSequence;
    this.rvFirefightersDeath = rvFirefightersDeath;
    this.rvFirefightersInjured = rvFirefightersInjured;
    this.rvOutCarPerson = rvOutCarPerson;
    this.stvCdcljry = stvCdcljry;
    this.stvLevel = stvLevel;
    this.stvRwssqk = stvRwssqk;
    this.stvType = stvType;
    this.stvXfyssrs = stvXfyssrs;
    this.stvXfyswrs = stvXfyswrs;
    this.swipeLayout = swipeLayout;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the SwipeRefreshLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentPolicesummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root is neither given parent LayoutParams nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicesummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the returned view is the layout root
    // that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_policesummary, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicesummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id set to the failing id. A successful run
    // returns from inside the block and never reaches the throw below.
    missingId: {
      // Each id in this method comes from the wxz package's R class, while the layout in inflate
      // comes from the app's R class.
      id = com.cn.talrovo.chinafree.wxz.R.id.add_car;
      TextView addCar = rootView.findViewById(id);
      if (addCar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_save_draft;
      RadiusTextView btnSaveDraft = rootView.findViewById(id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.btn_submit;
      RadiusTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_bhcc;
      EditText etBhcc = rootView.findViewById(id);
      if (etBhcc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_qjcc;
      EditText etQjcc = rootView.findViewById(id);
      if (etQjcc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_qzssrs;
      EditText etQzssrs = rootView.findViewById(id);
      if (etQzssrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_qzswrs;
      EditText etQzswrs = rootView.findViewById(id);
      if (etQzswrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_shrs;
      EditText etShrs = rootView.findViewById(id);
      if (etShrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_szrs;
      EditText etSzrs = rootView.findViewById(id);
      if (etSzrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_battle_sequence;
      RecyclerView rvBattleSequence = rootView.findViewById(id);
      if (rvBattleSequence == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_firefighters_death;
      RecyclerView rvFirefightersDeath = rootView.findViewById(id);
      if (rvFirefightersDeath == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_firefighters_injured;
      RecyclerView rvFirefightersInjured = rootView.findViewById(id);
      if (rvFirefightersInjured == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_out_car_person;
      RecyclerView rvOutCarPerson = rootView.findViewById(id);
      if (rvOutCarPerson == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_cdcljry;
      SuperTextView stvCdcljry = rootView.findViewById(id);
      if (stvCdcljry == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_level;
      SuperTextView stvLevel = rootView.findViewById(id);
      if (stvLevel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_rwssqk;
      SuperTextView stvRwssqk = rootView.findViewById(id);
      if (stvRwssqk == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_xfyssrs;
      SuperTextView stvXfyssrs = rootView.findViewById(id);
      if (stvXfyssrs == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_xfyswrs;
      SuperTextView stvXfyswrs = rootView.findViewById(id);
      if (stvXfyswrs == null) {
        break missingId;
      }

      // The root is cast rather than found by id. If the root is not a SwipeRefreshLayout,
      // ClassCastException is thrown here, before the tv_retry lookup, so it takes precedence over
      // a missing tv_retry.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // Passes the same root object a second time as swipeLayout, so both fields point to one
      // instance.
      return new FragmentPolicesummaryBinding((SwipeRefreshLayout) rootView, addCar, btnSaveDraft,
          btnSubmit, etBhcc, etQjcc, etQzssrs, etQzswrs, etShrs, etSzrs, llEmpty, nsvContent,
          rvBattleSequence, rvFirefightersDeath, rvFirefightersInjured, rvOutCarPerson, stvCdcljry,
          stvLevel, stvRwssqk, stvType, stvXfyssrs, stvXfyswrs, swipeLayout, tvRetry);
    }
    // Reached only after a failed lookup. id holds the first missing view in lookup order; for
    // example, if et_shrs is absent, every lookup from add_car through et_qzswrs succeeds and the
    // message names et_shrs.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than returning null, so a layout that does not match this class
    // shows up as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
