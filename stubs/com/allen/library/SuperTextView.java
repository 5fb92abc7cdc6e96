// Stand-in for SuperTextView (com.allen.library), not the library itself: a row with left, center and right texts
// (each with a top and a bottom line), left and right icons and a check box, set from the s* attributes and the
// setters below; the listeners are called on taps of the row or of its parts.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class SuperTextView extends BaseSuperTextView {

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getRightString() {
        return rightStringValue();
    }

    public SuperTextView setLeftString(CharSequence text) {
        show(getLeftTextView(), text);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        show(getLeftTopTextView(), text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        show(getLeftBottomTextView(), text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        show(getCenterTextView(), text);
        return this;
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        show(getCenterTopTextView(), text);
        return this;
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        show(getCenterBottomTextView(), text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        show(getRightTextView(), text);
        return this;
    }

    public SuperTextView setRightTopString(CharSequence text) {
        show(getRightTopTextView(), text);
        return this;
    }

    public SuperTextView setRightBottomString(CharSequence text) {
        show(getRightBottomTextView(), text);
        return this;
    }

    public SuperTextView setLeftIcon(int resId) {
        return setLeftIcon(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        icon(getLeftIconIV(), drawable);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        return setRightIcon(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    public SuperTextView setRightIcon(Drawable drawable) {
        icon(getRightIconIV(), drawable);
        return this;
    }

    public SuperTextView setCbChecked(boolean checked) {
        getCheckBox().setChecked(checked);
        return this;
    }

    public SuperTextView setCheckBoxCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        getCheckBox().setOnCheckedChangeListener(listener);
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        superTextViewClickListenerValue(listener);
        return this;
    }

    public SuperTextView setLeftTvClickListener(OnLeftTvClickListener listener) {
        getLeftTextView().setOnClickListener(listener == null ? null : v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setCenterTvClickListener(OnCenterTvClickListener listener) {
        getCenterTextView().setOnClickListener(listener == null ? null : v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setRightTvClickListener(OnRightTvClickListener listener) {
        getRightTextView().setOnClickListener(listener == null ? null : v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setRightBottomTvClickListener(OnRightBottomTvClickListener listener) {
        getRightBottomTextView().setOnClickListener(listener == null ? null : v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setRightTextGroupClickListener(OnRightTextGroupClickListener listener) {
        getRightGroup().setOnClickListener(listener == null ? null : v -> listener.onClickListener(v));
        return this;
    }

    public SuperTextView setRightImageViewClickListener(OnRightImageViewClickListener listener) {
        getRightIconIV().setOnClickListener(listener == null ? null : v -> listener.onClickListener((ImageView) v));
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    public interface OnCenterTvClickListener {
        void onClickListener();
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    public interface OnRightBottomTvClickListener {
        void onClickListener();
    }

    public interface OnRightTextGroupClickListener {
        void onClickListener(View view);
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }
}
