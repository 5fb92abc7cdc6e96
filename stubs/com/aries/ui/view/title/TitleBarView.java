// Stand-in for UIWidget (com.aries.ui), not the library itself: a title bar with a left item, a main title over a
// sub title, and a right item; the left and right items call their click listeners.
package com.aries.ui.view.title;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {

    private final LinearLayout leftLayout;
    private final TextView leftText;
    private final TextView titleMain;
    private final TextView titleSub;
    private final TextView rightText;
    private final LinearLayout rightLayout;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        int pad = dp(12);
        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftText = new TextView(context);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setPadding(pad, 0, pad, 0);
        leftLayout.addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        titleMain = new TextView(context);
        titleMain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleMain.setSingleLine(true);
        titleMain.setEllipsize(TextUtils.TruncateAt.END);
        titleSub = new TextView(context);
        titleSub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleSub.setSingleLine(true);
        titleSub.setVisibility(GONE);
        center.addView(titleMain);
        center.addView(titleSub);
        addView(center, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        rightText.setPadding(pad, 0, pad, 0);
        rightLayout.addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        titleMain.setText(text);
        return this;
    }

    public TitleBarView setTitleMainTextColor(int color) {
        titleMain.setTextColor(color);
        return this;
    }

    public TitleBarView setTitleMainTextMarquee(boolean enable) {
        titleMain.setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        titleMain.setMarqueeRepeatLimit(-1);
        titleMain.setSelected(enable);
        return this;
    }

    public TitleBarView setTitleSubText(CharSequence text) {
        titleSub.setText(text);
        titleSub.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    public TitleBarView setTitleSubTextSize(float size) {
        titleSub.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleBarView setLeftTextDrawable(int resId) {
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setLeftVisible(boolean visible) {
        leftLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        rightText.setText(text);
        return this;
    }

    public TitleBarView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView addLeftAction(Action action) {
        leftLayout.addView(action.getView());
        return this;
    }

    /** An item of the left or right side. */
    public interface Action {
        View getView();
    }

    /** An item that shows the given view. */
    public class ViewAction implements Action {

        private final View view;

        public ViewAction(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }
    }
}
