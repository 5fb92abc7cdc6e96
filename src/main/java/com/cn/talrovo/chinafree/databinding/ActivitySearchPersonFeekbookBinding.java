/*
 * Maps R.layout.activity_search_person_feekbook onto ten public view fields, rooted at a
 * LinearLayout. These include an EditText, a RecyclerView inside a SmartRefreshLayout, and a
 * custom back and search bar built from RelativeLayouts rather than a Toolbar. inflate builds the
 * layout and passes it to bind. bind checks each required ID in turn and throws
 * NullPointerException on the first one it cannot find, so an instance only ever holds found
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySearchPersonFeekbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ibDel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutInput;

  /**
   * Declared as plain View, so whatever widget carries the ID line will bind without a type check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srfLayout;

  /**
   * Typed as RelativeLayout in this layout, not Toolbar. If the view with title_toolbar is of
   * another type, the generic findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout titleToolbar;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchPersonFeekbookBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKey, @NonNull ImageView ibDel, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutInput, @NonNull View line,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull RelativeLayout titleToolbar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ibDel = ibDel;
    this.ivBack = ivBack;
    this.layoutBack = layoutBack;
    this.layoutInput = layoutInput;
    this.line = line;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPersonFeekbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPersonFeekbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching waits for the check below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_person_feekbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPersonFeekbookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching. A break therefore carries out the ID of the view
    // that came back null, and the exception after the block reports it. If rv_list were absent,
    // for example, et_key through line would be found, id would become R.id.rv_list, and the block
    // would exit there.
    missingId: {
      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.ib_del;
      ImageView ibDel = rootView.findViewById(id);
      if (ibDel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_input;
      RelativeLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_layout;
      SmartRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      // The assignment casts to RelativeLayout, matching the field type declared above.
      RelativeLayout titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The LinearLayout cast is the last
      // check that can fail.
      return new ActivitySearchPersonFeekbookBinding((LinearLayout) rootView, etKey, ibDel, ivBack,
          layoutBack, layoutInput, line, rvList, srfLayout, titleToolbar, tvSearch);
    }
    // getResourceName converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
