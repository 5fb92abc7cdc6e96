package com.cn.talrovo.chinafree.wxz.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog fragment shown at an anchor view: by default its top left sits at the anchor's bottom
 * left, and subclasses move it by overriding cd.
 */
public abstract class BaseAncDialog<VB extends ViewBinding> extends BaseVBDialogFragment<VB> {
    /** Window position on screen, from cd. */
    protected int left;
    protected int top;
    /** The screen position {x, y} for the dialog's top left corner. */
    public int[] cd(View anc) {
        int[] loc = new int[2];
        anc.getLocationOnScreen(loc);
        loc[1] += anc.getHeight();
        return loc;
    }

    public void show(FragmentManager manager, String tag, View anc) {
        int[] loc = cd(anc);
        left = loc[0];
        top = loc[1];
        show(manager, tag);
    }

    @Override
    public void initDialog(Dialog dialog, WindowManager.LayoutParams lp) {
        // A plain background without the dialog theme's insets: the window's size and place are the content's.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = left;
        lp.y = top;
    }
}
