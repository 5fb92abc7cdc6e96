/*
 * Base adapter holding a string list; items is package-visible so callers can replace it.
 */
package accessory.motoAcc;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class StringListAdapter extends BaseAdapter {
    List<String> items;

    public StringListAdapter(List<String> items) {
        this.items = items;
    }
}
