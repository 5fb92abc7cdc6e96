/*
 * Connects R.layout.activity_search_case_library to an object with one field per child view: two
 * EditTexts, a RadiusTextView, eight SuperTextViews and a Toolbar. Both inflate overloads create
 * the layout and then delegate to bind. bind can also be called alone on a root that was inflated
 * elsewhere. bind searches for twelve IDs in a fixed order. It either returns a fully populated
 * binding or throws on the first ID it cannot find, so no instance ever has a null field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivitySearchCaseLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCg;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final RadiusTextView rtvSearch;

  @NonNull
  public final SuperTextView stvAjfl;

  @NonNull
  public final SuperTextView stvJzcg;

  @NonNull
  public final SuperTextView stvKey;

  @NonNull
  public final SuperTextView stvSsqk;

  @NonNull
  public final SuperTextView stvSwqk;

  @NonNull
  public final SuperTextView stvYear;

  @NonNull
  public final SuperTextView stvZqlx;

  @NonNull
  public final SuperTextView stvZxqy;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Called only from bind, after every lookup has succeeded. The argument order must match the
   * order of the fields listed in the return statement there.
   */
  private ActivitySearchCaseLibraryBinding(@NonNull LinearLayout rootView, @NonNull EditText etCg,
      @NonNull EditText etKey, @NonNull RadiusTextView rtvSearch, @NonNull SuperTextView stvAjfl,
      @NonNull SuperTextView stvJzcg, @NonNull SuperTextView stvKey, @NonNull SuperTextView stvSsqk,
      @NonNull SuperTextView stvSwqk, @NonNull SuperTextView stvYear, @NonNull SuperTextView stvZqlx,
      @NonNull SuperTextView stvZxqy, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.etCg = etCg;
    this.etKey = etKey;
    this.rtvSearch = rtvSearch;
    this.stvAjfl = stvAjfl;
    this.stvJzcg = stvJzcg;
    this.stvKey = stvKey;
    this.stvSsqk = stvSsqk;
    this.stvSwqk = stvSwqk;
    this.stvYear = stvYear;
    this.stvZqlx = stvZqlx;
    this.stvZxqy = stvZxqy;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout from the View that ViewBinding declares, so callers can use the
    // root as that type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySearchCaseLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment, which suits a root that
    // will be given to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCaseLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added by hand only when attachToParent is
    // true. In that case parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_search_case_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCaseLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label marks one block that every failed lookup leaves through break. Control then falls
    // through to the exception, and id still holds the last ID that was tried.
    missingId: {
      // Lookups run in this order, et_cg first and title_toolbar last. When several views are
      // missing, the message names only the earliest one in this sequence.
      id = R.id.et_cg;
      EditText etCg = rootView.findViewById(id);
      if (etCg == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.rtv_search;
      RadiusTextView rtvSearch = rootView.findViewById(id);
      if (rtvSearch == null) {
        break missingId;
      }

      id = R.id.stv_ajfl;
      SuperTextView stvAjfl = rootView.findViewById(id);
      if (stvAjfl == null) {
        break missingId;
      }

      id = R.id.stv_jzcg;
      SuperTextView stvJzcg = rootView.findViewById(id);
      if (stvJzcg == null) {
        break missingId;
      }

      id = R.id.stv_key;
      SuperTextView stvKey = rootView.findViewById(id);
      if (stvKey == null) {
        break missingId;
      }

      id = R.id.stv_ssqk;
      SuperTextView stvSsqk = rootView.findViewById(id);
      if (stvSsqk == null) {
        break missingId;
      }

      id = R.id.stv_swqk;
      SuperTextView stvSwqk = rootView.findViewById(id);
      if (stvSwqk == null) {
        break missingId;
      }

      id = R.id.stv_year;
      SuperTextView stvYear = rootView.findViewById(id);
      if (stvYear == null) {
        break missingId;
      }

      id = R.id.stv_zqlx;
      SuperTextView stvZqlx = rootView.findViewById(id);
      if (stvZqlx == null) {
        break missingId;
      }

      id = R.id.stv_zxqy;
      SuperTextView stvZxqy = rootView.findViewById(id);
      if (stvZxqy == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new ActivitySearchCaseLibraryBinding((LinearLayout) rootView, etCg, etKey, rtvSearch,
          stvAjfl, stvJzcg, stvKey, stvSsqk, stvSwqk, stvYear, stvZqlx, stvZxqy, titleToolbar);
    }
    // getResourceName can only resolve IDs that exist in the app's resources, which holds for the
    // R.id constants used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
