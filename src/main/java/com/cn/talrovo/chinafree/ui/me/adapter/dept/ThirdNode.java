package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A leaf of the department tree, below SecondNode: NodeAdapter gives it its own item type; it has no children.
 */
public class ThirdNode extends BaseNode {

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
