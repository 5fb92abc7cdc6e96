package com.cn.talrovo.chinafree.wxz;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user meets on a laid-out screen: each control (a view with a click listener, a field, a check box)
 * and each text that is shown, with its size and place, and the faults that keep it from the user: 0 px,
 * off the screen (outside a scrolling view's reach), not reached by a touch at its centre, a control with
 * no word or picture, a text in its background's colour.
 */
public final class Layouts {
    private Layouts() {
    }

    /** The faults of the shown views under root, one line each ("ZERO", "OFF", "COVERED", "NOWORD", "HIDDEN"). */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        check(root, root, faults, null);
        return faults;
    }

    /** Prints each shown control and text with its size and place on the screen, then the faults. */
    public static void print(View root) {
        List<String> lines = new ArrayList<>(), faults = new ArrayList<>();
        check(root, root, faults, lines);
        for (String line : lines) System.out.println("  " + line);
        for (String fault : faults) System.out.println("  FAULT " + fault);
    }

    private static void check(View root, View view, List<String> faults, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean control = view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton;
        if (control || view instanceof TextView && ((TextView) view).length() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String name = name(view) + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1];
            if (lines != null) lines.add(name + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add("ZERO " + name);
            } else if (!scrolled(view)) {
                Rect shown = new Rect();
                int[] origin = location(root);
                int x = at[0] - origin[0], y = at[1] - origin[1];
                if (!view.getGlobalVisibleRect(shown) || shown.width() * shown.height() * 2 < view.getWidth() * view.getHeight()
                        || x < 0 || y < 0 || x + view.getWidth() > root.getWidth() + 1 || y + view.getHeight() > root.getHeight() + 1) {
                    faults.add("OFF " + name + " in " + root.getWidth() + "x" + root.getHeight());
                } else if (control) {
                    View top = touched(root, x + view.getWidth() / 2, y + view.getHeight() / 2);
                    if (!within(top, view)) faults.add("COVERED " + name + " by " + (top == null ? "nothing" : name(top)));
                }
            }
            if (control && !(view instanceof EditText) && blank(view)) faults.add("NOWORD " + name);
            if (view instanceof TextView && ((TextView) view).length() > 0 && hidden((TextView) view)) faults.add("HIDDEN " + name);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(root, group.getChildAt(i), faults, lines);
        }
    }

    private static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + view.getId();
            }
        }
        return view.getClass().getSimpleName() + id;
    }

    /** In a list, a scrolling view, a pager or a refresh layout (which pulls its header in), which brings its views onto the screen. */
    private static boolean scrolled(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager
                    || p instanceof SmartRefreshLayout) return true;
        }
        return false;
    }

    private static int[] location(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** The touched view is the view or lies inside it: the touch reaches it first. */
    private static boolean within(View touched, View view) {
        for (View v = touched; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) return true;
        }
        return false;
    }

    /** The view that takes a touch at (x, y) of this view: the topmost shown child there first, else a clickable self. */
    private static View touched(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int cx = x + view.getScrollX() - child.getLeft(), cy = y + view.getScrollY() - child.getTop();
                if (child.getVisibility() != View.VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) continue;
                View taken = touched(child, cx, cy);
                if (taken != null) return taken;
            }
        }
        return view.isClickable() || view.isLongClickable() || view.hasOnClickListeners() ? view : null;
    }

    /** Shows nothing: no text or hint, no picture, no background, no shown child. */
    private static boolean blank(View view) {
        if (view.getBackground() != null && !(view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getAlpha() == 0)) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0 || text.getHint() != null && text.getHint().length() > 0) return false;
            for (Drawable d : text.getCompoundDrawables()) if (d != null) return false;
            return !(view instanceof CompoundButton);
        }
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() == null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE && !blank(group.getChildAt(i))) return false;
            }
        }
        return true;
    }

    /** The text's colour is its nearest solid background's (a drawn shape's colour is not read: no fault). */
    private static boolean hidden(TextView text) {
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable ground = v.getBackground();
            if (ground instanceof ColorDrawable && ((ColorDrawable) ground).getAlpha() == 0) continue;
            if (ground instanceof ColorDrawable && ((ColorDrawable) ground).getAlpha() == 255) {
                return (((ColorDrawable) ground).getColor() & 0xffffff) == (text.getCurrentTextColor() & 0xffffff);
            }
            if (ground != null) return false;
        }
        return false;
    }
}
