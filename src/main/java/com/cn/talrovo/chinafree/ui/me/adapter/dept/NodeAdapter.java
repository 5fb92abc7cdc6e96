/*
 * Tree list adapter that registers one RootNodeProvider, passing on the selection flags, and maps
 * each node's class to a view type.
 */
package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Node adapter
 */
public class NodeAdapter extends BaseNodeAdapter {
    /**
     * RootNodeProvider sends this on expand or collapse, and checks for it in its partial bind to
     * animate only the arrow.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;
    private boolean canSelectFirst = false;
    private boolean isMultipleChoice = false;


    public NodeAdapter(boolean canselect) {
        addNodeProvider(new RootNodeProvider(canselect));
        canSelectFirst = canselect;
    }

    public NodeAdapter(boolean canSelectFirst, boolean isMultipleChoice) {
        addNodeProvider(new RootNodeProvider(canSelectFirst,isMultipleChoice));
        this.canSelectFirst = canSelectFirst;
        this.isMultipleChoice = isMultipleChoice;
    }

    public NodeAdapter() {
        this(false);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof SecondNode) {
            // SecondNode rows go to the provider whose getItemViewType returns 1, which is
            // RootNodeProvider.
            return 1;//RootNodeProvider标记
        } else if (node instanceof ThirdNode) {
            return 2;//SecondNodeProvider标记
        }
        // Any other node class gets -1, which matches neither type above.
        return -1;
    }
}
