/*
 * Gives typed access to a button-bar layout with a LinearLayout root: seven TextViews, three plain
 * Views, and the root a second time as layoutTool. inflate builds the tree and calls bind. bind
 * resolves most IDs from the com.cn.talrovo.chinafree.wxz.R class and checks each in turn. It
 * either returns a binding or throws, naming the first ID it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class LayoutDisasterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutTool;

  @NonNull
  public final TextView tvAround;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvCorrection;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPlot;

  /**
   * These three are typed only as View, so the layout may use any view type under their IDs.
   */
  @NonNull
  public final View vFeedback;

  @NonNull
  public final View vMessageCorrection;

  @NonNull
  public final View vPlotFeedback;

  /**
   * Private, so instances come only from bind; it stores the references as given, including the
   * root twice.
   */
  private LayoutDisasterButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTool, @NonNull TextView tvAround, @NonNull TextView tvCommand,
      @NonNull TextView tvCorrection, @NonNull TextView tvFeedback, @NonNull TextView tvMessage,
      @NonNull TextView tvNotes, @NonNull TextView tvPlot, @NonNull View vFeedback,
      @NonNull View vMessageCorrection, @NonNull View vPlotFeedback) {
    this.rootView = rootView;
    this.layoutTool = layoutTool;
    this.tvAround = tvAround;
    this.tvCommand = tvCommand;
    this.tvCorrection = tvCorrection;
    this.tvFeedback = tvFeedback;
    this.tvMessage = tvMessage;
    this.tvNotes = tvNotes;
    this.tvPlot = tvPlot;
    this.vFeedback = vFeedback;
    this.vMessageCorrection = vMessageCorrection;
    this.vPlotFeedback = vPlotFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisasterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisasterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the addView below does the attaching, so root
    // stays this layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_disaster_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisasterButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    LinearLayout layoutTool = (LinearLayout) rootView;
    int id;
    // The cast of rootView to LinearLayout above has already run, so a different root type fails
    // with ClassCastException before any ID is checked. Inside this block, a failed lookup breaks
    // out with id left on the missing view's ID.
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.tv_around;
      TextView tvAround = rootView.findViewById(id);
      if (tvAround == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_command;
      TextView tvCommand = rootView.findViewById(id);
      if (tvCommand == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_correction;
      TextView tvCorrection = rootView.findViewById(id);
      if (tvCorrection == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.tv_plot;
      TextView tvPlot = rootView.findViewById(id);
      if (tvPlot == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.v_feedback;
      View vFeedback = rootView.findViewById(id);
      if (vFeedback == null) {
        break missingId;
      }

      // Only this ID comes from the app's own R class; every other lookup in this method uses
      // com.cn.talrovo.chinafree.wxz.R.
      id = R.id.v_message_correction;
      View vMessageCorrection = rootView.findViewById(id);
      if (vMessageCorrection == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.v_plot_feedback;
      View vPlotFeedback = rootView.findViewById(id);
      if (vPlotFeedback == null) {
        break missingId;
      }

      // The first two arguments are the same LinearLayout, the root.
      return new LayoutDisasterButtonBinding((LinearLayout) rootView, layoutTool, tvAround,
          tvCommand, tvCorrection, tvFeedback, tvMessage, tvNotes, tvPlot, vFeedback,
          vMessageCorrection, vPlotFeedback);
    }
    // Builds the message from the resource name of the last ID assigned, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
