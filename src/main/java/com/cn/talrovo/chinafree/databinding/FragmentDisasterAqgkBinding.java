/*
 * Wraps the fragment_disaster_aqgk layout in a typed holder, so callers reach its views through
 * fields instead of repeated id lookups. A caller either uses inflate, which builds the view tree
 * and passes its root to bind, or calls bind directly on a view tree it already has. bind looks up
 * each of the thirteen required child views by id, in field order, and calls the private
 * constructor only when every lookup succeeds, so every public field of a returned instance is
 * non-null. The root view must be a LinearLayout because bind casts it to one.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentDisasterAqgkBinding implements ViewBinding {
  /**
   * The top-level view given to bind. It is private and reached only through getRoot, which
   * returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAqtsContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nsvZbqr;

  @NonNull
  public final RadiusTextView rtvZbqrSubmit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvZbqr;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvAqgkmb;

  @NonNull
  public final TextView tvAqts;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTsyd;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor stores the references without checking them again.
   */
  private FragmentDisasterAqgkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAqtsContent, @NonNull LinearLayout llEmpty,
      @NonNull NestedScrollView nsvZbqr, @NonNull RadiusTextView rtvZbqrSubmit,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvZbqr, @NonNull Spinner spinnerStatus,
      @NonNull Spinner spinnerType, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvAqgkmb, @NonNull TextView tvAqts, @NonNull TextView tvRetry,
      @NonNull TextView tvTsyd) {
    this.rootView = rootView;
    this.llAqtsContent = llAqtsContent;
    this.llEmpty = llEmpty;
    this.nsvZbqr = nsvZbqr;
    this.rtvZbqrSubmit = rtvZbqrSubmit;
    this.rvList = rvList;
    this.rvZbqr = rvZbqr;
    this.spinnerStatus = spinnerStatus;
    this.spinnerType = spinnerType;
    this.swipeLayout = swipeLayout;
    this.tvAqgkmb = tvAqgkmb;
    this.tvAqts = tvAqts;
    this.tvRetry = tvRetry;
    this.tvTsyd = tvTsyd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisasterAqgkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
    // must attach it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisasterAqgkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching. The inflater uses parent only to build
    // matching LayoutParams for the root. Attaching by hand below keeps the returned binding
    // wrapped around the inflated root, not around parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_disaster_aqgk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisasterAqgkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before calling findViewById, so a null result breaks out with id still
    // naming that view. For example, if ll_aqts_content is found but ll_empty is not, id ends as
    // R.id.ll_empty and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.ll_aqts_content;
      LinearLayout llAqtsContent = rootView.findViewById(id);
      if (llAqtsContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_zbqr;
      NestedScrollView nsvZbqr = rootView.findViewById(id);
      if (nsvZbqr == null) {
        break missingId;
      }

      id = R.id.rtv_zbqr_submit;
      RadiusTextView rtvZbqrSubmit = rootView.findViewById(id);
      if (rtvZbqrSubmit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_zbqr;
      RecyclerView rvZbqr = rootView.findViewById(id);
      if (rvZbqr == null) {
        break missingId;
      }

      id = R.id.spinner_status;
      Spinner spinnerStatus = rootView.findViewById(id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_aqgkmb;
      TextView tvAqgkmb = rootView.findViewById(id);
      if (tvAqgkmb == null) {
        break missingId;
      }

      id = R.id.tv_aqts;
      TextView tvAqts = rootView.findViewById(id);
      if (tvAqts == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_tsyd;
      TextView tvTsyd = rootView.findViewById(id);
      if (tvTsyd == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups return views. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentDisasterAqgkBinding((LinearLayout) rootView, llAqtsContent, llEmpty,
          nsvZbqr, rtvZbqrSubmit, rvList, rvZbqr, spinnerStatus, spinnerType, swipeLayout, tvAqgkmb,
          tvAqts, tvRetry, tvTsyd);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message. Throwing here, instead of returning null, means callers never receive a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
