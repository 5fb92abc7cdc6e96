package com.baozi.treerecyclerview.manager;

import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes the rows of a tree list: each group stands with all its rows below it.
 */
public class ItemManager {
    private final TreeRecyclerAdapter adapter;

    public ItemManager(TreeRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public TreeRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void replaceAllItem(List<TreeItem<?>> items) {
        adapter.getData().clear();
        addItems(0, items);
        notifyDataChanged();
    }

    public void addItems(int position, List<TreeItem<?>> items) {
        adapter.getData().addAll(position, flatten(items));
    }

    /** Takes the row out, with the rows below it. */
    public void removeItem(TreeItem<?> item) {
        List<TreeItem<?>> gone = new ArrayList<>();
        gone.add(item);
        if (item instanceof TreeItemGroup) {
            gone.addAll(flatten(((TreeItemGroup<?>) item).getChild()));
        }
        adapter.getData().removeAll(gone);
    }

    public int getItemPosition(TreeItem<?> item) {
        return adapter.getData().indexOf(item);
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    private List<TreeItem<?>> flatten(List<TreeItem<?>> items) {
        List<TreeItem<?>> rows = new ArrayList<>();
        for (TreeItem<?> item : items) {
            item.setItemManager(this);
            rows.add(item);
            if (item instanceof TreeItemGroup) {
                rows.addAll(flatten(((TreeItemGroup<?>) item).getChild()));
            }
        }
        return rows;
    }
}
