package com.baozi.treerecyclerview.item;

import java.util.ArrayList;
import java.util.List;

/**
 * A row with rows below it, made from its data by initChild when the data is set.
 */
public abstract class TreeItemGroup<D> extends TreeItem<D> {
    private List<TreeItem<?>> child = new ArrayList<>();

    @Override
    public void setData(D data) {
        super.setData(data);
        List<TreeItem<?>> items = initChild(data);
        child = items != null ? items : new ArrayList<>();
    }

    public List<TreeItem<?>> getChild() {
        return child;
    }

    /** The rows below this one; none unless the group says so. */
    public List<TreeItem<?>> initChild(D data) {
        return null;
    }
}
