package com.vincent.abcl.librarybase.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Lays tilted lines of text over an activity's content, repeated across the screen.
 */
public class Watermark {
    private static final Watermark INSTANCE = new Watermark();
    private int textColor = 0xAEAEAEAE;

    public static Watermark getInstance() {
        return INSTANCE;
    }

    public int getTextColor() {
        return textColor;
    }

    public Watermark setTextColor(int color) {
        textColor = color;
        return this;
    }

    public void show(Activity activity, String text) {
        show(activity, Collections.singletonList(text));
    }

    /** Replaces any watermark the activity shows with one of these lines. */
    public void show(Activity activity, List<String> lines) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View old = root.findViewWithTag(Watermark.class);
        if (old != null) {
            root.removeView(old);
        }
        MarkView view = new MarkView(activity, lines, textColor);
        view.setTag(Watermark.class);
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Draws the lines; it takes no touches, so the content below stays usable. */
    public static class MarkView extends View {
        final List<String> lines;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MarkView(Context context, List<String> lines, int color) {
            super(context);
            this.lines = lines;
            paint.setColor(color);
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float lineHeight = paint.getTextSize() * 1.4f;
            float step = lineHeight * (lines.size() + 3);
            canvas.save();
            canvas.rotate(-30, getWidth() / 2f, getHeight() / 2f);
            for (float y = -getHeight(); y < getHeight() * 2; y += step) {
                for (float x = -getWidth(); x < getWidth() * 2; x += getWidth() / 2f) {
                    for (int i = 0; i < lines.size(); i++) {
                        canvas.drawText(lines.get(i), x, y + i * lineHeight, paint);
                    }
                }
            }
            canvas.restore();
        }
    }
}
