// Stand-in for FloatWindow (com.yhao.floatwindow), not the library itself: builds the one floating window (its view over an overlay window of the
// WindowManager) and hands it out by get().
package com.yhao.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class FloatWindow {

    private static IFloatWindow window;

    private FloatWindow() {
    }

    /** The window that with(...).build() made; null until one is built. */
    public static IFloatWindow get() {
        return window;
    }

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    public static class B {

        private final Context context;
        private View view;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setView(int layoutId) {
            this.view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public void build() {
            window = new OverlayWindow(context, view);
        }
    }

    private static class OverlayWindow implements IFloatWindow {

        private final WindowManager windowManager;
        private final View view;
        private boolean added;

        OverlayWindow(Context context, View view) {
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.view = view;
        }

        @Override
        public void show() {
            if (!added) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                windowManager.addView(view, lp);
                added = true;
            }
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            view.setVisibility(View.GONE);
        }

        @Override
        public View getView() {
            return view;
        }
    }
}
