/*
 * Binds the activity_dj_edit_ld_lq layout, rooted at a LinearLayout, to four EditText fields, a
 * submit button, a title and a Toolbar. Inflate creates the view tree and passes it to bind. Bind
 * looks up all seven ids in a fixed order, and the first one not found stops the search and is
 * named in a NullPointerException.
 */
package com.cn.talrovo.chinafree.wxz.databinding;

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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.wxz.R;

public final class ActivityDjEditLdLqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dwdz;

  @NonNull
  public final EditText dwmc;

  @NonNull
  public final EditText lxdh;

  @NonNull
  public final EditText name;

  @NonNull
  public final RadiusTextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Private, so every instance comes from bind with all seven views already confirmed non-null.
   */
  private ActivityDjEditLdLqBinding(@NonNull LinearLayout rootView, @NonNull EditText dwdz,
      @NonNull EditText dwmc, @NonNull EditText lxdh, @NonNull EditText name,
      @NonNull RadiusTextView submit, @NonNull TextView title, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.dwdz = dwdz;
    this.dwmc = dwmc;
    this.lxdh = lxdh;
    this.name = name;
    this.submit = submit;
    this.title = title;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDjEditLdLqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDjEditLdLqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params, but attached only by the explicit
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dj_edit_ld_lq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDjEditLdLqBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds exactly the id that returned null.
    int id;
    // A break skips the constructor call and falls through to the exception. Lookups after the
    // first miss are never attempted.
    missingId: {
      id = R.id.dwdz;
      EditText dwdz = rootView.findViewById(id);
      if (dwdz == null) {
        break missingId;
      }

      id = R.id.dwmc;
      EditText dwmc = rootView.findViewById(id);
      if (dwmc == null) {
        break missingId;
      }

      id = R.id.lxdh;
      EditText lxdh = rootView.findViewById(id);
      if (lxdh == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      RadiusTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; the cast throws otherwise.
      return new ActivityDjEditLdLqBinding((LinearLayout) rootView, dwdz, dwmc, lxdh, name, submit,
          title, titleToolbar);
    }
    // The message ends with the missing view's resource name, for example one ending in id/lxdh
    // when lxdh is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
