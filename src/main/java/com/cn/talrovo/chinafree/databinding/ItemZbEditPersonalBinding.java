/*
 * Binds the item_zb_edit_personal layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up the single RadiusTextView with ID text and
 * wraps it, together with the FrameLayout root, in a holder whose fields are final. Callers then
 * reach the view through the public text field instead of calling findViewById each time.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemZbEditPersonalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusTextView text;

  private ItemZbEditPersonalBinding(@NonNull FrameLayout rootView, @NonNull RadiusTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZbEditPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attachToRoot is false, so the root only takes its layout params from
    // parent; attaching depends on the caller's flag, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_zb_edit_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbEditPersonalBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break leaves id holding the missing view's ID, and only then does
    // the code after the block run.
    missingId: {
      RadiusTextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      return new ItemZbEditPersonalBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
