/*
 * Wraps the fragment_disaster_info_recevice layout in a typed holder. It has the same thirteen
 * fields, types and lookup order as the Aqgk binding, and differs only in the layout resource it
 * inflates. inflate builds the view tree and passes its root to bind, or a caller can bind an
 * existing tree. bind finds each required child view by id and builds an instance only when all
 * are present, so every public field is non-null. The root must be a LinearLayout because bind
 * casts it.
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

public final class FragmentDisasterInfoReceviceBinding implements ViewBinding {
  /**
   * The inflated or supplied root. It is kept private and returned by getRoot as a LinearLayout,
   * matching the cast in bind.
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
   * Private, so the only way to get an instance is bind, which guarantees none of these arguments
   * is null. The constructor only stores them.
   */
  private FragmentDisasterInfoReceviceBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDisasterInfoReceviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // container LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisasterInfoReceviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses parent only for LayoutParams. Attaching by hand
    // afterwards keeps bind working on the inflated root instead of the parent the inflater would
    // otherwise return. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_disaster_info_recevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisasterInfoReceviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so a break carries the id of the first missing view out of
    // the block. For example, a tree lacking only tv_tsyd passes twelve lookups and leaves id as
    // R.id.tv_tsyd.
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

      // This is reached only when all thirteen views were found. The cast throws
      // ClassCastException if the root is some other view type.
      return new FragmentDisasterInfoReceviceBinding((LinearLayout) rootView, llAqtsContent,
          llEmpty, nsvZbqr, rtvZbqrSubmit, rvList, rvZbqr, spinnerStatus, spinnerType, swipeLayout,
          tvAqgkmb, tvAqts, tvRetry, tvTsyd);
    }
    // The numeric id is turned into its resource name for a readable message. Failure surfaces as
    // an exception, so callers never see a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
