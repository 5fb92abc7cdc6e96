package com.baozi.treerecyclerview.item;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.manager.ItemManager;

/**
 * A row of a tree list: its data, its layout and how it binds; parentItem is the group it is in.
 */
public abstract class TreeItem<D> {
    private D data;
    private TreeItemGroup<?> parentItem;
    private ItemManager itemManager;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public TreeItemGroup<?> getParentItem() {
        return parentItem;
    }

    public void setParentItem(TreeItemGroup<?> parentItem) {
        this.parentItem = parentItem;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public void setItemManager(ItemManager itemManager) {
        this.itemManager = itemManager;
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder viewHolder);

    /** The columns of a grid that the row takes: all of them unless it says less. */
    public int getSpanSize(int maxSpan) {
        return maxSpan;
    }

    public void onClick(ViewHolder viewHolder) {
    }

    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int position) {
    }
}
