package accessory.rvm.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The photo tab's grid: two columns of the adapter's cells, each cell as tall as its content. */
public class StaggeredGridView extends GridView {

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(2);
    }
}
