package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;

/**
 * A unit in the department tree: its id, name, parent and depth (jjtype, 0 for the top), whether it is
 * picked, and the record it was made from. SecondNode holds its children.
 */
public abstract class RootNode extends BaseExpandNode {
    public String id;
    public String dept_name;
    public String parent_id;
    public int jjtype;
    public boolean isSelect;
    private Object sourceData;

    public String getDept_name() {
        return dept_name;
    }

    public int getJjtype() {
        return jjtype;
    }

    public Object getSourceData() {
        return sourceData;
    }

    public void setSourceData(Object sourceData) {
        this.sourceData = sourceData;
    }
}
