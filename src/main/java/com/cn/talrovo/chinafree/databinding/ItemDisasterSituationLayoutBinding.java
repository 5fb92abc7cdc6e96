/*
 * Holds direct references to the views of the item_disaster_situation_layout resource so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind finds each required child by ID in a fixed order and
 * stops at the first one that is absent; otherwise it passes all of them to the private
 * constructor. The resulting object keeps the root and 36 child views in final fields, and getRoot
 * returns the root, which bind expects to be a RadiusLinearLayout.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

/**
 * Implements ViewBinding, whose contract here is getRoot; the class is final and its constructor
 * private, so instances come only from bind or from the inflate methods that call it.
 */
public final class ItemDisasterSituationLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower RadiusLinearLayout type; it is the
   * same object bind received, cast only after every child lookup succeeded.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor; bind passes only non-null
   * lookups to it, so these fields never hold null and callers need no null checks.
   */
  @NonNull
  public final ImageView ivJyxx;

  @NonNull
  public final ImageView ivSwxx;

  @NonNull
  public final ImageView ivXcxx;

  @NonNull
  public final LinearLayout llFileItem;

  @NonNull
  public final LinearLayout llJyxxContent;

  @NonNull
  public final LinearLayout llJyxxTitle;

  @NonNull
  public final LinearLayout llSwxxContent;

  @NonNull
  public final LinearLayout llSwxxTitle;

  @NonNull
  public final LinearLayout llXcxxContent;

  @NonNull
  public final LinearLayout llXcxxTitle;

  /**
   * The binding only stores this RecyclerView and attaches no adapter or layout manager, so the
   * code using the binding must set those before any rows can show.
   */
  @NonNull
  public final RecyclerView rvItemFormFiles;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCyjycls;

  @NonNull
  public final TextView tvCyjydws;

  @NonNull
  public final TextView tvCyjyrs;

  @NonNull
  public final TextView tvJywzs;

  @NonNull
  public final TextView tvJyzbs;

  @NonNull
  public final TextView tvQzbkrs;

  @NonNull
  public final TextView tvQzslrs;

  @NonNull
  public final TextView tvQzssrs;

  @NonNull
  public final TextView tvQzswrs;

  @NonNull
  public final TextView tvQzzsrs;

  @NonNull
  public final TextView tvShjylls;

  @NonNull
  public final TextView tvSzrs;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXcfk;

  @NonNull
  public final TextView tvXfyslrs;

  @NonNull
  public final TextView tvXfyssrs;

  @NonNull
  public final TextView tvXfyswrs;

  @NonNull
  public final TextView tvXfyzsrs;

  @NonNull
  public final TextView tvYjyrs;

  @NonNull
  public final TextView tvYsjczs;

  @NonNull
  public final TextView tvYsjjzs;

  @NonNull
  public final TextView tvYsjmj;

  @NonNull
  public final TextView tvYzyrs;

  /**
   * Arguments are positional and many share a type, so this order must match the call at the end
   * of bind exactly; swapping two TextView arguments would still compile but wire each field to
   * the other's view.
   */
  private ItemDisasterSituationLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull ImageView ivJyxx, @NonNull ImageView ivSwxx, @NonNull ImageView ivXcxx,
      @NonNull LinearLayout llFileItem, @NonNull LinearLayout llJyxxContent,
      @NonNull LinearLayout llJyxxTitle, @NonNull LinearLayout llSwxxContent,
      @NonNull LinearLayout llSwxxTitle, @NonNull LinearLayout llXcxxContent,
      @NonNull LinearLayout llXcxxTitle, @NonNull RecyclerView rvItemFormFiles,
      @NonNull TextView tvContent, @NonNull TextView tvCyjycls, @NonNull TextView tvCyjydws,
      @NonNull TextView tvCyjyrs, @NonNull TextView tvJywzs, @NonNull TextView tvJyzbs,
      @NonNull TextView tvQzbkrs, @NonNull TextView tvQzslrs, @NonNull TextView tvQzssrs,
      @NonNull TextView tvQzswrs, @NonNull TextView tvQzzsrs, @NonNull TextView tvShjylls,
      @NonNull TextView tvSzrs, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvXcfk, @NonNull TextView tvXfyslrs, @NonNull TextView tvXfyssrs,
      @NonNull TextView tvXfyswrs, @NonNull TextView tvXfyzsrs, @NonNull TextView tvYjyrs,
      @NonNull TextView tvYsjczs, @NonNull TextView tvYsjjzs, @NonNull TextView tvYsjmj,
      @NonNull TextView tvYzyrs) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.ivJyxx = ivJyxx;
    this.ivSwxx = ivSwxx;
    this.ivXcxx = ivXcxx;
    this.llFileItem = llFileItem;
    this.llJyxxContent = llJyxxContent;
    this.llJyxxTitle = llJyxxTitle;
    this.llSwxxContent = llSwxxContent;
    this.llSwxxTitle = llSwxxTitle;
    this.llXcxxContent = llXcxxContent;
    this.llXcxxTitle = llXcxxTitle;
    this.rvItemFormFiles = rvItemFormFiles;
    this.tvContent = tvContent;
    this.tvCyjycls = tvCyjycls;
    this.tvCyjydws = tvCyjydws;
    this.tvCyjyrs = tvCyjyrs;
    this.tvJywzs = tvJywzs;
    this.tvJyzbs = tvJyzbs;
    this.tvQzbkrs = tvQzbkrs;
    this.tvQzslrs = tvQzslrs;
    this.tvQzssrs = tvQzssrs;
    this.tvQzswrs = tvQzswrs;
    this.tvQzzsrs = tvQzzsrs;
    this.tvShjylls = tvShjylls;
    this.tvSzrs = tvSzrs;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvXcfk = tvXcfk;
    this.tvXfyslrs = tvXfyslrs;
    this.tvXfyssrs = tvXfyssrs;
    this.tvXfyswrs = tvXfyswrs;
    this.tvXfyzsrs = tvXfyzsrs;
    this.tvYjyrs = tvYjyrs;
    this.tvYsjczs = tvYsjczs;
    this.tvYsjjzs = tvYsjjzs;
    this.tvYsjmj = tvYsjmj;
    this.tvYzyrs = tvYzyrs;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisasterSituationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes from the XML are dropped; use the three-argument form when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisasterSituationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters suited to
    // that parent while leaving the view detached; attaching is done separately below so the same
    // root object is both added and bound.
    View root = inflater.inflate(R.layout.item_disaster_situation_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so an inflated layout lacking a required ID fails here
    // rather than later when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ItemDisasterSituationLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // The labeled block gives all failures one exit: each null check breaks to the code after the
    // block, while full success returns from inside it, so the throw below runs only when some
    // view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both iv_swxx and tv_time
      // were absent, only iv_swxx would be reported because the later lookups never run.
      id = R.id.iv_jyxx;
      // findViewById searches the root and its descendants; if a view with this ID exists but is
      // not an ImageView, the cast throws ClassCastException before the null check is reached.
      ImageView ivJyxx = (ImageView) rootView.findViewById(id);
      if (ivJyxx == null) {
        break missingId;
      }

      id = R.id.iv_swxx;
      ImageView ivSwxx = (ImageView) rootView.findViewById(id);
      if (ivSwxx == null) {
        break missingId;
      }

      id = R.id.iv_xcxx;
      ImageView ivXcxx = (ImageView) rootView.findViewById(id);
      if (ivXcxx == null) {
        break missingId;
      }

      id = R.id.ll_file_item;
      LinearLayout llFileItem = (LinearLayout) rootView.findViewById(id);
      if (llFileItem == null) {
        break missingId;
      }

      id = R.id.ll_jyxx_content;
      LinearLayout llJyxxContent = (LinearLayout) rootView.findViewById(id);
      if (llJyxxContent == null) {
        break missingId;
      }

      id = R.id.ll_jyxx_title;
      LinearLayout llJyxxTitle = (LinearLayout) rootView.findViewById(id);
      if (llJyxxTitle == null) {
        break missingId;
      }

      id = R.id.ll_swxx_content;
      LinearLayout llSwxxContent = (LinearLayout) rootView.findViewById(id);
      if (llSwxxContent == null) {
        break missingId;
      }

      id = R.id.ll_swxx_title;
      LinearLayout llSwxxTitle = (LinearLayout) rootView.findViewById(id);
      if (llSwxxTitle == null) {
        break missingId;
      }

      id = R.id.ll_xcxx_content;
      LinearLayout llXcxxContent = (LinearLayout) rootView.findViewById(id);
      if (llXcxxContent == null) {
        break missingId;
      }

      id = R.id.ll_xcxx_title;
      LinearLayout llXcxxTitle = (LinearLayout) rootView.findViewById(id);
      if (llXcxxTitle == null) {
        break missingId;
      }

      id = R.id.rv_item_form_files;
      RecyclerView rvItemFormFiles = (RecyclerView) rootView.findViewById(id);
      if (rvItemFormFiles == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cyjycls;
      TextView tvCyjycls = (TextView) rootView.findViewById(id);
      if (tvCyjycls == null) {
        break missingId;
      }

      id = R.id.tv_cyjydws;
      TextView tvCyjydws = (TextView) rootView.findViewById(id);
      if (tvCyjydws == null) {
        break missingId;
      }

      id = R.id.tv_cyjyrs;
      TextView tvCyjyrs = (TextView) rootView.findViewById(id);
      if (tvCyjyrs == null) {
        break missingId;
      }

      id = R.id.tv_jywzs;
      TextView tvJywzs = (TextView) rootView.findViewById(id);
      if (tvJywzs == null) {
        break missingId;
      }

      id = R.id.tv_jyzbs;
      TextView tvJyzbs = (TextView) rootView.findViewById(id);
      if (tvJyzbs == null) {
        break missingId;
      }

      id = R.id.tv_qzbkrs;
      TextView tvQzbkrs = (TextView) rootView.findViewById(id);
      if (tvQzbkrs == null) {
        break missingId;
      }

      id = R.id.tv_qzslrs;
      TextView tvQzslrs = (TextView) rootView.findViewById(id);
      if (tvQzslrs == null) {
        break missingId;
      }

      id = R.id.tv_qzssrs;
      TextView tvQzssrs = (TextView) rootView.findViewById(id);
      if (tvQzssrs == null) {
        break missingId;
      }

      id = R.id.tv_qzswrs;
      TextView tvQzswrs = (TextView) rootView.findViewById(id);
      if (tvQzswrs == null) {
        break missingId;
      }

      id = R.id.tv_qzzsrs;
      TextView tvQzzsrs = (TextView) rootView.findViewById(id);
      if (tvQzzsrs == null) {
        break missingId;
      }

      id = R.id.tv_shjylls;
      TextView tvShjylls = (TextView) rootView.findViewById(id);
      if (tvShjylls == null) {
        break missingId;
      }

      id = R.id.tv_szrs;
      TextView tvSzrs = (TextView) rootView.findViewById(id);
      if (tvSzrs == null) {
        break missingId;
      }

      // Example: if tv_time is missing while all earlier IDs are present, the break leaves id set
      // to R.id.tv_time and the error below names that resource.
      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xcfk;
      TextView tvXcfk = (TextView) rootView.findViewById(id);
      if (tvXcfk == null) {
        break missingId;
      }

      id = R.id.tv_xfyslrs;
      TextView tvXfyslrs = (TextView) rootView.findViewById(id);
      if (tvXfyslrs == null) {
        break missingId;
      }

      id = R.id.tv_xfyssrs;
      TextView tvXfyssrs = (TextView) rootView.findViewById(id);
      if (tvXfyssrs == null) {
        break missingId;
      }

      id = R.id.tv_xfyswrs;
      TextView tvXfyswrs = (TextView) rootView.findViewById(id);
      if (tvXfyswrs == null) {
        break missingId;
      }

      id = R.id.tv_xfyzsrs;
      TextView tvXfyzsrs = (TextView) rootView.findViewById(id);
      if (tvXfyzsrs == null) {
        break missingId;
      }

      id = R.id.tv_yjyrs;
      TextView tvYjyrs = (TextView) rootView.findViewById(id);
      if (tvYjyrs == null) {
        break missingId;
      }

      id = R.id.tv_ysjczs;
      TextView tvYsjczs = (TextView) rootView.findViewById(id);
      if (tvYsjczs == null) {
        break missingId;
      }

      id = R.id.tv_ysjjzs;
      TextView tvYsjjzs = (TextView) rootView.findViewById(id);
      if (tvYsjjzs == null) {
        break missingId;
      }

      id = R.id.tv_ysjmj;
      TextView tvYsjmj = (TextView) rootView.findViewById(id);
      if (tvYsjmj == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every child view was found.
      id = R.id.tv_yzyrs;
      TextView tvYzyrs = (TextView) rootView.findViewById(id);
      if (tvYzyrs == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root of the wrong type
      // throws ClassCastException instead of the missing-view error, and only when all IDs are
      // present.
      return new ItemDisasterSituationLayoutBinding((RadiusLinearLayout) rootView, ivJyxx, ivSwxx,
          ivXcxx, llFileItem, llJyxxContent, llJyxxTitle, llSwxxContent, llSwxxTitle, llXcxxContent,
          llXcxxTitle, rvItemFormFiles, tvContent, tvCyjycls, tvCyjydws, tvCyjyrs, tvJywzs, tvJyzbs,
          tvQzbkrs, tvQzslrs, tvQzssrs, tvQzswrs, tvQzzsrs, tvShjylls, tvSzrs, tvTime, tvTitle,
          tvXcfk, tvXfyslrs, tvXfyssrs, tvXfyswrs, tvXfyzsrs, tvYjyrs, tvYsjczs, tvYsjjzs, tvYsjmj,
          tvYzyrs);
    }
    // getResourceName turns the numeric ID back into its full resource name (package, type and
    // entry), so the message shows a name such as id/tv_time rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding is ever returned; a missing view always ends in this
    // NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
