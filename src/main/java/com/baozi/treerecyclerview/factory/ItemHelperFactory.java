package com.baozi.treerecyclerview.factory;

import com.baozi.treerecyclerview.annotation.TreeItemType;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the rows of a tree list from its data.
 */
public final class ItemHelperFactory {
    private ItemHelperFactory() {
    }

    public static List<TreeItem<?>> createItems(List<?> data) {
        return createItems(data, null, null);
    }

    /**
     * One row for each datum, of itemClass, or, where that is null, of the class that the datum's
     * class names in its TreeItemType annotation; parent is the group the rows are in.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<TreeItem<?>> createItems(List<?> data, Class<? extends TreeItem> itemClass, TreeItemGroup<?> parent) {
        List<TreeItem<?>> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        for (Object datum : data) {
            try {
                Class<?> type = itemClass != null ? itemClass
                        : Class.forName(datum.getClass().getAnnotation(TreeItemType.class).type()[0]);
                TreeItem item = (TreeItem) type.getDeclaredConstructor().newInstance();
                item.setParentItem(parent);
                item.setData(datum);
                items.add(item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no tree item for " + datum.getClass(), e);
            }
        }
        return items;
    }
}
