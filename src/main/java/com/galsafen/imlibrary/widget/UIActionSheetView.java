package com.galsafen.imlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices that rises from the bottom of the screen: a title, the items and a cancel row. Picking an
 * item closes the sheet and hands its position to the listener.
 */
public class UIActionSheetView {
    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitle;
    private final LinearLayout mItems;
    private final TextView mCancel;
    private final List<TextView> mItemViews = new ArrayList<>();

    public interface OnSheetItemListener {
        void onClick(int position);
    }

    public UIActionSheetView(Context context) {
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitle = row(Color.GRAY);
        mTitle.setVisibility(TextView.GONE);
        root.addView(mTitle);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        root.addView(mItems);
        mCancel = row(Color.BLACK);
        mCancel.setText(android.R.string.cancel);
        mCancel.setOnClickListener(v -> dismiss());
        root.addView(mCancel);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(int color) {
        TextView view = new TextView(mContext);
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        return view;
    }

    public UIActionSheetView setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextView.VISIBLE);
        return this;
    }

    public UIActionSheetView setTitleColor(int colorRes) {
        mTitle.setTextColor(mContext.getResources().getColor(colorRes, null));
        return this;
    }

    public UIActionSheetView setTitleTextSize(int unit, float size) {
        mTitle.setTextSize(unit, size);
        return this;
    }

    public UIActionSheetView setCancelMessage(String message) {
        mCancel.setText(message);
        return this;
    }

    public UIActionSheetView setItems(List<String> items, OnSheetItemListener listener) {
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = row(Color.BLACK);
            item.setText(items.get(i));
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            mItems.addView(item);
            mItemViews.add(item);
        }
        return this;
    }

    public UIActionSheetView setItemsTextColorResource(int colorRes) {
        for (TextView item : mItemViews) {
            item.setTextColor(mContext.getResources().getColor(colorRes, null));
        }
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
