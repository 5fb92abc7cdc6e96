package com.vincent.abcl.library_core.entity;

import java.util.List;

/**
 * A dictionary entry of a tree, such as an administrative area with its sub-areas.
 */
public class BaseDataBean {
    private String dict_key;
    private String dict_value;
    private String parent_key;
    private List<BaseDataBean> children;

    public String getDict_key() { return dict_key; }
    public String getDict_value() { return dict_value; }
    public String getParent_key() { return parent_key; }
    public List<BaseDataBean> getChildren() { return children; }
    public void setChildren(List<BaseDataBean> children) { this.children = children; }
}
