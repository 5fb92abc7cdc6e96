// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not the library itself: a header view, shown above the content while it is pulled down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Called as the pull changes: the pulled distance against the header's height, and whether it refreshes. */
    void onMoving(float percent, boolean refreshing);
}
