/*
 * Binds the fragment_stuff_estimation layout and keeps 31 of its views in final fields: six
 * EditText inputs, nine LinearLayout containers, two RadiusTextView views, four spinners, one
 * ScrollView and nine TextView outputs. The inflate overloads build the view tree and pass it to
 * bind, which can also take a tree inflated elsewhere. bind looks up every id in the same order as
 * the constructor parameters and creates the instance only when none is missing. The first missing
 * id stops the search and is reported in a NullPointerException. The class only stores references,
 * so reading inputs and writing results is left to the caller.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentStuffEstimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six EditText fields that start here are inputs; parsing their text, including empty or
   * non-numeric entries, is left to the caller.
   */
  @NonNull
  public final EditText etCgbj;

  @NonNull
  public final EditText etPb;

  @NonNull
  public final EditText etPmhhygjqd;

  @NonNull
  public final EditText etPmmhgjqd;

  @NonNull
  public final EditText etRsmj;

  @NonNull
  public final EditText etYgmhsj;

  /**
   * The nine LinearLayout fields are groups within the layout, exposed so a caller can act on a
   * whole group, such as changing its visibility, instead of on single views.
   */
  @NonNull
  public final LinearLayout llCgbj;

  @NonNull
  public final LinearLayout llHhyll;

  @NonNull
  public final LinearLayout llHjHhyll;

  @NonNull
  public final LinearLayout llHjPmll;

  @NonNull
  public final LinearLayout llHjYyll;

  @NonNull
  public final LinearLayout llPmhhygjqd;

  @NonNull
  public final LinearLayout llPmll;

  @NonNull
  public final LinearLayout llPmmhgjqd;

  @NonNull
  public final LinearLayout llYyll;

  @NonNull
  public final RadiusTextView rtvClear;

  @NonNull
  public final RadiusTextView rtvJisuan;

  /**
   * The four spinners follow the ids spinner_1 to spinner_4 in the same numeric order.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  /**
   * A ScrollView holds at most one direct child; it is exposed so the caller can scroll it from
   * code.
   */
  @NonNull
  public final ScrollView svPml;

  /**
   * Several TextView names match a LinearLayout name after the prefix, such as tvHhyll and
   * llHhyll; nothing in this class ties the pairs together, so any nesting comes from the layout
   * alone.
   */
  @NonNull
  public final TextView tvHhyll;

  @NonNull
  public final TextView tvHjHhyll;

  @NonNull
  public final TextView tvHjPmll;

  @NonNull
  public final TextView tvHjSll;

  @NonNull
  public final TextView tvHjYyll;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvPmll;

  @NonNull
  public final TextView tvSll;

  @NonNull
  public final TextView tvYyll;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; many
   * adjacent parameters share a type, so a swapped argument in the call below would still compile
   * and mix up two views.
   */
  private FragmentStuffEstimationBinding(@NonNull LinearLayout rootView, @NonNull EditText etCgbj,
      @NonNull EditText etPb, @NonNull EditText etPmhhygjqd, @NonNull EditText etPmmhgjqd,
      @NonNull EditText etRsmj, @NonNull EditText etYgmhsj, @NonNull LinearLayout llCgbj,
      @NonNull LinearLayout llHhyll, @NonNull LinearLayout llHjHhyll,
      @NonNull LinearLayout llHjPmll, @NonNull LinearLayout llHjYyll,
      @NonNull LinearLayout llPmhhygjqd, @NonNull LinearLayout llPmll,
      @NonNull LinearLayout llPmmhgjqd, @NonNull LinearLayout llYyll,
      @NonNull RadiusTextView rtvClear, @NonNull RadiusTextView rtvJisuan,
      @NonNull Spinner spinner1, @NonNull Spinner spinner2, @NonNull Spinner spinner3,
      @NonNull Spinner spinner4, @NonNull ScrollView svPml, @NonNull TextView tvHhyll,
      @NonNull TextView tvHjHhyll, @NonNull TextView tvHjPmll, @NonNull TextView tvHjSll,
      @NonNull TextView tvHjYyll, @NonNull TextView tvLx, @NonNull TextView tvPmll,
      @NonNull TextView tvSll, @NonNull TextView tvYyll) {
    this.rootView = rootView;
    this.etCgbj = etCgbj;
    this.etPb = etPb;
    this.etPmhhygjqd = etPmhhygjqd;
    this.etPmmhgjqd = etPmmhgjqd;
    this.etRsmj = etRsmj;
    this.etYgmhsj = etYgmhsj;
    this.llCgbj = llCgbj;
    this.llHhyll = llHhyll;
    this.llHjHhyll = llHjHhyll;
    this.llHjPmll = llHjPmll;
    this.llHjYyll = llHjYyll;
    this.llPmhhygjqd = llPmhhygjqd;
    this.llPmll = llPmll;
    this.llPmmhgjqd = llPmmhgjqd;
    this.llYyll = llYyll;
    this.rtvClear = rtvClear;
    this.rtvJisuan = rtvJisuan;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.svPml = svPml;
    this.tvHhyll = tvHhyll;
    this.tvHjHhyll = tvHjHhyll;
    this.tvHjPmll = tvHjPmll;
    this.tvHjSll = tvHjSll;
    this.tvHjYyll = tvHjYyll;
    this.tvLx = tvLx;
    this.tvPmll = tvPmll;
    this.tvSll = tvSll;
    this.tvYyll = tvYyll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStuffEstimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStuffEstimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the view is added by hand
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_stuff_estimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStuffEstimationBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, which is also the constructor's parameter
      // order; when several ids are missing, only the first in this order is reported.
      id = R.id.et_cgbj;
      EditText etCgbj = rootView.findViewById(id);
      if (etCgbj == null) {
        break missingId;
      }

      id = R.id.et_pb;
      EditText etPb = rootView.findViewById(id);
      if (etPb == null) {
        break missingId;
      }

      id = R.id.et_pmhhygjqd;
      EditText etPmhhygjqd = rootView.findViewById(id);
      if (etPmhhygjqd == null) {
        break missingId;
      }

      id = R.id.et_pmmhgjqd;
      EditText etPmmhgjqd = rootView.findViewById(id);
      if (etPmmhgjqd == null) {
        break missingId;
      }

      id = R.id.et_rsmj;
      EditText etRsmj = rootView.findViewById(id);
      if (etRsmj == null) {
        break missingId;
      }

      id = R.id.et_ygmhsj;
      EditText etYgmhsj = rootView.findViewById(id);
      if (etYgmhsj == null) {
        break missingId;
      }

      id = R.id.ll_cgbj;
      LinearLayout llCgbj = rootView.findViewById(id);
      if (llCgbj == null) {
        break missingId;
      }

      id = R.id.ll_hhyll;
      LinearLayout llHhyll = rootView.findViewById(id);
      if (llHhyll == null) {
        break missingId;
      }

      id = R.id.ll_hj_hhyll;
      LinearLayout llHjHhyll = rootView.findViewById(id);
      if (llHjHhyll == null) {
        break missingId;
      }

      id = R.id.ll_hj_pmll;
      LinearLayout llHjPmll = rootView.findViewById(id);
      if (llHjPmll == null) {
        break missingId;
      }

      id = R.id.ll_hj_yyll;
      LinearLayout llHjYyll = rootView.findViewById(id);
      if (llHjYyll == null) {
        break missingId;
      }

      id = R.id.ll_pmhhygjqd;
      LinearLayout llPmhhygjqd = rootView.findViewById(id);
      if (llPmhhygjqd == null) {
        break missingId;
      }

      // Example: if both ll_pmll and tv_lx are absent, the search stops here at the 13th lookup,
      // and tv_lx goes unreported until ll_pmll is present.
      id = R.id.ll_pmll;
      LinearLayout llPmll = rootView.findViewById(id);
      if (llPmll == null) {
        break missingId;
      }

      id = R.id.ll_pmmhgjqd;
      LinearLayout llPmmhgjqd = rootView.findViewById(id);
      if (llPmmhgjqd == null) {
        break missingId;
      }

      id = R.id.ll_yyll;
      LinearLayout llYyll = rootView.findViewById(id);
      if (llYyll == null) {
        break missingId;
      }

      id = R.id.rtv_clear;
      RadiusTextView rtvClear = rootView.findViewById(id);
      if (rtvClear == null) {
        break missingId;
      }

      id = R.id.rtv_jisuan;
      RadiusTextView rtvJisuan = rootView.findViewById(id);
      if (rtvJisuan == null) {
        break missingId;
      }

      id = R.id.spinner_1;
      // findViewById is generic, so the cast happens on assignment; a view with this id but
      // another class fails here with ClassCastException instead of reaching the null check.
      Spinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner_2;
      Spinner spinner2 = rootView.findViewById(id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner_3;
      Spinner spinner3 = rootView.findViewById(id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner_4;
      Spinner spinner4 = rootView.findViewById(id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.sv_pml;
      ScrollView svPml = rootView.findViewById(id);
      if (svPml == null) {
        break missingId;
      }

      id = R.id.tv_hhyll;
      TextView tvHhyll = rootView.findViewById(id);
      if (tvHhyll == null) {
        break missingId;
      }

      id = R.id.tv_hj_hhyll;
      TextView tvHjHhyll = rootView.findViewById(id);
      if (tvHjHhyll == null) {
        break missingId;
      }

      id = R.id.tv_hj_pmll;
      TextView tvHjPmll = rootView.findViewById(id);
      if (tvHjPmll == null) {
        break missingId;
      }

      id = R.id.tv_hj_sll;
      TextView tvHjSll = rootView.findViewById(id);
      if (tvHjSll == null) {
        break missingId;
      }

      id = R.id.tv_hj_yyll;
      TextView tvHjYyll = rootView.findViewById(id);
      if (tvHjYyll == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = rootView.findViewById(id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_pmll;
      TextView tvPmll = rootView.findViewById(id);
      if (tvPmll == null) {
        break missingId;
      }

      id = R.id.tv_sll;
      TextView tvSll = rootView.findViewById(id);
      if (tvSll == null) {
        break missingId;
      }

      id = R.id.tv_yyll;
      TextView tvYyll = rootView.findViewById(id);
      if (tvYyll == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all 31 children have been
      // found.
      return new FragmentStuffEstimationBinding((LinearLayout) rootView, etCgbj, etPb, etPmhhygjqd,
          etPmmhgjqd, etRsmj, etYgmhsj, llCgbj, llHhyll, llHjHhyll, llHjPmll, llHjYyll, llPmhhygjqd,
          llPmll, llPmmhgjqd, llYyll, rtvClear, rtvJisuan, spinner1, spinner2, spinner3, spinner4,
          svPml, tvHhyll, tvHjHhyll, tvHjPmll, tvHjSll, tvHjYyll, tvLx, tvPmll, tvSll, tvYyll);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
