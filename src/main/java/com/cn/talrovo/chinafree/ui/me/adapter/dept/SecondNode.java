package com.cn.talrovo.chinafree.ui.me.adapter.dept;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * First node entity class
 */
public class SecondNode extends RootNode {
    /**
     * Contains the second level node data of the current node, which can be updated in real time
     */
    private List<BaseNode> childNode;

    /**
     * Setting or adding children always collapses the node.
     */
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
        setExpanded(false);
    }
    /**
     * Throws if no child list was set before, since the list is not created here.
     */
    public void addChildNode(BaseNode root){
        this.childNode.add(root);
        setExpanded(false);
    }
    public SecondNode(){

    }
    public SecondNode(String title){
        dept_name=title;
    }
    public SecondNode(List<BaseNode> secondNodeList, String title) {
        this.childNode = secondNodeList;
        dept_name=title;
        setExpanded(false);
    }

    /**
     * These constructors leave childNode null, which marks a leaf with no arrow.
     */
    public SecondNode(String id, String dept_name, int jjType, String parentId) {
        super();
        this.id = id;
        this.dept_name = dept_name;
        this.jjtype = jjType;
        this.parent_id = parentId;
    }
    public SecondNode(String id, String dept_name, int jjType, String parentId,Object source) {
        super();
        this.id = id;
        this.dept_name = dept_name;
        this.jjtype = jjType;
        this.parent_id = parentId;
        this.setSourceData(source);

    }


    /**
     * Return null if there are no child nodes that can be expanded
     * <p>
     * Provides data information of child nodes
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    /**
     * Copies the basic fields without children or source data, so the result is an unexpanded
     * leaf.
     */
    public  SecondNode cloneOutChild(){
        SecondNode result=new SecondNode();
        result.id=this.id;
        result.dept_name=this.dept_name;
        result.isSelect=this.isSelect;
        result.jjtype=this.jjtype;
        result.parent_id=this.parent_id;

        return result;
    }

}
