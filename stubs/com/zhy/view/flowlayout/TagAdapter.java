// Stand-in for FlowLayout (com.zhy.view.flowlayout), not the library itself: gives the tags' data and their views to a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> checked = new HashSet<>();
    private Runnable onChanged;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** A hook for subclasses: whether the tag at this position starts checked, or the record of a chosen tag. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Checks the tags at these positions. */
    public void setSelectedList(int... positions) {
        checked.clear();
        for (int position : positions) {
            checked.add(position);
        }
        notifyDataChanged();
    }

    /** Checks the tags at these positions. */
    public void setSelectedList(Set<Integer> positions) {
        checked.clear();
        checked.addAll(positions);
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checked;
    }

    public void notifyDataChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    void setOnDataChangedListener(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
