/*
 * Binds the activity_preview_pdf layout, whose LinearLayout root holds a PDFView, a WebView, a
 * Toolbar, a TextView and a RadiusRelativeLayout. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds the five children by id, stops at the first one missing and
 * throws a NullPointerException naming it. The root is stored twice: in the private rootLayout
 * returned by getRoot and in the public rootView field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPreviewPdfBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final PDFView pdfView;

  /**
   * A public field holding the root itself, not a child found by id.
   */
  public final LinearLayout rootView;

  public final RadiusRelativeLayout rrlCall;

  public final Toolbar titleToolbar;

  public final TextView tvTitle;

  public final WebView webContain;

  private ActivityPreviewPdfBinding(LinearLayout rootLayout, PDFView pdfView,
      LinearLayout rootView, RadiusRelativeLayout rrlCall, Toolbar titleToolbar, TextView tvTitle,
      WebView webContain) {
    this.rootLayout = rootLayout;
    this.pdfView = pdfView;
    this.rootView = rootView;
    this.rrlCall = rrlCall;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
    this.webContain = webContain;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ActivityPreviewPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreviewPdfBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add is done by hand with addView.
    View root = inflater.inflate(R.layout.activity_preview_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPreviewPdfBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.wxz.R.id.pdfView;
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups while id still holds the pdfView id. A root
      // that is not a LinearLayout therefore throws ClassCastException here instead of giving the
      // missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = com.cn.talrovo.chinafree.wxz.R.id.rrl_call;
      RadiusRelativeLayout rrlCall = (RadiusRelativeLayout) rootView.findViewById(id);
      if (rrlCall == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.wxz.R.id.web_contain;
      WebView webContain = (WebView) rootView.findViewById(id);
      if (webContain == null) {
        break missingId;
      }

      return new ActivityPreviewPdfBinding(rootLayout, pdfView, (LinearLayout) rootView, rrlCall,
          titleToolbar, tvTitle, webContain);
    }
    // Example: if only web_contain returns null, the four earlier views were found, id holds the
    // web_contain id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
