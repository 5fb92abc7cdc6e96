// Stand-in for SuperTextView's SuperButton (com.allen.library), not the library itself: a button that draws its
// rounded shape, with a pressed and a disabled colour, from the sCorners / sSolid / sStroke attributes.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        if (a.getBoolean(R.styleable.SuperButton_sUseSelector, true) && a.hasValue(R.styleable.SuperButton_sSolidColor)) {
            int solid = a.getColor(R.styleable.SuperButton_sSolidColor, 0);
            float corners = a.getDimension(R.styleable.SuperButton_sCornersRadius, 0);
            int strokeWidth = a.getDimensionPixelSize(R.styleable.SuperButton_sStrokeWidth, 0);
            int strokeColor = a.getColor(R.styleable.SuperButton_sStrokeColor, 0);
            int pressed = a.getColor(R.styleable.SuperButton_sSelectorPressedColor, solid);
            int disabled = a.getColor(R.styleable.SuperButton_sSelectorDisableColor, solid);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(disabled, corners, strokeWidth, strokeColor));
            states.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, corners, strokeWidth, strokeColor));
            states.addState(new int[]{}, shape(solid, corners, strokeWidth, strokeColor));
            setBackground(states);
        }
        a.recycle();
    }

    private static GradientDrawable shape(int color, float corners, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(corners);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
