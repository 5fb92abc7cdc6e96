/*
 * Holds typed references to the views of the activity_edit_msg layout. That layout is a
 * LinearLayout root with a message list, a refresh layout, panel-switching containers, an input
 * row with text, audio and keyboard controls, and a title toolbar. Both inflate overloads end in
 * bind, which looks up every child by ID and throws as soon as one is absent. The resulting object
 * is immutable, so each public field keeps the same view for the binding's lifetime.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.AudioRecordButton;
import com.cn.talrovo.chinafree.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and NonNull because bind calls the constructor only after all eighteen ID
 * lookups have succeeded.
 */
public final class ActivityEditMsgBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. The trailing underscore keeps it apart from the public
   * rootView field, which bind fills with the very same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AudioRecordButton audioRecord;

  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final LinearLayout llZqxx;

  @NonNull
  public final PanelView panelAddition;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same instance as rootView_, exposed publicly. bind casts the root rather than searching for
   * it, so no lookup can fail for this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoHidePanelRecyclerView rvMsg;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null. The
   * first and fourteenth parameters both receive the root.
   */
  private ActivityEditMsgBinding(@NonNull LinearLayout rootView_,
      @NonNull AudioRecordButton audioRecord, @NonNull LinearLayout bottomAction,
      @NonNull RelativeContentContainer contentView, @NonNull EditText editText,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAudio, @NonNull ImageView ivKeyboard,
      @NonNull LinearLayout llZqxx, @NonNull PanelView panelAddition,
      @NonNull PanelContainer panelContainer, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull AutoHidePanelRecyclerView rvMsg, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvDescribe, @NonNull TextView tvMember, @NonNull TextView tvSend,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.audioRecord = audioRecord;
    this.bottomAction = bottomAction;
    this.contentView = contentView;
    this.editText = editText;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivKeyboard = ivKeyboard;
    this.llZqxx = llZqxx;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rvMsg = rvMsg;
    this.titleToolbar = titleToolbar;
    this.tvDescribe = tvDescribe;
    this.tvMember = tvMember;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Convenience overload for a standalone root; it delegates with a null parent and attachToParent
   * false.
   */
  @NonNull
  public static ActivityEditMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since parent.addView is then
   * called directly.
   */
  @NonNull
  public static ActivityEditMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout parameters are built for that container, while
    // false stops the inflater from attaching it. Attaching separately keeps the returned view the
    // layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_edit_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, not only one from inflate; findViewById
   * searches the root and its descendants.
   */
  @NonNull
  public static ActivityEditMsgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The local id always holds the ID of the lookup just tried, so after a break it names exactly
    // the missing view.
    missingId: {
      // IDs are read from three different R classes (the app's own, wxz and imlibrary). A lookup
      // finds a view only if the layout assigns that exact ID.
      id = com.cn.talrovo.chinafree.wxz.R.id.audioRecord;
      AudioRecordButton audioRecord = rootView.findViewById(id);
      if (audioRecord == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      LinearLayout bottomAction = rootView.findViewById(id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeContentContainer contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.iv_keyboard;
      ImageView ivKeyboard = rootView.findViewById(id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.ll_zqxx;
      LinearLayout llZqxx = rootView.findViewById(id);
      if (llZqxx == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      PanelView panelAddition = rootView.findViewById(id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = rootView.findViewById(id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, when the root is not a
      // LinearLayout. It runs before the remaining lookups.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.rv_msg;
      AutoHidePanelRecyclerView rvMsg = rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument; both casts yield the same reference.
      return new ActivityEditMsgBinding((LinearLayout) rootView, audioRecord, bottomAction,
          contentView, editText, ivAdd, ivAudio, ivKeyboard, llZqxx, panelAddition, panelContainer,
          panelSwitchLayout, refreshLayout, rootView_, rvMsg, titleToolbar, tvDescribe, tvMember,
          tvSend, tvTitle);
    }
    // getResourceName expands the integer ID into a package:type/name string for the message. It
    // throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the layout lacks tv_send, every lookup through tv_member succeeds and this
    // message names tv_send.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
