/*
 * Binds the send-instructions popup layout, a LinearLayout root with a remember checkbox, subject
 * and content inputs, a submit button, a tag flow layout and five text views, to typed final
 * fields. Either inflate overload builds the layout and calls bind, which resolves the ten
 * children by id in field order and constructs the binding only when every lookup finds a view.
 * The first missing child ends binding with a NullPointerException naming its resource id. Callers
 * then read inputs and attach listeners through the fields and show getRoot as the popup content.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XpopupSendInstructionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckRemember;

  /**
   * RadiusEditText here is imported from a different library than in the other popup bindings, so
   * the layout must declare this class for the lookup to succeed.
   */
  @NonNull
  public final RadiusEditText etContent;

  @NonNull
  public final RadiusEditText etSubject;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubject;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvTemplate;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private XpopupSendInstructionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckRemember, @NonNull RadiusEditText etContent,
      @NonNull RadiusEditText etSubject, @NonNull SuperButton stvSubmit,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView tvContent, @NonNull TextView tvSubject,
      @NonNull AppCompatTextView tvTemplate, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ckRemember = ckRemember;
    this.etContent = etContent;
    this.etSubject = etSubject;
    this.stvSubmit = stvSubmit;
    this.tagLayout = tagLayout;
    this.tvContent = tvContent;
    this.tvSubject = tvSubject;
    this.tvTemplate = tvTemplate;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSendInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSendInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so bind always receives this layout's root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout._xpopup_send_instructions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSendInstructionsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      // The ids below come from three different R classes; findViewById searches the whole subtree
      // of rootView for each of them.
      id = com.cn.talrovo.chinafree.wxz.R.id.ck_remember;
      CheckBox ckRemember = rootView.findViewById(id);
      if (ckRemember == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_content;
      RadiusEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.et_subject;
      RadiusEditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.stv_submit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tag_layout;
      // A view with this id that is not a TagFlowLayout throws ClassCastException on this
      // assignment instead of reaching the null check.
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // This lookup alone uses this module's R class.
      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_template;
      AppCompatTextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if all ten lookups return views, this line builds the binding; if tv_tip alone is
      // absent, the break skips this line and tv_title's lookup, and the exception names tv_tip.
      return new XpopupSendInstructionsLayoutBinding((LinearLayout) rootView, ckRemember, etContent,
          etSubject, stvSubmit, tagLayout, tvContent, tvSubject, tvTemplate, tvTip, tvTitle);
    }
    // getResourceName turns the id saved at the break into a package:id/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
