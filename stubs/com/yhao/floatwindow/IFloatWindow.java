// Stand-in for FloatWindow (com.yhao.floatwindow), not the library itself: a view floating over the app's screens.
package com.yhao.floatwindow;

import android.view.View;

public interface IFloatWindow {
    void show();

    void hide();

    View getView();
}
