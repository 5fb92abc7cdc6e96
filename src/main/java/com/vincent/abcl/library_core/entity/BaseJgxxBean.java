package com.vincent.abcl.library_core.entity;

import java.util.List;

/**
 * A department (机构) of the tree the server hands out; children are the departments below it.
 */
public class BaseJgxxBean {
    private String id;
    private String dept_name;
    private String parent_id;
    private String jgxzdm;
    private List<BaseJgxxBean> children;

    public String getId() { return id; }
    public String getDept_name() { return dept_name; }
    public String getParent_id() { return parent_id; }
    public String getJgxzdm() { return jgxzdm; }
    public List<BaseJgxxBean> getChildren() { return children; }
    public void setChildren(List<BaseJgxxBean> children) { this.children = children; }
}
