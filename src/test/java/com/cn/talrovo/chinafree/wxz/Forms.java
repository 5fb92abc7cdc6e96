package com.cn.talrovo.chinafree.wxz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayDeque;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** How the user fills the equipment, personnel and vehicle forms: tapping what shows a text, on a screen or in a picker. */
public final class Forms {
    private Forms() {
    }

    /** The view under root that shows the text, or null. */
    public static View shown(View root, String text) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    /** Whether the first list under root (a BaseQuickAdapter's) holds a record showing the text, laid out or not. */
    public static boolean lists(View root, String text) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter) {
                return new Gson().toJson(((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getData()).contains(text);
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

    public static boolean lists(Activity screen, String text) {
        return lists(screen.getWindow().getDecorView(), text);
    }

    /** Taps the row or button that shows the text (the text's nearest clickable view). */
    public static void tapText(View root, String text) throws InterruptedException {
        Screens.waitFor(() -> shown(root, text) != null);
        View v = shown(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        Screens.tap(v);
    }

    public static void tapText(Activity screen, String text) throws InterruptedException {
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** Taps the entry that shows the text in the picker shown last (a dictionary tree or a bottom list). */
    public static void pick(String text) throws InterruptedException {
        View[] found = new View[1];
        Screens.waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing()) found[0] = shown(shown.get(i).getWindow().getDecorView(), text);
            }
            return found[0] != null;
        });
        assertNotNull(text, found[0]);
        tapText(found[0], text);
    }

    /** The row of a shown popup's list that holds the text, once it is listed (a chooser may load its rows). */
    public static View popupRow(String text) throws InterruptedException {
        View[] row = new View[1];
        Screens.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!d.isShowing()) continue;
                View found = shown(d.getWindow().getDecorView(), text);
                while (found != null && !(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
                if (found != null) {
                    row[0] = found;
                    return true;
                }
            }
            return false;
        });
        if (row[0] == null) fail("no row " + text);
        return row[0];
    }
}
