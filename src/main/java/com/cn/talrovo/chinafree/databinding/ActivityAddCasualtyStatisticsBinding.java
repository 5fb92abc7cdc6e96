/*
 * Binds the activity_add_casualty_statistics layout. inflate builds the view tree, then bind finds
 * a submit button, six EditTexts, a location SuperTextView and a toolbar. If any is missing, bind
 * throws an exception naming the first id it could not find. The EditTexts are looked up as three
 * name pairs: et_boxed/et_boxed_dw, et_bruise/et_bruise_dw and et_die/et_die_dw. All references
 * are set once in the private constructor.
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

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityAddCasualtyStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final EditText etBoxed;

  @NonNull
  public final EditText etBoxedDw;

  @NonNull
  public final EditText etBruise;

  @NonNull
  public final EditText etBruiseDw;

  @NonNull
  public final EditText etDie;

  @NonNull
  public final EditText etDieDw;

  @NonNull
  public final SuperTextView stvLocation;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Called only from bind, so each argument has already been checked for null.
   */
  private ActivityAddCasualtyStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnSubmit, @NonNull EditText etBoxed, @NonNull EditText etBoxedDw,
      @NonNull EditText etBruise, @NonNull EditText etBruiseDw, @NonNull EditText etDie,
      @NonNull EditText etDieDw, @NonNull SuperTextView stvLocation, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBoxed = etBoxed;
    this.etBoxedDw = etBoxedDw;
    this.etBruise = etBruise;
    this.etBruiseDw = etBruiseDw;
    this.etDie = etDie;
    this.etDieDw = etDieDw;
    this.stvLocation = stvLocation;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCasualtyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCasualtyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the layout root. Attaching happens below via
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_casualty_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCasualtyStatisticsBinding bind(@NonNull View rootView) {
    // After a break, id still holds the failed lookup's id for the message below; lookups stop at
    // the first miss, so each call reports only one missing view.
    int id;
    missingId: {
      // No id in this binding comes from the imported com.cn.talrovo.chinafree.R; that class
      // supplies only the layout id used by inflate.
      id = com.cn.talrovo.chinafree.wxz.R.id.btn_submit;
      SuperButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_boxed;
      EditText etBoxed = rootView.findViewById(id);
      if (etBoxed == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_boxed_dw;
      EditText etBoxedDw = rootView.findViewById(id);
      if (etBoxedDw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_bruise;
      EditText etBruise = rootView.findViewById(id);
      if (etBruise == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_bruise_dw;
      EditText etBruiseDw = rootView.findViewById(id);
      if (etBruiseDw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_die;
      EditText etDie = rootView.findViewById(id);
      if (etDie == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_die_dw;
      EditText etDieDw = rootView.findViewById(id);
      if (etDieDw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_location;
      SuperTextView stvLocation = rootView.findViewById(id);
      if (stvLocation == null) {
        break missingId;
      }

      // The toolbar id belongs to the com.galsafen.imlibrary R class, unlike the app's own form
      // fields.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // This cast succeeds only if the layout root is a LinearLayout.
      return new ActivityAddCasualtyStatisticsBinding((LinearLayout) rootView, btnSubmit, etBoxed,
          etBoxedDw, etBruise, etBruiseDw, etDie, etDieDw, stvLocation, titleToolbar);
    }
    // Example: with et_die absent, the first five lookups pass and id holds et_die's id, so the
    // NullPointerException message ends with its package:id/et_die resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
