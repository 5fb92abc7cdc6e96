/*
 * Binds a layout rooted in a RadiusLinearLayout that holds four RadiusTextView children. bind
 * looks them up in the order cdll, czya, txqz, zysx and stops at the first one that is missing. It
 * exposes the root twice, through getRoot and through the public root field. inflate hands over to
 * bind after inflating.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout file R.layout.layout_jqxx_more.
 */
@SuppressWarnings("unused")
public final class LayoutJqxxMoreBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RadiusTextView cdll;

  @NonNull
  public final RadiusTextView czya;

  /**
   * The same object as rootView, filled from the cast in bind.
   */
  @NonNull
  public final RadiusLinearLayout root;

  @NonNull
  public final RadiusTextView txqz;

  @NonNull
  public final RadiusTextView zysx;

  private LayoutJqxxMoreBinding(@NonNull RadiusLinearLayout rootView, @NonNull RadiusTextView cdll,
      @NonNull RadiusTextView czya, @NonNull RadiusLinearLayout root, @NonNull RadiusTextView txqz,
      @NonNull RadiusTextView zysx) {
    this.rootView = rootView;
    this.cdll = cdll;
    this.czya = czya;
    this.root = root;
    this.txqz = txqz;
    this.zysx = zysx;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJqxxMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJqxxMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.layout_jqxx_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJqxxMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cdll;
      RadiusTextView cdll = rootView.findViewById(id);
      if (cdll == null) {
        break missingId;
      }

      id = R.id.czya;
      RadiusTextView czya = rootView.findViewById(id);
      if (czya == null) {
        break missingId;
      }

      // This cast needs no id check because the root is always present; only its type matters.
      RadiusLinearLayout root = (RadiusLinearLayout) rootView;

      id = R.id.txqz;
      RadiusTextView txqz = rootView.findViewById(id);
      if (txqz == null) {
        break missingId;
      }

      id = R.id.zysx;
      RadiusTextView zysx = rootView.findViewById(id);
      if (zysx == null) {
        break missingId;
      }

      return new LayoutJqxxMoreBinding((RadiusLinearLayout) rootView, cdll, czya, root, txqz, zysx);
    }
    // If czya is missing, for example, the break leaves id at R.id.czya, and the exception reports
    // that name even when txqz or zysx are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
