/*
 * Mutable tree node: each instance holds an id, a parent_id string and four descriptive string
 * fields, plus a list of child nodes of the same type. Children are attached through addChild,
 * which creates the list on first use. A node that has never had a child added or set therefore
 * returns null from getChildren, not an empty list.
 */
package com.vincent.abcl.library_core.entity;

import java.util.ArrayList;
import java.util.List;

public class BaseQczblxBean {
    private String id;
    private String zbqclbdm;
    private String zbqcmc;
    private String jldwdm;
    private String jldwmc;

    private List<BaseQczblxBean> children;

    /**
     * Appends to whatever list is present, including one passed to setChildren, so a list handed
     * to setChildren must accept add.
     */
    public void addChild(BaseQczblxBean child){
        if(children == null){
            children = new ArrayList<>();
        }
        children.add(child);
    }

    public String getId() {
        return id;
    }

    public String getZbqclbdm() {
        return zbqclbdm;
    }

    public void setZbqclbdm(String zbqclbdm) {
        this.zbqclbdm = zbqclbdm;
    }

    public String getZbqcmc() {
        return zbqcmc;
    }

    public void setZbqcmc(String zbqcmc) {
        this.zbqcmc = zbqcmc;
    }

    public String getJldwdm() {
        return jldwdm;
    }

    public void setJldwdm(String jldwdm) {
        this.jldwdm = jldwdm;
    }

    public String getJldwmc() {
        return jldwmc;
    }

    public void setJldwmc(String jldwmc) {
        this.jldwmc = jldwmc;
    }

    public List<BaseQczblxBean> getChildren() {
        return children;
    }

    public void setChildren(List<BaseQczblxBean> children) {
        this.children = children;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The link to the parent is only an id string; nothing here checks it against the children
     * list, so the two links can disagree.
     */
    private String parent_id;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

}
